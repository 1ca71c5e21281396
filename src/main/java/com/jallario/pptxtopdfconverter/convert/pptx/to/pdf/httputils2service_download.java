package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

/**
 * httpjob_download jobs run on httputils2service's shared client; this module holds nothing of its own.
 */
public class httputils2service_download {
public static String  _process_globals() throws Exception{
return "";
}
}
