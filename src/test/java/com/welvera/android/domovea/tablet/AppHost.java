package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.persistence.DatabaseManager;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.ui.common.splashscreen.SplashscreenActivity;
import com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActivity;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of Android for the app in Robolectric: binds the Manager service for the app's
 * explicit intents, starts the launcher activity, opens and ends activities as Android's task
 * does (next, finished, back), lets the main looper and real time run, and reads or saves what
 * the window shows.
 */
public final class AppHost
{
    /** The splash screen's delay (SplashscreenActivity.SPLASHSCREEN_TIMEOUT_MS) and some room. */
    private static final long SPLASH_WAIT_MS = 4500;

    /** The activities launched since the last start. */
    private static final List<ActivityController<? extends Activity>> LAUNCHED = new ArrayList<ActivityController<? extends Activity>>();

    private AppHost()
    {
    }

    /**
     * Creates the Manager service as the system would on the first bind, and hands its binder to
     * every bindService of the app.
     */
    public static Manager bindManager()
    {
        ServiceController<Manager> controller = Robolectric.buildService(Manager.class).create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Manager.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(RuntimeEnvironment.getApplication(), Manager.class), controller.get().onBind(intent));
        return controller.get();
    }

    /**
     * Starts the launcher activity, waits past the splash screen and returns the activity it opened.
     * Each start is a new process of the app: the activities of the earlier start end, the form
     * factor that DomoveaActivity caches is read anew, and the Manager, the database's manager and
     * the connection are new (the app's files and settings stay, as on a device).
     */
    public static Activity start()
    {
        closeLaunched();
        clearStatic(DomoveaActivity.class, "lazyIsTablet");
        clearStatic(DomoveaActivity.class, "lazyIsTabletDevicesActivated");
        // The Manager of an earlier start, its database and its connection are gone with it
        clearStatic(BindedDomoveaActivity.class, "sharedManagerWeakReference");
        clearStatic(BindedDomoveaFragment.class, "sharedManagerWeakReference");
        clearStatic(DatabaseManager.class, "instance");
        ServicesContext context = ServicesContext.getInstance();
        if (context.currentConnector != null)
        {
            try
            {
                context.currentConnector.disconnect();
            }
            catch (RuntimeException e)
            {
                // the last activity's onStop closes it on a thread of its own at the same time
            }
        }
        context.currentConnector = null;
        context.currentUser = null;
        context.currentHouse = null;
        context.currentActivity = null;
        bindManager();
        Activity splash = launch(new Intent(RuntimeEnvironment.getApplication(), SplashscreenActivity.class));
        runFor(SPLASH_WAIT_MS);
        return next(splash);
    }

    /**
     * Creates, starts and shows the activity of an intent, as Android does for startActivity. The
     * next {@link #start()} destroys it (a new process).
     */
    public static Activity launch(Intent intent)
    {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        LAUNCHED.add(controller);
        STOPPED.remove(controller.get());
        return controller.setup().get();
    }

    /**
     * Opens the activity that another one started last, as Android does: the other one pauses,
     * the new one is created, started and shown, then the other one stops (or ends, if it
     * finished). An intent with FLAG_ACTIVITY_CLEAR_TOP ends the activities above the last one of
     * its class (one that is finishing does not count), and that one too unless it is singleTop (it
     * then gets the intent, onNewIntent).
     */
    public static Activity next(Activity from)
    {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null)
        {
            throw new IllegalStateException(from.getClass().getSimpleName() + " opened nothing; shown: " + shownTexts(from));
        }
        pause(from);
        Activity next = null;
        // As Android does, the cleared activities end once the one shown next is back
        List<ActivityController<? extends Activity>> cleared = new ArrayList<ActivityController<? extends Activity>>();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
        {
            int target = -1;
            for (int i = 0; i < LAUNCHED.size(); i++)
            {
                if (!LAUNCHED.get(i).get().isDestroyed() && !LAUNCHED.get(i).get().isFinishing() && LAUNCHED.get(i).get().getClass().getName().equals(intent.getComponent().getClassName()))
                {
                    target = i;
                }
            }
            if (target >= 0)
            {
                for (int i = LAUNCHED.size() - 1; i > target; i--)
                {
                    cleared.add(LAUNCHED.get(i));
                }
                ActivityController<? extends Activity> existing = LAUNCHED.get(target);
                if (isSingleTop(existing.get()))
                {
                    existing.newIntent(intent);
                    bringBack(existing);
                    next = existing.get();
                }
                else
                {
                    end(existing);
                }
            }
        }
        if (next == null)
        {
            next = launch(intent);
        }
        for (ActivityController<? extends Activity> controller : cleared)
        {
            end(controller);
        }
        if (!from.isDestroyed())
        {
            if (from.isFinishing())
            {
                end(controllerOf(from));
            }
            else
            {
                stop(from);
            }
        }
        runFor(300);
        return next;
    }

    /**
     * Ends an activity that finished (Back, or its own finish()) and brings back the one below
     * it, with the finished one's result when it was started for a result.
     *
     * @return the activity below
     */
    public static Activity finished(Activity activity)
    {
        if (!activity.isFinishing())
        {
            throw new IllegalStateException(activity.getClass().getSimpleName() + " did not finish; shown: " + shownTexts(activity));
        }
        ActivityController<? extends Activity> controller = controllerOf(activity);
        ActivityController<? extends Activity> below = null;
        for (int i = LAUNCHED.indexOf(controller) - 1; i >= 0 && below == null; i--)
        {
            if (!LAUNCHED.get(i).get().isDestroyed())
            {
                below = LAUNCHED.get(i);
            }
        }
        pause(activity);
        if (below != null)
        {
            ShadowActivity.IntentForResult request = shadowOf(below.get()).peekNextStartedActivityForResult();
            if (request != null && request.intent.getComponent().getClassName().equals(activity.getClass().getName()))
            {
                shadowOf(below.get()).receiveResult(shadowOf(below.get()).getNextStartedActivityForResult().intent, shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
            bringBack(below);
        }
        end(controller);
        runFor(300);
        return below == null ? null : below.get();
    }

    /** Presses Back on an activity: see {@link #finished(Activity)}. */
    public static Activity back(Activity activity)
    {
        activity.onBackPressed();
        runFor(100);
        return finished(activity);
    }

    private static ActivityController<? extends Activity> controllerOf(Activity activity)
    {
        for (ActivityController<? extends Activity> controller : LAUNCHED)
        {
            if (controller.get() == activity)
            {
                return controller;
            }
        }
        throw new IllegalStateException(activity + " was not launched by AppHost");
    }

    private static boolean isSingleTop(Activity activity)
    {
        try
        {
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Activities paused but not stopped; the others are resumed, stopped or destroyed. */
    private static final Set<Activity> PAUSED = Collections.newSetFromMap(new IdentityHashMap<Activity, Boolean>());
    private static final Set<Activity> STOPPED = Collections.newSetFromMap(new IdentityHashMap<Activity, Boolean>());

    private static void pause(Activity activity)
    {
        if (!activity.isDestroyed() && !PAUSED.contains(activity) && !STOPPED.contains(activity))
        {
            controllerOf(activity).pause();
            PAUSED.add(activity);
        }
    }

    private static void stop(Activity activity)
    {
        pause(activity);
        if (PAUSED.remove(activity))
        {
            controllerOf(activity).stop();
            STOPPED.add(activity);
        }
    }

    private static void bringBack(ActivityController<? extends Activity> controller)
    {
        Activity activity = controller.get();
        if (STOPPED.remove(activity))
        {
            controller.restart().resume();
        }
        else if (PAUSED.remove(activity))
        {
            controller.resume();
        }
    }

    private static void end(ActivityController<? extends Activity> controller)
    {
        Activity activity = controller.get();
        if (!activity.isDestroyed())
        {
            stop(activity);
            controller.destroy();
        }
        STOPPED.remove(activity);
        PAUSED.remove(activity);
    }

    /** The activities of the earlier start: ended, so that their work stops with their test. */
    private static void closeLaunched()
    {
        for (int i = LAUNCHED.size() - 1; i >= 0; i--)
        {
            try
            {
                end(LAUNCHED.get(i));
            }
            catch (RuntimeException e)
            {
                // gone with the earlier test's environment
            }
        }
        LAUNCHED.clear();
        PAUSED.clear();
        STOPPED.clear();
    }

    private static void clearStatic(Class<?> type, String name)
    {
        try
        {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent)
    {
        try
        {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        }
        catch (ClassNotFoundException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app's threads and the main looper run for the given real time. */
    public static void runFor(long ms)
    {
        long end = System.currentTimeMillis() + ms;
        long last = System.currentTimeMillis();
        do
        {
            // The main looper's clock follows real time: delayed work (animations, timers) runs
            // when it is due
            long now = System.currentTimeMillis();
            ShadowLooper.idleMainLooper(now - last, TimeUnit.MILLISECONDS);
            last = now;
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
                return;
            }
        }
        while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews (buttons and edit fields too), in the window's order. */
    public static List<String> shownTexts(Activity activity)
    {
        List<String> texts = new ArrayList<String>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Adds the texts of the shown TextViews under a view to the list, in the window's order. */
    static void collectTexts(View view, List<String> texts)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return;
        }
        if (view instanceof TextView)
        {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0)
            {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException
    {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        finally
        {
            out.close();
        }
    }
}
