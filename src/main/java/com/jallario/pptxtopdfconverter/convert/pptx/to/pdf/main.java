package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.CountingStreams;
import anywheresoftware.b4j.object.JavaObject;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.maximus.id.id;

import de.donmanfred.AVLoadingIndicatorViewWrapper;
import de.donmanfred.ProgressHelperWrapper;
import de.donmanfred.SweetAlertDialogWrapper;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class main extends AppCompatActivity implements B4AActivity{
    /**
     * The instance whose layout and widgets the static subs use; set in onCreate and onResume and
     * cleared in onPause unless dontPause is set, so subs that run while the activity is paused
     * can find it null.
     */
    public static main mostCurrent;
    /**
     * Becomes true once WaitForLayout has seen a nonzero layout width; every onCreate sets it back
     * to false so each new instance waits for its own layout.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of this process has run; it is passed to that sub as
     * FirstTime and then cleared for good.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate and kept in a static, so it outlives single
	 * activity instances; it raises the static subs of this class and runs the hooks.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * An instance that paused without finishing; the next onCreate finishes it if it is still
     * alive and is not the new instance, so two main screens never stay open together.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

    public Common __c = null;
    public clssopen_file _openfile = null;
    public JavaObject _nt = null;
    /**
     * The guide label's text captured right after the first tab page loads; it is put back on the
     * label when a conversion ends, fails or is handed to the downloader.
     */
    public static String _chuoihuongdanbandau = "";
    public static String _link_tai_may_chu_1 = "";
    /**
     * True from the moment a result download is handed to downloadservice until dd_complete or
     * asyncdownloader_finished clears it; the timer tick checks it so a second done reply cannot
     * start a second download.
     */
    public static boolean _dangtai = false;
    public SweetAlertDialogWrapper _sweet_dialog = null;
    public ProgressHelperWrapper _helper_dialog = null;
    public LabelWrapper _title_app = null;
    public PanelWrapper _pnl_header = null;
    public ListViewWrapper _list_file = null;
    public TabStripViewPager _tab_content = null;
    public file_explorer2019 _dialog_fileselect = null;
    public ButtonWrapper _cmd_rate = null;
    public ButtonWrapper _cmd_policy = null;
    public ButtonWrapper _cmd_share_app = null;
    public ButtonWrapper _cmd_moreconverter = null;
    public StringUtils _su = null;
    /**
     * Ad switch read from the first entry of the remote config text in check_update; _show_pop and
     * the open-ad check in _activity_resume act only while it is true.
     */
    public static boolean _qc = false;
    /**
     * Set to 1 both in _globals and in _activity_create; tab header widths and the file list
     * reload on page 1 only happen when it equals 1.
     */
    public static int _chedo_phone = 0;
    public ButtonWrapper _cmd_old_selectfile = null;
    public LabelWrapper _lbl_guide_help_old = null;
    public ButtonWrapper _cmd_convert_old = null;
    public LabelWrapper _lbl_phantram_old = null;
    public AVLoadingIndicatorViewWrapper _loadingindicatorview1 = null;
    public PanelWrapper _pnl_empty = null;
    public ButtonWrapper _cmd_goconverter = null;
    public adsutils _mymainads = null;
    public AdViewWrapper _mybannerads = null;
    public AdViewWrapper.InterstitialAdWrapper _myiad_main = null;
    public starter _starter = null;
    public uploadservice _uploadservice = null;
    public downloadservice _downloadservice = null;
    public httputils2service_download _httputils2service_download = null;
    public act_pdfreader _act_pdfreader = null;
    public httputils2service_uploaddata _httputils2service_uploaddata = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public static String _banner_unit_id = "";
    public static String _inter_unit_id = "";
    public static String _open_unit_id = "";
    /**
     * Set just before an interstitial is shown, so the resume that follows its close skips the
     * open ad; _activity_resume clears it on every resume.
     */
    public static boolean _isfrominterads = false;
    /**
     * Conversion job id taken from the server's JSON reply; the status poll URL and the download
     * URL are both built from it, so it must be set before the timer starts.
     */
    public static String _job_id = "";
    /**
     * Holds the event proxy made by _startactivityforresult; results from that proxy come back as
     * ion_event.
     */
    public static JavaObject _ion = null;
    public static CountingStreams.CountingInput _cs = null;
    public static RuntimePermissions _rper = null;
    public static String _folder_name = "";
    public static String _duoi_file_goc = "";
    public static String _duoi_file_xuat = "";
    /**
     * Random base name, rebuilt before each copy in _copy_file_to_convert and before each PDF
     * written in dd_complete.
     */
    public static String _tenngaunhien = "";
    /**
     * One-second timer, initialised in activity_create but started only by
     * _bat_dau_kiem_tra_convert; each tick polls the status of _job_id.
     */
    public static Timer _timer_kiemtra = null;
	
	/**
	 * The view has no size yet at this point, so the BA create events are deferred: the layout is
	 * set here and WaitForLayout raises activity_create once the view has been measured.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        main.mostCurrent = this;
        // Only the first instance in the process builds processBA, loads the sub table and records
        // the device scale; later instances reuse them and instead finish a stale previous
        // instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf", "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the old activityBA reference so nothing reaches the previous activity's BA until
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then fixes the layout params to the measured
	 * size and creates the activity BA; a run left over from an older instance stops early once
	 * afterFirstLayout is set or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and raises globals, activity_create and activity_resume in that
	 * order; the second mostCurrent check stops the resume if another instance became current
	 * while activity_create ran.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf", "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity BA, so layouts loaded in activity_create get
        // fresh ids.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // FirstTime is true only for the first create in the process; isFirst is cleared right
        // after, so a recreated activity sees false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Rebuilds the options menu through reflection so items added during
				// activity_create show up; a failure is printed and otherwise ignored.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item, so an activity that adds none leaves it null and
		// onCreateOptionsMenu returns false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override 
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists, since onOptionsItemSelected raises that event for it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Clicks are raised as the item's lower-cased event name plus "_click"; for example an
			// event name "MnuOpen" raises "mnuopen_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Both flags are filled on the first key event, so subExists is checked once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later Back is handled after a post and reported as consumed at once;
			// activity_keypress then decides, on the next loop pass, whether the activity
			// finishes.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result or true consumes the key; false on Back finishes the activity, and
			// false on any other key falls through to the default handling in onKeyDown.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with keypress, a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new Intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised before afterFirstLayout has created _activity, or for an instance that
        // is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event so none stays tied to a paused
		// window.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set the pause event is still raised, but the activity stays marked as
        // running and stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The instance becomes current again before the resume event is posted, so static subs
        // reach its widgets.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later loop pass, and only if the instance that posted it is
     * still current when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        // Results go to processBA first, then to the hook with the two codes only; the returned
        // Intent is not passed to the hook.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which gives this instance fresh widget wrappers before
	 * activity_create loads the layouts into them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised per permission, and grantResults must be as long as permissions.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * True while either main or act_pdfreader has a current instance, which holds from resume
     * until pause.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (act_pdfreader.mostCurrent != null);
return vis;}
/**
 * The order matters: the three ad unit ids, each passed through starter._giamaadsunit, must be set
 * before _load_fistmyads uses them, and both layouts must be loaded before the guide text is
 * captured and before _chinh_tab styles the tab headers.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
_banner_unit_id = starter._giamaadsunit("ig3gvv3v{h38=>;9788:>=6>;=95>7?<?=:?=;");
_inter_unit_id = starter._giamaadsunit("ig3gvv3v{h38=>;9788:>=6>;=958<?=89<8>>");
_open_unit_id = starter._giamaadsunit("ig3gvv3v{h38=>;9788:>=6>;=95:76;<98>8=");
mostCurrent._openfile._initialize(processBA);
mostCurrent._nt.InitializeContext(processBA);
mostCurrent._activity.LoadLayout("main_converter_layout",mostCurrent.activityBA);
// Page 0 holds the select and convert controls and page 1 the list of saved PDFs; each title
// starts with one Chr code point followed by text, and _chinh_tab later sets the FontAwesome
// typeface on the tab headers.
mostCurrent._tab_content.LoadLayout("layout_oldconverter",BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61897))+" Select File"));
// Captured once here so the failure and done paths can restore the label after it has shown file
// info or progress.
_chuoihuongdanbandau = mostCurrent._lbl_guide_help_old.getText();
_chedo_phone = (int) (1);
mostCurrent._tab_content.LoadLayout("layout_managefile",BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61754))+" PDF Files"));
mostCurrent._pnl_header.setVisible(Common.True);
mostCurrent._title_app.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
// 1000 ms interval; the timer stays disabled until an upload returns a job id.
_timer_kiemtra.Initialize(processBA,"timer_kiemtra",(long) (1000));
mostCurrent._loadingindicatorview1.setVisible(Common.False);
// Each resumable sub started here runs until its first wait and then returns, so the calls that
// follow do not wait for ads, consent or the update check to finish.
_load_fistmyads();
_chinh_tab();
_check_update();
_request_permission_app();
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
// Only a close by the user sends the ads helper to the background; a pause caused by another
// screen, such as the PDF reader, does not.
if (_userclosed==Common.True) { 
mostCurrent._mymainads._background();};
return "";
}
public static String _activity_resume() throws Exception{
try {
// The open ad is skipped on the resume that follows an interstitial, while the ads helper is not
// initialised, and while _qc is off; any error is recorded in processBA and otherwise ignored.
if (_isfrominterads==Common.False && mostCurrent._mymainads.IsInitialized() && _qc==Common.True) { 
mostCurrent._mymainads._showopenadifavailable(0);};
 } 
       catch (Exception e7) {
			processBA.setLastException(e7); };
_isfrominterads = Common.False;
return "";
}
/**
 * Ends a download the same way as a successful dd_complete: the dialog is dismissed, a toast names
 * the folder, page 1 is shown, _dangtai is cleared and the rate prompt opens.
 */
public static String  _asyncdownloader_finished(String _local_downloadto) throws Exception{
if (mostCurrent._sweet_dialog.IsInitialized()) { 
mostCurrent._sweet_dialog.dismissWithAnimation();};
Common.ToastMessageShow(BA.ObjectToCharSequence("Successfull converting. File are saved on Phone/"+_folder_name),Common.False);
Common.LogImpl("519267587","Hien sang tab va xin rate",0);
mostCurrent._tab_content.ScrollTo((int) (1),Common.True);
_dangtai = Common.False;
_cmd_rate_click();
return "";
}
public static String  _asyncdownloader_started() throws Exception{
return "";
}
/**
 * The progress arrives already as a whole percentage and is shown both on the progress helper and
 * in the dialog text, for example "Saving... 40 %".
 */
public static String  _asyncdownloader_update(int _progress) throws Exception{
mostCurrent._helper_dialog.setProgress(_progress);
mostCurrent._sweet_dialog.withContentText("Saving... "+Common.SmartStringFormatter("",_progress)+" %");
return "";
}
/**
 * Starts status polling; with the 1000 ms interval the first tick comes about a second later, not
 * at once.
 */
public static String _bat_dau_kiem_tra_convert() throws Exception{
_timer_kiemtra.setEnabled(Common.True);
return "";
}
/**
 * Downloads the remote config text and acts on it; the wrapper it returns resolves to "OK",
 * "ERROR", or True when the user was sent to a store page and the activity finished.
 */
public static Common.ResumableSubWrapper _check_update() throws Exception{
ResumableSub_check_update rsub = new ResumableSub_check_update(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// The downloaded text holds, line by line: ads flag, update flag, update message, update URI,
// promotion flag, promotion message, promotion URI.
public static class ResumableSub_check_update extends BA.ResumableSub {
public ResumableSub_check_update(main parent) {
this.parent = parent;
}
main parent;
httpjob _j = null;
int _result = 0;
IntentWrapper _market = null;
String _uri = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state and sets the next; a state that waits stores its resume state and
    // returns, and the next resume call enters there with result holding the awaited event's
    // arguments.
    while (true) {
        try {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
// The base URL comes from starter._decryptidadsurl with the config file name appended; the reply
// comes back through the jobdone wait.
_j._download(starter._decryptidadsurl("myyux?44yzumfs3ytu4f2tsjiwn{j4umjiwtvzfs4")+"pptx2pdfv19.txt");
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 35;
return;
case 35:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 34;
// A failed download goes straight to state 33, releases the job and returns "ERROR" without
// touching _qc.
if (_j._success) { 
this.state = 3;
}else {
this.state = 33;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 15;
// Only states 6 to 12 run under catchState 14, so only the ads-flag read is guarded; an error
// there skips to state 15 and leaves _qc at its earlier value.
this.catchState = 14;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 14;
break;

case 7:
this.state = 12;
// Any first entry other than "0" after trimming turns ads on, for example "1" or "yes", while "0"
// turns them off.
if (!Regex.Split("\n",_j._getstring())[0].trim().equals("0")) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
main._qc = Common.True;
break;

case 11:
this.state = 12;
main._qc = Common.False;
break;

case 12:
this.state = 15;
Common.LogImpl("518219022",BA.ObjectToString(main._qc),0);
break;

case 14:
this.state = 15;
this.catchState = 0;
break;

case 15:
this.state = 24;
this.catchState = 0;
// catchState is 0 from here, so a reply with fewer than two entries throws out of the sub instead
// of being caught.
if (Regex.Split("\n",_j._getstring())[1].trim().equals("1")) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
Common.LogImpl("518219027","update",0);
// Cancel and negative texts are empty strings, so only OK is offered; any result other than
// POSITIVE just logs the update flag and moves on to the promotion check.
Common.Msgbox2Async(BA.ObjectToCharSequence(Regex.Split("\n",_j._getstring())[2].trim()),BA.ObjectToCharSequence("Update app"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 36;
return;
case 36:
this.state = 18;
_result = (Integer) result[0];
break;

case 18:
this.state = 23;
if (_result==DialogResponse.POSITIVE) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
_market = new IntentWrapper();
// The entry at index 3 is opened with ACTION_VIEW and the activity finishes, so the promotion
// entries are never read on this path.
_uri = Regex.Split("\n",_j._getstring())[3].trim();
_market.Initialize(_market.ACTION_VIEW,_uri);
Common.StartActivity(processBA,_market.getObject());
mostCurrent._activity.Finish();
Common.ReturnFromResumableSub(this,Common.True);
return;

case 22:
this.state = 23;
Common.LogImpl("518219038",Regex.Split("\n",_j._getstring())[1].trim(),0);
break;

case 23:
this.state = 24;
break;

case 24:
this.state = 31;
// Entry 4 equal to "1" shows the promotion message from entry 5 with OK and Cancel; on OK the URI
// in entry 6 is opened and the activity finishes, just as for an update.
if (Regex.Split("\n",_j._getstring())[4].trim().equals("1")) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
Common.Msgbox2Async(BA.ObjectToCharSequence(Regex.Split("\n",_j._getstring())[5].trim()),BA.ObjectToCharSequence("New good apps"),"OK","Cancel","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 37;
return;
case 37:
this.state = 27;
_result = (Integer) result[0];
break;

case 27:
this.state = 30;
if (_result==DialogResponse.POSITIVE) { 
this.state = 29;
}
break;

case 29:
this.state = 30;
_market = new IntentWrapper();
_uri = Regex.Split("\n",_j._getstring())[6].trim();
_market.Initialize(_market.ACTION_VIEW,_uri);
Common.StartActivity(processBA,_market.getObject());
mostCurrent._activity.Finish();
Common.ReturnFromResumableSub(this,Common.True);
return;

case 30:
this.state = 31;
break;

case 31:
this.state = 34;
// The job is released only once every entry has been read, because each check calls _getstring on
// it again.
_j._release();
Common.ReturnFromResumableSub(this,"OK");
return;

case 33:
this.state = 34;
_j._release();
Common.ReturnFromResumableSub(this,"ERROR");
return;

case 34:
this.state = -1;
break;

            }
        }
        catch (Exception e) {
            // An exception in a guarded state jumps to its catchState with the exception recorded
            // in processBA; with catchState 0 it propagates to whoever called resume.
            if (catchState == 0)
				throw e;
			state = catchState;
			processBA.setLastException(e);
        }
    }

}
}
/**
 * Restyles the tab headers by reaching into the TabStripViewPager's tabStrip field and its
 * tabsContainer through JavaObject and Reflection, so it depends on those field names and must run
 * after both pages are loaded.
 */
public static String _chinh_tab() throws Exception{
JavaObject _jo = null;
JavaObject _strip = null;
Reflection _r = null;
BA.IterableList _pan = null;
ConcreteViewWrapper _v = null;
LabelWrapper _lp = null;
int _i = 0;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._tab_content);
_strip = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.GetField("tabStrip"));
// Tabs keep their own width instead of sharing the strip, and the selected tab scrolls to 10 dip
// from the edge.
_strip.RunMethod("setShouldExpand",new Object[]{false});
_strip.RunMethod("setScrollOffset",new Object[]{Common.DipToCurrent(10)});
_r = new Reflection();
_r.Target = _jo.GetField("tabStrip");
_pan = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _r.GetField("tabsContainer"));
final int limit12 = _pan.getSize();
for (_i = 0; _i < limit12; _i++) {
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _pan.Get(_i));
// Only TextView children are tab titles; each gets half the screen width when _chedo_phone is 1
// (540 px on a 1080 px wide screen), then the FontAwesome typeface at size 15.
if (_v.getObjectOrNull() instanceof TextView) { 
if (_chedo_phone==1) { 
_v.setWidth(Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
 };
_lp = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.getObject());
_lp.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lp.setTextSize((float) (15));
 };
 }
return "";
}
public static String  _cmd_convert_old_click() throws Exception{
// Hiding the button first means a second tap cannot start a second upload; the failure and done
// paths bring the select button back.
mostCurrent._cmd_convert_old.setVisible(Common.False);
_upload_file();
return "";
}
public static String  _cmd_goconverter_click() throws Exception{
// Jumps back to the converter page, used from the empty-list panel.
mostCurrent._tab_content.ScrollTo((int) (0),Common.True);
return "";
}
public static void  _cmd_moreconverter_click() throws Exception{
ResumableSub_cmd_moreconverter_Click rsub = new ResumableSub_cmd_moreconverter_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_cmd_moreconverter_Click extends BA.ResumableSub {
public ResumableSub_cmd_moreconverter_Click(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;
IntentWrapper _market = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
// The negative text is empty, so the dialog offers OK and Cancel; NEGATIVE is still handled the
// same way as CANCEL, with a toast and a possible interstitial.
Common.Msgbox2Async(BA.ObjectToCharSequence("Thank you for your using my apps, you can see more my apps on Google Play"),BA.ObjectToCharSequence("More apps"),"OK","Cancel","",B4AApplication.getIcon(),processBA,Common.True);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_market = new IntentWrapper();
// Opens a store search for the publisher's other apps.
_market.Initialize(_market.ACTION_VIEW,"market://search?q=pub:Sample+Developer");
Common.StartActivity(processBA,_market.getObject());
break;

case 4:
this.state = 7;
if (_result==DialogResponse.CANCEL) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.ToastMessageShow(BA.ObjectToCharSequence("Thank you for your feeback"),Common.False);
_show_pop();
break;

case 7:
this.state = 10;
if (_result==DialogResponse.NEGATIVE) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.ToastMessageShow(BA.ObjectToCharSequence("Thank you for your feeback"),Common.False);
_show_pop();
break;

case 10:
this.state = -1;
break;

            }
        }
    }
}
public static void  _cmd_old_selectfile_click() throws Exception{
ResumableSub_cmd_old_selectfile_Click rsub = new ResumableSub_cmd_old_selectfile_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_cmd_old_selectfile_Click extends BA.ResumableSub {
public ResumableSub_cmd_old_selectfile_Click(main parent) {
this.parent = parent;
}
main parent;
Phone.ContentChooser _cc = null;
boolean _success = false;
String _dir = "";
String _filename = "";
String _targetfilename = "";
boolean _successcopy = false;
Map _mapfilegui = null;
Map _mapfilechon = null;
String _fullfilename = "";
ContentResolverWrapper.UriWrapper _uri1 = null;
String _file_name_input = "";
Map _mapluu = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
_cc = new Phone.ContentChooser();
_cc.Initialize("cc");
// The chooser accepts any MIME type, so the file is judged by its first bytes in _ispowerpoint
// rather than by its name.
_cc.Show(processBA,"*/*","Choose PPTX Files");
Common.WaitFor("cc_result", processBA, this, null);
this.state = 27;
return;
case 27:
this.state = 1;
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
break;

case 1:
this.state = 16;
if (_success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 15;
if (_ispowerpoint(_dir,_filename)) { 
this.state = 6;
}else {
this.state = 14;
}
break;

case 6:
this.state = 7;
// The copy goes to the internal cache under 8 random characters plus ".pptx", for example
// "aZ3k9QxB.pptx", whatever the picked name was; this copy is what gets uploaded.
_targetfilename = _randomstring((int) (8))+".pptx";
Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,_dir,_filename,File.getDirInternalCache(),_targetfilename));
this.state = 28;
return;
case 28:
this.state = 7;
_successcopy = (Boolean) result[0];
break;

case 7:
this.state = 12;
if (_successcopy) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
_mapfilegui = new Map();
_mapfilegui.Initialize();
_mapfilegui.Put((Object)("folder"),(Object)(File.getDirInternalCache()));
_mapfilegui.Put((Object)("filename"),(Object)(_targetfilename));
// The label shows the cache path and the size from _formatfilesize, such as "Size: 1.5 MB".
mostCurrent._lbl_guide_help_old.setText(BA.ObjectToCharSequence("File info: "+File.getDirInternalCache()+"/"+_targetfilename+"\nSize: "+_formatfilesize(File.Size(File.getDirInternalCache(),_targetfilename))));
_mapfilechon = new Map();
_mapfilechon.Initialize();
_mapfilechon.Put((Object)("thumuc"),(Object)(File.getDirInternalCache()));
_mapfilechon.Put((Object)("file"),(Object)(_targetfilename));
// The tag map with the keys thumuc (folder) and file (name) is the only link between this picker
// and _upload_file, which reads it back from the button.
mostCurrent._cmd_convert_old.setTag((Object)(_mapfilechon.getObject()));
mostCurrent._cmd_convert_old.setVisible(Common.True);
// Swapping the buttons leaves convert as the only action until a conversion ends or fails.
mostCurrent._cmd_old_selectfile.setVisible(Common.False);
break;

case 11:
this.state = 12;
Common.ToastMessageShow(BA.ObjectToCharSequence("Please select PPTX file to convert!"),Common.False);
// A failed copy and a file that fails the signature check give the same toast and message box.
Common.MsgboxAsync(BA.ObjectToCharSequence("Please select PPTX file to open"),BA.ObjectToCharSequence("Not valid PPTX file"),processBA);
break;

case 12:
this.state = 15;
break;

case 14:
this.state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence("Please select PPTX file to convert!"),Common.False);
Common.MsgboxAsync(BA.ObjectToCharSequence("Please select PPTX file to open"),BA.ObjectToCharSequence("Not valid PPTX file"),processBA);
break;

