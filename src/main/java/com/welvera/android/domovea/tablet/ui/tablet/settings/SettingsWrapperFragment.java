/*
 * Runs the settings popup on the dashboard: a menu of entries, each opening a detail screen in the
 * same frame, with a back button that returns to the menu. onManagerReady reads the profile and
 * protection flags from SettingsService, builds the entries as label-plus-Runnable pairs and shows
 * the menu. Entries call changeFragment, which asks for the protection code first for the profile
 * and connection screens when settings are protected; doChangeFragment then swaps the frame and
 * shows the back button. onManagerReady ends in showMainFragment, which uses the views found in
 * onActivityCreated, so it must run after them.
 */
package com.welvera.android.domovea.tablet.ui.tablet.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.ui.common.settings.AboutFragment;
import com.welvera.android.domovea.tablet.ui.common.settings.AutoConnectFragment;
import com.welvera.android.domovea.tablet.ui.common.settings.DefaultGroupFragment;
import com.welvera.android.domovea.tablet.ui.common.settings.DefaultTemperatureFragment;
import com.welvera.android.domovea.tablet.ui.common.settings.ProfileChooseFragment;
import com.welvera.android.domovea.tablet.ui.common.settings.ProtectionCodeFragment;
import com.welvera.android.domovea.tablet.ui.common.settings.SettingsAdapter.SettingsViewModel;
import com.welvera.android.domovea.tablet.ui.common.settings.SettingsFragment;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DomoveaFragment;
import com.welvera.android.domovea.tablet.ui.tablet.dashboard.DashboardActivity;
import com.welvera.android.domovea.tablet.ui.tablet.support.fragment.DomoveaTabletActionBarPopupFragment;

import java.util.ArrayList;
import java.util.List;

public class SettingsWrapperFragment extends DomoveaTabletActionBarPopupFragment<SettingsWrapperController, DashboardActivity> {
    private TextView title;
    private Button backButton;
    /**
     * Rebuilt on every onManagerReady and given to each new SettingsFragment, so returning with
     * the back button shows the same entries.
     */
    private List<SettingsViewModel> settingsViewModelList;
    /**
     * True when protection is enabled or could not be read. It gates the profile, connection and
     * configurator entries behind the code popup.
     */
    private boolean isSettingsProtected;

    /*-----------------------------------------------------------------*/
    /*---------------------Start : variables --------------------------*/
    /*-----------------------------------------------------------------*/
    private ProtectionCodeFragment protectionFragment = ProtectionCodeFragment.newInstance();

