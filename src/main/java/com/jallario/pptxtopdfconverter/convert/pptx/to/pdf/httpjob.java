/*
 * Builds a GET or POST request, then lets SubmitJob send it on the shared client in
 * httputils2service. The whole response is collected in memory and copied into _body. It is then
 * reported through _complete, which fills _success and _errormessage before queuing JobDone.
 * _getstring decodes _body and _release empties it. _multipartfiledata describes one file part for
 * httpjob_uploaddata's multipart posts.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

/**
 * One http request. The request is sent from the message queue, so headers and timeout set through
 * _getrequest() right after _download or _poststring still apply. When it ends, JobDone(job) is raised
 * on the target with the job as sender.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.httpjob");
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
public OkHttpClientWrapper.OkHttpResponse _response = null;
public byte[] _body = null;
/**
 * Initialize sets all three strings to empty. Dir and FileName locate the file, and KeyName names
 * the form field.
 */
public static class _multipartfiledata{
public boolean IsInitialized;
public String Dir;
public String FileName;
public String KeyName;
public void Initialize() {
IsInitialized = true;
Dir = "";
FileName = "";
KeyName = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_req = new OkHttpClientWrapper.OkHttpRequest();
_body = new byte[0];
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
public String  _poststring(String _link,String _text) throws Exception{
// The text is sent as its UTF-8 bytes.
_req.InitializePost2(_link,_text.getBytes("UTF8"));
Common.CallSubDelayed(ba,this,"SubmitJob");
return "";
}
public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _submitjob() throws Exception{
final java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
// The sink returns the same buffer for the response, so the done callback sees every body byte.
httputils2service._execute(_req,_r -> _out,(_r, _error) -> {
_body = _out.toByteArray();
_complete(_r,_error);
});
return "";
}
public String  _complete(OkHttpClientWrapper.OkHttpResponse _res,String _error) throws Exception{
_response = _res;
// A null error means success; otherwise the error text is kept. _response is set either way.
_success = _error == null;
_errormessage = _success ? "" : _error;
// JobDone is queued rather than called: it runs after this method returns, with the job as its
// argument.
Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
public String  _getstring() throws Exception{
// Before any response arrives, _body is the empty array from class_globals, so this yields an
// empty string.
return new String(_body,"UTF8");
}
public String  _release() throws Exception{
_body = new byte[0];
return "";
}
}
