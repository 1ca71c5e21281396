/*
 * Scales all views at rate 0.3, then centers loadingindicatorview1 horizontally across the layout
 * width dlw.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.designerscripts;

public class LS_layout_oldconverter{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
    java.util.Map DesignerScriptAdditionalParameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> DS,
    int dlw, int dlh, float fs) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Centering comes after scaling: dlw 360 and width 100 give left 180 - 50 = 130.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(DS );
// center horizontally in the layout
DS.get("loadingindicatorview1").vw.setLeft((int)(dlw*0.5 - (DS.get("loadingindicatorview1").vw.getWidth()/2)));

}
}
