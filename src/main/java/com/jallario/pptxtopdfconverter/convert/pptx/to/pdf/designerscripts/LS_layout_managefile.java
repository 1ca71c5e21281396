/*
 * Scales all views at rate 0.3, then horizontally centers imageview1 and cmd_goconverter in
 * pnl_empty's width, using widths read after scaling.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.designerscripts;

public class LS_layout_managefile{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
    java.util.Map DesignerScriptAdditionalParameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> DS,
    int dlw, int dlh, float fs) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(DS );
// center horizontally within pnl_empty
DS.get("imageview1").vw.setLeft((int)(DS.get("pnl_empty").vw.getWidth()/2d - (DS.get("imageview1").vw.getWidth()/2)));

// For example, if pnl_empty is 400 wide and the button is 150, left is 200 - 75 = 125; an odd
// button width is halved with integer division, rounding down.
DS.get("cmd_goconverter").vw.setLeft((int)(DS.get("pnl_empty").vw.getWidth()/2d - (DS.get("cmd_goconverter").vw.getWidth()/2)));

}
}
