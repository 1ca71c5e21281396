// Stand-in for the B4A runtime (stubs/): a module's context, its subs by name, events, waits of
// resumable subs and activity results.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** Waiting resumable subs: {event, sender filter, BA, sub}. */
    public static final ArrayList<Object[]> waiters = new ArrayList<Object[]>();
    /** Calls queued for a service module until it has started, by class name. */
    public static final HashMap<String, ArrayList<Runnable>> pendingCalls = new HashMap<String, ArrayList<Runnable>>();
    private static int lastRequestCode;
    public final Context context;
    public final String className;
    public final BA processBA;
    public final Object eventsTarget;
    public Activity activity;
    public BALayout vg;
    public Service service;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public Exception lastException;
    private boolean paused;
    private final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();

    public BA(Context context, BALayout vg, BA sharedProcessBA, String packageName, String className) {
        applicationContext = context.getApplicationContext();
        this.context = context;
        this.vg = vg;
        this.className = className;
        eventsTarget = null;
        if (sharedProcessBA == null) {
            processBA = this;
            this.sharedProcessBA = new SharedProcessBA();
        } else {
            processBA = sharedProcessBA;
            this.sharedProcessBA = sharedProcessBA.sharedProcessBA;
            activity = (Activity) context;
        }
    }

    /** The BA of a class instance: its subs are instance methods. */
    public BA(BA parentBA, Object instance, HashMap<String, Method> htSubs, String className) {
        context = parentBA.context;
        sharedProcessBA = parentBA.sharedProcessBA;
        this.htSubs = htSubs;
        this.className = className;
        eventsTarget = instance;
        processBA = this;
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<String, Method>();
        for (Method m : c.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    /** The activity in front for this process, else this BA's own context. */
    public Context uiContext() {
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return activity != null ? activity : a != null ? a.activity : context;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** A resumable sub waiting for the event gets it first; else the module's sub runs. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        event = event.toLowerCase(cul);
        if (resumeWaiter(processBA, event, sender, params))
            return null;
        Method m = processBA.htSubs == null ? null : processBA.htSubs.get(event);
        // A missing sub gives null here even when throwErrorIfMissingSub is set, and
        // allowDuringPause is never checked (the flag stored by setActivityPaused is not read).
        // B4A instead throws for a missing sub when asked to, and skips an event raised while the
        // activity is paused unless allowDuringPause is set.
        if (m == null)
            return null;
        senderHolder.set(sender);
        try {
            return m.invoke(processBA.eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
        if (sender instanceof AbsObjectWrapper)
            sender = ((AbsObjectWrapper<?>) sender).getObjectOrNull();
        waiters.add(new Object[] {event.toLowerCase(cul), sender, ba, rs});
    }

    /** Hands the event to the first sub that waits for it from this sender, or from any sender of
     * module (none when module is null); false when no sub waits for it. */
    public static boolean resumeWaiter(BA module, String event, Object sender, Object... params) {
        for (Object[] w : waiters) {
            if (w[0].equals(event) && (w[1] == null ? module != null && ((BA) w[2]).processBA == module : w[1] == sender)) {
                waiters.remove(w);
                resume((ResumableSub) w[3], (BA) w[2], params);
                return true;
            }
        }
        return false;
    }

    public static void resume(ResumableSub rs, BA ba, Object[] params) {
        try {
            rs.resume(ba, params);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static ArrayList<Runnable> pending(String className) {
        if (!pendingCalls.containsKey(className))
            pendingCalls.put(className, new ArrayList<Runnable>());
        return pendingCalls.get(className);
    }

    /** The BA of a module: a class instance's own, or the static processBA of a module class. */
    public static BA moduleBA(Object component) throws Exception {
        if (component instanceof B4AClass.ImplB4AClass)
            return ((B4AClass.ImplB4AClass) component).ba;
        return (BA) staticField((Class<?>) component, "processBA");
    }

    public static Object staticField(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    public boolean runHook(String hookName, Object target, Object[] args) {
        // Always false in this stub, so no hook sub runs, whereas B4A calls the module's sub of
        // that name when it exists.
        return false;
    }

    public void setActivityPaused(boolean value) {
        paused = value;
    }

    public boolean subExists(String subName) {
        return processBA.htSubs != null && processBA.htSubs.containsKey(subName.toLowerCase(cul));
    }

    public void setLastException(Exception e) {
        processBA.lastException = e;
    }

    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        int code = ++lastRequestCode & 0xffff;
        processBA.results.put(code, listener);
        ((Activity) uiContext()).startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult l = processBA.results.remove(requestCode);
        if (l != null)
            l.ResultArrived(resultCode, data);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        // Fixed to false in this stub, whereas B4A reports true when the app runs in the rapid
        // debugger's shell.
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static long ObjectToLongNumber(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : (long) Double.parseDouble(String.valueOf(o));
    }

    /** Whole numbers show without a decimal part. */
    public static String NumberToString(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? NumberToString((long) d) : String.valueOf(d);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append("=").append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append("]").toString();
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }
}
