package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

/**
 * Holds the one http client that every job runs on, so clearing its cookie store resets the
 * conversion session for all of them.
 */
public class httputils2service {
public static OkHttpClientWrapper _hc = null;
public static String  _process_globals() throws Exception{
_hc = new OkHttpClientWrapper();
return "";
}
public static String  _execute(OkHttpClientWrapper.OkHttpRequest _req,OkHttpClientWrapper.BodySink _sink,OkHttpClientWrapper.Done _done) throws Exception{
if (_hc.IsInitialized()==Common.False) { 
_hc.Initialize("hc");
 };
_hc.Execute(_req,_sink,_done);
return "";
}
}
