// Stand-in for the XXPermissions library (stubs/): checks the permissions and asks the system for
// those not granted, through a headless fragment of the activity.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final ArrayList<String> permissions = new ArrayList<String>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Context context) {
        // The context is cast straight to Activity, so any other context throws ClassCastException
        // here, whereas the library looks for the activity behind a wrapped context.
        return new XXPermissions((Activity) context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * No manifest check and no special handling are done here: every permission, special ones
     * included, goes through the ordinary runtime request, whereas the library sends special
     * permissions to their own settings pages.
     */
    public void request(OnPermissionCallback callback) {
        ArrayList<String> missing = new ArrayList<String>();
        for (String p : permissions)
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED)
                missing.add(p);
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        RequestFragment f = new RequestFragment();
        f.permissions = missing;
        f.callback = callback;
        activity.getFragmentManager().beginTransaction().add(f, "XXPermissions").commitAllowingStateLoss();
    }

    /** Opens the app's settings page, where the user can grant what was denied. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions argument is ignored, and this stub always opens the app's details page,
        // whereas the library picks a settings page that fits the permissions passed.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null)));
    }

    public static class RequestFragment extends Fragment {
        ArrayList<String> permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            ArrayList<String> granted = new ArrayList<String>(), denied = new ArrayList<String>();
            boolean doNotAskAgain = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    doNotAskAgain |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty())
                callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty())
                callback.onDenied(denied, doNotAskAgain);
        }
    }
}
