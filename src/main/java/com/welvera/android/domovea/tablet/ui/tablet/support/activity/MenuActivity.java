package com.welvera.android.domovea.tablet.ui.tablet.support.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.notifications.NotificationService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActionBarActivity;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.tablet.automation.AutomationActivity;
import com.welvera.android.domovea.tablet.ui.tablet.cameras.CameraActivity;
import com.welvera.android.domovea.tablet.ui.tablet.devices.DeviceDetailFragment;
import com.welvera.android.domovea.tablet.ui.tablet.devices.DevicesActivity;
import com.welvera.android.domovea.tablet.ui.tablet.energy.EnergyDevicesListActivity;
import com.welvera.android.domovea.tablet.ui.tablet.energy.EnergyTabActivity;
import com.welvera.android.domovea.tablet.ui.tablet.favorites.FavoritesActivity;
import com.welvera.android.domovea.tablet.ui.tablet.favorites.ModifyFavoritesActivity;
import com.welvera.android.domovea.tablet.ui.tablet.notifications.NotificationsWrapperFragment;
import com.welvera.android.domovea.tablet.ui.tablet.security.SecurityActivity;
import com.welvera.android.domovea.tablet.ui.tablet.sequences.SequencesActivity;
import com.welvera.android.domovea.tablet.ui.tablet.support.view.MenuBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Tablet screen with the action bar and the permanent menu bar. Each subclass gives the layout of
 * its own part, which is inflated beside the menu bar, and marks its menu item.
 */
public abstract class MenuActivity extends DomoveaActionBarActivity {

    private static final String TAG = MenuActivity.class.getSimpleName();

