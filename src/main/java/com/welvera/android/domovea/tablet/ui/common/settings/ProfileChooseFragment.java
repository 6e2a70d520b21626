/*
 * Shows the available profiles as a single-selection list and switches the current profile when
 * the user picks one. Once the manager is ready, a LoadProfilesTask fetches all profiles from the
 * settings service. Its result handler sorts them, marks the current one, and wires a
 * CheckableAdapter with an observer that calls changeProfile for the checked row. changeProfile
 * runs the settings call on a new thread. The task is kept in a field so onDestroy can clean it.
 */
package com.welvera.android.domovea.tablet.ui.common.settings;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Profile;
import com.welvera.android.domovea.tablet.bo.ProfilePropertyEnum;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.BindedAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class ProfileChooseFragment extends BindedDomoveaFragment {

    private final static String TAG = ProfileChooseFragment.class.getSimpleName(); // $NON-NLS$

    /**
     * Null until onManagerReady starts a task, which is why onDestroy checks it before calling
     * clean.
     */
    private LoadProfilesTask task;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_settings_profilechoosefragment, null);
    }

    @Override
    protected void onManagerReady() {
        // No success action is passed, because the list is built in doPostExecuteWithResult
        // instead.
        task = new LoadProfilesTask(getActivity(), manager, null);
        task.execute();
    }

    @Override
    public void onDestroy() {
        if (task != null) {
            task.clean();
        }

        super.onDestroy();
    }

    private void changeProfile(final int profileId) {
        final SettingsService settingsService = manager.getBusinessService(SettingsService.class);

        // A new Thread is started so that chooseCurrentProfile does not run on the caller's
        // thread. A NotConnectedException is only logged, and the row checked in the list stays as
        // the user set it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    settingsService.chooseCurrentProfile(profileId);
                } catch (NotConnectedException e) {
                    Log.w(TAG, "NotConnected exception ignored", e); //$NON-NLS$
                }
            }
        }).start();
    }

    private class LoadProfilesTask extends BindedAsyncTask<Void, Void, List<Profile>> {

        public LoadProfilesTask(Context context, Manager manager, Runnable actionIfSucceed) {
            super(context, manager, actionIfSucceed);
        }

        @Override
        protected List<Profile> doInBackgroundManaged(Void... params) throws Throwable {
            return manager.getBusinessService(SettingsService.class).getAllProfile();
        }

        @Override
        protected void doPostExecuteWithResult(List<Profile> profileList) {
            super.doPostExecuteWithResult(profileList);

            Profile.orderDataObjectList(profileList);

            final List<CheckableAdapter.CheckableViewModel> checkableViewModelList = new ArrayList<CheckableAdapter.CheckableViewModel>();
            // The current profile is read here to decide which row starts checked, by comparing
            // ids.
            Profile currentProfile = manager.getBusinessService(SettingsService.class).getCurrentProfile();
            for (Profile profile : profileList) {
                checkableViewModelList.add(new CheckableAdapter.CheckableViewModel(profile.id,
                        profile.properties.get(ProfilePropertyEnum.NAME.ordinal()), profile.id == currentProfile.id));
            }

            // Single selection with at least one checked, so after every click some row is checked
            // and the observer finds a profile to switch to.
            final CheckableAdapter adapter = new CheckableAdapter(ctx, checkableViewModelList, false, true);

            // The list view is looked up only now, when the loaded profiles are ready to display.
            ListView profileListView = (ListView) getView().findViewById(R.id.profile_choose_listview);

            profileListView.setAdapter(adapter);
            profileListView.setOnItemClickListener(adapter);

            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();

                    // Stops at the first checked row. A click that ends with the same row checked
                    // still calls changeProfile for that profile.
                    for (CheckableAdapter.CheckableViewModel viewModel : checkableViewModelList) {
                        if (viewModel.isChecked) {
                            changeProfile(viewModel.id);
                            break;
                        }
                    }
                }
            });
        }

    }

}
