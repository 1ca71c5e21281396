// Stand-in for the B4A runtime (stubs/): the language's keywords and built-in subs.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final File File = null;
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    /** A class that runs in a service has no activity BA to pass, and then no exception to show. */
    public static Object LastException(BA ba) {
        return ba == null ? null : ba.processBA.lastException;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /** A random integer from min up to max, max excluded. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static double Round(double d) {
        return Math.round(d);
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static double Logarithm(double number, double base) {
        return Math.log(number) / Math.log(base);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        return nf.format(number);
    }

    /** The value of a ${...} in a smart string: numbers as NumberToString, the rest as text. */
    public static String SmartStringFormatter(String format, Object value) {
        return value instanceof Number ? BA.NumberToString(((Number) value).doubleValue()) : String.valueOf(value);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    /** A percentage of the activity's width. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getWidth());
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) throws Exception {
        return new String(data, start, length, charset);
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public static List ArrayToList(Object[] array) {
        return (List) AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<Object>(Arrays.asList(array)));
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws Exception {
        File.InputStreamWrapper in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName);
        try {
            return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeStream(in.getObject()));
        } finally {
            in.Close();
        }
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    private static AlertDialog dialog(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative,
            CanvasWrapper.BitmapWrapper icon, boolean cancelable, DialogInterface.OnClickListener l) {
        Context c = ba.uiContext();
        AlertDialog.Builder b = new AlertDialog.Builder(c).setMessage(message).setTitle(title).setCancelable(cancelable);
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        if (icon != null && icon.IsInitialized())
            b.setIcon(new BitmapDrawable(c.getResources(), icon.getObject()));
        return b.create();
    }

    /** Shows the dialog and returns at once; msgbox_result(DialogResponse) follows, this object as sender. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        final Object sender = new Object();
        AlertDialog d = dialog(ba, message, title, positive, cancel, negative, icon, cancelable, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ba.raiseEvent(sender, "msgbox_result", which);
            }
        });
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                ba.raiseEvent(sender, "msgbox_result", DialogInterface.BUTTON_NEUTRAL);
            }
        });
        d.show();
        return sender;
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** Modal: returns once the dialog is closed. */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        anywheresoftware.b4a.Msgbox.showAndWait(dialog(ba, message, title, "OK", "", "", null, true, null));
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.uiContext(), "", text, true, cancelable);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    /** Starts an Intent, or the activity module given by its class. */
    public static void StartActivity(BA ba, Object activity) {
        Context c = ba.uiContext();
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) throws Exception {
        return BA.moduleBA(component).raiseEvent(ba == null ? null : ba.eventsTarget, sub, arg1, arg2);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callSubDelayed(ba, component, sub, arg);
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, component, sub, arg1, arg2);
    }

    /** Calls the sub from the message queue; a service that is not running is started first. */
    private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object... args) {
        final Object sender = ba.eventsTarget;
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    // Only a service that is not running is started before the call; B4A also
                    // brings a paused activity to the front before calling its sub, which this
                    // stub does not do.
                    if (component instanceof Class && Service.class.isAssignableFrom((Class<?>) component)
                            && BA.staticField((Class<?>) component, "mostCurrent") == null) {
                        BA.pending(((Class<?>) component).getName()).add(this);
                        BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) component));
                        return;
                    }
                    BA.moduleBA(component).raiseEvent(sender, sub, args);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        BA.waitFor(event, ba, rs, senderFilter);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                BA.resume(rs, ba, null);
            }
        }, milliseconds);
    }

    /** Raises complete(value) to the sub that waits for this one. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA.resumeWaiter(null, "complete", rs, value);
            }
        });
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }
}
