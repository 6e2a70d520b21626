package com.welvera.android.domovea.tablet.ui.common.settings;

import android.app.Activity;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.SettingsSteps;
import com.welvera.android.domovea.tablet.services.ServicesContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings' automatic connection: turned on, it connects on the next start of the app, but
 * not on the connection screen that a lost connection opens (preventAutoconnect) although the
 * server is back; turned off, the next start stays on the connection screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoConnectFragmentTest
{
    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void autoconnectsOnStartOnlyWhileOnOnTheTablet()
    {
        autoconnectsOnStartOnlyWhileOn();
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void autoconnectsOnStartOnlyWhileOnOnThePhone()
    {
        autoconnectsOnStartOnlyWhileOn();
    }

    private static void autoconnectsOnStartOnlyWhileOn()
    {
        Activity home = AppConnection.connect();
        Class<?> homeScreen = home.getClass();
        assertTrue(switchAutoconnect(home));

        // the server restarts: the app goes back to the connection screen and stays there
        AppConnection.restartHomeServerAs(null);
        Activity connection = AppConnection.awaitNext(home, "the connection screen");
        AppHost.runFor(4000);
        assertNull(shadowOf(connection).peekNextStartedActivity());
        assertNull(ServicesContext.getInstance().currentConnector);

        home = AppConnection.awaitNext(AppConnection.startApp(), "the automatic connection");
        assertEquals(homeScreen, home.getClass());
        assertFalse(switchAutoconnect(home));
        connection = AppConnection.startApp();
        AppHost.runFor(4000);
        assertNull(shadowOf(connection).peekNextStartedActivity());
    }

    /**
     * From the home screen, flips the settings' automatic connection and goes back home.
     *
     * @return whether it is on now
     */
    private static boolean switchAutoconnect(Activity home)
    {
        Activity page = SettingsSteps.openPage(SettingsSteps.openSettings(home), AppConnection.string(R.string.auto_connexion_key));
        ToggleButton toggle = AppViews.find(page, R.id.autoconnectEnableButton);
        TextView label = AppViews.find(page, R.id.autoconnectEnableLabel);
        boolean was = toggle.isChecked();
        assertEquals(AppConnection.string(was ? R.string.activate_key : R.string.deactivate_key), label.getText().toString());
        AppConnection.tap(toggle);
        assertEquals(!was, toggle.isChecked());
        assertEquals(AppConnection.string(was ? R.string.deactivate_key : R.string.activate_key), label.getText().toString());
        SettingsSteps.close(SettingsSteps.backToMenu(page));
        return toggle.isChecked();
    }
}
