// Stand-in for the AdMob wrapper (stubs/): serves no ads. The banner is an empty view, the
// interstitial is never ready, and MobileAds is ready at once.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final Object SIZE_BANNER = "BANNER";

    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        setObject(new View(ba.uiContext()));
    }

    public void LoadAd() {
    }

    public static class InterstitialAdWrapper {
        public void Initialize(BA ba, String eventName, String adUnitId) {
        }

        public void LoadAd(BA ba) {
        }

        public boolean getReady() {
            return false;
        }

        public void Show(BA ba) {
        }
    }

    public static class MobileAdsWrapper {
        /** Raises MobileAds_Ready with the returned object as sender. */
        public Object Initialize(BA ba) {
            ba.raiseEventFromUI(this, "mobileads_ready");
            return this;
        }
    }

    /** The consent service: consent is not required here. */
    public static class ConsentInformation {
        private String status = "UNKNOWN";

        public String getConsentStatus() {
            return status;
        }

        public boolean getFormAvailable() {
            return false;
        }

        /** Raises ConsentInfo_Updated(success) with this object as sender. */
        public void RequestConsentInfoUpdate(BA ba, boolean testMode) {
            status = "NOT_REQUIRED";
            ba.raiseEventFromUI(this, "consentinfo_updated", true);
        }

        /** Raises ConsentForm_Dismissed(success) with this object as sender. */
        public void ShowForm(BA ba) {
            ba.raiseEventFromUI(this, "consentform_dismissed", true);
        }
    }
}
