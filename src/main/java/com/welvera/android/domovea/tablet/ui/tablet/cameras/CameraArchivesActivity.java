/*
 * Shows a camera's archive grid together with a command bar and a filter panel, and shows or hides
 * those panels in reply to their callbacks. The camera and date range come from the launching
 * intent, or from saved state after recreation, and are passed to the grid and filter fragments.
 * The right action-bar button enters edit mode, where the number of selected archives turns the
 * send and delete buttons on or off. Delete and send then run as background tasks over the grid's
 * current selection, and cancel restores the earlier title and leaves edit mode. Each fragment is
 * looked up by id on every use instead of being kept in a field.
 */
package com.welvera.android.domovea.tablet.ui.tablet.cameras;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ImageButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ShareImageFileToolkit;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.ArchivesWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.ShowLoadingAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.view.ConfirmationDialogFragment;
import com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CameraArchivesActivity extends MenuActivity implements CameraArchivesCommandCallback, CameraArchivesListCallback, CameraArchivesFilterCallback {

    private static final String TAG = CameraArchivesActivity.class.getSimpleName();

    /**
     * Logged and thrown when the share task can't get a local file for a selected archive.
     */
    private static final String ERROR_CANT_GET_ARCHIVE_FILE_MSG = "CameraArchivesFragment - Can't get archive file, is there enough space on disk ?";

    /**
     * Created with the activity on the main thread, so runnables posted from the delete task's
     * background thread run on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Title in place before the chooser title is set; onCancelButtonClicked puts it back.
     */
    private CharSequence previousTitle;

    /**
     * One wrapper per task kind, created with the activity and reused for every send or delete
     * click; onDestroy cleans both.
     */
    private RetryableShareArchivesAsyncTask shareArchivesAsyncTask = new RetryableShareArchivesAsyncTask();

    private RetryableDeleteArchivesAsyncTask deleteArchivesAsyncTask = new RetryableDeleteArchivesAsyncTask();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();

        Camera camera;
        Calendar bDate;
        Calendar eDate;

        // A first launch reads the intent extras. A recreation reads the saved state, where
        // onSaveInstanceState stored only non-null values, so absent keys come back as null.
        if (savedInstanceState == null) {
            camera = bundle.getParcelable("Camera");
            bDate = (Calendar) bundle.getSerializable("BeginDate");
            eDate = (Calendar) bundle.getSerializable("EndDate");
        } else {
            camera = savedInstanceState.getParcelable("Camera");
            bDate = (Calendar) savedInstanceState.getSerializable("BeginDate");
            eDate = (Calendar) savedInstanceState.getSerializable("EndDate");
        }
        // The grid receives the filter even when the camera is null.
        CameraArchivesFragment fragment = (CameraArchivesFragment) getSupportFragmentManager()
                .findFragmentById(R.id.camera_archives_fragment);
        fragment.setFilter(camera, bDate, eDate);

        // With a camera the archives open directly, with the filter and command panels hidden.
        // Without one, the title switches to the chooser prompt and the old title is kept for
        // cancel.
        if (camera != null) {
            getFilterFragment().setFilter(camera, bDate, eDate);
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.hide(getFilterFragment());
            t.hide(getCommandFragment());
            t.commit();
        } else {
            previousTitle = getTitle();
            setTitle(R.string.choose_elements_key);
        }
    }

    @Override
    protected void selectMenuItem() {
        menuBar.setCameraSelected();
    }

    @Override
    protected int getFragmentLayoutResource() {
        return R.layout.tablet_camera_cameraarchivesactivity;
    }

    @Override
    public ButtonData getActionBarLeftButton() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        return new ButtonData(clickListener, getString(R.string.live_view_key), false);
    }

    @Override
    public ImageButtonData getActionBarRightButton() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters edit mode: tells the grid, saves the current title, shows the command bar
                // and turns on selection in the grid.
                CameraArchivesFragment fragment = (CameraArchivesFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.camera_archives_fragment);
                fragment.commandButtonClicked();
                previousTitle = getTitle();
                setTitle(R.string.choose_elements_key);
                showCommandFragment();
                getGridFragment().setEditMode(true);
            }
        };
        return new ImageButtonData(R.drawable.buttons_b_nav_commandgroup, clickListener, getString(R.string.filter_key));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        CameraArchivesFragment fragment = (CameraArchivesFragment) getSupportFragmentManager()
                .findFragmentById(R.id.camera_archives_fragment);
        // Null values are skipped, and onCreate reads a missing key back as null.
        if (fragment.getCamera() != null) {
            outState.putParcelable("Camera", fragment.getCamera());
        }
        if (fragment.getBeginDate() != null) {
            outState.putSerializable("BeginDate", fragment.getBeginDate());
        }
        if (fragment.getEndDate() != null) {
            outState.putSerializable("EndDate", fragment.getEndDate());
        }
    }

    @Override
    public void onDestroy() {
        // Both task wrappers are cleaned before the superclass tears the activity down.
        shareArchivesAsyncTask.clean();
        deleteArchivesAsyncTask.clean();
        super.onDestroy();
    }

    // //////////////////

    @Override
    public void onFilterButtonClicked() {
        getSupportFragmentManager().beginTransaction();
        CameraArchivesFilterFragment filterFragment = getFilterFragment();
        // Toggles the filter panel according to its current visibility.
        if (filterFragment.isHidden())
            showFilterFragment();
        else
            hideFilterFragment();
    }

    @Override
    public void onFilterChanged(Camera filterCamera, Calendar filterStartDate, Calendar filterEndDate) {
        // The new filter replaces the grid's filter and the grid reloads before both panels close.
        CameraArchivesFragment gridFragment = getGridFragment();
        gridFragment.setFilter(filterCamera, filterStartDate, filterEndDate);
        gridFragment.refresh();
        hideCommandFragment();
        hideFilterFragment();
    }

    @Override
    public void onBadFilterParameter() {
        // Reopens both panels so the user can correct the filter values.
        showCommandFragment();
        showFilterFragment();
    }

    @Override
    public void onLeaveFilter() {
        hideFilterFragment();
    }

    @Override
    public void onCancelButtonClicked() {
        // Leaves edit mode: restores the saved title, clears the selection, turns edit mode off
        // and closes both panels.
        setTitle(previousTitle);
        getGridFragment().unselectAll();
        getGridFragment().setEditMode(false);
        hideFilterFragment();
        hideCommandFragment();
    }

    @Override
    public void onSelectionChanged(int selectedElementNb) {
        CameraArchivesCommandFragment commandFragment = getCommandFragment();
        // Only a zero count matters here: 0 disables send and delete, and any positive count
        // enables them.
        commandFragment.onSelectionChanged(selectedElementNb == 0);
    }

    @Override
    public void onSelectAllButtonClicked() {
        selectAllArchives();
    }

    @Override
    public void onDeleteButtonClicked() {
        SettingsService settingsService = manager.getBusinessService(SettingsService.class);

        // With confirmation on, deletion starts only from the dialog's OK button; otherwise it
        // starts at once. More than one selected archive picks the plural message, for example 3
        // gives camera_archives_remove_confirmation, while 1 or 0 gives the singular one.
        if (settingsService.isConfirmationEnabled()) {
            final int messageId = getGridFragment().getSelection().size() > 1 ? R.string.camera_archives_remove_confirmation
                    : R.string.camera_archive_remove_confirmation;
            ConfirmationDialogFragment fragment = ConfirmationDialogFragment.newInstance(
                    getString(R.string.camera_archive_remove_confirmation_title), getString(messageId));

            fragment.setListener(new ConfirmationDialogFragment.Listener() {
                @Override
                public void onOkSelected() {
                    deleteArchivesAsyncTask.execute();
                }

            });
            fragment.show(getSupportFragmentManager(), "ConfirmationFragment");
        } else {
            deleteArchivesAsyncTask.execute();
        }
    }
    
    @Override
    public void onSendButtonClicked() {
    	shareArchivesAsyncTask.execute();    	
    }
  
    // //////////////////

    private CameraArchivesCommandFragment getCommandFragment() {
        return (CameraArchivesCommandFragment) getSupportFragmentManager().findFragmentById(
                R.id.camera_archives_command_fragment);
    }

    private CameraArchivesFragment getGridFragment() {
        return (CameraArchivesFragment) getSupportFragmentManager().findFragmentById(R.id.camera_archives_fragment);
    }

    private CameraArchivesFilterFragment getFilterFragment() {
        return (CameraArchivesFilterFragment) getSupportFragmentManager().findFragmentById(
                R.id.camera_archives_filter_fragment);
    }

    private void showCommandFragment() {
        CameraArchivesCommandFragment commandFragment = getCommandFragment();
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.show(commandFragment);
        t.commit();
    }

    private void showFilterFragment() {
        // The fragment is shown before its animation starts, so its view is visible while it
        // animates in.
        CameraArchivesFilterFragment filterFragment = getFilterFragment();
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.show(filterFragment);
        t.commit();
        filterFragment.animateShow(null);
    }

    private void hideCommandFragment() {
        CameraArchivesCommandFragment commandFragment = getCommandFragment();
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.hide(commandFragment);
        t.commit();
    }

    private void hideFilterFragment() {
        // Hiding is the reverse of showing: the animation runs first, and the hide transaction
        // commits only in onAnimationEnd, so the panel stays on screen until it has animated out.
        final CameraArchivesFilterFragment filterFragment = getFilterFragment();
        filterFragment.animateHide(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                t.hide(filterFragment);
                t.commit();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    private void selectAllArchives() {
        CameraArchivesFragment fragment = getGridFragment();
        fragment.selectAll();
    }

    private void unselectAllArchives() {
        CameraArchivesFragment fragment = getGridFragment();
        fragment.unselectAll();
    }

    // //////////////////

    private class RetryableDeleteArchivesAsyncTask extends RetryableAsyncTask<Void, DeleteArchivesAsyncTask> {

        /**
         * Returns a new task on each call, because an AsyncTask instance can execute only once.
         */
        @Override
        protected DeleteArchivesAsyncTask instanciateTask(Void... params) {
            return new DeleteArchivesAsyncTask();
        }

    }

    private class DeleteArchivesAsyncTask extends ShowLoadingAsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            handleLoadingDialog(CameraArchivesActivity.this, R.string.label_archive_delete_in_progress, false, true);
        }

        @Override
        protected Void doInBackgroundManaged(Void... params) throws Throwable {
            ResourceService resourceService = manager.getBusinessService(ResourceService.class);

            // The selection is read once when the task starts.
            List<Archive> selectedArchiveList = getGridFragment().getSelection();
            // Each selected archive is removed through the resource service and then dropped from
            // the grid's selection. After cancellation the loop keeps iterating but removes
            // nothing more.
            for (Archive a : selectedArchiveList) {
                if (!isCancelled()) {
                    resourceService.removeArchive(a);
                    getGridFragment().removeFromSelection(a);
                }
            }

            // Runs on the main thread through the handler and reports an empty selection, so the
            // send and delete buttons are disabled.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSelectionChanged(0);
                }
            });

            // Waits 500 ms before returning, which delays the grid refresh in
            // doPostExecuteWithResult.
            Thread.sleep(500);
            return null;
        }

        @Override
        protected void doPostExecuteWithResult(Void result) {
            super.doPostExecuteWithResult(result);
            // Reloads the grid so the deleted archives no longer appear.
            getGridFragment().refresh();
        }

        @Override
        protected void doPostExecuteWithError(Throwable throwable) {
            super.doPostExecuteWithError(throwable);
            // A failure part-way through the loop leaves the archives removed so far deleted and
            // shows the error dialog.
            showErrorDialog(CameraArchivesActivity.this);
        }

        @Override
        protected boolean mayInterruptIfRunning() {
            return true;
        }

    }

    // //////////////////

    private class RetryableShareArchivesAsyncTask extends RetryableAsyncTask<Void, ShareArchivesAsyncTask> {

        @Override
        protected ShareArchivesAsyncTask instanciateTask(Void... params) {
            return new ShareArchivesAsyncTask();
        }

    }

    /**
     * Turns the selected archives into local file Uris in the background and returns one share
     * intent for all of them.
     */
    private class ShareArchivesAsyncTask extends ShowLoadingAsyncTask<Void, Void, Intent> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            handleLoadingDialog(CameraArchivesActivity.this, R.string.loading_key, false, false);
        }

        @Override
        protected Intent doInBackgroundManaged(Void... params) throws Throwable {
        	
        	final List<Archive> selectedArchiveList = getGridFragment().getSelection();
        	// Sized to the selection, since each selected archive adds exactly one Uri or aborts
        	// the task.
        	final List<Uri> imageUriList = new ArrayList<Uri>(selectedArchiveList.size());
        	
        	final ArchivesWorker archivesWorker = getGridFragment().getArchiveWorker();
        	for(Archive a : selectedArchiveList) {
        		File imgFile = archivesWorker.getArchiveFile(a.archiveId);
        		// Any selected archive without a local file aborts the whole share with an
        		// exception, so no partial set is sent.
        		if(imgFile != null) {
                    imageUriList.add(Uri.fromFile(imgFile));
                } else {
                   	Log.e(TAG, ERROR_CANT_GET_ARCHIVE_FILE_MSG);
                   	throw new IllegalStateException(ERROR_CANT_GET_ARCHIVE_FILE_MSG);
                }
            }
        	// Builds a single intent that carries every image Uri, with the send label and the
        	// mail subject from string resources.
        	return ShareImageFileToolkit.createShareImageFileIntent(
        			getContentResolver(), getString(R.string.send_key), getString(R.string.archive_mail_subject_key), imageUriList);
        }

        @Override
        protected void doPostExecuteWithResult(Intent shareIntent) {
            super.doPostExecuteWithResult(shareIntent);
            // The selection is cleared before the share activity is launched.
            unselectAllArchives();
            startActivity(shareIntent);
        }

        @Override
        protected void doPostExecuteWithError(Throwable throwable) {
            super.doPostExecuteWithError(throwable);
            showErrorDialog(CameraArchivesActivity.this);
        }

        @Override
        protected boolean mayInterruptIfRunning() {
            return true;
        }

    }

}
