// Stand-in for the SweetAlertDialog wrapper library (stubs/), over cn.pedant.SweetAlert.
package de.donmanfred;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class SweetAlertDialogWrapper extends AbsObjectWrapper<SweetAlertDialog> {
    public void Initialize(BA ba, String eventName) {
        // The eventName is ignored, so this stub never raises events for the dialog's buttons,
        // unlike the library wrapper, which raises them under that name.
        setObject(new SweetAlertDialog(ba.uiContext()));
    }

    public int getTypeProgress() {
        return SweetAlertDialog.PROGRESS_TYPE;
    }

    public void setAlertType(int type) {
        getObject().changeAlertType(type);
    }

    public Object getProgressHelper() {
        return getObject().getProgressHelper();
    }

    public SweetAlertDialogWrapper showContentText(boolean show) {
        getObject().showContentText(show);
        return this;
    }

    public SweetAlertDialogWrapper showCancelButton(boolean show) {
        getObject().showCancelButton(show);
        return this;
    }

    public SweetAlertDialogWrapper withCancelText(String text) {
        getObject().setCancelText(text);
        return this;
    }

    public SweetAlertDialogWrapper withContentText(String text) {
        getObject().setContentText(text);
        return this;
    }

    public SweetAlertDialogWrapper withTitleText(String text) {
        getObject().setTitleText(text);
        return this;
    }

    public void show() {
        getObject().show();
    }

    public void dismissWithAnimation() {
        getObject().dismissWithAnimation();
    }
}