case 15:
this.state = 16;
break;

case 16:
// The sub stops here; the states below are only entered from state 29.
this.state = 17;
return;

case 17:
this.state = 26;
if (_success) { 
this.state = 19;
}else {
this.state = 25;
}
break;

case 19:
this.state = 20;
Common.LogImpl("520447282",_fullfilename,0);
_uri1 = new ContentResolverWrapper.UriWrapper();
_uri1.Parse(_fullfilename);
_file_name_input = starter._fileinfo._getdisplayname((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_uri1.getObject()));
break;

case 20:
this.state = 23;
if (_file_name_input.equals("ERROR-ERROR")) { 
this.state = 22;
}
break;

case 22:
this.state = 23;
Common.MsgboxAsync(BA.ObjectToCharSequence("Can not select file. Please try again with other picker"),BA.ObjectToCharSequence("Can not select file"),processBA);
Common.LogImpl("520447291","Tien hanh email cho tac gia de fix nhe",0);
return;

case 23:
this.state = 26;
Common.LogImpl("520447296","Check them co phai la dinh dang file can ko nua nhe",0);
_mapluu = new Map();
_mapluu.Initialize();
_mapluu.Put((Object)("Dir"),(Object)(_dir));
_mapluu.Put((Object)("file_name_input"),(Object)(_file_name_input));
_mapluu.Put((Object)("FullFileName"),(Object)(_fullfilename));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading PDF file..."),Common.False);
Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,BA.ObjectToString(_mapluu.Get((Object)("Dir"))),BA.ObjectToString(_mapluu.Get((Object)("FullFileName"))),File.getDirInternalCache(),BA.ObjectToString(_mapluu.Get((Object)("file_name_input")))));
this.state = 30;
return;
case 30:
this.state = 26;
_success = (Boolean) result[0];
Common.LogImpl("520447309","Success: "+BA.ObjectToString(_success),0);
Common.LogImpl("520447311","Hien thi ten file va dung luong",0);
Common.ProgressDialogHide();
mostCurrent._lbl_guide_help_old.setText(BA.ObjectToCharSequence("File info: "+File.getDirInternalCache()+"/"+_file_name_input+"\nSize: "+_formatfilesize(File.Size(File.getDirInternalCache(),_file_name_input))));
_mapfilechon = new Map();
_mapfilechon.Initialize();
_mapfilechon.Put((Object)("thumuc"),(Object)(File.getDirInternalCache()));
_mapfilechon.Put((Object)("file"),(Object)(_file_name_input));
mostCurrent._cmd_convert_old.setTag((Object)(_mapfilechon.getObject()));
mostCurrent._cmd_convert_old.setVisible(Common.True);
mostCurrent._cmd_old_selectfile.setVisible(Common.False);
break;

