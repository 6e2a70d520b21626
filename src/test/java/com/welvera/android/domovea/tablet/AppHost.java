package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of Android for the app in Robolectric: binds the Manager service for the app's
 * explicit intents, starts the launcher activity, lets the main looper and real time run, and
 * reads or saves what the window shows.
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
     * Each start is a new process of the app: the form factor that DomoveaActivity caches is read anew.
     */
    public static Activity start()
    {
        closeLaunched();
        clearStatic(DomoveaActivity.class, "lazyIsTablet");
        clearStatic(DomoveaActivity.class, "lazyIsTabletDevicesActivated");
        // The Manager of an earlier start, its database and its connection are gone with it
        clearStatic(BindedDomoveaActivity.class, "sharedManagerWeakReference");
        clearStatic(DatabaseManager.class, "instance");
        ServicesContext context = ServicesContext.getInstance();
        if (context.currentConnector != null)
        {
            context.currentConnector.disconnect();
        }
        context.currentConnector = null;
        context.currentUser = null;
        context.currentHouse = null;
        context.currentActivity = null;
        bindManager();
        Activity splash = launch(new Intent(RuntimeEnvironment.getApplication(), SplashscreenActivity.class));
        runFor(SPLASH_WAIT_MS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null)
        {
            throw new IllegalStateException("the splash screen opened nothing");
        }
        return launch(next);
    }

    /**
     * Creates, starts and shows the activity of an intent, as Android does for startActivity. The
     * next {@link #start()} destroys it (a new process).
     */
    public static Activity launch(Intent intent)
    {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        LAUNCHED.add(controller);
        return controller.setup().get();
    }

    /** The activities of the earlier start: ended, so that their work stops with their test. */
    private static void closeLaunched()
    {
        for (int i = LAUNCHED.size() - 1; i >= 0; i--)
        {
            ActivityController<? extends Activity> controller = LAUNCHED.get(i);
            if (!controller.get().isDestroyed())
            {
                try
                {
                    controller.pause().stop().destroy();
                }
                catch (RuntimeException e)
                {
                    // already paused or stopped by the app itself
                    try
                    {
                        controller.destroy();
                    }
                    catch (RuntimeException ignored)
                    {
                        // gone with the earlier test's environment
                    }
                }
            }
        }
        LAUNCHED.clear();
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
        do
        {
            ShadowLooper.idleMainLooper();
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

    private static void collectTexts(View view, List<String> texts)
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
