/*
 * Builds the list of converted PDFs each time _initialize runs. class_globals replaces the list,
 * the folder is read, the names are sorted, and each name ending in .pdf becomes one map. Nothing
 * refreshes the list between _initialize calls.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The converted PDFs: on _initialize it lists the PDF files of starter._fullpathfolder, by name, as
 * maps with "id" (from 1), "filename", "date" (last modified, ms) and "size" (text). When the folder
 * can't be listed, the list stays uninitialized.
 */
public class object_converted extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.object_converted");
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
public List _list_file_converted = null;
public String  _class_globals() throws Exception{
_list_file_converted = new List();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
String[] _files = null;
Map _m = null;
int _id = 0;
_files = File.ListFiles(starter._fullpathfolder);
if (_files == null) {
return "";
}
_list_file_converted.Initialize();
// Plain String order, so names starting with upper-case letters sort before lower-case ones.
java.util.Arrays.sort(_files);
for (String _f : _files) {
// Case is ignored, so "Deck.PDF" counts as a PDF.
if (_f.toLowerCase(BA.cul).endsWith(".pdf")==Common.False) { 
continue;
 };
// ids count only PDFs, so they run 1, 2, 3… with no gaps for skipped files.
_id = _id+1;
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_id));
_m.Put((Object)("filename"),(Object)(_f));
_m.Put((Object)("date"),(Object)(File.LastModified(starter._fullpathfolder,_f)));
_m.Put((Object)("size"),(Object)(Common.NumberFormat(File.Size(starter._fullpathfolder,_f)/(double)1024,(int) (1),(int) (2))+" KB"));
_list_file_converted.Add(_m.getObject());
}
return "";
}
}
