package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.ServicesContext;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the camera job tests: the window's part for camera views (Android creates the
 * surface of each shown SurfaceView), and what the app received from the server for a device.
 */
public final class CameraSteps
{
    private CameraSteps()
    {
    }

    /**
     * Creates the surfaces of the shown SurfaceViews under a view, as the window does once they
     * are laid out: each one's callbacks hear surfaceCreated and surfaceChanged with its size.
     */
    public static void showSurfaces(View root)
    {
        for (View view : all(root, SurfaceView.class))
        {
            SurfaceView surface = (SurfaceView) view;
            for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks()))
            {
                callback.surfaceCreated(surface.getHolder());
                callback.surfaceChanged(surface.getHolder(), 4, Math.max(1, surface.getWidth()), Math.max(1, surface.getHeight()));
            }
        }
    }

    /** The views of a type under a view, in the window's order. */
    public static List<View> all(View root, Class<? extends View> type)
    {
        List<View> found = new ArrayList<View>();
        collect(root, type, found);
        return found;
    }

    private static void collect(View view, Class<? extends View> type, List<View> found)
    {
        if (type.isInstance(view))
        {
            found.add(view);
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /**
     * A property of a device as the app last received it from the server (the connector's status
     * cache, filled by the server's events), or null.
     */
    @SuppressWarnings("unchecked")
    public static String receivedProperty(String urn, String name)
    {
        try
        {
            Field field = ServerConnector.class.getDeclaredField("statusCache");
            field.setAccessible(true);
            Map<BaseIdentifier, Map<String, String>> cache = (Map<BaseIdentifier, Map<String, String>>) field.get(ServicesContext.getInstance().currentConnector);
            synchronized (cache)
            {
                for (Map.Entry<BaseIdentifier, Map<String, String>> entry : cache.entrySet())
                {
                    if (urn.equals(entry.getKey().objectIdentifier))
                    {
                        return entry.getValue().get(name);
                    }
                }
            }
            return null;
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
