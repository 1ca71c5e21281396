package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import anywheresoftware.b4a.B4AClass;

/**
 * The file explorer dialog; main only creates it.
 */
public class file_explorer2019 extends B4AClass.ImplB4AClass{
}
