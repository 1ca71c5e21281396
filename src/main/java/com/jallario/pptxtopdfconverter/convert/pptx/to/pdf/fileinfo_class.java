package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fileinfo_class extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Size reported when the provider gives no size column or no row, or when the fallback text is
     * empty.
     */
    public static final int CONTENT_SIZE_INVALID = -1;
    public static Context context;
    /**
     * The sub table is static, so it is loaded once and reused by every instance.
     */
    private static HashMap<String, Method> htSubs;

    private void  innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.fileinfo_class");
            // Only the first instance scans the class for subs; later instances reuse the cached
            // table.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", fileinfo_class.class).invoke(this, new Object[] {null});
            return;
        }
        ba.raiseEvent2(null, true , "class_globals" , false);
    }
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Every sub name is reported as not found after the sender is recorded.
        return BA.SubDelegator.SubNotFound;
    }
    public Common __c = null;
public JavaObject _nt_getinfofile = null;
public static class  DisplayNameAndSize{
public DisplayNameAndSize () {
}

public String  displayName;
public long  size;
}
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.main _main = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.starter _starter = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.uploadservice _uploadservice = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.downloadservice _downloadservice = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.httputils2service_download _httputils2service_download = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.act_pdfreader _act_pdfreader = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.httputils2service_uploaddata _httputils2service_uploaddata = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.b4xcollections _b4xcollections = null;
public com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_nt_getinfofile = new JavaObject();
return "";
}
public static void  init_class(Context _context) {
context = _context;
}
public static DisplayNameAndSize getDisplayNameSize(Uri _uri) {
String _scheme = _uri.getScheme();
// Any scheme other than "content", including a uri with no scheme, throws. `_getdisplayname` and
// `_getsize` catch this and use their fallbacks.
if (_scheme == null || !_scheme.equals("content")) {
    throw new RuntimeException("Only scheme content:// is accepted");
}
DisplayNameAndSize _result = new DisplayNameAndSize();
// Stays -1 when there is no row or no `_size` column.
_result.size = CONTENT_SIZE_INVALID;
String[] _projection = {"_data", "_display_name", "_size"};
Cursor _cursor = context.getContentResolver().query(_uri, _projection, null, null, null);
try {
    if (_cursor != null && _cursor.moveToFirst()) {
        int _sizeindex = _cursor.getColumnIndex("_size");
        // `getColumnIndex` returns -1 for a column the provider does not expose, so each column is
        // checked before it is read.
        if (_sizeindex != -1) {
            _result.size = _cursor.getLong(_sizeindex);
        }
        int _nameindex = _cursor.getColumnIndex("_display_name");
        String _name = null;
        if (_nameindex != -1) {
            _name = _cursor.getString(_nameindex);
        }
        // fall back to the file path column when no display name is available
        if (_nameindex == -1 || _name == null) {
            int _dataindex = _cursor.getColumnIndex("_data");
            if (_dataindex != -1) {
                _name = _cursor.getString(_dataindex);
            }
        }
        _result.displayName = _name;
    }
} finally {
    // The cursor is closed in `finally`, so a read that throws does not leak it.
    if (_cursor != null) {
        _cursor.close();
    }
}
if (_result.displayName == null) {
    _result.displayName = _uri.getLastPathSegment();
}
return _result;
}
public String  _getdisplayname(JavaObject _uri) throws Exception{
String _errorname_at_random = "";
String _file_name = "";
JavaObject _mm = null;
_errorname_at_random = "ERROR-ERROR";
_file_name = "";
try {
_mm = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _nt_getinfofile.RunMethod("getDisplayNameSize",new Object[]{(Object)(_uri.getObject())}));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
// fall back to the last segment of the uri text
try {
// Takes the text after the last '/' and turns "%20" into spaces. For example, "a/My%20Deck.pptx"
// becomes "My Deck.pptx".
_file_name = _getfilename(BA.ObjectToString(_uri)).replace("%20"," ");
if (_file_name.equals("")==Common.False) { 
if (true) return _file_name;
 }else {
// An empty tail, as for text ending in '/', gives the fixed error name instead of an empty string.
if (true) return _errorname_at_random;
 };
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
Common.LogImpl("532309266",BA.ObjectToString(Common.LastException(getActivityBA())),0);
Common.LogImpl("532309267","Tao ten ngau nhien",0);
if (true) return _errorname_at_random;
 };
 };
// Reached only when the reflected call succeeded. Its `displayName` field is read by name from the
// returned object.
return BA.ObjectToString(_mm.GetField("displayName"));
}
public String  _getfilename(String _uri) throws Exception{
try {
// With no '/', `lastIndexOf` returns -1, so the whole string is kept. For example, "a/b/c.pptx"
// gives "c.pptx".
_uri = _uri.substring((int) (_uri.lastIndexOf("/")+1));
if (true) return _uri;
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
if (true) return "";
 };
return "";
}
public long  _getsize(JavaObject _uri) throws Exception{
JavaObject _mm = null;
String _file_name = "";
_file_name = "";
try {
_mm = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _nt_getinfofile.RunMethod("getDisplayNameSize",new Object[]{(Object)(_uri.getObject())}));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
// fall back to parsing the last segment of the uri text as a number
try {
_file_name = _getfilename(BA.ObjectToString(_uri)).replace("%20"," ");
if (_file_name.equals("")==Common.False) { 
// The tail is parsed as a decimal and truncated. "123" gives 123, while "doc.pptx" throws and is
// caught below, returning -1.
if (true) return (long) (Double.parseDouble(_file_name));
 }else {
// returned when no size can be had, as for a provider without a size
if (true) return CONTENT_SIZE_INVALID;
 };
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
Common.LogImpl("532374802",BA.ObjectToString(Common.LastException(getActivityBA())),0);
Common.LogImpl("532374803","Tao ten ngau nhien",0);
if (true) return CONTENT_SIZE_INVALID;
 };
 };
// Reached only on success, and may still be -1 when the provider gave no size.
return BA.ObjectToLongNumber(_mm.GetField("size"));
}
public String  _initialize(BA _ba,JavaObject _context) throws Exception{
innerInitialize(_ba);
// wrap this class so its static helpers can be called through JavaObject
_nt_getinfofile = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
// Calls the static `init_class` by reflection. This sets the shared context for every instance, so
// the last call wins.
_nt_getinfofile.RunMethod("init_class",new Object[]{(Object)(_context.getObject())});
return "";
}
}
