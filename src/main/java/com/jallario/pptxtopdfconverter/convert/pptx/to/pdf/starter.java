/*
 * Brings up process-wide state for the app. onCreate makes processBA once and runs main's
 * initializeProcessGlobals by reflection. When the starter helper allows, it raises
 * service_create, which builds the folder for converted PDFs and initializes the file provider and
 * fileinfo on processBA. onStartCommand raises service_start through the helper. onDestroy raises
 * service_destroy before dropping the service reference.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

/**
 * The starter service runs before any activity or other service: it holds the process-wide state
 * (the session cookie, the folder of converted PDFs, the file provider).
 */
public class starter extends android.app.Service{
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
public Common __c = null;
public static String _cookieuse = "";
public static String _fullpathfolder = "";
public static fileinfo_class _fileinfo = null;
public static fileprovider _provider = null;
public main _main = null;
public static String  _process_globals() throws Exception{
_cookieuse = "";
_fullpathfolder = "";
_fileinfo = new fileinfo_class();
_provider = new fileprovider();
return "";
}
public static String  _service_create() throws Exception{
// The converted PDFs go to Phone/PowerPoint2PDF, the folder named in main's toast.
_fullpathfolder = File.Combine(File.getDirRootExternal(),mostCurrent._main._folder_name);
File.MakeDir(File.getDirRootExternal(),mostCurrent._main._folder_name);
_provider._initialize(processBA);
_fileinfo._initialize(processBA,new JavaObject().InitializeContext(processBA));
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * The hidden ad unit ids are handed on as given: they stay hidden.
 */
public static String  _giamaadsunit(String _chuoi) throws Exception{
return _chuoi;
}
/**
 * The hidden address of the update file is handed on as given: it stays hidden.
 */
public static String  _decryptidadsurl(String _chuoi) throws Exception{
return _chuoi;
}
public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf", "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.starter");
			try {
				// main is looked up by the runtime package name. If the class or the method is
				// missing, service creation fails with a RuntimeException.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
		// A new ServiceHelper is made on every onCreate, while processBA survives from an earlier
		// one.
		_service = new ServiceHelper(this);
		processBA.service = this;
        // service_create is raised only when the helper returns true; otherwise nothing is logged
        // or raised here.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (starter) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                BA.LogInfo("** Service (starter) Start **");
                processBA.raiseEvent(null, "service_start", ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA));
            }});
		// With START_NOT_STICKY, the system does not restart the service after killing it unless a
		// new start request comes.
		return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// The event is raised while processBA.service still points here; mostCurrent is cleared
		// last.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
	}
public static String  _service_destroy() throws Exception{
return "";
}
}
