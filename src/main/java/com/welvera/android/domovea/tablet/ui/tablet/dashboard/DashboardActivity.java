package com.welvera.android.domovea.tablet.ui.tablet.dashboard;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.UiTimeProgramListener;
import com.welvera.android.domovea.tablet.ui.common.connection.DisconnectFromServerAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ImageButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.tools.RectHelper;
import com.welvera.android.domovea.tablet.ui.tablet.settings.SettingsWrapperController;
import com.welvera.android.domovea.tablet.ui.tablet.settings.SettingsWrapperFragment;
import com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity;

/**
 * Activity that displays the 'dashboard' of the Domovea project.
 */
public class DashboardActivity extends MenuActivity implements UiTimeProgramListener {

	// ===========================================
	// Fields
	// ===========================================

    private DashboardFragment fragment;

    /** 
     * The rectangular coordinates of the button associated to the Settings popup
     * used as an animation source for showing the Settings popup
     */
    private Rect settingsButtonRect;

    // ===========================================
	// Methods
	// ===========================================

    @Override
    protected void onManagerReady() {
        super.onManagerReady();

        // The callbacks use the fragment, so it is looked up before the listener is registered.
        fragment =
                (DashboardFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.dashboard_fragment);

        // Register UI as a listener of the business service
        manager.getBusinessService(TimeProgramService.class).addUiTimeProgramListener(this);
    }

    @Override
    public void onRestartAndManagerReady() {
        // On restart the listener is registered again because onStop removed it.
        super.onRestartAndManagerReady();

        // Register UI as a listener of the TimeProgram service
        manager.getBusinessService(TimeProgramService.class).addUiTimeProgramListener(this);
    }

    @Override
    public void onStop() {

        // Unregister UI as a listener of the business service
        if (isManagerReady()) {
            // Unregistering only when the manager is ready mirrors registration, which happens
            // only in the manager-ready callbacks. This keeps one registration per start/stop
            // cycle.
            manager.getBusinessService(TimeProgramService.class).removeUiTimeProgramListener(this);
        }

        super.onStop();
    }

    /**
     * When the intent asks for the configuration to be reloaded, reconnects and
     * then returns to the home page.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // The runnable runs after the reconnect, so the home page is opened with the reloaded
        // configuration.
        if (intent.getBooleanExtra("reloadConfiguration", false)) {
            reconnectAsyncTask.execute(new Runnable() {
                public void run() {
                    // Exit the activity
                    finish();
                    // Go to the home page
                    gotoHomeActivity();
                }
            });
        }

    }

    /**
     * 
     * @see MenuActivity#selectMenuItem()
     */
    @Override
    protected void selectMenuItem() {
        menuBar.setDashboardSelected();
    }

    /**
     * @see com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity#getFragmentLayoutResource()
     */
    @Override
    protected int getFragmentLayoutResource() {
        return R.layout.tablet_dashboard_dashboardactivity;
    }

    /**
     * @see Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Disconnect from the server
        DisconnectFromServerAsyncTask disconnectTask =
                new DisconnectFromServerAsyncTask(getApplicationContext(), manager);
        disconnectTask.execute();
    }

    // ===========================================
    // Action Bar
    // ===========================================

    @Override
    public ButtonData getActionBarLeftButton() {
        View.OnClickListener clickListener = new View.OnClickListener() {

            public void onClick(final View v) {
                // The left button goes through onBackPressed, so leaving the dashboard also
                // disconnects from the server.
                onBackPressed();
            }
        };
        return new ButtonData(clickListener, getString(R.string.dashboard_getout_key), false);
    }

    @Override
    public ImageButtonData getActionBarRightButton() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View v) {
                SettingsWrapperFragment fragment = SettingsWrapperFragment.newInstance();
                // The tag lets the fragment manager find the shown settings popup again.
                fragment.show(getSupportFragmentManager(), "settingFragment");
            }
        };
        return new ImageButtonData(
                R.drawable.buttons_b_energieparameter, clickListener, getString(R.string.settings_key));
    }

    /**
     * @see MenuActivity#afterNotificationEvent()
     */
    @Override
    protected void afterNotificationEvent() {
        super.afterNotificationEvent();
        if (fragment != null) {
            // The notification may arrive off the UI thread. runOnUiThread makes sure the fragment
            // is only touched on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.onNotificationEvent();
                }
            });
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isNotificationPopupAuthorized() {
        // A new notification popup is allowed only when there is no fragment or the fragment shows
        // no popup of its own, so two popups never stack.
        return (fragment==null || !fragment.isNotificationPopupAlive());
    }

    // ===========================================
    // Lifecycle
    // ===========================================

    /**
     * Restores the animation location from saved instance.
     * @see Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            settingsButtonRect = savedInstanceState.getParcelable("settingsButtonRect");
        }
    }

    /**
     * @see com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity#onPause()
     */
    @Override
    protected void onPause() {
        // Perform specific actions for the dashboard fragment
        final DashboardFragment fragment =
                (DashboardFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.dashboard_fragment);

        // Call the specific method of the fragment
        if (fragment != null) {
            // runOnUiThread runs at once when already on the UI thread, so the fragment pauses
            // before super.onPause.
            runOnUiThread(new Runnable() {
                public void run() {
                    fragment.onPauseComponent();
                }
            });
        }

        super.onPause();
    }

    /**
     * @see com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity#onResume()
     */
    @Override
    protected void onResume() {
        // Perform specific actions for the dashboard fragment
        final DashboardFragment fragment =
                (DashboardFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.dashboard_fragment);

        // Call the specific method of the fragment
        if (fragment != null) {
            // Same ordering as onPause: the fragment resumes before super.onResume.
            runOnUiThread(new Runnable() {
                public void run() {
                    fragment.onResumeComponent();
                }
            });
        }

        super.onResume();
    }

    /**
     * Save the animation location.
     * @see Activity#onSaveInstanceState(Bundle)
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // settingsButtonRect may still be null here. It is then restored as null, and getSource
        // measures the button again.
        outState.putParcelable("settingsButtonRect", settingsButtonRect);
    }
    
    // Settings
    
    /**
     * The entry point for the Settings panel contextual popups.
     */
    private SettingsWrapperController settingsController = new SettingsWrapperController() {
        
        @Override
        public void onPopupClosed() {
            // Settings may have changed while the popup was open, so the menu and the fragment are
            // refreshed.
            applyMenuSettings();
            fragment.onRestartAndManagerReady();
        }
        
        @Override
        public Rect getSource() {
            // The rect is computed lazily from the right button and then cached. A rect restored
            // in onCreate wins over a new measurement.
            if (settingsButtonRect==null) {
                settingsButtonRect = RectHelper.fromView(findViewById(R.id.right_button));
            }
            return settingsButtonRect;
        }
    };

    /**
     * @return the settingsController
     */
    public SettingsWrapperController getSettingsController() {
        return settingsController;
    }

    /** @see com.welvera.android.domovea.tablet.services.timeprogram.UiTimeProgramListener#onCalendarChanged() */
    @Override
    public void onCalendarChanged() {
        fragment.refreshAutomatism();
    }

    /** @see com.welvera.android.domovea.tablet.services.timeprogram.UiTimeProgramListener#onWeekModelChanged() */
    @Override
    public void onWeekModelChanged() {
        fragment.refreshAutomatism();
    }

    /** @see com.welvera.android.domovea.tablet.services.timeprogram.UiTimeProgramListener#onTimeProgramChanged() */
    @Override
    public void onTimeProgramChanged() {
        fragment.refreshAutomatism();
    }
}
