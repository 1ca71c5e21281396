// Stand-in for the XXPermissions library (stubs/): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    /** doNotAskAgain: the system will not ask the user again. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
