// Stand-in for the SweetAlertDialog wrapper library (stubs/): the dialog's progress wheel.
package de.donmanfred;

import anywheresoftware.b4a.AbsObjectWrapper;

import cn.pedant.SweetAlert.ProgressHelper;

public class ProgressHelperWrapper extends AbsObjectWrapper<ProgressHelper> {
    public void setProgress(float progress) {
        getObject().setProgress(progress);
    }
}