case 25:
this.state = 26;
Common.LogImpl("520447326","Thong bao loi",0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Please select file to convert!"),Common.False);
break;

case 26:
this.state = -1;
Common.LogImpl("520447343","tien hanh hien thi duong dan file va chuyen thanh nut converter",0);
break;

case 29:
this.state = 17;
_success = (Boolean) result[0];
_dir = (String) result[1];
_fullfilename = (String) result[2];
break;

            }
        }
    }
}
public static void  _cmd_policy_click() throws Exception{
ResumableSub_cmd_policy_Click rsub = new ResumableSub_cmd_policy_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_cmd_policy_Click extends BA.ResumableSub {
public ResumableSub_cmd_policy_Click(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
// Only POSITIVE opens the policy page in a browser; Cancel closes the dialog with nothing else
// done.
Common.Msgbox2Async(BA.ObjectToCharSequence("Thank you for your using my apps, do you want to read private policy"),BA.ObjectToCharSequence("Private Policy"),"OK","Cancel","",B4AApplication.getIcon(),processBA,Common.True);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser("https://policy.example/privacy-policy"));
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static void  _cmd_rate_click() throws Exception{
ResumableSub_cmd_rate_Click rsub = new ResumableSub_cmd_rate_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_cmd_rate_Click extends BA.ResumableSub {
public ResumableSub_cmd_rate_Click(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;
IntentWrapper _market = null;
String _uri = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
// Three answers: POSITIVE ("5 stars") opens this package's store page, CANCEL may show an
// interstitial, and NEGATIVE ("Suggestion") thanks the user and may show one too.
Common.Msgbox2Async(BA.ObjectToCharSequence("Thank you for your using, develop Android apps is my interest! So if you like my apps you can rate it 5 stars or give any suggestion to make it better"),BA.ObjectToCharSequence("Thank you for using"),"5 stars","Cancel","Suggestion",B4AApplication.getIcon(),processBA,Common.True);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_market = new IntentWrapper();
// The store page is built from this app's own package name.
_uri = "market://details?id="+B4AApplication.getPackageName();
_market.Initialize(_market.ACTION_VIEW,_uri);
Common.StartActivity(processBA,_market.getObject());
break;

case 4:
this.state = 7;
if (_result==DialogResponse.CANCEL) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_show_pop();
break;

case 7:
this.state = 10;
if (_result==DialogResponse.NEGATIVE) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.ToastMessageShow(BA.ObjectToCharSequence("Thank you for your feeback"),Common.False);
_show_pop();
break;

case 10:
this.state = -1;
break;

            }
        }
    }
}
public static String  _cmd_share_app_click() throws Exception{
IntentWrapper _i = null;
_i = new IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
// The share text names the app and links its store page by package name.
_i.PutExtra("android.intent.extra.TEXT",(Object)("This is a good app "+B4AApplication.getLabelName()+" . Download here: https://play.google.com/store/apps/details?id="+B4AApplication.getPackageName()));
_i.SetType("text/plain");
_i.WrapAsIntentChooser("Share App");
try {
Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e6) {
			// A failure to start the chooser is recorded in processBA and otherwise ignored.
			processBA.setLastException(e6); };
return "";
}
/**
 * Copies a picked file into starter._provider._sharedfolder under a random name, then resolves to
 * "ERROR" when the copy is larger than 100 MB and "OK" otherwise; the progress dialog it opens is
 * left for the caller to hide.
 */
public static Common.ResumableSubWrapper _copy_file_to_convert(String _dir,String _filename) throws Exception{
ResumableSub_copy_file_to_convert rsub = new ResumableSub_copy_file_to_convert(null,_dir,_filename);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_copy_file_to_convert extends BA.ResumableSub {
public ResumableSub_copy_file_to_convert(main parent,String _dir,String _filename) {
this.parent = parent;
this._dir = _dir;
this._filename = _filename;
}
main parent;
String _dir;
String _filename;
String _tenngaunhienxuat = "";
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading file..."));
// Name made of 6 random lowercase letters, a number from 1 to 999 and the current time in
// milliseconds, so two calls in the same millisecond still differ by the random parts.
_tenngaunhien = _random_chu((int) (6))+BA.NumberToString(_random_so(1,1000,(int) (0),Common.True))+BA.NumberToString(DateTime.getNow());
_tenngaunhienxuat = _tenngaunhien+_duoi_file_goc;
Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,_dir,_filename,starter._provider._sharedfolder,_tenngaunhienxuat));
this.state = 5;
return;
case 5:
this.state = 1;
_success = (Boolean) result[0];
break;

case 1:
this.state = 4;
// 100*1024*1024 is 104857600 bytes; a copy of exactly that size still resolves to "OK".
if (File.Size(starter._provider._sharedfolder,_tenngaunhienxuat)>100*1024*1024) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.ReturnFromResumableSub(this,"ERROR");
return;

case 4:
this.state = -1;
Common.ReturnFromResumableSub(this,"OK");
return;

            }
        }
    }
}
/**
 * Handles the end of the result download a timer tick started: on failure it only closes the
 * dialogs and clears _dangtai, and on success it streams the body into starter._fullpathfolder
 * under a new random name ending in ".pdf".
 */
