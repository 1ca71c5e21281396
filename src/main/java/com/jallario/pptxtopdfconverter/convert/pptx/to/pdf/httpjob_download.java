/*
 * Runs one GET whose body goes to a fresh temp file in the internal cache instead of memory. _tag
 * must hold a downloadservice._jobtag before SubmitJob runs, because the response sink reads its
 * Data.url, Total and CountingStream. The done callback only sets _success and _errormessage and
 * queues JobDone. The target then reads the file through _getinputstream and deletes it with
 * _release.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

/**
 * A download for downloadservice: the body is written to a cache file through the tag's
 * CountingStream, whose count and Total (the length) give the progress. Closing the stream, or an
 * empty Data.url before it opens, cancels it. JobDone(job) is raised on the target.
 */
public class httpjob_download extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.httpjob_download");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public Object _tag = null;
public OkHttpClientWrapper.OkHttpRequest _req = null;
public String _tempfile = "";
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_req = new OkHttpClientWrapper.OkHttpRequest();
_tempfile = "";
return "";
}
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
_req.InitializeGet(_link);
Common.CallSubDelayed(ba,this,"SubmitJob");
return "";
}
public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _submitjob() throws Exception{
final downloadservice._jobtag _jt = (downloadservice._jobtag) _tag;
// The file is created before the request, so it exists even if the download fails, until _release.
// Only its name is kept; _getinputstream and _release both join it with the cache folder.
_tempfile = java.io.File.createTempFile("download",".tmp",new java.io.File(File.getDirInternalCache())).getName();
httputils2service._execute(_req,_r -> {
// This check runs when the response arrives; throwing here means no body byte is written to the
// file.
if (_jt.Data.url.equals("")) {
throw new java.io.IOException("Cancelled");
}
// Total gets the response's content length before any byte is counted.
_jt.Total = _r.getContentLength();
// False means no append, so the temp file is written from its start.
_jt.CountingStream.Initialize(File.OpenOutput(File.getDirInternalCache(),_tempfile,Common.False).getObject());
return _jt.CountingStream.getObject();
},(_r, _error) -> {
_success = _error == null;
_errormessage = _success ? "" : _error;
Common.CallSubDelayed2(ba,_target,"JobDone",this);
});
return "";
}
public File.InputStreamWrapper  _getinputstream() throws Exception{
return File.OpenInput(File.getDirInternalCache(),_tempfile);
}
public String  _release() throws Exception{
File.Delete(File.getDirInternalCache(),_tempfile);
return "";
}
}
