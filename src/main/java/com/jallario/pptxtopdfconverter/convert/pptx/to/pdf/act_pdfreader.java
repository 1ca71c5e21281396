/*
 * Opens a PDF and shows its pages as a column of images. onCreate creates the process-wide BA
 * once, sets an empty BALayout as the content view, and polls through WaitForLayout every 5 ms
 * until the layout has a width. Only then does afterFirstLayout build the activity BA and raise
 * globals followed by activity_create. _activity_create loads frm_pdfviewer and calls showPages
 * through _nativeme, so rendering always sees a layout width above zero. mostCurrent points at the
 * live instance, and WaitForLayout, afterFirstLayout and onPause check it before acting.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.lang.ref.WeakReference;

/**
 * The PDF viewer: shows every page of starter._fullpathfolder/_currentpdffile, one under the other,
 * in the scrolling panel of frm_pdfviewer.
 */
public class act_pdfreader extends AppCompatActivity{
    public static act_pdfreader mostCurrent;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    public Common __c = null;
    public static String _currentpdffile = "";
    public PanelWrapper _pnl_pages = null;
    public JavaObject _nativeme = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf", "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.act_pdfreader");
            processBA.loadHtSubs(this.getClass());
        }
        processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper; it is posted here after 5 ms only when the helper
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Polling stops once the first layout has been handled or while no instance is
			// current, so afterFirstLayout runs at most once per onCreate.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the BALayout has not been measured yet; showPages divides by this
            // width, so the activity waits another 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A stale instance whose poll fires after a newer one became current does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf", "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.act_pdfreader");
        // Held weakly so the process-wide BA does not keep this activity from being collected.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (act_pdfreader) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is true only for the first creation in this process, and it is cleared right
        // after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
        // onCreate paused the activity; it is marked active only after activity_create has run.
        processBA.setActivityPaused(false);
    }
    public static Class<?> getObject() {
		return act_pdfreader.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // Only the current instance clears mostCurrent, so pausing an old instance after a new one
        // has resumed leaves the new one in place.
        if (this == mostCurrent) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
	}
public static String  _process_globals() throws Exception{
_currentpdffile = "";
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers are made for each activity; globals is raised before activity_create, which uses
// both.
mostCurrent._pnl_pages = new PanelWrapper();
mostCurrent._nativeme = new JavaObject();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frm_pdfviewer",mostCurrent.activityBA);
mostCurrent._nativeme.InitializeContext(processBA);
// The path is starter._fullpathfolder joined with _currentpdffile. The JavaObject finds showPages
// by name, so the method's name and its single String parameter must stay as they are.
mostCurrent._nativeme.RunMethod("showPages",new Object[]{(Object)(File.Combine(starter._fullpathfolder,_currentpdffile))});
return "";
}
/**
 * Runs on the calling thread: every page is rendered and added before it returns, and the document
 * is closed after the last page.
 */
public void showPages(String path) throws Exception {
    // Each page is rendered with pdfbox-android into an image the width of the screen.
    PDFBoxResourceLoader.init(getApplicationContext());
    // load throws if the file is missing or is not a PDF, and then no page is added.
    try (PDDocument document = PDDocument.load(new java.io.File(path))) {
        PDFRenderer renderer = new PDFRenderer(document);
        for (int i = 0; i < document.getNumberOfPages(); i++) {
            ImageView page = new ImageView(this);
            page.setAdjustViewBounds(true);
            // The scale is the layout width divided by the media box width in points. For example,
            // a 1080 px layout and a 720 pt page give 1.5, which yields a 1080 px wide bitmap.
            // setAdjustViewBounds keeps the height in the page's proportions under WRAP_CONTENT.
            page.setImageBitmap(renderer.renderImage(i, layout.getWidth() / document.getPage(i).getMediaBox().getWidth()));
            ((LinearLayout) _pnl_pages.getObject()).addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
}