public static String _dd_complete(httpjob_download _job) throws Exception{
File.OutputStreamWrapper _out = null;
Common.LogImpl("520054017","Job completed: "+BA.ObjectToString(_job._success),0);
if (_job._success==Common.False) { 
_job._release();
Common.ProgressDialogHide();
if (mostCurrent._sweet_dialog.IsInitialized()) { 
mostCurrent._sweet_dialog.dismissWithAnimation();};
Common.ToastMessageShow(BA.ObjectToCharSequence("Sorry has an error when saving the PDF. Please connect to Internet and try again!"),Common.True);
_dangtai = Common.False;
return "";
};
_tenngaunhien = _random_chu((int) (6))+BA.NumberToString(_random_so(1,1000,(int) (0),Common.True))+BA.NumberToString(DateTime.getNow());
// The output is opened without append, so a name clash would overwrite; the random name keeps that
// unlikely.
_out = File.OpenOutput(starter._fullpathfolder,_tenngaunhien+_duoi_file_xuat,Common.False);
try {
File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(OutputStream)(_out.getObject()));
 } 
       finally {
// The output is closed and the job released after the copy, also when the copy throws.
_out.Close();
_job._release();
 };
Common.ProgressDialogHide();
if (mostCurrent._sweet_dialog.IsInitialized()) { 
mostCurrent._sweet_dialog.dismissWithAnimation();};
Common.ToastMessageShow(BA.ObjectToCharSequence("Successfull converting. File are saved on Phone/"+_folder_name),Common.False);
Common.LogImpl("520054030","Hien sang tab va xin rate",0);
// Showing page 1 puts the saved file list in front after a successful save.
mostCurrent._tab_content.ScrollTo((int) (1),Common.True);
_dangtai = Common.False;
_cmd_rate_click();
return "";
}
public static String _dd_progress(long _progress,long _total) throws Exception{
// Percentage computed in double, for example 512 of 2048 bytes gives 25.0; NumberFormat with at
// most one decimal turns 1 of 3 into "33.3".
mostCurrent._helper_dialog.setProgress((float) (_progress*100/(double)_total));
mostCurrent._sweet_dialog.withContentText("Saving... "+Common.SmartStringFormatter("",Common.NumberFormat((_progress*100/(double)_total),(int) (0),(int) (1)))+" %");
return "";
}
/**
 * Picks the unit from the base-1024 logarithm and prints at most two decimals.
 */
public static String _formatfilesize(float _bytes) throws Exception{
String[] _sizes = null;
double _abs = 0;
int _i = 0;
_sizes = new String[]{" Byte"," KB"," MB"," GB"," TB"," PB"," EB"," ZB"," YB"};
if (_bytes==0) { 
return "0 Bytes";
};
_abs = (float) Common.Abs(_bytes);
// For 1536 bytes log base 1024 is about 1.06, floor 1, so 1536/1024 = 1.5 prints as "1.5 KB"; 500
// bytes gives index 0 and "500 Byte".
_i = (int) Common.Floor(Common.Logarithm(_abs,1024));
return Common.NumberFormat(_abs/(double)Common.Power(1024,_i),(int) (1),(int) (2))+_sizes[_i];
}
/**
 * Returns this class's static processBA as a JavaObject, which _startactivityforresult calls
 * startActivityForResult on.
 */
public static JavaObject  _getba() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// getObject() prints as "class <name>"; drop the "class " prefix.
_jo.InitializeStatic(BA.ObjectToString(main.getObject()).substring((int) (6)));
return _jo.GetFieldJO("processBA");
}
/**
 * Strips the folder and the last extension, for example "/a/b/deck.final.pptx" gives "deck.final";
 * the name must contain a dot.
 */
public static String _getbasename(String _fullfilename) throws Exception{
return _getfilename(_fullfilename).substring((int) (0),_getfilename(_fullfilename).lastIndexOf("."));
}
/**
 * Keeps what follows the last "/"; with no "/" the index becomes 0 and the whole string is
 * returned.
 */
public static String _getfilename(String _fullfilename) throws Exception{
return _fullfilename.substring((int) (_fullfilename.lastIndexOf("/")+1));
}
/**
 * Raised through the "globals" event for every new activity instance, so each one gets fresh
 * widget wrappers; it also resets statics such as _dangtai and _qc, leaving ads off until
 * check_update reads the config again.
 */
public static String  _globals() throws Exception{
mostCurrent._openfile = new clssopen_file();
mostCurrent._nt = new JavaObject();
_chuoihuongdanbandau = "";
_link_tai_may_chu_1 = "";
_dangtai = Common.False;
mostCurrent._sweet_dialog = new SweetAlertDialogWrapper();
mostCurrent._helper_dialog = new ProgressHelperWrapper();
mostCurrent._title_app = new LabelWrapper();
mostCurrent._pnl_header = new PanelWrapper();
mostCurrent._list_file = new ListViewWrapper();
mostCurrent._tab_content = new TabStripViewPager();
mostCurrent._dialog_fileselect = new file_explorer2019();
mostCurrent._cmd_rate = new ButtonWrapper();
mostCurrent._cmd_policy = new ButtonWrapper();
mostCurrent._cmd_share_app = new ButtonWrapper();
mostCurrent._cmd_moreconverter = new ButtonWrapper();
mostCurrent._su = new StringUtils();
_qc = Common.False;
_chedo_phone = (int) (1);
mostCurrent._cmd_old_selectfile = new ButtonWrapper();
mostCurrent._lbl_guide_help_old = new LabelWrapper();
mostCurrent._cmd_convert_old = new ButtonWrapper();
mostCurrent._lbl_phantram_old = new LabelWrapper();
mostCurrent._loadingindicatorview1 = new AVLoadingIndicatorViewWrapper();
mostCurrent._pnl_empty = new PanelWrapper();
mostCurrent._cmd_goconverter = new ButtonWrapper();
mostCurrent._mymainads = new adsutils();
mostCurrent._mybannerads = new AdViewWrapper();
mostCurrent._myiad_main = new AdViewWrapper.InterstitialAdWrapper();
return "";
}
/**
 * Receives the activity result from the proxy made in _startactivityforresult, with the result
 * code in args[0] and the returned Intent in args[1].
 */
public static Common.ResumableSubWrapper _ion_event(String _methodname,Object[] _args) throws Exception{
ResumableSub_ion_Event rsub = new ResumableSub_ion_Event(null,_methodname,_args);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ion_Event extends BA.ResumableSub {
public ResumableSub_ion_Event(main parent,String _methodname,Object[] _args) {
this.parent = parent;
this._methodname = _methodname;
this._args = _args;
}
main parent;
String _methodname;
Object[] _args;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// On RESULT_OK the result code and Intent go to XuLy_Intent, and anything else is reported as
// a cancelled pick.
if (_args[0].equals(Activity.RESULT_OK)) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// XuLy_Intent and Cancel_selectFile are looked up by name on the object _nt wraps, so _nt must
// wrap this activity.
mostCurrent._nt.RunMethod("XuLy_Intent",new Object[]{_args[(int) (0)],_args[(int) (1)]});
break;

case 5:
this.state = 6;
mostCurrent._nt.RunMethod("Cancel_selectFile",(Object[]) Common.Null);
Common.LogImpl("520381702","Canceled",0);
break;

case 6:
this.state = -1;
Common.ReturnFromResumableSub(this,Common.Null);
return;

            }
        }
    }
}
/**
 * Reads the first 8 bytes and compares them with two signatures; any read error returns False with
 * the exception recorded, and a file shorter than 4 bytes leaves zeros in the buffer that match
 * neither signature.
 */
