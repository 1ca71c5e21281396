package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The open-file helper; main only initializes it.
 */
public class clssopen_file extends B4AClass.ImplB4AClass{
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
return "";
}
}
