/*
 * Checks main's first screen after start: the app title, the four header buttons with their words,
 * the two tab titles and their style, and the select page in its initial state.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4j.object.JavaObject;

import com.astuetz.PagerSlidingTabStrip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainShowsTheHeaderTheTwoTabsAndTheSelectPage() throws Exception {
        main m = Harness.start();
        assertEquals("PPTX to PDF Converter", m._title_app.getText());
        ButtonWrapper[] header = {m._cmd_rate, m._cmd_policy, m._cmd_share_app, m._cmd_moreconverter};
        String[] words = {"Rate", "Policy", "Share", "More"};
        for (int i = 0; i < 4; i++) {
            assertEquals(words[i], ((TextView) header[i].getObject()).getText().toString());
            assertEquals(View.VISIBLE, header[i].getObject().getVisibility());
        }
        // The tab strip keeps its tab views in the private field tabsContainer, read here through
        // reflection.
        ViewGroup tabs = (ViewGroup) JavaObject.field(PagerSlidingTabStrip.class, "tabsContainer").get(m._tab_content.tabStrip);
        // Each expected title is one character given by its code, a space, then the label.
        String[] titles = {(char) 61897 + " Select File", (char) 61754 + " PDF Files"};
        for (int i = 0; i < 2; i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(titles[i], tab.getText().toString());
            // Tabs must not use the default bold typeface.
            assertNotEquals(Typeface.DEFAULT_BOLD, tab.getTypeface());
            // 15 sp converted to pixels with the device's display metrics, compared within 0.01.
            assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, tab.getResources().getDisplayMetrics()), tab.getTextSize(), 0.01);
        }
        assertEquals(View.VISIBLE, m._cmd_old_selectfile.getObject().getVisibility());
        assertEquals(View.GONE, m._cmd_convert_old.getObject().getVisibility());
        assertEquals(View.GONE, m._loadingindicatorview1.getObject().getVisibility());
        // The guide label must show the text held in _chuoihuongdanbandau, and that text must open
        // with the select prompt.
        assertEquals(main._chuoihuongdanbandau, m._lbl_guide_help_old.getText());
        assertEquals(true, m._lbl_guide_help_old.getText().startsWith("Select a PowerPoint file"));
    }
}
