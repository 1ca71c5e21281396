/*
 * Runs downloads in a background service and reports their progress to a caller. The static
 * `_jobs` map holds one job per url: `_startdownload` adds a job, and `_jobdone` removes it and
 * sends a `_Complete` event to the caller's target. `_timer1` ticks while any job is running and
 * sends `_Progress` events. The wake lock is taken when the timer is enabled and released when the
 * last job finishes. `_process_globals` must create the shared objects, and `_service_create` must
 * initialize them, before any download is started.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.CountingStreams;

public class downloadservice extends  Service{

	/**
	 * Holds the running instance between `onCreate` and `onDestroy`. `_endtimer` reaches
	 * `_service` through it, so that call needs a live service.
	 */
	static downloadservice mostCurrent;
	/**
	 * Shared by all instances and created only once per process. The static subs below use it to
	 * raise events and to hold the wake lock.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return downloadservice.class;
	}
     /**
      * Per-job state kept in the job's `_tag`. It holds the caller's request data plus the byte
      * counter and total that progress events report.
      */
     public static class _jobtag {
		public boolean IsInitialized;
		public _downloaddata Data;
		public CountingStreams.CountingOutput CountingStream;
		public long Total;
		public void Initialize() {
			IsInitialized = true;
			Data = new _downloaddata();
			CountingStream = new CountingStreams.CountingOutput();
			Total = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Caller's request: the url to fetch, the object whose subs receive events, and the prefix of
 * their names. For example, "dl" leads to calls to `dl_Progress` and `dl_Complete`.
 */
public static class _downloaddata {
		public boolean IsInitialized;
		public String url;
		public Object Target;
		public String EventName;
		public void Initialize() {
			IsInitialized = true;
			url = "";
			Target = new Object();
			EventName = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        // Process-wide setup runs only on the first creation. Later re-creations of the service
        // reuse the same `processBA`.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf", "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.downloadservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Calls `main.initializeProcessGlobals` by reflection so that every module's
                // globals exist before any event runs here. A failure is rethrown and aborts
                // creation.
                Class<?> cl = Class.forName(BA.applicationContext.getPackageName() + ".main");
                cl.getMethod("initializeProcessGlobals", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception e) {
		            throw new RuntimeException(e);
            }
            // Builds the name-to-method table that `raiseEvent` and `handleStart` look subs up in.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.downloadservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // The create event is raised here only if the starter service is ready. Otherwise
        // `onStartCommand` raises it later, inside its deferred runnable.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (downloadservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback forwards to `onStartCommand`, so both paths behave the same.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// Starter service not ready yet: run create and start once it is
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (downloadservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: if the process is killed, the system does not restart this service on its
		// own.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (downloadservice) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	// `service_start` is optional. When the sub declares a parameter, it receives the start
    	// intent wrapped for the runtime; otherwise it is called with no arguments.
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onTimeout(int startId) {
		BA.LogInfo("** Service (downloadservice) Timeout **");
		// The start id is packed into a Map because the event passes a single object to the sub.
		Map params = new Map();
		params.Initialize();
		params.Put("StartId", startId);
		processBA.raiseEvent(null, "service_timeout", params);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (downloadservice) Destroy **");
		// The destroy event is raised before `service` and `mostCurrent` are cleared, so the sub
		// can still reach the service.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

/**
 * Forwards a broadcast to the service. The incoming intent travels as an extra so the start
 * handling can recover it.
 */
public static class downloadservice_BR extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        BA.LogInfo("** Receiver (downloadservice) OnReceive **");
        android.content.Intent in = new android.content.Intent(context, downloadservice.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
    }

}
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
        // Returning null means clients cannot bind to this service; it is only ever started.
        return null;
    }public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Maps a url string to its running job. The map is keyed by url, which is what makes a second
 * request for the same url a duplicate.
 */
public static anywheresoftware.b4a.objects.collections.Map _jobs = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * Keeps the CPU awake with a partial lock while downloads run.
 */
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.main _main = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.starter _starter = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.uploadservice _uploadservice = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.httputils2service_download _httputils2service_download = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.act_pdfreader _act_pdfreader = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.httputils2service_uploaddata _httputils2service_uploaddata = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.b4xcollections _b4xcollections = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.httputils2service _httputils2service = null;
public static String  _canceldownload(String _url) throws Exception{
// An unknown url is only logged, so cancelling a finished or never-started download has no effect.
if (_jobs.ContainsKey((Object)(_url))==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("527328514","Ignoring cancel request.",0);
if (true) return "";
 };
_jobtag _jobtag = (_jobtag)(((com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.httpjob_download)(_jobs.Get((Object)(_url))))._tag);
// Closing the counting stream applies to a job whose output is open. Otherwise the url in the
// request data is blanked instead.
if (_jobtag.CountingStream.IsInitialized()) { 
_jobtag.CountingStream.Close();
 }else {
 // an empty url marks the request as cancelled
_jobtag.Data.url = "";
 };
return "";
}
public static String  _endtimer() throws Exception{
// Leaves foreground state (the argument 1 is passed as given) and stops progress ticks. It
// releases the wake lock taken by `_starttimer`, so the two calls must stay paired.
mostCurrent._service.StopForeground((int) (1));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pw.ReleasePartialLock();
return "";
}
public static String  _jobdone(com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.httpjob_download _job) throws Exception{
com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.downloadservice._jobtag _jt = null;
// The entry is looked up by the job's name. The map therefore shrinks only when that name equals
// the url key that `_startdownload` stored.
_jobs.Remove((Object)(_job._jobname));
_jt = (com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.downloadservice._jobtag)(_job._tag);
// When the last job finishes, the timer stops and the wake lock is released.
if (_jobs.getSize()==0) { 
_endtimer();};
if (_job._success) { 
// A successful job first gets a final progress event with the closing count, then its completion
// event. A failed job is logged and gets only the completion event; the target reads the outcome
// from the job.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(_jt.Data.Target),BA.ObjectToString(_jt.Data.EventName+"_Progress"),(Object)(_jt.CountingStream.getCount()),(Object)(_jt.Total));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(_jt.Data.Target),BA.ObjectToString(_jt.Data.EventName+"_Complete"),(Object)(_job));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("527459594",_job._errormessage,0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(_jt.Data.Target),BA.ObjectToString(_jt.Data.EventName+"_Complete"),(Object)(_job));
 };
return "";
}
public static String  _process_globals() throws Exception{
// Creates the shared objects. They still need `_service_create` to initialize them before use.
_jobs = new anywheresoftware.b4a.objects.collections.Map();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
public static String  _service_create() throws Exception{
_jobs.Initialize();
// The timer raises `timer1_tick` every 1000 ms while it is enabled.
_timer1.Initialize(processBA,"timer1",(long) (1000));
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _startdownload(com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.downloadservice._downloaddata _dd) throws Exception{
com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.downloadservice._jobtag _jt = null;
com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.httpjob_download _job = null;
// A url already in the map is ignored, so one url never runs as two jobs at once.
if (_jobs.ContainsKey((Object)(_dd.url))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("527262978","Ignoring duplicate request.",0);
if (true) return "";
 };
_job = new com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.httpjob_download();
_job._initialize(processBA,_dd.url,downloadservice.getObject());
_jt = new com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.downloadservice._jobtag();
_jt.Initialize();
_jt.Data = _dd;
_job._tag = (Object)(_jt);
// The job is registered before the request starts, so `_jobdone` and the timer can find it.
_jobs.Put((Object)(_dd.url),(Object)(_job));
_job._download(_dd.url);
// The headers are set after `_download`, on the request object that `_getrequest` returns. The
// cookie comes from the starter module's `_cookieuse`.
_job._getrequest().SetHeader("Referer","https://tools.pdf24.org/");
_job._getrequest().SetHeader("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:129.0) Gecko/20100101 Firefox/129.0");
_job._getrequest().SetHeader("Cookie",mostCurrent._starter._cookieuse);
// Only the first job of a batch enables the timer. This keeps the wake lock taken once per batch,
// not once per job.
if (_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_starttimer(_dd.Target);
 };
return "";
}
public static String  _starttimer(Object _target) throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pw.PartialLock(processBA);
return "";
}
public static String  _timer1_tick() throws Exception{
com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.httpjob_download _job = null;
com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.downloadservice._jobtag _jobtag = null;
// report progress of every running download
{
// Snapshots the map's values and their count before the loop runs.
final anywheresoftware.b4a.BA.IterableList group2 = _jobs.Values();
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_job = (com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.httpjob_download)(group2.Get(index2));
_jobtag = (com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.downloadservice._jobtag)(_job._tag);
// Jobs whose counting stream is not open are skipped. Jobs that are reported get an immediate call
// with the bytes counted so far and `Total`.
if (_jobtag.CountingStream.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(_jobtag.Data.Target),BA.ObjectToString(_jobtag.Data.EventName+"_Progress"),(Object)(_jobtag.CountingStream.getCount()),(Object)(_jobtag.Total));
 };
 }
};
return "";
}
}