public static boolean  _ispowerpoint(String _dir,String _filename) throws Exception{
File.InputStreamWrapper _inm = null;
byte[] _h = null;
try {
_inm = File.OpenInput(_dir,_filename);
_h = new byte[(int) (8)];
_readbytesfully(_inm,_h,(int) (8));
_inm.Close();
// OLE2 compound document header (.ppt)
if (_h[0]==-48 && _h[1]==-49 && _h[2]==17 && _h[3]==-32 && _h[4]==-95 && _h[5]==-79 && _h[6]==26 && _h[7]==-31) {
return true;
}
// ZIP local file header (.pptx)
return _h[0]==80 && _h[1]==75 && _h[2]==3 && _h[3]==4;
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
return Common.False;
 }
}
public static void  _list_file_itemclick(int _position,Object _value) throws Exception{
ResumableSub_list_file_ItemClick rsub = new ResumableSub_list_file_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
public static class ResumableSub_list_file_ItemClick extends BA.ResumableSub {
public ResumableSub_list_file_ItemClick(main parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
main parent;
int _position;
Object _value;
Map _mapfile_hientai = null;
int _m = 0;
String[] _chucnang = null;
anywheresoftware.b4a.objects.collections.List _r = null;
boolean _success = false;
IntentWrapper _in = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
// The clicked value is the map attached to the row in _load_converted_files, with the id,
// filename, date and size keys.
_mapfile_hientai = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_value)));
_chucnang = new String[]{"Open","Share","Delete","Save PDF"};
_r = new anywheresoftware.b4a.objects.collections.List();
_r.Initialize();
_r.AddAll(Common.ArrayToList(_chucnang));
// _m is matched against the positions in _chucnang: 0 Open, 1 Share, 2 Delete, 3 Save PDF; any
// other value matches no branch and the sub ends.
_m = id.InputList1(_r,"Menu",mostCurrent.activityBA);
break;

case 1:
this.state = 4;
if (_m==0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// The reader gets the bare file name through its static field before it starts.
act_pdfreader._currentpdffile = BA.ObjectToString(_mapfile_hientai.Get((Object)("filename")));
Common.StartActivity(processBA,(Object)(act_pdfreader.getObject()));
_show_pop();
// Open ends the sub here, so none of the other option checks run.
return;

case 4:
this.state = 7;
if (_m==1) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait...."));
// Copies the PDF into the provider's shared folder under the same name, because the share Intent
// uses the URI that starter._provider._getfileuri gives for that name.
Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,starter._fullpathfolder,BA.ObjectToString(_mapfile_hientai.Get((Object)("filename"))),starter._provider._sharedfolder,BA.ObjectToString(_mapfile_hientai.Get((Object)("filename")))));
this.state = 24;
return;
case 24:
this.state = 7;
_success = (Boolean) result[0];
Common.LogImpl("518743337","Success: "+BA.ObjectToString(_success),0);
// Sleep(0) yields one pass of the message loop before the dialog is hidden and the chooser starts.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 25;
return;
case 25:
this.state = 7;
Common.ProgressDialogHide();
_in = new IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("application/pdf");
_in.PutExtra("android.intent.extra.STREAM",(Object)(starter._provider._getfileuri(BA.ObjectToString(_mapfile_hientai.Get((Object)("filename"))))));
// The read grant lets the receiving app open the provider URI.
_in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
Common.StartActivity(processBA,(Object)(_in.getObject()));
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 26;
return;
case 26:
this.state = 7;
_show_pop();
break;

case 7:
this.state = 20;
if (_m==2) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to delete file "+BA.ObjectToString(_mapfile_hientai.Get((Object)("filename")))+" ?"),BA.ObjectToCharSequence("Delete"),"OK","Cancel","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 27;
return;
case 27:
this.state = 10;
_result = (Integer) result[0];
break;

case 10:
this.state = 19;
if (_result==DialogResponse.POSITIVE) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
// The delete and the list reload run under catchState 17, so a failure is logged from
// LastException and the sub goes on to the Save PDF check.
this.catchState = 17;
this.state = 15;
break;

case 15:
this.state = 18;
this.catchState = 17;
File.Delete(starter._fullpathfolder,BA.ObjectToString(_mapfile_hientai.Get((Object)("filename"))));
// Reloading rebuilds the list from object_converted, so the removed file disappears from view.
_load_converted_files();
break;

case 17:
this.state = 18;
this.catchState = 0;
Common.LogImpl("518743358",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 18:
this.state = 19;
this.catchState = 0;
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 23;
if (_m==3) { 
this.state = 22;
}
break;

case 22:
this.state = 23;
// The saved PDF is opened as the source stream and _saveas asks the user for a destination; True
// comes back only after the copy has finished.
Common.WaitFor("complete", processBA, this, _saveas(File.OpenInput(starter._fullpathfolder,BA.ObjectToString(_mapfile_hientai.Get((Object)("filename")))),"application/octet-stream",BA.ObjectToString(_mapfile_hientai.Get((Object)("filename")))));
this.state = 28;
return;
case 28:
this.state = 23;
_success = (Boolean) result[0];
if (_success) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("File saved successfully!! "),Common.True);};
break;

case 23:
this.state = -1;
break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
				throw e;
			state = catchState;
			processBA.setLastException(e);
        }
    }

}
}
/**
 * Rebuilds the saved-PDF list; with entries it shows the list and hides the empty panel, and with
 * none, or with an uninitialised list, it does the opposite.
 */
public static void  _load_converted_files() throws Exception{
ResumableSub_Load_Converted_Files rsub = new ResumableSub_Load_Converted_Files(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Load_Converted_Files extends BA.ResumableSub {
public ResumableSub_Load_Converted_Files(main parent) {
this.parent = parent;
}
main parent;
object_converted _filetaive = null;
int _i = 0;
Map _mapday = null;
String _chuoidate = "";
int step11;
int limit11;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 22;
this.catchState = 21;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 21;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading......"));
// Sleep(0) yields so the progress dialog can draw before the list is read and built.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 23;
return;
case 23:
this.state = 4;
// Initialising object_converted fills _list_file_converted, each entry a map with id, filename,
// date and size keys.
_filetaive = new object_converted();
_filetaive._initialize(processBA);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 24;
return;
case 24:
this.state = 4;
mostCurrent._list_file.Clear();
break;

case 4:
this.state = 19;
if (_filetaive._list_file_converted.IsInitialized()) { 
this.state = 6;
}else {
this.state = 18;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 16;
if (_filetaive._list_file_converted.getSize()>0) { 
this.state = 9;
}else {
this.state = 15;
}
break;

case 9:
this.state = 10;
Common.LogImpl("519333130",BA.NumberToString(_filetaive._list_file_converted.getSize()),0);
break;

case 10:
this.state = 13;
this.step11 = 1;
// The loop runs from 0 to size-1, for example indices 0, 1 and 2 for three files.
this.limit11 = (int) (_filetaive._list_file_converted.getSize()-1);
_i = (int) (0) ;
this.state = 25;
break;

case 25:
this.state = 13;
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 12;
break;

case 26:
this.state = 25;
_i = _i + step11 ;
break;

case 12:
this.state = 26;
_mapday = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_filetaive._list_file_converted.Get(_i))));
// The second row line reads time, then date, then the size, for example "10:15 - 01/02/2024. Size:
// 1.2 MB" depending on the device's formats.
_chuoidate = DateTime.Time(BA.ObjectToLongNumber(_mapday.Get((Object)("date"))))+" - "+DateTime.Date(BA.ObjectToLongNumber(_mapday.Get((Object)("date"))))+". Size: "+BA.ObjectToString(_mapday.Get((Object)("size")));
// The row title is id plus filename, and the entry's map is stored as the row value for itemclick;
// the icon is loaded from assets for every row at up to 150 dip.
mostCurrent._list_file.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(BA.ObjectToString(_mapday.Get((Object)("id")))+". "+BA.ObjectToString(_mapday.Get((Object)("filename")))),BA.ObjectToCharSequence(_chuoidate),(Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"pdf.png",Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (150))).getObject()),(Object)(_mapday.getObject()));
mostCurrent._list_file.getTwoLinesAndBitmap().Label.setTextColor(Colors.Black);
mostCurrent._list_file.getTwoLinesAndBitmap().SecondLabel.setTextColor(Colors.Cyan);
break;

case 13:
this.state = 16;
mostCurrent._pnl_empty.setVisible(Common.False);
mostCurrent._list_file.setVisible(Common.True);
break;

case 15:
this.state = 16;
mostCurrent._pnl_empty.setVisible(Common.True);
mostCurrent._list_file.setVisible(Common.False);
break;

case 16:
this.state = 19;
break;

case 18:
this.state = 19;
mostCurrent._pnl_empty.setVisible(Common.True);
mostCurrent._list_file.setVisible(Common.False);
break;

case 19:
this.state = 22;
Common.ProgressDialogHide();
break;

// Any error while loading still hides the progress dialog before the sub ends.
case 21:
this.state = 22;
this.catchState = 0;
Common.ProgressDialogHide();
break;

case 22:
this.state = -1;
this.catchState = 0;
break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
				throw e;
			state = catchState;
			processBA.setLastException(e);
        }
    }

}
}
/**
 * Sets up ads in order: the ads helper, the mobile ads SDK, consent, then the interstitial, the
 * banner and the open ad; it resolves to "XONG" when done.
 */