    /**
     * The menu bar of the screen, set in onCreate.
     */
    protected MenuBar menuBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tablet_support_menuactivity);

        // The subclass part is in place when onCreate returns, so subclasses can look up its
        // views and fragments right after the super call.
        ViewStub viewStub = (ViewStub) findViewById(R.id.menu_activity_viewstub);
        viewStub.setLayoutResource(getFragmentLayoutResource());
        viewStub.inflate();

        menuBar = (MenuBar) findViewById(R.id.menu_bar);
        menuBar.setOnMenuItemClickListener(menuItemClickListener);
        selectMenuItem();
    }

    @Override
    protected void onManagerReady() {
        super.onManagerReady();
        applyMenuSettings();
    }

    @Override
    public void onRestartAndManagerReady() {
        super.onRestartAndManagerReady();
        // The settings may have changed on another screen.
        applyMenuSettings();
    }

    /**
     * Marks the menu item of this screen in {@link #menuBar}.
     */
    protected abstract void selectMenuItem();

    /**
     * @return the layout of the screen part beside the menu bar
     */
    protected abstract int getFragmentLayoutResource();

    /**
     * Shows the menu items that the settings allow. Security needs security devices as well.
     */
    protected void applyMenuSettings() {
        SettingsService settingsService = manager.getBusinessService(SettingsService.class);
        ItemsService itemsService = manager.getBusinessService(ItemsService.class);

        menuBar.setItemVisible(MenuBar.Item.DEVICES, settingsService.showDevicesShortcut());
        menuBar.setItemVisible(MenuBar.Item.FAVORITES, settingsService.showFavoritesShortcut());
        menuBar.setItemVisible(MenuBar.Item.SECURITY,
                settingsService.showSecurityShortcut() && !itemsService.getSecurityDeviceList().isEmpty());
        menuBar.setItemVisible(MenuBar.Item.SEQUENCES, settingsService.showAutomationsShortcut());
        menuBar.setItemVisible(MenuBar.Item.CAMERAS, settingsService.showCamerasShortcut());
        menuBar.setItemVisible(MenuBar.Item.ENERGY, settingsService.showEnergyMenu());
    }

    // ===========================================
    // Action Bar
    // ===========================================

    @Override
    public ButtonData getActionBarLeftButton() {
        return null;
    }

    @Override
    public AbstractButtonData getActionBarRightButton() {
        return null;
    }

    // ===========================================
    // Menu
    // ===========================================

    private final MenuBar.OnMenuItemClickListener menuItemClickListener = new MenuBar.OnMenuItemClickListener() {

        @Override
        public void onMenuItemClick(MenuBar.Item item) {
            // The targets are chosen from the services, so nothing happens before they are ready.
            if (!isManagerReady()) {
                return;
            }
            switch (item) {
            case DASHBOARD:
                gotoHomeActivity();
                break;
            case DEVICES:
                goToDevices();
                break;
            case FAVORITES:
                goToFavorites();
                break;
            case SECURITY:
                goToMenuActivity(SecurityActivity.class, null);
                break;
            case SEQUENCES:
                // When time programs exist, the automation screen replaces the sequences screen.
                if (manager.getBusinessService(TimeProgramService.class).hasTimePrograms()) {
                    goToMenuActivity(AutomationActivity.class, null);
                } else {
                    goToMenuActivity(SequencesActivity.class, null);
                }
                break;
            case CAMERAS:
                goToMenuActivity(CameraActivity.class, null);
                break;
            case ENERGY:
                goToEnergy();
                break;
            default:
                throw new IllegalStateException("Unhandled menu item : " + item);
            }
        }
    };

    /**
     * Opens a menu screen. CLEAR_TOP returns to an instance already in the task.
     */
    private void goToMenuActivity(Class<?> klass, final IntentHelper.IntentPutExtra intentPutExtra) {
        intentHelper.goToActivity(klass, new IntentHelper.IntentPutExtra() {
            @Override
            public void putExtra(Intent intent) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (intentPutExtra != null) {
                    intentPutExtra.putExtra(intent);
                }
            }
        });
    }

    /**
     * @return the default group of the settings, or the root group when there is none
     */
    private Group getDefaultGroup() throws NotConnectedException {
        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        SettingsService settingsService = manager.getBusinessService(SettingsService.class);

        Group defaultGroup = (Group) itemsService.getDataObjectById(settingsService.getDefaultGroupId());
        if (defaultGroup == null) {
            defaultGroup = itemsService.getRootGroup();
        }
        return defaultGroup;
    }

    private void goToDevices() {
        try {
            final Group defaultGroup = getDefaultGroup();
            if (defaultGroup != null) {
                goToMenuActivity(DevicesActivity.class, new IntentHelper.IntentPutExtra() {
                    @Override
                    public void putExtra(Intent intent) {
                        intent.putExtra("Group", defaultGroup);
                    }
                });
            }
        } catch (NotConnectedException e) {
            Log.w(TAG, "NotConnected exception ignored", e);
        }
    }

    private void goToFavorites() {
        try {
            // With no favorites yet, the user lands on the screen that edits them.
            if (manager.getBusinessService(ItemsService.class).isFavoriteListEmpty()) {
                goToMenuActivity(ModifyFavoritesActivity.class, null);
            } else {
                goToMenuActivity(FavoritesActivity.class, null);
            }
        } catch (NotConnectedException e) {
            Log.w(TAG, "NotConnected exception ignored", e);
        }
    }

    /**
     * Opens the energy synthesis when the default group has measured energy devices and the server
     * can compute it, and the energy devices list otherwise, as the dashboard does.
     */
    private void goToEnergy() {
        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        EnergyService energyService = manager.getBusinessService(EnergyService.class);

        Group defaultGroup = null;
        try {
            defaultGroup = getDefaultGroup();
        } catch (NotConnectedException e) {
            Log.w(TAG, "NotConnected exception ignored", e);
        }
        if (defaultGroup == null) {
            return;
        }

        boolean showEnergySynthesis = defaultGroup.hasEnergy()
                && energyService.isServerEnergySynthesisCompatible()
                && (defaultGroup.hasElectricDevicesWithMeasure() || defaultGroup.hasWaterDevicesWithMeasure()
                        || defaultGroup.hasGasDevicesWithMeasure());

        if (showEnergySynthesis) {
            goToMenuActivity(EnergyTabActivity.class, null);
        } else {
            final List<Device> energyDevices = itemsService.getEnergyDeviceListForGroup(defaultGroup);
            goToMenuActivity(EnergyDevicesListActivity.class, new IntentHelper.IntentPutExtra() {
                @Override
                public void putExtra(Intent intent) {
                    intent.putParcelableArrayListExtra("DataObjectList", new ArrayList<Parcelable>(energyDevices));
                    intent.putExtra("hideEnergySynthesis", true);
                }
            });
        }
    }

    // ===========================================
    // Notifications
    // ===========================================

    /**
     * Decides where a security notification click leads. Weather-only alerts open the notification
     * popup; any other alert opens the global alarm detail on the security screen.
     */
    @Override
    protected Runnable notificationCLickAction() {

        return new Runnable() {

            @Override
            public void run() {

                boolean hasWeatherAlert = false;
                boolean hasOtherAlert = false;

                List<Notification> notificationList = manager
                        .getBusinessService(NotificationService.class)
                        .getSecurityNotifications();

                for (Notification n : notificationList) {
                    if (n.isWeather()) {
                        hasWeatherAlert = true;
                    } else {
                        hasOtherAlert = true;
                    }
                }

                if (hasWeatherAlert && !hasOtherAlert) {
                    NotificationsWrapperFragment.newInstance(false)
                            .show(getSupportFragmentManager(), "notificationsPopup");
                } else if (MenuActivity.this.getClass() == SecurityActivity.class) {
                    // Already on the security screen: the detail is shown in place.
                    showNotificationDetailIfNeeded();
                } else {
                    goToMenuActivity(SecurityActivity.class, new IntentHelper.IntentPutExtra() {
                        @Override
                        public void putExtra(Intent intent) {
                            intent.putExtra("showNotification", true);
                        }
                    });
                }
            }
        };
    }

    /**
     * Shows the default global alarm control as a dialog. Does nothing when there is none.
     */
    protected void showNotificationDetailIfNeeded() {
        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        final Device globalAlarmControl = itemsService.getDefaultGlobalAlarmControl();
        if (globalAlarmControl != null) {
            final DeviceDetailFragment alarmControlFragment = DeviceDetailFragment.newInstance(globalAlarmControl);
            alarmControlFragment.setCloseDetailRunnable(closeShowNotificationFragment);
            alarmControlFragment.show(getSupportFragmentManager(), "showNotification");
        }
    }

    /**
     * Looks the dialog up by tag, so it also finds a dialog restored after recreation.
     */
    protected final Runnable closeShowNotificationFragment = new Runnable() {
        @Override
        public void run() {
            DeviceDetailFragment deviceDetailFragment = (DeviceDetailFragment) getSupportFragmentManager()
                    .findFragmentByTag("showNotification");
            if (deviceDetailFragment != null) {
                deviceDetailFragment.dismiss();
            }
        }
    };
}
