/*
 * Scales every view in this layout's DS map at a rate of 0.3; the other parameters go unused, and
 * no view is moved afterwards.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.designerscripts;

public class LS_frm_pdfviewer{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
    java.util.Map DesignerScriptAdditionalParameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> DS,
    int dlw, int dlh, float fs) throws Exception{
// The rate is set before scaleAll is called.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(DS );
}
}
