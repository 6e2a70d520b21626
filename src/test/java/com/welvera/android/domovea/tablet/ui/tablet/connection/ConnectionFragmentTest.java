package com.welvera.android.domovea.tablet.ui.tablet.connection;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.ui.tablet.dashboard.DashboardActivity;
import com.welvera.android.domovea.tablet.ui.tablet.connection.view.LocalConnectionServerItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.Callable;

import homeserver.HomeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The tablet's connection screen: its servers, and the connection to one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class ConnectionFragmentTest
{
    /**
     * A second box (CHALET) is added by its address, after a malformed one; the stand-in is then
     * found by the UPnP search and added; in edit mode it is dragged to the top and CHALET is
     * deleted. The changes are read back from a new start of the app.
     */
    @Test
    public void addsServersBySearchAndAddressThenReordersAndDeletes()
    {
        AppConnection.restartHomeServerAs("CHALET");
        Activity connection = AppConnection.startApp();
        final Activity manual = AppConnection.openManualAdd(connection);
        AppConnection.type(manual, R.id.house_info_edit_text, "192.168.1.");
        assertEquals(AppConnection.string(R.string.server_not_found_key), AppConnection.awaitMessage());
        AppConnection.dismissDialog();
        connection = AppConnection.typeAddress(manual, AppConnection.address());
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
        assertEquals(Arrays.asList("CHALET", "HOME-SERVER"), localServers(connection));

        AppConnection.drag(editList(connection), 1, 0);
        connection = AppConnection.startApp();
        assertEquals(Arrays.asList("HOME-SERVER", "CHALET"), localServers(connection));

        ListView edit = editList(connection);
        AppConnection.tap(AppConnection.row(edit, 1).findViewById(R.id.icon));
        AppConnection.tap(AppConnection.row(edit, 1).findViewById(R.id.button_delete));
        AppHost.runFor(500);
        assertEquals(Arrays.asList("HOME-SERVER"), localServers(AppConnection.startApp()));
    }

    /**
     * Connects to the stand-in and reaches the home screen; turns auto-connection on in the
     * settings and leaves (disconnects); a new start connects by itself; the server goes away and
     * the app goes back to the connection screen, where connecting gives an error until the
     * server is back.
     */
    @Test
    public void connectsAutoconnectsDisconnectsAndReconnectsAfterADrop()
    {
        Activity home = AppConnection.connect();
        assertEquals(DashboardActivity.class, home.getClass());
        assertTrue(AppHost.shownTexts(home).contains("HOME-SERVER"));

        AppConnection.tap(home.findViewById(R.id.right_button));
        View settings = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppConnection.tap(AppConnection.row((ListView) settings.findViewById(R.id.settings_listview), 1));
        AppConnection.tap(settings.findViewById(R.id.autoconnectEnableButton));
        ShadowDialog.getLatestDialog().dismiss();

        AppConnection.tap(home.findViewById(R.id.left_button));
        assertEquals(ConnectionActivity.class, AppHost.finished(home).getClass());
        AppHost.runFor(500);
        assertNull("an alert was raised", ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ServicesContext.getInstance().currentConnector);

        home = AppConnection.awaitNext(AppConnection.startApp(), "the automatic connection");
        assertEquals(DashboardActivity.class, home.getClass());

        HomeServer.stop();
        Activity connection = AppConnection.awaitNext(home, "the connection screen");
        assertEquals(ConnectionActivity.class, connection.getClass());
        AppConnection.openLocalCard(connection);
        AppConnection.tap(AppConnection.row(AppConnection.serverList(connection), 0));
        assertEquals(AppConnection.string(R.string.error_key), AppConnection.awaitMessage());
        AppConnection.dismissDialog();
        AppConnection.startHomeServer();
        assertEquals(DashboardActivity.class, AppConnection.connectTo(connection, "HOME-SERVER").getClass());
    }

    /** The edit mode's list of the local card (the edit button). */
    private static ListView editList(Activity connection)
    {
        AppConnection.openLocalCard(connection);
        AppConnection.tap(connection.findViewById(R.id.edit_button));
        AppHost.runFor(700);
        return ((LocalConnectionServerItemView) connection.findViewById(R.id.local_servers_item)).getEditServerListView();
    }

    private static java.util.List<String> localServers(Activity connection)
    {
        AppConnection.openLocalCard(connection);
        return AppConnection.rowNames(AppConnection.serverList(connection));
    }
}
