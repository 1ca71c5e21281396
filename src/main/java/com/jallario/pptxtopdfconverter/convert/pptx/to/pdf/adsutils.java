/*
 * Keeps one consent object and one interstitial ad used as an app-open ad.
 * _requestconsentinformation and _showconsentform each start a ResumableSub_Consent, which
 * triggers the consent call, waits for its event and hands the event's first value back to the
 * caller. _background stamps the moment the app went to the background. _showopenadifavailable
 * compares that stamp with the current time before showing the ad loaded by _fetchopenad.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * Ads and consent for main, over the ad and consent stand-ins (they serve no ads and report consent
 * not required).
 */
public class adsutils extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is made on the first initialize only. htSubs is static, so the sub table is loaded
        // once for all instances. class_globals is raised on every call, which resets the fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.jallario.pptxtopdfconverter.convert.pptx.to.pdf.adsutils");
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
public AdViewWrapper.ConsentInformation _consent = null;
public AdViewWrapper.InterstitialAdWrapper _openad = null;
public long _backgroundtime = 0L;
public String  _class_globals() throws Exception{
_consent = new AdViewWrapper.ConsentInformation();
_openad = new AdViewWrapper.InterstitialAdWrapper();
_backgroundtime = 0L;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _getconsentstatus() throws Exception{
return _consent.getConsentStatus();
}
public boolean  _getconsentformavailable() throws Exception{
return _consent.getFormAvailable();
}
public Common.ResumableSubWrapper  _requestconsentinformation(boolean _testmode) throws Exception{
// The sub runs its first step at once; the returned wrapper is what the caller waits on.
ResumableSub_Consent rsub = new ResumableSub_Consent(this,"consentinfo_updated");
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _showconsentform() throws Exception{
ResumableSub_Consent rsub = new ResumableSub_Consent(this,"consentform_dismissed");
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Asks the consent service, then returns its success to the caller's Wait For (complete).
public static class ResumableSub_Consent extends BA.ResumableSub {
public ResumableSub_Consent(adsutils parent,String _event) {
this.parent = parent;
this._event = _event;
}
adsutils parent;
String _event;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
// state is advanced before WaitFor so that the event's resume lands in case 1.
this.state = 1;
if (_event.equals("consentinfo_updated")) { 
parent._consent.RequestConsentInfoUpdate(ba,Common.False);
 }else {
parent._consent.ShowForm(ba);
 };
// The event is matched both by name and by _consent as its sender.
Common.WaitFor(_event, ba, this, parent._consent);
return;
case 1:
// A state of -1 makes any later resume return at once.
this.state = -1;
// result[0] is the first argument the awaited event was raised with.
Common.ReturnFromResumableSub(this,result[0]);
return;
            }
        }
    }
}
public String  _fetchopenad(String _adunitid,Object _target,String _eventname) throws Exception{
// The ad raises its events under _eventname in this class's ba.
_openad.Initialize(ba,_eventname,_adunitid);
_openad.LoadAd(ba);
return "";
}
public String  _showopenadifavailable(int _minimumseconds) throws Exception{
// The ad is shown only when it is loaded and at least _minimumseconds have passed since
// _background. For example, with 30 s, backgrounding at 1,000,000 ms and now at 1,025,000 ms give
// 25,000 < 30,000, so nothing shows. Before any _background call _backgroundtime is 0, so the time
// check passes.
if (_openad.getReady() && DateTime.getNow()-_backgroundtime>=_minimumseconds*1000L) { 
_openad.Show(ba);
 };
return "";
}
public String  _background() throws Exception{
_backgroundtime = DateTime.getNow();
return "";
}
}