public static Common.ResumableSubWrapper  _load_fistmyads() throws Exception{
ResumableSub_Load_FistMyAds rsub = new ResumableSub_Load_FistMyAds(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Load_FistMyAds extends BA.ResumableSub {
public ResumableSub_Load_FistMyAds(main parent) {
this.parent = parent;
}
main parent;
AdViewWrapper.MobileAdsWrapper _m = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
mostCurrent._mymainads._initialize(processBA);
_m = new AdViewWrapper.MobileAdsWrapper();
Common.WaitFor("mobileads_ready", processBA, this, _m.Initialize(processBA));
this.state = 8;
return;
case 8:
this.state = 1;
Common.LogImpl("518284548","After MobileAds_Ready",Colors.Magenta);
break;

case 1:
this.state = 4;
// Consent information is requested only when the status is UNKNOWN or REQUIRED.
if ((mostCurrent._mymainads._getconsentstatus().equals("UNKNOWN")) || (mostCurrent._mymainads._getconsentstatus().equals("REQUIRED"))) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.WaitFor("complete", processBA, this, mostCurrent._mymainads._requestconsentinformation(Common.False));
this.state = 9;
return;
case 9:
this.state = 4;
_success = (Boolean) result[0];
break;

case 4:
this.state = 7;
// The form is shown only while consent is still REQUIRED after the request and a form is
// available.
if (mostCurrent._mymainads._getconsentstatus().equals("REQUIRED") && mostCurrent._mymainads._getconsentformavailable()) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.WaitFor("complete", processBA, this, mostCurrent._mymainads._showconsentform());
this.state = 10;
return;
case 10:
this.state = 7;
_success = (Boolean) result[0];
break;

case 7:
this.state = -1;
Common.LogImpl("518284555","Consent: "+mostCurrent._mymainads._getconsentstatus(),0);
// The interstitial and banner ids come from the values set at the start of activity_create, so
// this sub must run after them.
mostCurrent._myiad_main.Initialize(mostCurrent.activityBA,"MyiAd_main",_inter_unit_id);
mostCurrent._myiad_main.LoadAd(mostCurrent.activityBA);
mostCurrent._mybannerads.Initialize2(mostCurrent.activityBA,"MyBannerAds",_banner_unit_id,AdViewWrapper.SIZE_BANNER);
// The banner is 320x50 dip, centred horizontally and placed 1 dip below the header; on a 1080 px
// wide screen at density 3 the 960 px banner starts at x = 60.
mostCurrent._activity.AddView((View)(mostCurrent._mybannerads.getObject()),(int) (((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (320)))/(double)2)),(int) (mostCurrent._pnl_header.getTop()+mostCurrent._pnl_header.getHeight()+Common.DipToCurrent((int) (1))),Common.DipToCurrent((int) (320)),Common.DipToCurrent((int) (50)));
mostCurrent._mybannerads.LoadAd();
mostCurrent._mymainads._fetchopenad(_open_unit_id,main.getObject(),"MyOpenAd");
Common.ReturnFromResumableSub(this,"XONG");
return;

            }
        }
    }
}
/**
 * Shows the interstitial if one is loaded, then always asks for the next one.
 */
public static void  _main_fads_show() throws Exception{
ResumableSub_Main_FADS_Show rsub = new ResumableSub_Main_FADS_Show(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Main_FADS_Show extends BA.ResumableSub {
public ResumableSub_Main_FADS_Show(main parent) {
this.parent = parent;
}
main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (mostCurrent._myiad_main.getReady()) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// Set before Show so the resume that follows closing the ad does not show the open ad on top of
// it.
_isfrominterads = Common.True;
mostCurrent._myiad_main.Show(mostCurrent.activityBA);
// Waits one second after Show before asking for the next ad.
Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 12;
return;
case 12:
this.state = 6;
break;

case 5:
this.state = 6;
break;

case 6:
this.state = 11;
this.catchState = 10;
this.state = 8;
break;

case 8:
this.state = 11;
this.catchState = 10;
// Loading runs under catchState 10, so an error is recorded and the sub ends quietly.
mostCurrent._myiad_main.LoadAd(mostCurrent.activityBA);
break;

case 10:
this.state = 11;
this.catchState = 0;
break;

case 11:
this.state = -1;
this.catchState = 0;
break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
				throw e;
			state = catchState;
			processBA.setLastException(e);
        }
    }

}
}
/**
 * Runs the process globals of every module once per process; the flag is set before the calls, so
 * a failure is wrapped in a RuntimeException and not retried.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            starter._process_globals();
            uploadservice._process_globals();
            downloadservice._process_globals();
            httputils2service_download._process_globals();
            act_pdfreader._process_globals();
            httputils2service_uploaddata._process_globals();
            b4xcollections._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
public static String  _process_globals() throws Exception{
_banner_unit_id = "";
_inter_unit_id = "";
_open_unit_id = "";
_isfrominterads = Common.False;
_ion = new JavaObject();
_cs = new CountingStreams.CountingInput();
_rper = new RuntimePermissions();
_folder_name = "PowerPoint2PDF";
// Appended as-is to the copy name in _copy_file_to_convert.
_duoi_file_goc = ".ppt,.pptx";
_duoi_file_xuat = ".pdf";
_tenngaunhien = "";
_job_id = "";
_timer_kiemtra = new Timer();
return "";
}
/**
 * Rnd(97, 123) gives a code from 97 to 122, a lowercase letter; _len 0 or less gives an empty
 * string.
 */
public static String _random_chu(int _len) throws Exception{
StringBuilderWrapper _sb = null;
int _i = 0;
_sb = new StringBuilderWrapper();
_sb.Initialize();
{
final int step3 = 1;
final int limit3 = _len;
for (_i = (int) (1); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_sb.Append(BA.ObjectToString(Common.Chr(Common.Rnd((int) (97),(int) (123)))));
 }
};
return _sb.ToString();
}
/**
 * Returns a random value between the rounded bounds plus an optional fraction with _sole decimals,
 * retrying when the result is 0 and _neverzero is set.
 */
public static double _random_so(double _first,double _end,int _sole,boolean _neverzero) throws Exception{
double _a = 0;
double _x = 0;
double _tmp = 0;
_first = Common.Round(_first);
_end = Common.Round(_end);
_a = 0;
if (_sole>0) { 
_a = Common.Rnd((int) (0),(int) (Common.Power(10,_sole)))/(double)Common.Power(10,_sole);};
// Equal bounds return the bound even when it is 0, without the never-zero retry.
if (_first==_end) { 
return _first;
 };
// Reversed bounds are swapped, so (10, 1) behaves like (1, 10).
if (_first>_end) { 
_x = _end;
_end = _first;
_first = _x;
 };
// Rnd excludes its upper limit, so with first 1 and end 1000 the result is 1 to 999 and never
// reaches 1000.
_tmp = Common.Rnd((int) (0),(int) (_end-_first));
_tmp = _tmp+_first+_a;
// Zero is possible only when the lower bound is 0; the retry is recursive, so each zero adds a
// call.
if (_tmp==0 && _neverzero==Common.True) { 
return _random_so(_first,_end,_sole,_neverzero);
 };
return _tmp;
}
/**
 * Builds a string of _characters picks from 62 digits and letters; 0 gives an empty string.
 */
public static String _randomstring(int _characters) throws Exception{
String _out = "";
int _i18 = 0;
String _characterset = "";
int _myrand = 0;
String _outl = "";
_out = "";
_i18 = 0;
_characterset = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
{
final int step3 = 1;
final int limit3 = (int) (_characters-1);
for (_i18 = (int) (0); (step3 > 0 && _i18 <= limit3) || (step3 < 0 && _i18 >= limit3); _i18 = ((int)(0 + _i18 + step3)) ) {
_myrand = Common.Rnd((int) (0),_characterset.length());
_outl = BA.ObjectToString(_characterset.charAt(_myrand));
_out = _out+_outl;
 }
};
return _out;
}
/**
 * Fills _b from the start until _len bytes are read or the stream reports no more data; the same
 * array is returned, and a short stream leaves the rest of it untouched.
 */
public static byte[] _readbytesfully(File.InputStreamWrapper _in,byte[] _b,int _len) throws Exception{
int _read = 0;
int _read2 = 0;
while (_read<_len) {
_read2 = _in.ReadBytes(_b,_read,(int) (_len-_read));
if (_read2<=0) { 
break;};
_read = (int) (_read+_read2);
 }
;
return _b;
}
/**
 * Replaces _nt with a fresh context wrapper and calls yeu_cau_capquyenpro on it by name, so the
 * wrapped context must be this activity.
 */
public static String _request_permission_app() throws Exception{
JavaObject _context = null;
mostCurrent._nt = new JavaObject();
mostCurrent._nt.InitializeContext(processBA);
_context = mostCurrent._nt;
_context.RunMethod("yeu_cau_capquyenpro",new Object[]{_context.InitializeContext(processBA).getObject()});
return "";
}
/**
 * Decodes Base64 twice, reading each step as UTF-8; for example "U0drPQ==" gives "SGk=" and then
 * "Hi".
 */
public static String _return_goc(String _link) throws Exception{
byte[] _bytes = null;
String _href = "";
byte[] _txt = null;
_bytes = mostCurrent._su.DecodeBase64(_link);
_href = Common.BytesToString(_bytes,(int) (0),_bytes.length,"UTF8");
_txt = mostCurrent._su.DecodeBase64(_href);
return Common.BytesToString(_txt,(int) (0),_txt.length,"UTF8");
}
/**
 * Asks the user for a destination with the system document creator and copies _source there; the
 * wrapper resolves to True after the copy and False on any other result.
 */
