/*
 * Shows one camera's archived images for a date range in a grid, and lets the user select some of
 * them to share or delete. setFilter supplies the camera and the dates. Once the manager is ready,
 * onManagerReady builds the adapter, starts the first load and registers a listener whose added
 * and deleted events start silent reloads. Each background job runs through a retryable wrapper
 * that gets its task instances from instanciateTask. Loading, sharing and deleting all work on the
 * adapter's selection, and onSelectionChanged reflects that selection in the enabled state of the
 * send and delete buttons.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.cameras;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.resource.UIArchiveListener;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.cameras.ArchivesAdapter;
import com.welvera.android.domovea.tablet.ui.common.cameras.SelectionChangedListener;
import com.welvera.android.domovea.tablet.ui.common.cameras.tools.ArchiveAction;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.ArchiveListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ShareImageFileToolkit;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.ShowLoadingAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.view.ConfirmationDialogFragment;
import com.welvera.android.domovea.tablet.utils.list.ListHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CameraArchivesFragment extends ArchiveListenerDomoveaFragment implements
        SelectionChangedListener {

    /**
     * Logged, and carried by the exception, when a selected archive has no local file; this aborts
     * the whole share.
     */
    private static final String ERROR_CANT_GET_ARCHIVE_FILE_MSG = "CameraArchivesFragment - Can't get archive file, is there enough space on disk ?";

    private static final String TAG = CameraArchivesFragment.class.getSimpleName();

    /**
     * Bundle keys written in onSaveInstanceState and read back once, after the first successful
     * load.
     */
    private static final String GRID_STATE_KEY = "gridState";

    private static final String SELECTED_ITEMS_ID = "selectedItemsPosition";

    /**
     * Set only by setFilter. The load task reads the camera and both dates, so setFilter has to
     * run before onManagerReady starts the first load.
     */
    private Camera camera;

    private Calendar beginDate;

    private Calendar endDate;

    private GridView gridview;

    private View commandsView;

    private View buttonView;

    private ArchivesAdapter adapter;

    private Button send;

    private Button delete;

    /**
     * The four wrappers are created once per fragment and reused for every run; onDestroy cleans
     * each of them.
     */
    private RetryableLoadArchivesAsyncTask loadArchivesAsyncTask = new RetryableLoadArchivesAsyncTask();

    private RetryableLoadArchivesSilentlyAsyncTask loadArchivesSilentlyAsyncTask = new RetryableLoadArchivesSilentlyAsyncTask();

    private RetryableShareArchivesAsyncTask shareArchivesAsyncTask = new RetryableShareArchivesAsyncTask();

    private RetryableDeleteArchivesAsyncTask deleteArchivesAsyncTask = new RetryableDeleteArchivesAsyncTask();

    /**
     * Title that was showing when selection mode was entered; the cancel button puts it back.
     */
    private CharSequence previousTitle;

    /**
     * Makes the restore of saved grid position and selection happen once, so later reloads do not
     * apply the old state again.
     */
    private boolean savedStateRestored;

    /**
     * Wrapper for the visible load, used for the first load and after a deletion; its
     * instanciateTask returns the variant that shows a loading dialog.
     */
    private class RetryableLoadArchivesAsyncTask extends
            RetryableAsyncTask<Void, LoadArchivesAsyncTask> {

        @Override
        protected LoadArchivesAsyncTask instanciateTask(Void... params) {
            return new LoadArchivesAsyncTask();
        }
    }

    /**
     * Same query and result handling as the silent load, plus the loading dialog opened before the
     * work starts.
     */
    private class LoadArchivesAsyncTask extends LoadArchivesSilentlyAsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            handleLoadingDialog(ctx, R.string.loading_key, false, false);
        }
    }

    /**
     * Wrapper for reloads triggered by archive events, which refresh the grid without a loading
     * dialog.
     */
    private class RetryableLoadArchivesSilentlyAsyncTask extends
            RetryableAsyncTask<Void, LoadArchivesSilentlyAsyncTask> {

        @Override
        protected LoadArchivesSilentlyAsyncTask instanciateTask(Void... params) {
            return new LoadArchivesSilentlyAsyncTask();
        }
    }

    private class LoadArchivesSilentlyAsyncTask extends
            ShowLoadingAsyncTask<Void, Void, List<Archive>> {

        @Override
        protected List<Archive> doInBackgroundManaged(Void... params) throws Throwable {
            ResourceService resourceService = manager
                    .getBusinessService(ResourceService.class);
            List<Archive> archiveList = resourceService.getArchivesByCamera(
                    BaseIdentifier.parse(camera), beginDate, endDate);
            Archive.orderArchiveListByDateDesc(archiveList);
            return archiveList;
        }

        @Override
        protected void doPostExecuteWithResult(List<Archive> result) {
            super.doPostExecuteWithResult(result);
            adapter.setArchiveList(result);
            // The placeholder is attached only once data has arrived, so it stays hidden while the
            // first load is still running.
            gridview.setEmptyView(getView().findViewById(R.id.empty_list_view));
            // This runs after every load, not only the first. The saved scroll position and
            // selection are applied only once, after the first load that returns a result. Both must be
            // restored after setArchiveList, because they refer to the loaded items.
            if (savedInstanceState != null && !savedStateRestored) {
                savedStateRestored = true;
                Parcelable gridState = savedInstanceState.getParcelable(GRID_STATE_KEY);
                if (gridState != null) {
                    gridview.onRestoreInstanceState(gridState);
                }
                List<String> selectedArchiveIdList = savedInstanceState
                        .getStringArrayList(SELECTED_ITEMS_ID);
                adapter.restoreSelectedArchiveIdList(selectedArchiveIdList);
            }
        }

        @Override
        protected void doPostExecuteWithError(Throwable ex) {
            super.doPostExecuteWithError(ex);
            showErrorDialog(ctx);
        }

        @Override
        protected boolean mayInterruptIfRunning() {
            return true;
        }
    }

    private class RetryableShareArchivesAsyncTask extends
            RetryableAsyncTask<Void, ShareArchivesAsyncTask> {

        @Override
        protected ShareArchivesAsyncTask instanciateTask(Void... params) {
            return new ShareArchivesAsyncTask();
        }
    }

    /**
     * Resolves the local files of the selected archives into URIs, builds one share intent for all
     * of them, then launches it.
     */
    private class ShareArchivesAsyncTask extends ShowLoadingAsyncTask<Void, Void, Intent> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            handleLoadingDialog(ctx, R.string.loading_key, false, false);
        }

        @Override
        protected Intent doInBackgroundManaged(Void... params) throws Throwable {
            List<Archive> selectedArchiveList = adapter.getSelectedArchiveList();
            List<Uri> imageUriList = new ArrayList<Uri>(selectedArchiveList.size());
            for (Archive currentArchive : selectedArchiveList) {
                File archiveFile = archivesWorker.getArchiveFile(currentArchive.archiveId);
                if (archiveFile != null) {
                    imageUriList.add(Uri.fromFile(archiveFile));
                } else {
                    Log.e(TAG, ERROR_CANT_GET_ARCHIVE_FILE_MSG);
                    throw new IllegalStateException(ERROR_CANT_GET_ARCHIVE_FILE_MSG);
                }
            }
            return ShareImageFileToolkit.createShareImageFileIntent(getActivity()
                    .getContentResolver(), getString(R.string.send_key),
                    getString(R.string.archive_mail_subject_key),
                    imageUriList);
        }

        @Override
        protected void doPostExecuteWithResult(Intent shareIntent) {
            super.doPostExecuteWithResult(shareIntent);
            // The selection is cleared before the share target opens, so no items are still
            // checked when the user returns.
            adapter.unselectAll();
            startActivity(shareIntent);
        }

        @Override
        protected void doPostExecuteWithError(Throwable ex) {
            super.doPostExecuteWithError(ex);
            showErrorDialog(ctx);
        }

        @Override
        protected boolean mayInterruptIfRunning() {
            return true;
        }
    }

    private class RetryableDeleteArchivesAsyncTask extends
            RetryableAsyncTask<Void, DeleteArchivesAsyncTask> {

        @Override
        protected DeleteArchivesAsyncTask instanciateTask(Void... params) {
            return new DeleteArchivesAsyncTask();
        }
    }

    /**
     * Removes every selected archive through the resource service, then reloads the grid.
     */
    private class DeleteArchivesAsyncTask extends ShowLoadingAsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            handleLoadingDialog(ctx, R.string.label_archive_delete_in_progress, false, true);
        }

        @Override
        protected Void doInBackgroundManaged(Void... params) throws Throwable {
            ResourceService resourceService = manager
                    .getBusinessService(ResourceService.class);
            List<Archive> selectedArchiveList = adapter.getSelectedArchiveList();
            // Each archive is taken out of the selection right after its removal. If the loop
            // stops partway, the selection holds only archives that were not removed.
            for (Archive currentArchive : selectedArchiveList) {
                // Once the task is cancelled, the remaining iterations do nothing and those
                // archives stay selected.
                if (!isCancelled()) {
                    resourceService.removeArchive(currentArchive);
                    adapter.removeFromSelectionList(currentArchive);
                }
            }

            // Short pause before the list is reloaded
            Thread.sleep(500);
            return null;
        }

        @Override
        protected void doPostExecuteWithResult(Void result) {
            super.doPostExecuteWithResult(result);
            // Reloads with the loading dialog, then updates the buttons to match the reduced
            // selection.
            loadArchivesAsyncTask.execute();
            onSelectionChanged();
        }

        @Override
        protected void doPostExecuteWithError(Throwable ex) {
            // Archives removed before the error have already left the selection, but the grid is
            // not reloaded here.
            super.doPostExecuteWithError(ex);
            showErrorDialog(ctx);
        }

        @Override
        protected boolean mayInterruptIfRunning() {
            return true;
        }
    }

    /**
     * Keeps the grid in step with archive changes reported by the resource service for this
     * camera.
     */
    private class ArchiveListenerImpl implements UIArchiveListener {

        @Override
        public List<String> getCameraURNList() {
            return camera != null ? Collections.singletonList(camera.objectId) : Collections
                    .<String> emptyList();
        }

        @Override
        public void fireArchiveAdded(Archive archive) {
            if (loadArchivesAsyncTask != null) {
                // The event can arrive on any thread. Posting to handler starts the silent reload
                // on the thread that created it in onCreateView, which is the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadArchivesSilentlyAsyncTask.execute();
                    }
                });
            }
        }

        @Override
        public void fireArchiveDeleted(Archive archive) {
            if (loadArchivesAsyncTask != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadArchivesSilentlyAsyncTask.execute();
                    }
                });
            }
        }
    }

    /**
     * Created in onCreateView; a Handler built without a looper argument binds to the creating
     * thread's looper.
     */
    private Handler handler;

    /**
     * Opens the detail screen for a tapped archive, passing the camera, the whole displayed list
     * and the tapped index.
     */
    private final ArchiveAction archiveAction = new ArchiveAction() {

        @Override
        public void run(List<Archive> archiveList, int position) {
            Intent intent = new Intent();
            intent.setClass(getActivity(),
                    CameraArchivesDetailActivity.class);
            intent.putExtra("Camera", camera);
            intent.putExtra("ArchiveList", ListHelper.toArrayList(archiveList));
            intent.putExtra("Position", position);
            startActivity(intent);
        }
    };

    /**
     * Only stores the references for the next load; calling it after the first load does not
     * trigger a reload.
     */
    public void setFilter(Camera camera, Calendar beginDate, Calendar endDate) {
        this.camera = camera;
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new Handler();
        // Inflated without a parent; the views inside are looked up later in onActivityCreated.
        return inflater.inflate(R.layout.smartphone_camera_cameraarchivesfragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        gridview = (GridView) getView().findViewById(R.id.archives_gridview);
        commandsView = getView().findViewById(R.id.commands_view);
        buttonView = getView().findViewById(R.id.button_view);

        send = (Button) getView().findViewById(R.id.send_button);
        delete = (Button) getView().findViewById(R.id.delete_button);

        // Both start disabled because nothing is selected yet; onSelectionChanged enables them
        // later.
        send.setEnabled(false);
        delete.setEnabled(false);

        Button commandButton = (Button) getView().findViewById(R.id.commands_button);
        // Enters selection mode: swaps the button bar for the command bar, saves the current title
        // for cancel, and syncs the buttons with any selection the adapter already holds.
        commandButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                buttonView.setVisibility(View.GONE);
                commandsView.setVisibility(View.VISIBLE);
                // selection mode
                adapter.setMode(1);

                previousTitle = getActivity().getTitle();
                getActivity().setTitle(R.string.choose_elements_key);

                onSelectionChanged();
            }
        });

        Button selectAll = (Button) getView().findViewById(R.id.select_all_button);
        selectAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                adapter.selectAll();
                onSelectionChanged();
            }
        });

        Button cancel = (Button) getView().findViewById(R.id.cancel_button);
        // Leaves selection mode and restores the saved title; the selection itself is not cleared
        // here.
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commandsView.setVisibility(View.GONE);
                buttonView.setVisibility(View.VISIBLE);
                getActivity().setTitle(previousTitle);
                // viewing mode
                adapter.setMode(0);
            }
        });

        send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareArchivesAsyncTask.execute();
            }
        });

        Button filter = (Button) getView().findViewById(R.id.filter_button);
        filter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),
                        CameraArchivesFilterActivity.class);
                intent.putExtra("Camera", camera);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing filter activity in the task is brought
                // forward and the activities above it are closed, instead of another copy being
                // stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // With confirmation enabled, deletion starts only from the dialog's OK; otherwise
                // it starts at once.
                if (manager.getBusinessService(SettingsService.class).isConfirmationEnabled()) {
                    int resId;
                    // The message depends on the count: two or more selected archives get the
                    // plural text and exactly one gets the singular. Zero cannot reach this point,
                    // because delete is disabled while the selection is empty.
                    if (adapter.getSelectedArchiveList().size() > 1) {
                        resId = R.string.camera_archives_remove_confirmation;
                    } else {
                        resId = R.string.camera_archive_remove_confirmation;
                    }
                    ConfirmationDialogFragment confirmationFragment = ConfirmationDialogFragment
                            .newInstance(getString(R.string.camera_archive_remove_confirmation_title),
                                    getString(resId));
                    confirmationFragment
                            .setListener(new ConfirmationDialogFragment.Listener() {

                                @Override
                                public void onOkSelected() {
                                    deleteArchivesAsyncTask.execute();
                                }
                            });
                    confirmationFragment.show(getFragmentManager(),
                            "ConfirmationFragment");
                } else {
                    deleteArchivesAsyncTask.execute();
                }

            }
        });
    }

    @Override
    protected void onManagerReady() {
        adapter = new ArchivesAdapter(ctx, archivesWorker, archiveAction, this);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(adapter);

        loadArchivesAsyncTask.execute();

        ResourceService resourceService = manager.getBusinessService(ResourceService.class);
        // The listener is registered only after the first load has been started.
        registerArchiveListener(resourceService, new ArchiveListenerImpl());
    }

    @Override
    protected void onRestartAndManagerReady() {
        // On restart, the items already loaded are redrawn and no new query runs.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Either field may still be null if state is saved before onActivityCreated or
        // onManagerReady has run. The selection is stored as archive ids, which are matched
        // against the next loaded list.
        if (gridview != null) {
            outState.putParcelable(GRID_STATE_KEY, gridview.onSaveInstanceState());
        }
        if (adapter != null) {
            outState.putStringArrayList(SELECTED_ITEMS_ID,
                    ListHelper.toArrayList(adapter.getSelectedArchiveIdList()));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        loadArchivesAsyncTask.clean();
        loadArchivesSilentlyAsyncTask.clean();
        shareArchivesAsyncTask.clean();
        deleteArchivesAsyncTask.clean();
        // The wrappers are cleaned before the superclass teardown runs.
        super.onDestroy();
    }

    @Override
    public void onSelectionChanged() {
        boolean noItemSelected = adapter.getSelectedArchiveList().isEmpty();
        send.setEnabled(!noItemSelected);
        delete.setEnabled(!noItemSelected);
    }
}
