// Stand-in for the B4A Phone library (stubs/): wake lock, intents and the content chooser.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

public class Phone {
    public static class PhoneWakeState {
        private PowerManager.WakeLock lock;

        public void PartialLock(BA ba) {
            if (lock == null)
                lock = ((PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "B4A:partial");
            if (!lock.isHeld())
                lock.acquire();
        }

        public void ReleasePartialLock() {
            if (lock != null && lock.isHeld())
                lock.release();
        }
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }

    /** Asks the user for a file; raises <name>_Result(success, dir, file): a content Uri comes as dir
     * "ContentDir" with the Uri text as file. */
    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase(BA.cul) + "_result";
        }

        public void Show(final BA ba, String mimeType, String title) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult(new IOnActivityResult() {
                public void ResultArrived(int resultCode, Intent data) {
                    Uri uri = data == null ? null : data.getData();
                    if (resultCode != Activity.RESULT_OK || uri == null)
                        ba.raiseEvent(ContentChooser.this, eventName, false, "", "");
                    else if ("file".equals(uri.getScheme()))
                        ba.raiseEvent(ContentChooser.this, eventName, true, "", uri.getPath());
                    else
                        ba.raiseEvent(ContentChooser.this, eventName, true, "ContentDir", uri.toString());
                }
            }, Intent.createChooser(i, title));
        }
    }
}