public static Common.ResumableSubWrapper _saveas(File.InputStreamWrapper _source,String _mimetype,String _title) throws Exception{
ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(null,_source,_mimetype,_title);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveAs extends BA.ResumableSub {
public ResumableSub_SaveAs(main parent,File.InputStreamWrapper _source,String _mimetype,String _title) {
this.parent = parent;
this._source = _source;
this._mimetype = _mimetype;
this._title = _title;
}
main parent;
File.InputStreamWrapper _source;
String _mimetype;
String _title;
IntentWrapper _intent = null;
String _methodname = "";
Object[] _args = null;
IntentWrapper _result = null;
JavaObject _jo = null;
JavaObject _ctxt = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_intent = new IntentWrapper();
// The OPENABLE category together with the title and MIME type gives the picker a suggested name
// and a file type.
_intent.Initialize("android.intent.action.CREATE_DOCUMENT","");
_intent.AddCategory("android.intent.category.OPENABLE");
_intent.PutExtra("android.intent.extra.TITLE",(Object)(_title));
_intent.SetType(_mimetype);
// The result arrives as ion_event from the proxy made in _startactivityforresult, carrying the
// method name and the argument array.
_startactivityforresult(_intent);
Common.WaitFor("ion_event", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_methodname = (String) result[0];
_args = (Object[]) result[1];
break;

case 1:
this.state = 4;
// On any result other than RESULT_OK nothing is written and False is returned.
if (Activity.RESULT_OK==BA.ObjectToNumber(_args[(int) (0)])) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_result = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_args[(int) (1)]));
_jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _result.getObject()));
_ctxt = new JavaObject();
// Opens an output stream on the chosen document's URI, taken from getData of the returned Intent,
// through the context's ContentResolver.
_out = (File.OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(), (OutputStream)(_ctxt.InitializeContext(processBA).RunMethodJO("getContentResolver",(Object[]) Common.Null).RunMethod("openOutputStream",new Object[]{_jo.RunMethod("getData",(Object[]) Common.Null)})));
try {
File.Copy2((java.io.InputStream)(_source.getObject()),(OutputStream)(_out.getObject()));
 } 
       finally {
_out.Close();
 };
Common.ReturnFromResumableSub(this,Common.True);
return;

case 4:
this.state = -1;
_source.Close();
Common.ReturnFromResumableSub(this,Common.False);
return;

            }
        }
    }
}
/**
 * Shows an interstitial only while the ad switch from the remote config is on.
 */
public static String _show_pop() throws Exception{
if (_qc==Common.True) { 
_main_fads_show();
 };
return "";
}
/**
 * Creates an IOnActivityResult proxy with the "ion" prefix, keeps it in _ion and starts the Intent
 * through processBA, so the result arrives as ion_event.
 */
