package com.welvera.android.domovea.tablet.ui.smartphone.menu;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.smartphone.automation.AutomationActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.cameras.CameraActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.dashboard.DashboardActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.DevicesActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.EnergyActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.security.SecurityActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.status.StatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone's home: the menu with its buttons, and the search by device name. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest
{
    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void menuButtonsOpenTheirScreensAndSearchFindsDevicesByName()
    {
        Activity menu = AppConnection.connect();
        AppHost.runFor(500);

        // the house's name, the default temperature sensor and the pending notifications
        assertTrue(AppViews.texts(menu).containsAll(Arrays.asList("HOME-SERVER", "20.4°C")));
        assertEquals("2", AppViews.<android.widget.TextView>find(menu, R.id.notification_number).getText().toString());

        opens(menu, R.id.dashboard_button, DashboardActivity.class);
        assertEquals("House", opens(menu, R.id.device_button, DevicesActivity.class).getParcelableExtra("DataObject").toString());
        opens(menu, R.id.sequence_button, AutomationActivity.class);
        opens(menu, R.id.camera_button, CameraActivity.class);
        opens(menu, R.id.housestatus_button, StatusActivity.class);
        opens(menu, R.id.security_button, SecurityActivity.class);
        assertEquals("House", opens(menu, R.id.energy_button, EnergyActivity.class).getParcelableExtra("groupkey").toString());
        assertEquals("Living temperature", opens(menu, R.id.temperate_text, DevicesActivity.class).getParcelableExtra("DataObject").toString());
        opens(menu, R.id.favorite_button, null);

        // search: the devices whose names hold the text, whatever its case and accents; a pick opens the device
        focus(menu);
        assertEquals(Arrays.asList("Ceiling light", "Porch light", "Light sensor", "Mood light"), search(menu, "LÏGHT"));
        ListView suggestions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        suggestions.performItemClick(suggestions.getChildAt(1), 1, 1);
        AppHost.runFor(300);
        assertEquals("Porch light", next(menu, DevicesActivity.class).getParcelableExtra("DataObject").toString());

        // a name that no device has gives no suggestion
        assertEquals(new ArrayList<String>(), search(menu, "sauna"));
        assertFalse(((AutoCompleteTextView) menu.findViewById(R.id.searchtextview)).isPopupShowing());
    }

    /** Types a text in the search field: the suggestions that the drop-down shows. */
    public static List<String> search(Activity menu, String text)
    {
        AutoCompleteTextView field = (AutoCompleteTextView) menu.findViewById(R.id.searchtextview);
        field.requestFocus();
        field.setText(text);
        AppHost.runFor(1000);
        List<String> names = new ArrayList<String>();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        if (field.isPopupShowing())
        {
            for (int i = 0; i < popup.getListView().getAdapter().getCount(); i++)
            {
                names.add(popup.getListView().getAdapter().getItem(i).toString());
            }
        }
        return names;
    }

    /**
     * The menu's window is shown and has the focus, as on a device (Robolectric leaves its windows
     * hidden and unfocused, and an AutoCompleteTextView shows its drop-down only in a shown,
     * focused window).
     */
    public static void focus(Activity activity)
    {
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        ShadowViewRootImpl root = Shadow.extract(activity.getWindow().getDecorView().getViewRootImpl());
        root.callWindowFocusChanged(true);
        AppHost.runFor(100);
    }

    /** A finger on a control of the menu: the screen it opens (of the given class, if one is given). */
    private static Intent opens(Activity menu, int control, Class<? extends Activity> screen)
    {
        AppConnection.tap(menu.findViewById(control));
        return next(menu, screen);
    }

    private static Intent next(Activity menu, Class<? extends Activity> screen)
    {
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        if (screen != null)
        {
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }
}
