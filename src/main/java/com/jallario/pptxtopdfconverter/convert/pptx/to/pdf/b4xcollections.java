package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

/**
 * The B4X collections module: it holds no process globals that this app uses.
 */
public class b4xcollections {
public static String  _process_globals() throws Exception{
return "";
}
}
