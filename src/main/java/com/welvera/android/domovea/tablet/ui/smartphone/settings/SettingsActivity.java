/*
 * Builds the list of settings entries once the manager is ready and hands it to the
 * SettingsFragment declared in the layout. Each entry pairs a label with a Runnable. Which entries
 * appear depends on profile mode, the settings shortcut flag, permission to change profile and
 * whether a configurator address exists. When settings protection is on, the auto connect, profile
 * choice and configurator entries ask for the protection code first, using the isSettingsProtected
 * flag read during setup.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.ui.common.settings.ProtectionCodeFragment;
import com.welvera.android.domovea.tablet.ui.common.settings.SettingsAdapter;
import com.welvera.android.domovea.tablet.ui.common.settings.SettingsFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends DomoveaSmartphoneActionBarActivity
{

    /**
     * Read in onManagerReady and checked later, when entries are clicked; it stays false if
     * NotConnectedException is thrown before it is read.
     */
    private boolean isSettingsProtected = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartphone_settings_settingsactivity);
    }

    @Override
    protected void onManagerReady()
    {
        super.onManagerReady();
        final ConnectionService connectionService = manager.getBusinessService(ConnectionService.class);
        TimeProgramService businessService = manager.getBusinessService(TimeProgramService.class);
        SettingsService settingsService = manager.getBusinessService(SettingsService.class);
        List<SettingsAdapter.SettingsViewModel> settingsViewModelList = new ArrayList<SettingsAdapter.SettingsViewModel>();

        // These defaults apply when the service is not connected: the non-profile entries are
        // listed and the configurator entry is allowed.
        boolean profileEnabled = false;
        boolean showSettings = true;

        try
        {
            profileEnabled = settingsService.isProfileEnabled();
            if (profileEnabled)
            {
                // The shortcut flag is consulted only in profile mode; otherwise showSettings
                // stays true.
                showSettings = settingsService.showSettingsShortcut();
            }
            isSettingsProtected = settingsService.isProtectSettingsEnabled();
        }
        catch (NotConnectedException e)
        {

        }

        if (profileEnabled)
        {
            // In profile mode the profile entry is the only conditional entry, and it needs both
            // the shortcut flag and permission to change profile.
            if (showSettings && settingsService.isProfileChangeEnabled())
            {
                settingsViewModelList.add(new SettingsAdapter.SettingsViewModel(getString(R.string.profile_key), new Runnable()
                {

                    @Override
                    public void run()
                    {
                        changePage(ProfileChooseActivity.class);

                    }
                }));
            }
        }
        else
        {
            // Without profiles, the default group, temperature and search options entries appear
            // instead; changePage does not code-protect any of them.
            settingsViewModelList.add(new SettingsAdapter.SettingsViewModel(getString(R.string.default_group_key), new Runnable()
            {

                @Override
                public void run()
                {
                    changePage(DefaultGroupActivity.class);

                }
            }));

            settingsViewModelList.add(new SettingsAdapter.SettingsViewModel(getString(R.string.temperature_default_indicator_key), new Runnable()
            {

                @Override
                public void run()
                {
                    changePage(DefaultTemperatureActivity.class);

                }
            }));

            settingsViewModelList.add(new SettingsAdapter.SettingsViewModel(getString(R.string.search_options_key), new Runnable()
            {

                @Override
                public void run()
                {
                    changePage(SearchOptionsActivity.class);

                }
            }));
        }
        // Read once here and captured by the configurator runnable, so a later change of address
        // is not seen until the list is rebuilt.
        final String configuratorAddress = connectionService.getConfiguratorAddress();

        // Listed in every mode; changePage asks for the code first when protection is on.
        settingsViewModelList.add(new SettingsAdapter.SettingsViewModel(getString(R.string.auto_connexion_key), new Runnable()
        {

            @Override
            public void run()
            {
                changePage(AutoConnectActivity.class);

            }
        }));

        // Example: in profile mode with the shortcut off, this entry is hidden even when an
        // address exists; outside profile mode showSettings is true, so only a null address hides
        // it.
        if (configuratorAddress != null && showSettings)
        {
            settingsViewModelList.add(new SettingsAdapter.SettingsViewModel(getString(R.string.settings_modify_configuration_key), new Runnable()
            {

                @Override
                public void run()
                {
                    if (isSettingsProtected)
                    {
                        final ProtectionCodeFragment protectionFragment = ProtectionCodeFragment.newInstance();
                        // Only onCorrectCodeTyped acts: it dismisses the code popup, then opens
                        // the address. Showing or closing the popup does nothing else.
                        protectionFragment.setController(new ProtectionCodeFragment.Controller()
                        {

                            @Override
                            public void onPopupShown()
                            {

                            }

                            @Override
                            public void onPopupClosed()
                            {

                            }

                            @Override
                            public void onCorrectCodeTyped()
                            {
                                protectionFragment.dismiss();
                                openConfigurator(Uri.parse(configuratorAddress));
                            }
                        });
                        protectionFragment.show(getSupportFragmentManager(), "CodeFragment");
                    }
                    else
                    {
                        openConfigurator(Uri.parse(configuratorAddress));
                    }

                }
            }));
        }

        settingsViewModelList.add(new SettingsAdapter.SettingsViewModel(getString(R.string.about_uppercase_key), new Runnable()
        {

            @Override
            public void run()
            {
                // Opened directly rather than through changePage, so it is never code-protected.
                intentHelper.goToActivity(AboutActivity.class);

            }
        }));

        // Found by id in the layout, so it exists only after setContentView has run; it receives
        // the entries in the order they were added.
        final SettingsFragment settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.settings_fragment);
        settingsFragment.setSettingsViewModelList(settingsViewModelList);
    }

    /**
     * Opens the address in whichever app handles ACTION_VIEW for it; startActivity throws
     * ActivityNotFoundException if no app can.
     */
    private void openConfigurator(Uri address)
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, address);
        startActivity(browserIntent);
    }

    private void changePage(final Class<? extends Activity> activityClass)
    {
        // Only auto connect and profile choice are guarded here. For example, with protection on,
        // DefaultGroupActivity opens at once, while AutoConnectActivity waits for the correct
        // code.
        if (isSettingsProtected && (activityClass.equals(AutoConnectActivity.class) || activityClass.equals(ProfileChooseActivity.class)))
        {
            final ProtectionCodeFragment protectionFragment = ProtectionCodeFragment.newInstance();
            protectionFragment.setController(new ProtectionCodeFragment.Controller()
            {

                @Override
                public void onPopupShown()
                {

                }

                @Override
                public void onPopupClosed()
                {

                }

                @Override
                public void onCorrectCodeTyped()
                {
                    protectionFragment.dismiss();
                    // Navigation happens only after the correct code; the popup is dismissed first
                    // so that it is off screen before the next activity starts.
                    intentHelper.goToActivity(activityClass);
                }
            });
            protectionFragment.show(getSupportFragmentManager(), "CodeFragment");
        }
        else
        {
            intentHelper.goToActivity(activityClass);
        }
    }

}
