/*
 * Designer-script layout step that sets a scale rate of 0.3 and applies scaling to the views in
 * the given map.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_loadingnow1234 {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> b4a, int width, int height, float scale) {
        // Set before scaleAll so that the following call scales with this rate.
        LayoutBuilder.setScaleRate(.3);
        LayoutBuilder.scaleAll(b4a);
    }
}
