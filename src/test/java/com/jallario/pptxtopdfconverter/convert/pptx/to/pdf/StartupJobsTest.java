/*
 * Checks work main does at start: where the banner is placed under the header, the result of the
 * update check, the handling of the storage-permission answer, and the broadcast receivers of the
 * upload and download services. The permission test calls Harness.start twice, because each start
 * resets the process and brings up a fresh request to answer.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {
    @Test
    public void theBannerSitsUnderTheHeaderAndTheUpdateCheckEndsInError() throws Exception {
        main m = Harness.start();
        ViewGroup root = m._activity.getObject();
        // The banner is taken as the last child of the activity's root.
        View banner = root.getChildAt(root.getChildCount() - 1);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // Its top margin is the header's bottom edge plus 1 dip, that is header top plus height
        // plus DipToCurrent(1).
        assertEquals(m._pnl_header.getTop() + m._pnl_header.getHeight() + Common.DipToCurrent(1), lp.topMargin);
        assertEquals(Common.DipToCurrent(320), lp.width);
        // Together with the width, this fixes the banner at 320 by 50 dip.
        assertEquals(Common.DipToCurrent(50), lp.height);

        Object[] returned = new Object[1];
        // Registers a callback for the complete event of the resumable sub that _check_update
        // returns; the callback stores the first result value.
        BA.waitFor("complete", main.processBA, new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) {
                returned[0] = result[0];
            }
        }, main._check_update());
        // The check runs partly on other threads, so the looper is pumped until the callback has
        // fired.
        Harness.waitUntil(() -> returned[0] != null);
        // In this test environment the check ends with the result ERROR.
        assertEquals("ERROR", returned[0]);
    }

    private static void permissionAnswer(main m, int result) throws Exception {
        // The request fragment is found by its tag. Calling its result handler directly plays the
        // user's answer.
        Fragment request = m.getFragmentManager().findFragmentByTag("XXPermissions");
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        // Request code 1, one permission and one matching result.
        request.onRequestPermissionsResult(1, new String[] {permission}, new int[] {result});
        Harness.run(java.time.Duration.ofMillis(200));
    }

    @Test
    public void aGrantNeedsNothingAndADenialForGoodOpensTheAppSettings() throws Exception {
        main m = Harness.start();
        permissionAnswer(m, PackageManager.PERMISSION_GRANTED);
        // A grant starts no activity.
        assertNull(shadowOf(m).getNextStartedActivity());

        m = Harness.start();
        permissionAnswer(m, PackageManager.PERMISSION_DENIED);
        android.content.Intent settings = shadowOf(m).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // A denial opens this app's details page in the system settings.
        assertEquals("package:" + m.getPackageName(), settings.getDataString());
    }

    @Test
    public void aBroadcastToAReceiverStartsItsService() throws Exception {
        Harness.start();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.Intent broadcast = new android.content.Intent("test.WAKE");
        // Each receiver, given the broadcast, must ask to start its own service.
        new uploadservice.uploadservice_BR().onReceive(app, broadcast);
        new downloadservice.downloadservice_BR().onReceive(app, broadcast);
        // Services are taken off the queue in the order the receivers ran, upload first and then
        // download.
        for (Class<?> service : new Class<?>[] {uploadservice.class, downloadservice.class}) {
            android.content.Intent started = shadowOf(app).getNextStartedService();
            assertEquals(service.getName(), started.getComponent().getClassName());
            // The service's start intent carries the original broadcast under b4a_internal_intent.
            assertEquals("test.WAKE", ((android.content.Intent) started.getParcelableExtra("b4a_internal_intent")).getAction());
        }
    }
}
