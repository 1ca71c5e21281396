/*
 * Runs file uploads as an Android service and reports their progress to a caller-chosen target and
 * event name. A start sub records each job in _jobs under its url, posts the file, and turns on
 * timer1 with a partial wake lock. Each one-second tick raises <EventName>_Progress for every job,
 * using the byte count of main's shared counting stream and the file size stored in the job's tag.
 * When a job ends, _jobdone drops it, sends the final events, and stops the timer and wake lock
 * once no job is left. The multipart variant first clears cookies and fetches a session cookie,
 * waiting for that request before it queues the upload.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("unchecked")
public class uploadservice extends android.app.Service{
	/**
	 * Receiver that starts this service, passing any received intent along as the
	 * "b4a_internal_intent" extra so the start handling can read it.
	 */
	public static class uploadservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (uploadservice) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, uploadservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach main, starter and the
     * service helper through it, so they need a live service instance.
     */
    static uploadservice mostCurrent;
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    /**
     * Upload request from the caller: url is the destination and the map key, thumuc and tenfile
     * are passed as directory and file name to File.Size and the post calls, and Target plus
     * EventName select the subs that receive _Progress and _Complete.
     */
    public static class _uploaddata{
public boolean IsInitialized;
public String url;
public String thumuc;
public String tenfile;
public Object Target;
public String EventName;
public void Initialize() {
IsInitialized = true;
url = "";
thumuc = "";
tenfile = "";
Target = new Object();
EventName = "";
}
@Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
/**
 * Attached to each job as its _tag; Total holds the file size found when the upload was queued and
 * is sent as the second _Progress argument.
 */
public static class _uploadjobtag{
public boolean IsInitialized;
public _uploaddata Data;
public anywheresoftware.b4a.randomaccessfile.CountingStreams.CountingOutput CountingStream;
public long Total;
public void Initialize() {
IsInitialized = true;
Data = new _uploaddata();
CountingStream = new anywheresoftware.b4a.randomaccessfile.CountingStreams.CountingOutput();
Total = 0;
}
@Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
/**
 * Active uploads keyed by url, each value an httpjob_uploaddata whose _tag is an _uploadjobtag; a
 * url already present is rejected as a duplicate.
 */
public static Map _jobs;
public static anywheresoftware.b4a.objects.Timer _timer1;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw;
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public starter _starter = null;
public downloadservice _downloadservice = null;
public httputils2service_download _httputils2service_download = null;
public act_pdfreader _act_pdfreader = null;
public httputils2service_uploaddata _httputils2service_uploaddata = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public static String  _cancelupload(String _surl) throws Exception{
// An unknown url is logged and ignored, so cancelling twice or after completion does nothing.
if (anywheresoftware.b4a.keywords.Common.Not(_jobs.ContainsKey((Object)(_surl)))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("524969218","Ignoring cancel request.",0);
return "";
 };
// The job stays in _jobs here; only _jobdone removes it.
_uploadjobtag _jt = (_uploadjobtag)(((httpjob_uploaddata)(_jobs.Get((Object)(_surl))))._tag);
// When main's shared counting stream exists, it is closed; otherwise the url in the job's data is
// blanked instead.
if (mostCurrent._main._cs.IsInitialized()) { 
mostCurrent._main._cs.Close();
 }else {
_jt.Data.url = "";
 };
return "";
}
public static String  _clearcookies() throws Exception{
anywheresoftware.b4j.object.JavaObject _j1 = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _cookiehandler = null;
anywheresoftware.b4j.object.JavaObject _cookiestore = null;
// The shared HTTP client is initialized first if needed, because its inner client field is read
// next.
if (mostCurrent._httputils2service._hc.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._httputils2service._hc.Initialize("hc");
 };
anywheresoftware.b4a.keywords.Common.LogImpl("524707076",BA.ObjectToString(mostCurrent._httputils2service._hc.IsInitialized()),0);
_j1 = new anywheresoftware.b4j.object.JavaObject();
_j1 = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_j1, mostCurrent._httputils2service._hc));
// Walks from the client wrapper to its "client" field, then its cookieJar(), the jar's
// cookieHandler field and that handler's CookieStore, whose removeAll() drops every stored cookie.
_j1 = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_j1, (_j1.GetField("client"))));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _j1.RunMethod("cookieJar",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_cookiehandler = new anywheresoftware.b4j.object.JavaObject();
_cookiehandler = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_cookiehandler, (_r.GetField("cookieHandler"))));
_cookiestore = (anywheresoftware.b4j.object.JavaObject) (_cookiehandler.RunMethodJO("getCookieStore",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_cookiestore.RunMethod("removeAll",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _endtimer() throws Exception{
// Undoes _starttimer: leaves foreground state, stops progress ticks and releases the partial wake
// lock.
mostCurrent._service.StopForeground((int) (1));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pw.ReleasePartialLock();
return "";
}
public static String  _jobdone(httpjob_uploaddata _jd) throws Exception{
_uploadjobtag _jt = null;
// Jobs are created with the url passed to _initialize, the same value used as the map key, so
// removing by _jobname frees that url for a new upload.
_jobs.Remove((Object)(_jd._jobname));
_jt = (_uploadjobtag)(_jd._tag);
// The timer and wake lock stay on while any other upload is still in the map.
if (_jobs.getSize()==0) { 
_endtimer();
 };
if (_jd._success) { 
// On success a last _Progress with the stream count and Total is queued before _Complete, so the
// target sees the final figure before completion.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_jt.Data.Target,_jt.Data.EventName+"_Progress",(Object)(mostCurrent._main._cs.getCount()),(Object)(_jt.Total));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_jt.Data.Target,_jt.Data.EventName+"_Complete",(Object)(_jd));
 }else {
// On failure only the error text is logged and _Complete is still sent; the target must check the
// job's success flag itself.
anywheresoftware.b4a.keywords.Common.LogImpl("525100298",_jd._errormessage,0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_jt.Data.Target,_jt.Data.EventName+"_Complete",(Object)(_jd));
 };
return "";
}
// Returns the text between the first _chuoi1 and the next _chuoi2 after it, or "" if either is missing.
public static String  _laychuoigiua2(String _chuoi,String _chuoi1,String _chuoi2) throws Exception{
try {
// Example: for "x[ab]y" with "[" and "]", the start is 1, the end search from 1 gives 4, substring
// is "[ab" and removing "[" leaves "ab". A missing marker gives an index of -1, substring throws,
// and the catch returns "". Every occurrence of _chuoi1 inside the slice is removed, not only the
// first.
return _chuoi.substring(_chuoi.indexOf(_chuoi1),_chuoi.indexOf(_chuoi2,_chuoi.indexOf(_chuoi1))).replace(_chuoi1,"");
} catch (Exception e) {
processBA.setLastException(e);
return "";
}
}
public static String  _process_globals() throws Exception{
// Only creates the objects; _service_create must then initialize the map and timer before any
// start sub uses them.
_jobs = new Map();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
public static String  _service_create() throws Exception{
_jobs.Initialize();
// timer1 fires every 1000 ms while enabled and raises timer1_tick.
_timer1.Initialize(processBA,"timer1",(long) (1000));
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _starttimer(Object _target) throws Exception{
// Enabling the timer starts progress ticks, and the partial wake lock keeps the CPU running during
// the upload; _endtimer reverses both.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pw.PartialLock(processBA);
return "";
}
public static String  _startupload(final _uploaddata _data) throws Exception{
httpjob_uploaddata _j = null;
_uploadjobtag _tag = null;
// Duplicate check on the url happens before any job is built, so a repeat request creates no job
// and no file read.
if (_jobs.ContainsKey((Object)(_data.url))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("524641538","Ignoring duplicate request.",0);
return "";
 };
_j = new httpjob_uploaddata();
_j._initialize(processBA,_data.url,getObject());
_tag = new _uploadjobtag();
_tag.Initialize();
// Total is the file size read now; progress counts are measured against this number.
_tag.Total = anywheresoftware.b4a.keywords.Common.File.Size(_data.thumuc,_data.tenfile);
_tag.Data = _data;
_j._tag = (Object)(_tag);
// The job is stored before posting so that the tick loop and _jobdone can find it by url.
_jobs.Put((Object)(_data.url),(Object)(_j));
_j._postfile(_data.url,_data.thumuc,_data.tenfile);
// The timer is started only on the first active upload; later uploads share the running timer.
if (_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_starttimer(_data.Target);};
return "";
}
public static String  _startupload_multipart_pdf_old(_uploaddata _data) throws Exception{
httpjob_uploaddata _j = null;
_uploadjobtag _tag = null;
httpjob._multipartfiledata _fd = null;
if (_jobs.ContainsKey((Object)(_data.url))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("524903682","Ignoring duplicate request.",0);
return "";
 };
_j = new httpjob_uploaddata();
_j._initialize(processBA,_data.url,getObject());
_tag = new _uploadjobtag();
_tag.Initialize();
_tag.Total = anywheresoftware.b4a.keywords.Common.File.Size(_data.thumuc,_data.tenfile);
_tag.Data = _data;
_j._tag = (Object)(_tag);
_jobs.Put((Object)(_data.url),(Object)(_j));
_fd = new httpjob._multipartfiledata();
_fd.Initialize();
// The form sends the file under "file[0]" together with the convtype and extesion fields, and the
// request gets browser-style headers.
_fd.KeyName = "file[0]";
_fd.Dir = _data.thumuc;
_fd.FileName = _data.tenfile;
_j._postmultipart(_data.url,anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("convtype"),(Object)("2PDF"),(Object)("extesion"),(Object)(".ppt,.pptx")}),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_fd)}));
// The timeout value passed is 216000000.
_j._getrequest().setTimeout(216000000);
_j._getrequest().SetHeader("Cache-Control","no-cache");
_j._getrequest().SetHeader("Referer","https://www.pdfconverter.com/free-pdf-conversion-online/convert-ppt-to-pdf-online/");
_j._getrequest().SetHeader("User-Agent","Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.100 Safari/537.36");
_j._getrequest().SetHeader("X-Requested-With","XMLHttpRequest");
if (_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_starttimer(_data.Target);};
return "";
}
public static String  _timer1_tick() throws Exception{
anywheresoftware.b4a.BA.IterableList values;
int index;
int count;
// The values are read once per tick, so a job removed by _jobdone during the loop is still
// reported in that tick.
values = _jobs.Values();
index = 0;
count = values.getSize();
for (; index < count;index++){
_uploadjobtag _jt = (_uploadjobtag)(((httpjob_uploaddata)(values.Get(index)))._tag);
// No progress is raised while main's stream is not initialized; when it is, every job gets the
// same count with its own Total.
if (mostCurrent._main._cs.IsInitialized()) { 
// CallSubNew3 calls the target's _Progress with (count, Total), for example (52428, 1048576) for
// about 5 percent of a 1 MiB file.
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,_jt.Data.Target,_jt.Data.EventName+"_Progress",(Object)(mostCurrent._main._cs.getCount()),(Object)(_jt.Total));
 };
}
return "";
}
public static Class<?> getObject() {
		return uploadservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs only on the first creation in a process: build the BA context,
        // call main's initializeProcessGlobals by reflection, and load this class's subs.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf", "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.uploadservice");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}

			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				// Any failure of the reflective global initialization stops service creation with
				// a RuntimeException.
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
	        anywheresoftware.b4a.objects.ServiceHelper.init();
        }
		_service = new anywheresoftware.b4a.objects.ServiceHelper(this);
		processBA.service = this;
		
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.uploadservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise the
        // deferred runnable in onStartCommand raises it before the first start.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (uploadservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper cannot run the start now, it is queued with addWaitForLayout, which raises
    	// service_create, handles the start, and then removes the wait.
    	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (uploadservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		
		// START_NOT_STICKY means Android does not recreate the service by itself after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (uploadservice) Start **");
    	// The start event is raised only if a service_start sub exists; an IntentWrapper is passed
    	// only when that sub declares a parameter.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onTimeout(int startId) {
    	BA.LogInfo("** Service (uploadservice) Timeout **");
        // The timeout start id is wrapped in a map under "StartId" for the service_timeout sub.
        Map m1 = new Map();
        m1.Initialize();
        m1.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", m1);
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service; it is driven only through
		// start intents and static calls.
		return null;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
    	BA.LogInfo("** Service (uploadservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // Clearing the service and mostCurrent after service_destroy means static subs that reach
        // mostCurrent must not run after this.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
public static void  _startupload_multipart_pdf(_uploaddata _data) throws Exception{
// Called with a null parent; every member reached through parent in the state machine is static,
// so Java resolves it without dereferencing the reference.
ResumableSub_StartUpload_MultiPart_PDF rsub = new ResumableSub_StartUpload_MultiPart_PDF(null,_data);
rsub.resume(processBA, null);
}
// State machine: fetches a session cookie, waits for that job, then queues the multipart upload.
public static class ResumableSub_StartUpload_MultiPart_PDF extends BA.ResumableSub {
public ResumableSub_StartUpload_MultiPart_PDF(uploadservice parent,uploadservice._uploaddata _data) {
this.parent = parent;
this._data = _data;
}
/**
 * Fields below survive between resume calls, because local state has to persist across the WaitFor
 * on the cookie request.
 */
uploadservice parent;
uploadservice._uploaddata _data;
httpjob _j1 = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _i = 0;
httpjob_uploaddata _j = null;
_uploadjobtag _tag = null;
httpjob._multipartfiledata _fd = null;
int step;
int limit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._clearcookies();
_j1 = new httpjob();
_j1._initialize(parent.processBA,"",parent.getObject());
// The session request is sent before headers are set on the job's request object; completion
// resumes this object through the jobdone WaitFor with state 17.
_j1._download("https://filetools1.pdf24.org/client.php?action=start");
_j1._getrequest().setTimeout((int) (10*1000*1000));
_j1._getrequest().SetHeader("Referer","https://tools.pdf24.org/en/convert-to-pdf");
_j1._getrequest().SetHeader("User-Agent","Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.100 Safari/537.36");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", parent.processBA, this, _j1);
this.state = 17;
return;
case 17:
this.state = 1;
// result[0] is the finished session job handed back by WaitFor.
_j1 = (httpjob) result[0];
break;

case 1:
this.state = 12;
// A failed session request skips the cookie parsing and goes straight to releasing the job, after
// which the upload is still queued with whatever cookie starter already holds.
if (_j1._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_list1 = new anywheresoftware.b4a.objects.collections.List();
// The set-cookie response header list is wrapped; if the header is absent, the list is not
// initialized and parsing is skipped.
_list1 = (anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) (_j1._response.GetHeaders().Get((Object)("set-cookie")))));
break;

case 4:
this.state = 11;
if (_list1.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
step = 1;
// With an empty list the limit is -1, so the loop body never runs and state 10 processes the
// previous cookie value.
limit = (int) (_list1.getSize()-1);
_i = (int) (0) ;
this.state = 18;
break;

case 18:
this.state = 10;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 9;
break;

case 20:
this.state = 18;
_i = ((int)(0 + _i + step)) ;
break;

case 9:
this.state = 20;
anywheresoftware.b4a.keywords.Common.LogImpl("524838171","Set-Cookie header received",0);
// Each header overwrites the stored value, so only the last Set-Cookie header reaches state 10.
parent.mostCurrent._starter._cookieuse = BA.ObjectToString(_list1.Get(_i));
break;

case 10:
this.state = 11;
// The helper strips the marker, so it is put back in front; for "pdf24FtSid=abc; path=/" the
// middle is "=abc" and the stored cookie becomes "pdf24FtSid=abc".
parent.mostCurrent._starter._cookieuse = "pdf24FtSid"+parent._laychuoigiua2(parent.mostCurrent._starter._cookieuse,"pdf24FtSid","; path");
anywheresoftware.b4a.keywords.Common.LogImpl("524838175","Session cookie stored",0);
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 13;
// The session job is released before the upload job is built, whether or not it succeeded.
_j1._release();
break;

case 13:
this.state = 16;
// The duplicate check runs after the session request, so a url queued meanwhile is still rejected
// here.
if (parent._jobs.ContainsKey((Object)(_data.url))) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.LogImpl("524838183","Ignoring duplicate request.",0);
return;

case 16:
this.state = -1;
_j = new httpjob_uploaddata();
_j._initialize(parent.processBA,_data.url,parent.getObject());
_tag = new uploadservice._uploadjobtag();
_tag.Initialize();
_tag.Total = anywheresoftware.b4a.keywords.Common.File.Size(_data.thumuc,_data.tenfile);
_tag.Data = _data;
_j._tag = (Object)(_tag);
parent._jobs.Put((Object)(_data.url),(Object)(_j));
_fd = new httpjob._multipartfiledata();
_fd.Initialize();
// The file part is sent under the key "file" with no other form fields, since a null map is passed
// as the form data.
_fd.KeyName = "file";
_fd.Dir = _data.thumuc;
_fd.FileName = _data.tenfile;
_j._postmultipart("https://filetools1.pdf24.org/client.php?action=upload",(anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(anywheresoftware.b4a.keywords.Common.Null))),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_fd)}));
_j._getrequest().setTimeout((int) (10*1000*1000));
_j._getrequest().SetHeader("Host","tools.pdf24.org");
_j._getrequest().SetHeader("Origin","https://tools.pdf24.org/en/convert-to-pdf");
_j._getrequest().SetHeader("Referer","https://tools.pdf24.org/en/convert-to-pdf");
_j._getrequest().SetHeader("User-Agent","Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.100 Safari/537.36");
// The session cookie from starter is sent explicitly, after _clearcookies emptied the client's own
// cookie store.
_j._getrequest().SetHeader("Cookie",parent.mostCurrent._starter._cookieuse);
// As in the other upload subs, timer1 reports the progress while the upload runs.
if (parent._timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
parent._starttimer(_data.Target);};
break;

            }
        }
    }
}
}
