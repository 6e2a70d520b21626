package com.welvera.android.domovea.tablet.ui.smartphone.connection;

import android.app.Activity;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.ui.smartphone.menu.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import homeserver.HomeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The phone's connection screens: the servers, and the connection to one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
public class ConnectionFragmentTest
{
    /**
     * A second box (CHALET) is added by its address, after a malformed one; the stand-in is then
     * found by the UPnP search and added from the edit screen; there it is dragged to the top and
     * CHALET is deleted. The changes are read back from a new start of the app.
     */
    @Test
    public void addsServersBySearchAndAddressThenReordersAndDeletes()
    {
        AppConnection.restartHomeServerAs("CHALET");
        final Activity manual = AppConnection.openManualAdd(AppConnection.startApp());
        AppConnection.type(manual, R.id.house_info_edit_text, "192.168.1.");
        assertEquals(AppConnection.string(R.string.server_not_found_key), AppConnection.awaitMessage());
        AppConnection.dismissDialog();
        Activity connection = AppConnection.typeAddress(manual, AppConnection.address());
        AppConnection.restartHomeServerAs(null);

        final Activity search = AppConnection.openAddLocal(connection);
        final ListView found = (ListView) search.findViewById(R.id.serverInfolistView);
        AppConnection.runUntil("the search finds the server", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return found.getAdapter().getCount() > 0;
            }
        });
        assertEquals(Arrays.asList("HOME-SERVER"), AppConnection.rowNames(found));
        AppConnection.tap(AppConnection.row(found, 0));
        connection = AppConnection.awaitNext(search, "the server is added");
        assertEquals(servers("CHALET", "HOME-SERVER"), AppConnection.rowNames(AppConnection.serverList(connection)));

        Activity edit = editScreen(connection);
        AppConnection.drag((ListView) edit.findViewById(R.id.deleteLocalServerlistView), 1, 0);
        AppConnection.tap(edit.findViewById(R.id.ok_button));
        AppConnection.follow(edit);
        connection = AppConnection.startApp();
        assertEquals(servers("HOME-SERVER", "CHALET"), AppConnection.rowNames(AppConnection.serverList(connection)));

        edit = editScreen(connection);
        ListView list = (ListView) edit.findViewById(R.id.deleteLocalServerlistView);
        AppConnection.tap(AppConnection.row(list, 1).findViewById(R.id.icon));
        AppConnection.tap(AppConnection.row(list, 1).findViewById(R.id.button_delete));
        AppHost.runFor(500);
        assertEquals(Arrays.asList("HOME-SERVER"), AppConnection.rowNames(list));
        assertEquals(servers("HOME-SERVER"), AppConnection.rowNames(AppConnection.serverList(AppConnection.startApp())));
    }

    /**
     * Connects to the stand-in and reaches the home menu; turns auto-connection on in the
     * settings and leaves (disconnects); a new start connects by itself; the server goes away and
     * the app goes back to the connection screen, where connecting gives an error until the
     * server is back.
     */
    @Test
    public void connectsAutoconnectsDisconnectsAndReconnectsAfterADrop()
    {
        Activity home = AppConnection.connect();
        assertEquals(MenuActivity.class, home.getClass());
        assertTrue(AppHost.shownTexts(home).contains("HOME-SERVER"));

        AppConnection.tap(home.findViewById(R.id.right_button));
        Activity settings = AppHost.next(home);
        AppConnection.tap(AppConnection.row((ListView) settings.findViewById(R.id.settings_listview), 1));
        Activity autoConnect = AppHost.next(settings);
        AppConnection.tap(autoConnect.findViewById(R.id.autoconnectEnableButton));
        AppHost.back(AppHost.back(autoConnect));

        assertEquals(ConnectionActivity.class, AppHost.back(home).getClass());
        AppHost.runFor(500);
        assertNull("an alert was raised", ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ServicesContext.getInstance().currentConnector);

        home = AppConnection.awaitNext(AppConnection.startApp(), "the automatic connection");
        assertEquals(MenuActivity.class, home.getClass());

        HomeServer.stop();
        Activity connection = AppConnection.awaitNext(home, "the connection screen");
        assertEquals(ConnectionActivity.class, connection.getClass());
        AppConnection.tap(AppConnection.row(AppConnection.serverList(connection), 0));
        assertEquals(AppConnection.string(R.string.error_key), AppConnection.awaitMessage());
        AppConnection.dismissDialog();
        AppConnection.startHomeServer();
        assertEquals(MenuActivity.class, AppConnection.connectTo(connection, "HOME-SERVER").getClass());
    }

    /** The edit screen (the edit button). */
    private static Activity editScreen(Activity connection)
    {
        AppConnection.tap(connection.findViewById(R.id.edit_button));
        return AppHost.next(connection);
    }

    /** The rows of the server list: the servers, then the remote access. */
    private static List<String> servers(String... names)
    {
        List<String> rows = new java.util.ArrayList<String>(Arrays.asList(names));
        rows.add(AppConnection.string(R.string.domovea_url));
        return rows;
    }
}