    /*-----------------------------------------------------------------*/
    /*---------------------Start : initialization ---------------------*/
    /*-----------------------------------------------------------------*/
    public static SettingsWrapperFragment newInstance() {
        return new SettingsWrapperFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        backButton = (Button) getView().findViewById(R.id.back_button);
        // Back always rebuilds the menu from the current entry list, whichever detail screen is
        // showing.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMainFragment();
            }
        });

        title = (TextView) getView().findViewById(R.id.title);
    }

    @Override
    protected void onManagerReady() {
        ConnectionService connectionManager = manager.getBusinessService(ConnectionService.class);
        TimeProgramService timeProgramService = manager.getBusinessService(TimeProgramService.class);
        SettingsService settingsService = manager.getBusinessService(SettingsService.class);

        // A new list replaces the old one, so a second onManagerReady does not duplicate entries.
        settingsViewModelList = new ArrayList<>();
        boolean showProfile = false;
        // The link defaults to shown and is hidden only when a profile is enabled and the shortcut
        // setting is off.
        boolean showConfiguratorLink = true;
        try {
            // Reads that succeed keep their values: if the exception comes from a later call, an
            // earlier showProfile of true stays set.
            showProfile = settingsService.isProfileEnabled();
            if (showProfile) {
                showConfiguratorLink = settingsService.showSettingsShortcut();
            }
            isSettingsProtected = settingsService.isProtectSettingsEnabled();
        } catch (NotConnectedException e) {
            // Defaults keep the configurator link shown, the profile hidden and the protection code required.
            isSettingsProtected = true;
        }

        // With a profile, the only possible entry here is the profile one, and only when the link
        // is shown and profile changes are allowed. Without a profile, the default group and
        // default temperature entries appear instead.
        if (showProfile) {
            if (showConfiguratorLink && settingsService.isProfileChangeEnabled()) {
                settingsViewModelList.add(new SettingsViewModel(getString(R.string.profile_key),
                        new Runnable() {
                            @Override
                            public void run() {
                                changeFragment((DomoveaFragment) new ProfileChooseFragment(), R.string.profile_key);
                            }
                        }));
            }
        } else {
            settingsViewModelList.add(new SettingsViewModel(getString(R.string.default_group_key),
                    new Runnable() {
                        @Override
                        public void run() {
                            changeFragment((DomoveaFragment) new DefaultGroupFragment(), R.string.settings_groups_key);
                        }
                    }));
            settingsViewModelList.add(new SettingsViewModel(getString(R.string.temperature_default_indicator_key),
                    new Runnable() {
                        @Override
                        public void run() {
                         changeFragment((DomoveaFragment) new DefaultTemperatureFragment(), R.string.settings_temperature_key);
                        }
                    }));
        }
        // The connection and About entries are added in every case, so the list is never empty.
        // The order of the add calls is the order handed to the menu.
        settingsViewModelList.add(new SettingsViewModel(getString(R.string.auto_connexion_key),
                new Runnable() {
                    @Override
                    public void run() {
                        SettingsWrapperFragment.this.changeFragment((DomoveaFragment) new AutoConnectFragment(),
                                R.string.label_connection);
                    }
                }));
        // The configurator entry needs both a non-null address and the link enabled. The final
        // local lets the Runnable keep the address.
        final String configuratorAddress = connectionManager.getConfiguratorAddress();
        if (configuratorAddress != null && showConfiguratorLink) {
            settingsViewModelList.add(new SettingsViewModel(getString(R.string.settings_modify_configuration_key),
                    new Runnable() {
                        @Override
                        public void run() {
                            // The flag is read when the entry is tapped, so it uses the value from
                            // the latest onManagerReady.
                            if (isSettingsProtected) {
                                // Each tap builds a fresh code popup tagged CodeFragment in the
                                // child manager. On a correct code it dismisses itself before the
                                // browser is opened.
                                final ProtectionCodeFragment protectionFragment = ProtectionCodeFragment.newInstance();
                                protectionFragment.setController(new ProtectionCodeFragment.Controller() {
                                    @Override
                                    public void onCorrectCodeTyped() {
                                        protectionFragment.dismiss();
                                        openConfigurator(Uri.parse(configuratorAddress));
                                    }

                                    @Override
                                    public void onPopupShown() {

                                    }

                                    @Override
                                    public void onPopupClosed() {

                                    }
                                });
                                protectionFragment.show(SettingsWrapperFragment.this.getChildFragmentManager(), "CodeFragment");
                            } else {
                                openConfigurator(Uri.parse(configuratorAddress));
                            }
                        }
                    }));
        }
        settingsViewModelList.add(new SettingsViewModel(getString(R.string.about_uppercase_key),
                new Runnable() {
                    @Override
                    public void run() {
                        SettingsWrapperFragment.this.changeFragment((DomoveaFragment) new AboutFragment(),
                                R.string.about_key);
                    }
                }));

        showMainFragment();
    }

    /*-----------------------------------------------------------------*/
    /*---------------------Start : methods ----------------------------*/
    /*-----------------------------------------------------------------*/
    private void showMainFragment() {
        // The menu hides the back button and restores the settings title. replace discards the
        // detail screen in the frame without adding to any back stack.
        backButton.setVisibility(View.GONE);
        title.setText(R.string.settings_key);

        DomoveaFragment fragment = SettingsFragment.newInstance();
        ((SettingsFragment) fragment).setSettingsViewModelList(settingsViewModelList);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
    }

    private void changeFragment(final DomoveaFragment fragment, final int titleId) {
        // Only the profile and connection screens are guarded here. Default group, default
        // temperature and About open directly even when settings are protected.
        if (isSettingsProtected &&
                (fragment instanceof ProfileChooseFragment || fragment instanceof AutoConnectFragment)) {
            final ProtectionCodeFragment protectionFragment = ProtectionCodeFragment.newInstance();
            protectionFragment.setController(new ProtectionCodeFragment.Controller() {
                @Override
                public void onCorrectCodeTyped() {
                    protectionFragment.dismiss();
                    // The fragment and title captured before the popup was shown are the ones
                    // opened once the code is accepted.
                    doChangeFragment(fragment, titleId);
                }

                @Override
                public void onPopupShown() {

                }

                @Override
                public void onPopupClosed() {

                }
            });
            protectionFragment.show(getChildFragmentManager(), "CodeFragment");
        } else {
            doChangeFragment(fragment, titleId);
        }

    }

    private void openConfigurator(Uri uri) {
        // ACTION_VIEW hands the address to any app that handles the URI. startActivity throws
        // ActivityNotFoundException if none does.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(browserIntent);
    }

    private void doChangeFragment(DomoveaFragment fragment, int titleId) {
        backButton.setVisibility(View.VISIBLE);
        title.setText(titleId);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Detail screens slide in from the right, while showMainFragment swaps the menu in without
        // animation.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
    }

    /*-----------------------------------------------------------------*/
    /*---------------------Start : Override methods -------------------*/
    /*-----------------------------------------------------------------*/
    @Override
    public View prepareContent(LayoutInflater inflater, ViewStub viewStub) {
        // The layout must contain back_button, title and frameLayout, which the other methods look
        // up or fill.
        viewStub.setLayoutResource(R.layout.common_settings_settingswrapperfragment);

        return viewStub.inflate();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The controller comes from initController, and it is told about the close before the
        // superclass handles the cancel.
        controller.onPopupClosed();
        super.onCancel(dialog);
    }

    @Override
    public void initController(DashboardActivity activity) {
        // Binds the popup to the dashboard's settings controller; onCancel requires this to have
        // run.
        controller = activity.getSettingsController();
    }
}
