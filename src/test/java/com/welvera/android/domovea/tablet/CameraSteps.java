package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.automation.CommandSequence;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.CameraView;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the camera job tests (tablet and phone), beside {@link AppConnection}:
 * <ul>
 * <li>{@link #openCameras(Activity)}: the camera screen from the home screen's menu;</li>
 * <li>{@link #showSurfaces(View)} and {@link #waitForPictures(View)}: the window's part for the
 * camera views (Android creates the surface of each shown SurfaceView), then the wait until
 * every camera view shows the pictures of its camera;</li>
 * <li>{@link #receivedProperty(String, String)}, {@link #waitForProperty(String, String, String)},
 * {@link #watch(Activity, String)} and {@link #archives(Activity, String)}: what the app
 * received from the server for a device or camera;</li>
 * <li>{@link #panTiltZoom(View)}, {@link #presets(View)} and
 * {@link #viewAndDeleteArchives(Activity, GridView, int, String, String...)}: the steps that the
 * tablet and phone screens share (the camera's full-screen page and the archive grid);</li>
 * <li>{@link #ring(Activity)}: a visitor rings at the front door;</li>
 * <li>{@link #pickDate(Activity, TextView, int, int, int)},
 * {@link #setDate(Activity, int, int, int)} and {@link #confirm(Activity, String, boolean)}:
 * the app's date picker and confirmation dialog;</li>
 * <li>{@link #chooseCamera(Activity, String)}: the archive filter's camera list.</li>
 * </ul>
 */
public final class CameraSteps
{
    /** The cameras of the house data (stubs/house/house.xml). */
    public static final String DOOR_PHONE = "urn:house:entrance:doorphone";
    public static final String GARDEN = "urn:house:garden:camera";

    private CameraSteps()
    {
    }

    /**
     * Opens the camera screen from the home screen: the tablet's menu bar button, the phone's
     * menu tile.
     */
    public static Activity openCameras(Activity home)
    {
        if (AppConnection.isTablet(home))
        {
            AppConnection.tap(DeviceScreens.text(home.findViewById(R.id.menu_bar), AppConnection.string(R.string.cameras_key)));
        }
        else
        {
            AppConnection.tap(home.findViewById(R.id.camera_button));
        }
        return AppHost.next(home);
    }

    /**
     * Creates the surfaces of the SurfaceViews under a view, as the window does once they are
     * shown: each one's callbacks hear surfaceCreated and surfaceChanged with its size.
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

    /**
     * Waits until each camera view under the view plays: its loading overlay goes once the first
     * picture of the camera is read.
     */
    public static void waitForPictures(final View root)
    {
        AppConnection.runUntil("the cameras show their pictures", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                for (View camera : all(root, CameraView.class))
                {
                    if (camera.findViewById(R.id.camera_state).getVisibility() == View.VISIBLE)
                    {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Has the app follow a device's status (as a screen that shows it does), so that it keeps what
     * the server sends for it: see {@link #receivedProperty(String, String)}.
     */
    public static void watch(Activity activity, String urn)
    {
        StatusService status = service(activity, StatusService.class);
        status.subcribeToDeviceStatus(new StatusSubsetListenerImpl(BaseIdentifier.parse(service(activity, ItemsService.class).getDeviceByUrn(urn)), status));
        AppHost.runFor(300);
    }

    /**
     * A visitor rings at the front door: the house's bell push plays the server's doorbell
     * automation (house data, Automation 6, which is no sequence of the configuration), which
     * raises a door-phone notification for the door phone camera.
     */
    public static void ring(Activity activity)
    {
        CommandSequence.start(service(activity, CommandService.class), new BaseIdentifier("6", ItemTypeEnum.SEQUENCE));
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

    /** A business service of the app, from the Manager that the activity is bound to. */
    public static <T> T service(Activity activity, Class<T> type)
    {
        try
        {
            Field field = BindedDomoveaActivity.class.getDeclaredField("manager");
            field.setAccessible(true);
            return ((Manager) field.get(activity)).getBusinessService(type);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** The archives of a camera that the app holds (loaded from the server, kept by its events). */
    public static List<Archive> archives(Activity activity, String cameraUrn) throws Exception
    {
        BaseIdentifier camera = BaseIdentifier.parse(service(activity, ItemsService.class).getCameraByUrn(cameraUrn));
        ResourceService resources = service(activity, ResourceService.class);
        // loads the archives from the server first, as the camera screens' archive buttons do
        resources.cameraHasArchive(camera);
        List<Archive> archives = resources.getArchiveListFromCache(camera);
        return archives == null ? new ArrayList<Archive>() : new ArrayList<Archive>(archives);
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

    /** Waits until the app has received a device's property from the server, and gives it. */
    public static String waitForProperty(final String urn, final String name)
    {
        AppConnection.runUntil("the " + name + " of " + urn, new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return receivedProperty(urn, name) != null;
            }
        });
        return receivedProperty(urn, name);
    }

    /** Waits until the app has received the value of a device's property from the server. */
    public static void waitForProperty(final String urn, final String name, final String value)
    {
        AppConnection.runUntil(urn + " " + name + " is " + value, new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return value.equals(receivedProperty(urn, name));
            }
        });
    }

    /**
     * Presses the PTZ buttons of the garden camera's full-screen page (its PTZ zone open): zoom
     * in, right, up, left, down and zoom out; after each one the app receives the camera's new
     * position from the server.
     */
    public static void panTiltZoom(View page)
    {
        int zoom = Integer.parseInt(waitForProperty(GARDEN, "Zoom"));
        int pan = Integer.parseInt(waitForProperty(GARDEN, "Pan"));
        int tilt = Integer.parseInt(waitForProperty(GARDEN, "Tilt"));
        AppConnection.tap(page.findViewById(R.id.zoomin_button));
        waitForProperty(GARDEN, "Zoom", Integer.toString(zoom + 1));
        AppConnection.tap(page.findViewById(R.id.camright_button));
        waitForProperty(GARDEN, "Pan", Integer.toString(pan + 10));
        AppConnection.tap(page.findViewById(R.id.camup_button));
        waitForProperty(GARDEN, "Tilt", Integer.toString(tilt + 10));
        AppConnection.tap(page.findViewById(R.id.camleft_button));
        waitForProperty(GARDEN, "Pan", Integer.toString(pan));
        AppConnection.tap(page.findViewById(R.id.camdown_button));
        waitForProperty(GARDEN, "Tilt", Integer.toString(tilt));
        AppConnection.tap(page.findViewById(R.id.zoomout_button));
        waitForProperty(GARDEN, "Zoom", Integer.toString(zoom));
    }

    /**
     * Checks the presets of the garden camera's full-screen page (its preset zone open): their
     * names and the pictures the server keeps of them (the unused slots hidden); then picks the
     * preset that the camera is not at, and the app receives the camera's new preset from the
     * server.
     */
    public static void presets(final View page)
    {
        assertEquals("Lawn", ((TextView) page.findViewById(R.id.preset_text_1)).getText().toString());
        assertEquals("Gate", ((TextView) page.findViewById(R.id.preset_text_2)).getText().toString());
        for (int unused : new int[] {R.id.preset_3, R.id.preset_4, R.id.preset_5})
        {
            assertEquals(View.GONE, page.findViewById(unused).getVisibility());
        }
        AppConnection.runUntil("the preset pictures", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                // the preset worker shows nothing until the picture has come
                return ((ImageView) page.findViewById(R.id.preset_image_1)).getDrawable() != null
                        && ((ImageView) page.findViewById(R.id.preset_image_2)).getDrawable() != null;
            }
        });
        String other = "1".equals(waitForProperty(GARDEN, "CurrentPreset")) ? "2" : "1";
        AppConnection.tap(page.findViewById("1".equals(other) ? R.id.preset_image_1 : R.id.preset_image_2));
        waitForProperty(GARDEN, "CurrentPreset", other);
    }

    /**
     * On an archive grid that shows at least two archives of a camera, each of the given days
     * (dd/MM/yy): opens the first archive, whose picture the server sends, then deletes it through
     * the grid's commands (the button of the given id, a tap on the archive, Delete): the
     * first Delete is cancelled at the app's confirmation and keeps the archive; the second one,
     * confirmed, has the server delete it, and the grid shows one archive fewer.
     */
    public static void viewAndDeleteArchives(Activity screen, final GridView grid, int commandsId, String cameraUrn, String... days) throws Exception
    {
        AppConnection.runUntil("the archives", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return grid.getAdapter() != null && grid.getAdapter().getCount() >= 2 && grid.getChildCount() == grid.getAdapter().getCount();
            }
        });
        final int count = grid.getAdapter().getCount();
        for (int i = 0; i < count; i++)
        {
            String date = ((TextView) grid.getChildAt(i).findViewById(R.id.archive_date)).getText().toString();
            assertTrue(date, Arrays.asList(days).contains(date.substring(0, 8)));
        }
        Archive first = (Archive) grid.getAdapter().getItem(0);

        AppConnection.tap(grid.getChildAt(0));
        Activity detail = AppHost.next(screen);
        final ImageView picture = (ImageView) detail.findViewById(R.id.image);
        AppConnection.runUntil("the archive's picture", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                // the archive worker shows nothing until the picture has come
                return picture.getDrawable() != null;
            }
        });
        AppHost.back(detail);

        AppConnection.tap(screen.findViewById(commandsId));
        AppConnection.tap(grid.getChildAt(0));
        AppConnection.tap(screen.findViewById(R.id.delete_button));
        confirm(screen, AppConnection.string(R.string.camera_archive_remove_confirmation), false);
        assertEquals(count, grid.getAdapter().getCount());
        AppConnection.tap(screen.findViewById(R.id.delete_button));
        confirm(screen, AppConnection.string(R.string.camera_archive_remove_confirmation), true);
        AppConnection.runUntil("the archive is deleted", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return grid.getAdapter().getCount() == count - 1;
            }
        });
        for (Archive archive : archives(screen, cameraUrn))
        {
            assertFalse(first.archiveId.equals(archive.archiveId));
        }
    }

    /**
     * Answers the app's confirmation dialog, which must show the message: OK or Cancel.
     */
    public static void confirm(Activity activity, String message, boolean ok)
    {
        AppHost.runFor(300);
        Fragment dialog = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("ConfirmationFragment");
        assertEquals(message, ((TextView) dialog.getView().findViewById(R.id.message)).getText().toString());
        AppConnection.tap(dialog.getView().findViewById(ok ? R.id.buttonA : R.id.buttonB));
        AppHost.runFor(300);
    }

    /**
     * Taps a date field, sets the date in the date picker that it opens (month from 0) and presses
     * its OK button.
     */
    public static void pickDate(Activity activity, TextView field, int year, int month, int day)
    {
        AppConnection.tap(field);
        AppHost.runFor(200);
        setDate(activity, year, month, day);
    }

    /** Sets the date in the date picker that shows (month from 0) and presses its OK button. */
    public static void setDate(Activity activity, int year, int month, int day)
    {
        DialogFragment picker = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("datePicker");
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.runFor(200);
    }

    /**
     * On the archive filter: taps the camera's name, picks another camera in the list that it
     * opens (the house's IP and PTZ cameras) and checks that the filter shows it.
     */
    public static void chooseCamera(Activity filter, final String name)
    {
        final TextView cameraName = (TextView) filter.findViewById(R.id.camera_name);
        AppConnection.tap(cameraName);
        AppViews.tapText(filter, name);
        AppConnection.runUntil("the filter shows " + name, new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return name.equals(cameraName.getText().toString());
            }
        });
    }
}
