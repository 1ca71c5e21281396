/*
 * Sends a file by POST on the shared http client, either alone or as parts of a multipart form.
 * Each file is wrapped in a RequestBody from _filebody. That body opens the file only when okhttp
 * writes it, reads it through main._cs, and checks the uploadservice tag for cancellation first.
 * The response body is buffered as in httpjob, and JobDone is queued on the target.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * An upload for uploadservice: the file is read through main._cs, whose count is the number of the
 * file's bytes sent; closing it, or an empty Data.url before it opens, cancels the upload.
 * JobDone(job) is raised on the target.
 */
public class httpjob_uploaddata extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.httpjob_uploaddata");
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
public byte[] _body = null;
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
public RequestBody  _filebody(final String _dir,final String _filename) throws Exception{
// The tag is read here, when the body is created, so _tag must be an uploadservice._uploadjobtag
// before _postfile or _postmultipart is called.
final uploadservice._uploadjobtag _jt = (uploadservice._uploadjobtag) _tag;
return new RequestBody() {
@Override
public MediaType contentType() {
return MediaType.parse("application/octet-stream");
}
@Override
public long contentLength() {
// The size is read each time okhttp asks for it, from the file as it is at that moment.
return File.Size(_dir,_filename);
}
@Override
public void writeTo(okio.BufferedSink _sink) throws java.io.IOException {
if (_jt.Data.url.equals("")) {
throw new java.io.IOException("Cancelled");
}
// main._cs is reinitialized on each write, so its count restarts for every file part and for every
// repeated write of the same body.
main._cs.Initialize(File.OpenInput(_dir,_filename).getObject());
// Closing the source closes the stream that main._cs wraps once the file has been sent.
try (okio.Source _source = okio.Okio.source(main._cs.getObject())) {
_sink.writeAll(_source);
}
}
};
}
public String  _postfile(String _link,String _dir,String _filename) throws Exception{
_req.InitializePost(_link,_filebody(_dir,_filename));
Common.CallSubDelayed(ba,this,"SubmitJob");
return "";
}
public String  _postmultipart(String _link,Map _namevalues,List _files) throws Exception{
MultipartBody.Builder _b = new MultipartBody.Builder().setType(MultipartBody.FORM);
// An uninitialized map adds no text fields.
if (_namevalues.IsInitialized()) { 
for (Object _k : _namevalues.getObject().keySet()) {
_b.addFormDataPart(BA.ObjectToString(_k),BA.ObjectToString(_namevalues.Get(_k)));
}
};
for (int _i = 0; _i < _files.getSize(); _i++) {
// Each list item must be an httpjob._multipartfiledata. The file's name is also used as the part's
// file name.
httpjob._multipartfiledata _fd = (httpjob._multipartfiledata) _files.Get(_i);
_b.addFormDataPart(_fd.KeyName,_fd.FileName,_filebody(_fd.Dir,_fd.FileName));
}
_req.InitializePost(_link,_b.build());
Common.CallSubDelayed(ba,this,"SubmitJob");
return "";
}
public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _submitjob() throws Exception{
final java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
httputils2service._execute(_req,_r -> _out,(_r, _error) -> {
_body = _out.toByteArray();
_success = _error == null;
_errormessage = _success ? "" : _error;
Common.CallSubDelayed2(ba,_target,"JobDone",this);
});
return "";
}
public String  _getstring() throws Exception{
return new String(_body,"UTF8");
}
public String  _release() throws Exception{
_body = new byte[0];
return "";
}
}
