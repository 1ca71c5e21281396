// Stand-in for the B4A runtime (stubs/): starts service modules; the starter service runs before
// any activity or other service does its work.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StopForeground(int id) {
        service.stopForeground(true);
    }

    public static class StarterHelper {
        private static final ArrayList<Runnable> waitingForStarter = new ArrayList<Runnable>();

        /** True when the starter has run and the activity may go on; else the activity waits for it. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isMain) {
            try {
                Class<?> starter = Class.forName(activity.getPackageName() + ".starter");
                if (BA.staticField(starter, "mostCurrent") != null)
                    return true;
                waitingForStarter.add(waitForLayout);
                activity.startService(new Intent(activity, starter));
                return false;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public static boolean startFromServiceCreate(BA ba, boolean isStarter) {
            return true;
        }

        /** Starts the service, then runs the calls that waited for it. */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            handleStart.run();
            ArrayList<Runnable> calls = BA.pending(ba.className);
            BA.pendingCalls.remove(ba.className);
            if (ba.className.endsWith(".starter")) {
                for (Runnable r : waitingForStarter)
                    BA.handler.postDelayed(r, 5);
                waitingForStarter.clear();
            }
            for (Runnable r : calls)
                r.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitingForStarter.add(r);
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper w = new IntentWrapper();
            Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(inner != null ? inner : intent);
            return w;
        }

        /**
         * Ignores foreground and baClass and always calls plain startService, while B4A starts the
         * service in the foreground when asked.
         */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }
    }
}