public static String _startactivityforresult(IntentWrapper _in) throws Exception{
JavaObject _jo = null;
_jo = _getba();
_jo.RunMethod("startActivityForResult",new Object[]{(_ion = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",Common.Null)))).getObject(),_in.getObject()});
return "";
}
/**
 * Page 1 is the saved-PDF list, so it is rebuilt each time it is selected while _chedo_phone is 1.
 */
public static String  _tab_content_pageselected(int _position) throws Exception{
if (_position==1 && _chedo_phone==1) { 
_load_converted_files();
 };
return "";
}
/**
 * Polls the conversion status once per tick; a failed reply stops polling with an error, and a
 * done reply stops it and starts the result download.
 */
public static void  _timer_kiemtra_tick() throws Exception{
ResumableSub_timer_kiemtra_Tick rsub = new ResumableSub_timer_kiemtra_Tick(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_timer_kiemtra_Tick extends BA.ResumableSub {
public ResumableSub_timer_kiemtra_Tick(main parent) {
this.parent = parent;
}
main parent;
httpjob _j2 = null;
Map _maptruyvan = null;
downloadservice._downloaddata _savingfiletophone = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
_j2 = new httpjob();
_j2._initialize(processBA,"file",main.getObject());
_maptruyvan = new Map();
_maptruyvan.Initialize();
_maptruyvan.Put((Object)("jobId"),(Object)(_job_id));
_maptruyvan.Put((Object)("rand"),(Object)(Common.Rnd((int) (0),(int) (100))));
// The status URL carries _job_id, so _job_id must be set before the timer starts.
_j2._download("https://filetools1.pdf24.org/client.php?action=getStatus&jobId="+_job_id);
// 120000 ms is two minutes; the timer keeps ticking every second, so new status requests start
// while earlier ones are still pending.
_j2._getrequest().setTimeout((int) (120000));
_j2._getrequest().SetHeader("Host","tools.pdf24.org");
_j2._getrequest().SetHeader("Origin","https://tools.pdf24.org/en/convert-to-pdf");
_j2._getrequest().SetHeader("Referer","https://tools.pdf24.org/en/convert-to-pdf");
// The status request sends the shared cookie from starter._cookieuse and the same header set as
// the conversion POST in _upfile_complete.
_j2._getrequest().SetHeader("Cookie",starter._cookieuse);
_j2._getrequest().SetHeader("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:71.0) Gecko/20100101 Firefox/71.0");
Common.WaitFor("jobdone", processBA, this, _j2);
this.state = 21;
return;
case 21:
this.state = 1;
_j2 = (httpjob) result[0];
break;

case 1:
this.state = 20;
// A failed status request is dropped without a message, and the timer keeps ticking. Only a
// "failed" or "done" reply stops polling, and a late reply that comes after that is dropped too.
if (_j2._success && _timer_kiemtra.getEnabled()) { 
this.state = 3;
}else {
this.state = 19;
}
break;

case 3:
this.state = 4;
Common.LogImpl("520119573",_j2._getstring(),0);
break;

case 4:
this.state = 17;
// The reply is lower-cased and searched as plain text, so the status must appear with exactly this
// spacing and be followed by another field.
if (_j2._getstring().toLowerCase().contains("\"status\":\"failed\",\"")) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 17;
_timer_kiemtra.setEnabled(Common.False);
// The modal message blocks this tick until dismissed, and the controls go back to the select state
// afterwards.
Common.Msgbox(BA.ObjectToCharSequence("Sorry has an error when converting. May be PDF file is corrupt! Please select other PDF or use with new converter tab!!"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
mostCurrent._lbl_phantram_old.setText(BA.ObjectToCharSequence(""));
mostCurrent._lbl_guide_help_old.setText(BA.ObjectToCharSequence(_chuoihuongdanbandau));
mostCurrent._cmd_convert_old.setVisible(Common.False);
mostCurrent._cmd_old_selectfile.setVisible(Common.True);
mostCurrent._loadingindicatorview1.setVisible(Common.False);
break;

case 8:
this.state = 9;
break;

case 9:
this.state = 16;
if (_j2._getstring().toLowerCase().contains("\"status\":\"done\",\"")) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
_timer_kiemtra.setEnabled(Common.False);
Common.LogImpl("520119585","Da chuyen doi xong. Tien hanh download ve nao",0);
// The download URL is built from the same _job_id the status poll used.
_link_tai_may_chu_1 = "https://filetools1.pdf24.org/client.php?mode=download&action=downloadJobResult&jobId="+_job_id;
break;

case 12:
this.state = 15;
if (_dangtai==Common.False) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
mostCurrent._sweet_dialog.Initialize(mostCurrent.activityBA,"Alert");
mostCurrent._sweet_dialog.setAlertType(mostCurrent._sweet_dialog.getTypeProgress());
// The progress helper is taken from the new dialog so dd_progress updates the bar that is on
// screen.
mostCurrent._helper_dialog = (ProgressHelperWrapper) AbsObjectWrapper.ConvertToWrapper(new ProgressHelperWrapper(), mostCurrent._sweet_dialog.getProgressHelper());
mostCurrent._sweet_dialog.showContentText(Common.True).showCancelButton(Common.True).withCancelText("Cancel").withContentText("Starting...").withTitleText("Save PDF").show();
_savingfiletophone = new downloadservice._downloaddata();
_savingfiletophone.url = _link_tai_may_chu_1;
_savingfiletophone.EventName = "dd";
_savingfiletophone.Target = (Object)(main.getObject());
// The event name "dd" with main as Target matches the dd_progress and dd_complete subs above.
Common.CallSubDelayed2(processBA,(Object)(downloadservice.getObject()),"StartDownload",(Object)(_savingfiletophone));
// Set right after the hand-off, so a later done reply finds _dangtai true and starts nothing.
_dangtai = Common.True;
mostCurrent._loadingindicatorview1.setVisible(Common.False);
mostCurrent._cmd_old_selectfile.setVisible(Common.True);
mostCurrent._cmd_convert_old.setVisible(Common.False);
mostCurrent._lbl_phantram_old.setText(BA.ObjectToCharSequence(""));
mostCurrent._lbl_guide_help_old.setText(BA.ObjectToCharSequence(_chuoihuongdanbandau));
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 20;
break;

case 19:
this.state = 20;
break;

case 20:
this.state = -1;
// Every path reaches this state, so each status job is released whatever the reply was.
_j2._release();
break;

            }
        }
    }
}
/**
 * Reads jobId from an upload reply that is itself a JSON object and starts polling; any parse
 * error shows the upload error and resets the select and convert controls.
 */
public static String _upfile_complete_old(httpjob_uploaddata _job) throws Exception{
JSONParser _parser = null;
try {
_parser = new JSONParser();
_parser.Initialize(_job._getstring());
_job_id = BA.ObjectToString(_parser.NextObject().Get((Object)("jobId")));
Common.LogImpl("519857416","Da tai thanh cong va lay duoc id, tien hanh tiker kiem tra xem da ok chua?",0);
mostCurrent._lbl_phantram_old.setText(BA.ObjectToCharSequence("Converting to PDF. Please wait..."));
mostCurrent._loadingindicatorview1.setVisible(Common.True);
Common.LogImpl("519857419","Tien hanh check nao",0);
_bat_dau_kiem_tra_convert();
_job._release();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
Common.Msgbox(BA.ObjectToCharSequence("Sorry has an error when upload. Please connect to Internet and try again!"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
mostCurrent._lbl_phantram_old.setText(BA.ObjectToCharSequence(""));
mostCurrent._cmd_convert_old.setVisible(Common.False);
mostCurrent._cmd_old_selectfile.setVisible(Common.True);
mostCurrent._loadingindicatorview1.setVisible(Common.False);
 };
return "";
}
/**
 * Percent is current over total times 100; 256000 of 1024000 bytes gives "Uploading 25%-250KB /
 * 1000KB".
 */
public static String _upfile_progress(long _current,long _total) throws Exception{
double _percent = 0;
_percent = _current/(double)_total*100;
Common.LogImpl("520185092",BA.NumberToString(_percent),0);
Common.LogImpl("520185093",Common.NumberFormat(_current/(double)1024,(int) (0),(int) (0))+"KB / "+Common.NumberFormat(_total/(double)1024,(int) (0),(int) (0))+"KB",0);
mostCurrent._lbl_phantram_old.setText(BA.ObjectToCharSequence("Uploading "+Common.NumberFormat(_percent,(int) (0),(int) (0))+"%-"+Common.NumberFormat(_current/(double)1024,(int) (0),(int) (0))+"KB / "+Common.NumberFormat(_total/(double)1024,(int) (0),(int) (0))+"KB"));
return "";
}
public static String _upload_file() throws Exception{
Map _map = null;
uploadservice._uploaddata _uploaddata1 = null;
// The tag must hold the map set by the file picker; without a selection there is no map to read.
_map = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._cmd_convert_old.getTag())));
_uploaddata1 = new uploadservice._uploaddata();
// The event name "upfile" with main as Target matches the upfile_progress and upfile_complete subs
// here.
_uploaddata1.url = "https://www.pdfconverter.com/conversion/upload_wp.php";
_uploaddata1.EventName = "upfile";
_uploaddata1.Target = (Object)(main.getObject());
_uploaddata1.thumuc = BA.ObjectToString(_map.Get((Object)("thumuc")));
_uploaddata1.tenfile = BA.ObjectToString(_map.Get((Object)("file")));
Common.CallSubDelayed2(processBA,(Object)(uploadservice.getObject()),"StartUpload_MultiPart_PDF",(Object)(_uploaddata1));
mostCurrent._lbl_phantram_old.setText(BA.ObjectToCharSequence("Reading Powerpoint file....."));
return "";
}
/**
 * Turns the upload reply into a conversion request: the reply's JSON array of files is wrapped
 * with a language and posted, and the job id from the answer starts status polling.
 */
public static void  _upfile_complete(httpjob_uploaddata _job) throws Exception{
ResumableSub_upfile_Complete rsub = new ResumableSub_upfile_Complete(null,_job);
rsub.resume(processBA, null);
}
public static class ResumableSub_upfile_Complete extends BA.ResumableSub {
public ResumableSub_upfile_Complete(main parent,httpjob_uploaddata _job) {
this.parent = parent;
this._job = _job;
}
main parent;
httpjob_uploaddata _job;
String _chuoifilelistgui = "";
JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _jroot = null;
Map _choimap = null;
JSONParser.JSONGenerator _jsonchoii = null;
httpjob _j = null;
Map _root = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
// A failed upload or a reply that is not a JSON array shows the upload error (state 8).
this.catchState = 8;
_chuoifilelistgui = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_job._getstring());
// The upload reply must be a JSON array; an object or any other text throws and goes to state 8.
_jroot = _parser.NextArray();
_job._release();
// The posted body looks like {"files":[...],"language":"en-US"}, with the array passed through
// unchanged.
_choimap = Common.createMap(new Object[]{(Object)("files"),(Object)(_jroot.getObject()),(Object)("language"),(Object)("en-US")});
_jsonchoii = new JSONParser.JSONGenerator();
_jsonchoii.Initialize(_choimap);
Common.LogImpl("519791897",_jsonchoii.ToString(),0);
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
_j._poststring("https://filetools1.pdf24.org/client.php?action=convertToPdf",_jsonchoii.ToString());
_j._getrequest().SetContentType("application/json");
// 10000000 ms is close to 2.8 hours, so a slow conversion request is not cut off early.
_j._getrequest().setTimeout((int) (10000000));
_j._getrequest().SetHeader("Host","tools.pdf24.org");
_j._getrequest().SetHeader("Origin","https://tools.pdf24.org/en/convert-to-pdf");
_j._getrequest().SetHeader("Referer","https://tools.pdf24.org/en/convert-to-pdf");
_j._getrequest().SetHeader("User-Agent","Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.100 Safari/537.36");
_j._getrequest().SetHeader("Cookie",starter._cookieuse);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 13;
return;
case 13:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 12;
if (_j._success) { 
this.state = 3;
}else {
this.state = 11;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 9;
this.catchState = 8;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = _parser.NextObject();
// The answer must be a JSON object with a jobId; without one, ObjectToString turns the missing
// value into a string and polling starts with it.
_job_id = BA.ObjectToString(_root.Get((Object)("jobId")));
Common.LogImpl("519791921","Da tai thanh cong va lay duoc id, tien hanh tiker kiem tra xem da ok chua?",0);
mostCurrent._lbl_phantram_old.setText(BA.ObjectToCharSequence("Converting to PDF. Please wait..."));
mostCurrent._loadingindicatorview1.setVisible(Common.True);
Common.LogImpl("519791924","Tien hanh check nao",0);
_bat_dau_kiem_tra_convert();
_j._release();
break;

case 8:
this.state = 9;
this.catchState = 0;
// _j is still null when the upload reply itself could not be read.
if (_j != null) { 
_j._release();};
Common.Msgbox(BA.ObjectToCharSequence("Sorry has an error when upload. Please connect to Internet and try again!"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
mostCurrent._lbl_phantram_old.setText(BA.ObjectToCharSequence(""));
mostCurrent._cmd_convert_old.setVisible(Common.False);
mostCurrent._cmd_old_selectfile.setVisible(Common.True);
mostCurrent._loadingindicatorview1.setVisible(Common.False);
break;

case 9:
this.state = 12;
this.catchState = 0;
break;

case 11:
this.state = 12;
_j._release();
// A failed conversion request gets the same message and control reset as a failed upload.
Common.Msgbox(BA.ObjectToCharSequence("Sorry has an error when upload. Please connect to Internet and try again!"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
mostCurrent._lbl_phantram_old.setText(BA.ObjectToCharSequence(""));
mostCurrent._cmd_convert_old.setVisible(Common.False);
mostCurrent._cmd_old_selectfile.setVisible(Common.True);
mostCurrent._loadingindicatorview1.setVisible(Common.False);
break;

case 12:
this.state = -1;
break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
				throw e;
			state = catchState;
			processBA.setLastException(e);
        }
    }

}
}
/**
 * Asks for WRITE_EXTERNAL_STORAGE through XXPermissions; when the denial's flag argument is true,
 * the denied list is passed to startPermissionActivity, and a grant needs no action.
 */
public void yeu_cau_capquyenpro(Context ct) {
    XXPermissions.with(ct).permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .request(new OnPermissionCallback() {
        @Override
        public void onDenied(List<String> list, boolean z) {
            if (z) {
                XXPermissions.startPermissionActivity(ct, list);
            }
        }

        @Override
        public void onGranted(List<String> list, boolean z) {}
    });
}
/**
 * Reports a cancelled pick as openfile_result with False and two empty strings, the same shape
 * XuLy_Intent uses for a failure.
 */
public void Cancel_selectFile() {
    processBA.raiseEventFromDifferentThread(this, null, 0, "openfile_result", false, new Object[]{false, "", ""});
}
/**
 * Turns a returned Intent into an openfile_result event: True with folder and path for file and
 * content URIs, and False with empty strings otherwise.
 */
public void XuLy_Intent(int resultCode, Intent intent) {
    String dir = null;
    String path;
    if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
        try {
            Uri data = intent.getData();
            String scheme = data.getScheme();
            if ("file".equals(scheme)) {
                path = data.getPath();
                dir = "";
            } else if ("content".equals(scheme)) {
                // Content URIs keep their full string as the path and use the marker folder
                // "ContentDir".
                dir = "ContentDir";
                path = data.toString();
            } else {
                path = null;
            }
        } catch (Exception e) {
            // A failure while reading the URI is rethrown unchecked, so no event is raised in that
            // case.
            throw new RuntimeException(e);
        }
    } else {
        path = null;
    }
    if (dir != null && path != null) {
        processBA.raiseEventFromDifferentThread(this, null, 0, "openfile_result", false,
                new Object[]{true, dir, path});
        return;
    }
    processBA.raiseEventFromDifferentThread(this, null, 0, "openfile_result", false, new Object[]{false, "", ""});
}
/**
 * Empty handlers whose names match the events the Wait For calls above wait on.
 */
public static void _cc_result(boolean _success,String _dir,String _filename) throws Exception{
}
public static void _complete(boolean _success) throws Exception{
}
public static void _jobdone(httpjob _job) throws Exception{
}
public static void _mobileads_ready() throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _openfile_result(boolean _success,String _dir,String _filename) throws Exception{
}
}
