package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.connector.ws.WebServerConnector;
import com.welvera.android.domovea.tablet.ui.tablet.connection.view.LocalConnectionServerItemView;

import org.cybergarage.upnp.ControlPoint;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import homeserver.HomeServer;
import webservice.WebServiceStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the job tests: the home-server stand-in, and "add the server and connect"
 * through the app's own connection screens.
 * <p>
 * Use, in a Robolectric test ({@code @Config(qualifiers = AppQualifiers.TABLET)} or {@code PHONE}):
 * <pre>
 *   Activity home = AppConnection.connect();
 *   // tablet: ui.tablet.dashboard.DashboardActivity; phone: ui.smartphone.menu.MenuActivity
 *   ...open your screen from home, press, then AppHost.runFor(ms) / AppConnection.runUntil(...)
 *   ...and read what came back (AppHost.shownTexts, AppConnection.latestDialogMessage()).
 * </pre>
 * {@link #connect()} starts the stand-in in this JVM on {@link #address()} (the system property
 * {@value #HOST_PROPERTY}, default 127.0.0.1; run your tests with -Dhomeserver.host=127.0.0.N),
 * starts the app past the splash screen on a device with Wi-Fi, adds the server by typing its
 * address (the "add" row, then "add manually"), taps it in the list and returns the home activity
 * that the connection opens. The stand-in keeps running (and keeps its state) for the following
 * tests of the JVM; each {@link #connect()} starts a fresh app (new database, no connection).
 * Smaller steps: {@link #startApp()}, {@link #addServer(Activity, String)},
 * {@link #connectTo(Activity, String)}; moving between screens: {@link AppHost#next(Activity)}
 * (opens the activity that one started), {@link #follow(Activity)},
 * {@link #awaitNext(Activity, String)},
 * {@link AppHost#back(Activity)}; a finger: {@link #tap(View)}, {@link #drag(ListView, int, int)},
 * {@link #type(Activity, int, String)}; waiting: {@link #runUntil}, {@link #awaitMessage()}.
 * The remote connection, through the web-service stand-in: {@link #startWebService()}, then
 * {@link #openRemoteLogin(Activity)}, {@link #remoteLogin(Activity, String, String)} (with
 * {@link #REMOTE_USER}, {@link #REMOTE_PASSWORD}) and, on the tablet,
 * {@link #openRemoteHouse(Activity, String)}.
 * <p>
 * Run: {@code mvn -B -q test -DbuildDir=/tmp/<you>-build -Dtest=YourTest
 * -Dsurefire.failIfNoSpecifiedTests=false -Dhomeserver.host=127.0.0.N}.
 */
public final class AppConnection
{
    /** The stand-in's host setting, read by homeserver.HomeServer as well. */
    public static final String HOST_PROPERTY = HomeServer.HOST_PROPERTY;

    /** How long a step may wait for the app's background work (connection, server answers). */
    public static final long STEP_TIMEOUT_MS = 20000;

    private AppConnection()
    {
    }

    /** The loopback address of the home-server stand-in: -Dhomeserver.host, else 127.0.0.1. */
    public static String address()
    {
        return System.getProperty(HOST_PROPERTY, "127.0.0.1");
    }

    private static InetAddress loopback()
    {
        try
        {
            return InetAddress.getByName(address());
        }
        catch (UnknownHostException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the home-server stand-in on {@link #address()} unless it runs already. Its SSDP
     * searches go there too, on the port of -Dupnp.ssdp.port, else 20000 + 10 x the address's last
     * number.
     */
    public static void startHomeServer()
    {
        System.setProperty(HOST_PROPERTY, address());
        System.setProperty(ControlPoint.SEARCH_ADDRESS_PROPERTY, address());
        System.setProperty(ControlPoint.SEARCH_PORT_PROPERTY,
                System.getProperty(ControlPoint.SEARCH_PORT_PROPERTY, String.valueOf(20000 + 10 * (loopback().getAddress()[3] & 0xFF))));
        try
        {
            HomeServer.start();
        }
        catch (Exception e)
        {
            throw new IllegalStateException("the home-server stand-in does not start", e);
        }
    }

    /**
     * Restarts the stand-in as another box on the same address: on a copy of its house (with the
     * files beside it) whose server name HOME-SERVER reads {@code name}; null restarts it on its
     * own house. The clients are told that the server closes.
     */
    public static void restartHomeServerAs(String name)
    {
        HomeServer.stop();
        if (name == null)
        {
            startHomeServer();
            return;
        }
        restartHomeServerEdited("HOME-SERVER", name);
    }

    /**
     * Restarts the stand-in on the same address on a copy of its house (with the files beside it)
     * where each {@code from} text reads {@code to}: a house that differs from the shared one for
     * one test; {@code restartHomeServerAs(null)} brings the shared one back. The clients are told
     * that the server closes.
     */
    public static void restartHomeServerEdited(String from, String to)
    {
        HomeServer.stop();
        try
        {
            File house = new File(System.getProperty(HomeServer.HOUSE_PROPERTY, HomeServer.DEFAULT_HOUSE));
            File copy = Files.createTempDirectory("house-edited").toFile();
            for (File file : house.getAbsoluteFile().getParentFile().listFiles())
            {
                if (file.isFile())
                {
                    Files.copy(file.toPath(), new File(copy, file.getName()).toPath());
                }
            }
            String text = new String(Files.readAllBytes(house.toPath()), "UTF-8");
            if (!text.contains(from))
            {
                throw new IllegalStateException("no \"" + from + "\" in " + house);
            }
            Files.write(new File(copy, house.getName()).toPath(), text.replace(from, to).getBytes("UTF-8"));
            HomeServer.start(new File(copy, house.getName()));
        }
        catch (Exception e)
        {
            throw new IllegalStateException("the home-server stand-in does not start with " + to + " for " + from, e);
        }
    }

    /**
     * Starts the stand-in and the app, adds the server at {@link #address()} and connects to it.
     *
     * @return the home activity: tablet DashboardActivity, phone MenuActivity
     */
    public static Activity connect()
    {
        startHomeServer();
        Activity connection = addServer(startApp(), address());
        return connectTo(connection, null);
    }

    /**
     * Starts the app as a new process on a device whose Wi-Fi is up: the connection screen.
     */
    public static Activity startApp()
    {
        setWifi(true);
        return AppHost.start();
    }

    /**
     * Turns the device's Wi-Fi on or off, as the connectivity service reports it. The Wi-Fi's
     * network is the stand-in's loopback address alone (its broadcast address, where the app's
     * NetBIOS name queries go, is that address).
     */
    public static void setWifi(boolean connected)
    {
        DhcpInfo dhcp = new DhcpInfo();
        byte[] ip = loopback().getAddress();
        dhcp.ipAddress = (ip[0] & 0xFF) | (ip[1] & 0xFF) << 8 | (ip[2] & 0xFF) << 16 | (ip[3] & 0xFF) << 24;
        dhcp.netmask = 0xFFFFFFFF;
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        if (connected)
        {
            shadowOf(cm).setActiveNetworkInfo(wifi);
        }
    }

    /**
     * Adds a local server by typing its address, from the connection screen: the "add" row, the
     * "add manually" button, the address field and the keyboard's Done.
     *
     * @return the connection screen that shows the new server (on the phone a new activity)
     */
    public static Activity addServer(Activity connection, String address)
    {
        return typeAddress(openManualAdd(connection), address);
    }

    /**
     * Types a server's address in the manual address screen and presses Done.
     *
     * @return the connection screen that shows the new server
     */
    public static Activity typeAddress(final Activity manual, String address)
    {
        type(manual, R.id.house_info_edit_text, address);
        runUntil("the server is added", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return manual.isFinishing() || shadowOf(manual).peekNextStartedActivity() != null || latestDialogMessage() != null;
            }
        });
        if (latestDialogMessage() != null)
        {
            throw new IllegalStateException("adding " + address + " failed: " + latestDialogMessage());
        }
        return follow(manual);
    }

    /**
     * Opens the manual address screen from the connection screen (the "add" row, then "add
     * manually"); the search screen in between stays open behind it.
     */
    public static Activity openManualAdd(Activity connection)
    {
        Activity search = openAddLocal(connection);
        tap(search.findViewById(R.id.add_house_button));
        return AppHost.next(search);
    }

    /**
     * Opens the server search screen from the connection screen: its "add" row, shown while the
     * list is empty, or else the one of the edit screen (tablet: edit mode of the local card;
     * phone: the edit screen that the edit button opens).
     */
    public static Activity openAddLocal(Activity connection)
    {
        openLocalCard(connection);
        ListView list = serverList(connection);
        if (!(list.getAdapter().getItem(0) instanceof Server))
        {
            tap(row(list, 0));
            return AppHost.next(connection);
        }
        if (isTablet(connection))
        {
            tap(connection.findViewById(R.id.edit_button));
            AppHost.runFor(700);
            ListView edit = ((LocalConnectionServerItemView) connection.findViewById(R.id.local_servers_item)).getEditServerListView();
            tap(row(edit, edit.getAdapter().getCount() - 1));
            return AppHost.next(connection);
        }
        tap(connection.findViewById(R.id.edit_button));
        Activity edit = AppHost.next(connection);
        tap(row((ListView) edit.findViewById(R.id.voidServerlistView), 0));
        return AppHost.next(edit);
    }

    /**
     * Follows what an activity did, as Android shows it: while it finished (its result going to
     * the one below) or started another one, goes on to the activity shown next.
     *
     * @return the activity shown in the end
     */
    public static Activity follow(Activity activity)
    {
        while (true)
        {
            if (activity.isFinishing())
            {
                activity = AppHost.finished(activity);
            }
            else if (shadowOf(activity).peekNextStartedActivity() != null)
            {
                activity = AppHost.next(activity);
            }
            else
            {
                return activity;
            }
        }
    }

    /**
     * Taps the server that shows the given name (null: the first server) in the connection
     * screen's list and waits for the home activity that the connection opens.
     */
    public static Activity connectTo(final Activity connection, String name)
    {
        openLocalCard(connection);
        final ListView list = serverList(connection);
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++)
        {
            TextView label = (TextView) list.getChildAt(i).findViewById(R.id.serverName);
            if (label != null && (name == null ? list.getAdapter().getItem(i) instanceof Server : name.equals(label.getText().toString())))
            {
                row = list.getChildAt(i);
            }
        }
        if (row == null)
        {
            throw new IllegalStateException("no server " + name + " in " + AppHost.shownTexts(connection));
        }
        tap(row);
        runUntil("the connection opens the home screen", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return shadowOf(connection).peekNextStartedActivity() != null || latestDialogMessage() != null;
            }
        });
        if (shadowOf(connection).peekNextStartedActivity() == null)
        {
            throw new IllegalStateException("the connection failed: " + latestDialogMessage());
        }
        Activity home = AppHost.next(connection);
        AppHost.runFor(200);
        return home;
    }

    /** The web-service stand-in's user and password (stubs/webservice/webservice.json). */
    public static final String REMOTE_USER = "demo@example.org";
    public static final String REMOTE_PASSWORD = "demo1234";

    /**
     * Starts the web-service stand-in unless it runs (on 127.0.0.1, port -Dwebservice.port, else
     * its default) and points the app's remote connector at it (-Ddomovea.ws.url).
     */
    public static void startWebService()
    {
        try
        {
            System.setProperty(WebServerConnector.WEB_SERVICES_URL_PROPERTY, WebServiceStandIn.start());
        }
        catch (IOException e)
        {
            throw new IllegalStateException("the web-service stand-in does not start", e);
        }
    }

    /**
     * Opens the remote login form from the connection screen: tablet: the remote card, which flips
     * to its form (or, with a remembered password, logs in and shows the houses); phone: the
     * remote row of the list, which opens the login screen.
     *
     * @return the activity that shows the form
     */
    public static Activity openRemoteLogin(Activity connection)
    {
        if (isTablet(connection))
        {
            tap(connection.findViewById(R.id.remote_servers_item));
            AppHost.runFor(700);
            return connection;
        }
        ListView list = serverList(connection);
        String remote = string(R.string.domovea_url);
        tap(row(list, rowNames(list).indexOf(remote)));
        return AppHost.next(connection);
    }

    /**
     * Types a user name and password in the remote login form, with "remember password" on, and
     * presses OK; waits until the app answers: a message, or (tablet) the houses in the remote
     * card, or (phone) the home screen that the login opens.
     *
     * @return the activity shown then (phone: the home screen on success)
     */
    public static Activity remoteLogin(final Activity form, String user, String password)
    {
        ((EditText) form.findViewById(R.id.loginEditText)).setText(user);
        ((EditText) form.findViewById(R.id.passwordEditText)).setText(password);
        ((CompoundButton) form.findViewById(R.id.rememberPasswordToggleButton)).setChecked(true);
        tap(form.findViewById(R.id.okButton));
        final boolean tablet = isTablet(form);
        runUntil("the remote login's answer", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return latestDialogMessage() != null || (tablet ? !remoteHouses(form).isEmpty()
                        : form.isFinishing() || shadowOf(form).peekNextStartedActivity() != null);
            }
        });
        return latestDialogMessage() != null || tablet ? form : follow(form);
    }

    /** The houses that the tablet's remote card lists, once they show (after a remote login). */
    public static List<String> remoteHouses(Activity connection)
    {
        return rowNames((ListView) connection.findViewById(R.id.remote_servers_item).findViewById(R.id.serverlistView));
    }

    /**
     * Taps a house in the tablet's remote card (its house list shows after a remote login) and
     * waits for the home screen that the connection opens.
     */
    public static Activity openRemoteHouse(final Activity connection, final String house)
    {
        runUntil("the remote card lists " + house, new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return remoteHouses(connection).contains(house);
            }
        });
        ListView list = (ListView) connection.findViewById(R.id.remote_servers_item).findViewById(R.id.serverlistView);
        tap(row(list, remoteHouses(connection).indexOf(house)));
        return awaitNext(connection, "the connection to " + house);
    }

    /** The local server list of the connection screen (tablet: inside the local card). */
    public static ListView serverList(Activity connection)
    {
        AppHost.runFor(100);
        if (isTablet(connection))
        {
            return ((LocalConnectionServerItemView) connection.findViewById(R.id.local_servers_item)).getServerListView();
        }
        return (ListView) connection.findViewById(R.id.serverlistView);
    }

    /** On the tablet, opens the local card of the connection screen (it flips to its server list). */
    public static void openLocalCard(Activity connection)
    {
        if (isTablet(connection))
        {
            LocalConnectionServerItemView local = (LocalConnectionServerItemView) connection.findViewById(R.id.local_servers_item);
            if (!local.isOpen())
            {
                tap(local);
                AppHost.runFor(700);
            }
        }
    }

    /** Whether the app runs its tablet screens (R.bool.isTablet of the device's resources). */
    public static boolean isTablet(Activity activity)
    {
        return activity.getResources().getBoolean(R.bool.isTablet);
    }

    /** The row view that shows an adapter position of a list. */
    public static View row(ListView list, int position)
    {
        AppHost.runFor(100);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null)
        {
            throw new IllegalStateException("row " + position + " is not shown (" + list.getChildCount() + " rows)");
        }
        return row;
    }

    /** Waits until an activity opens another one (or finishes), then follows it: {@link #follow}. */
    public static Activity awaitNext(final Activity from, String what)
    {
        runUntil(what, new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return from.isFinishing() || shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return follow(from);
    }

    /** Waits until the app shows a message (an alert dialog) and returns it. */
    public static String awaitMessage()
    {
        runUntil("a message", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return latestDialogMessage() != null;
            }
        });
        return latestDialogMessage();
    }

    /**
     * Taps a view as a finger does: down and up at its middle, through the window (so lists see
     * an item click and touch listeners their touch). A view that has no size yet is clicked.
     */
    public static void tap(View view)
    {
        if (view == null)
        {
            throw new IllegalStateException("nothing to tap");
        }
        AppHost.runFor(50);
        if (view.getWidth() == 0 || view.getHeight() == 0)
        {
            view.performClick();
            AppHost.runFor(100);
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        down.recycle();
        AppHost.runFor(50);
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
        AppHost.runFor(200);
    }

    /**
     * Drags a row of a drag-and-drop list by its handle (the view with id drag) onto another
     * row's place, and lets it go.
     */
    public static void drag(ListView list, int from, int to)
    {
        View row = row(list, from);
        View handle = row.findViewById(R.id.drag);
        int[] listAt = new int[2];
        int[] handleAt = new int[2];
        list.getLocationInWindow(listAt);
        handle.getLocationInWindow(handleAt);
        float x = handleAt[0] - listAt[0] + handle.getWidth() / 2f;
        float y = handleAt[1] - listAt[1] + handle.getHeight() / 2f;
        View target = row(list, to);
        float targetY = target.getTop() + (y - row.getTop());
        long now = SystemClock.uptimeMillis();
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        float[] ys = { y, (y + targetY) / 2, targetY, targetY };
        for (int i = 0; i < actions.length; i++)
        {
            MotionEvent event = MotionEvent.obtain(now, now + 50 * i, actions[i], x, ys[i], 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        AppHost.runFor(200);
    }

    /**
     * Swipes a finger across a view (a list row), from a quarter of its width to three quarters,
     * through the window.
     */
    public static void swipe(View view)
    {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        float[] xs = { at[0] + view.getWidth() / 4f, at[0] + view.getWidth() / 2f, at[0] + view.getWidth() * 3 / 4f, at[0] + view.getWidth() * 3 / 4f };
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++)
        {
            MotionEvent event = MotionEvent.obtain(now, now + 50 * i, actions[i], xs[i], y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        AppHost.runFor(500);
    }

    /** The texts of a list's rows (their view with id serverName), in order. */
    public static List<String> rowNames(ListView list)
    {
        AppHost.runFor(100);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++)
        {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.serverName);
            if (name != null)
            {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** Presses the positive button of the alert dialog shown last. */
    public static void dismissDialog()
    {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.runFor(100);
    }

    /** Types a text into an edit field of the activity and presses the keyboard's Done. */
    public static void type(Activity activity, int editTextId, String text)
    {
        EditText field = (EditText) activity.findViewById(editTextId);
        field.requestFocus();
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.runFor(100);
    }

    /** The message of the alert dialog shown last and still showing, or null. */
    public static String latestDialogMessage()
    {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing() || activityOf(dialog.getContext()).isDestroyed())
        {
            return null;
        }
        CharSequence message = shadowOf(dialog).getMessage();
        return message == null ? null : message.toString();
    }

    /** The activity that a context (a view's, a dialog's) belongs to. */
    public static Activity activityOf(Context context)
    {
        while (!(context instanceof Activity))
        {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Lets the app run until the condition holds, at most {@link #STEP_TIMEOUT_MS}. */
    public static void runUntil(String what, Callable<Boolean> condition)
    {
        long end = System.currentTimeMillis() + STEP_TIMEOUT_MS;
        try
        {
            while (!condition.call())
            {
                if (System.currentTimeMillis() > end)
                {
                    throw new IllegalStateException("timed out waiting until " + what);
                }
                AppHost.runFor(50);
            }
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** The text of a string resource of the app. */
    public static String string(int id)
    {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The text of a string resource of the app with its format arguments. */
    public static String string(int id, Object... args)
    {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }
}
