package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Plays Android's part for the app under Robolectric: starts what was asked to start, runs the clock. */
final class Harness {
    private static final HashMap<Class<?>, ServiceController<?>> services = new HashMap<>();

    /** Forgets the process of an earlier test: each test starts the app anew. */
    static void reset() throws Exception {
        for (Class<?> c : new Class<?>[] {main.class, act_pdfreader.class, starter.class, uploadservice.class, downloadservice.class})
            for (String f : new String[] {"processBA", "mostCurrent"})
                set(c, f, null);
        set(main.class, "isFirst", true);
        set(main.class, "processGlobalsRun", false);
        set(act_pdfreader.class, "isFirst", true);
        BA.waiters.clear();
        BA.pendingCalls.clear();
        Field f = ServiceHelper.StarterHelper.class.getDeclaredField("waitingForStarter");
        f.setAccessible(true);
        ((java.util.List<?>) f.get(null)).clear();
        services.clear();
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Starts main as Android does, the starter service first, and waits for activity_create. */
    static main start() throws Exception {
        reset();
        Robolectric.buildActivity(main.class).setup();
        waitUntil(() -> main.mostCurrent != null && main.mostCurrent._activity != null && main.mostCurrent._tab_content.tabStrip != null);
        run(Duration.ofMillis(500));
        main m = main.mostCurrent;
        // the permission request at start, which StartupJobsTest answers itself
        while (shadowOf(m).getNextStartedActivityForResult() != null || shadowOf(m).getNextStartedActivity() != null)
            ;
        return m;
    }

    /** Creates (once) and starts each service that the app asked Android to start. */
    @SuppressWarnings("unchecked")
    static void startServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
            Class<? extends Service> c = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
            ServiceController<?> s = services.get(c);
            if (s == null)
                services.put(c, s = Robolectric.buildService(c, i).create());
            s.withIntent(i).startCommand(0, 1);
        }
    }

    /** Runs the app's clock and messages until the condition holds (network work runs on other threads). */
    static void waitUntil(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            startServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    static void run(Duration d) throws Exception {
        for (long t = 0; t < d.toMillis(); t += 100) {
            startServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Answers the next dialog that shows from another thread, as a user would while the app waits in a modal one. */
    static void onNextDialog(Consumer<AlertDialog> answer) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        new Thread(() -> {
            for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end;) {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                if (d != null && d != before && d.isShowing()) {
                    new Handler(Looper.getMainLooper()).post(() -> answer.accept(d));
                    return;
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }).start();
    }

    /** The tab that main's pager shows. */
    static int page(main m) throws Exception {
        return ((android.support.v4.view.ViewPager) anywheresoftware.b4j.object.JavaObject.field(m._tab_content.getClass(), "pager").get(m._tab_content)).getCurrentItem();
    }

    static void click(int button) throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        run(Duration.ofMillis(200));
    }
}
