/*
 * Shows one camera's archives between two dates in a grid, and reports selection counts and
 * bad-filter errors to the activity through CameraArchivesListCallback. The camera and dates come
 * from setFilter. Once the manager is ready, the adapter is built, a load with a loading dialog
 * runs, and an archive listener is registered with ResourceService. Archive added or deleted
 * events post a silent reload that shows no dialog. Each load asks ResourceService for the
 * camera's archives in the range and sorts them newest first. ArchivesAdapter holds both the list
 * and the selection, whose ids are saved with the grid's scroll state and reapplied after the
 * first load.
 */
package com.welvera.android.domovea.tablet.ui.tablet.cameras;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.connector.BadParametersException;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.resource.UIArchiveListener;
import com.welvera.android.domovea.tablet.ui.common.cameras.ArchivesAdapter;
import com.welvera.android.domovea.tablet.ui.common.cameras.SelectionChangedListener;
import com.welvera.android.domovea.tablet.ui.common.cameras.tools.ArchiveAction;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.ArchiveListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.ArchivesWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.ShowLoadingAsyncTask;
import com.welvera.android.domovea.tablet.utils.list.ListHelper;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CameraArchivesFragment extends ArchiveListenerDomoveaFragment implements SelectionChangedListener {
	private static final String TAG = CameraArchivesFragment.class.getSimpleName();
	private static final String GRID_STATE_KEY = "gridState";
	private static final String SELECTED_ITEMS_ID = "selectedItemsPosition";

	/**
	 * Created in onCreateView, so it posts to the thread that runs the fragment's lifecycle.
	 */
	private Handler handler;

	private CameraArchivesListCallback callback;

	private Calendar beginDate;
	private Camera camera;
	private Calendar endDate;

	/**
	 * Each wrapper gets its task from instanciateTask. One load shows a loading dialog and the
	 * other does not.
	 */
	private RetryableLoadArchivesAsyncTask loadArchivesAsyncTask = new RetryableLoadArchivesAsyncTask();
	private RetryableLoadArchivesSilentlyAsyncTask loadArchivesSilentlyAsyncTask = new RetryableLoadArchivesSilentlyAsyncTask();

	private ArchivesAdapter adapter;
	private GridView gridview;

	/**
	 * Set after the first restore so that later reloads do not reset the scroll position or the
	 * selection.
	 */
	private boolean savedStateRestored;

	/**
	 * Opens the detail screen with the camera, the whole current list and the tapped position.
	 */
	private final ArchiveAction archiveAction = new ArchiveAction() {

		@Override
		public void run(List<Archive> archiveList, int position) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), CameraArchivesDetailActivity.class);
			intent.putExtra("Camera", camera);
			intent.putExtra("ArchiveList", ListHelper.toArrayList(archiveList));
			intent.putExtra("Position", position);

			startActivity(intent);
		}
	};

	public void setFilter(Camera camera, Calendar begin, Calendar end) {
		this.camera = camera;
		this.beginDate = begin;
		this.endDate = end;
	}

	/**
	 * Switches to selection mode and reports the current count right away.
	 */
	public void commandButtonClicked() {
		// 1 = selection mode
		adapter.setMode(1);

		onSelectionChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.handler = new Handler();
		return inflater.inflate(R.layout.tablet_camera_cameraarchivesfragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		gridview = (GridView) getView().findViewById(R.id.archives_gridview);
	}

	@Override
	protected void onManagerReady() {
		// The adapter also serves as the grid's item click listener and reports selection changes
		// back through this fragment.
		adapter = new ArchivesAdapter(ctx, archivesWorker, archiveAction, this);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(adapter);

		loadArchivesAsyncTask.execute();

		ResourceService resourceService = manager.getBusinessService(ResourceService.class);
		// The listener is registered after the first load starts; its events trigger the silent
		// reloads.
		this.registerArchiveListener(resourceService, new ArchiveListenerImpl());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		this.callback = (CameraArchivesListCallback) activity;
	}

	@Override
	protected void onRestartAndManagerReady() {
		// Redraws the existing items without fetching them again.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Both are null-checked because the state can be saved before onManagerReady has built the
		// adapter.
		if (gridview != null) {
			outState.putParcelable(GRID_STATE_KEY, gridview.onSaveInstanceState());
		}

		if (adapter != null) {
			outState.putStringArrayList(SELECTED_ITEMS_ID, ListHelper.toArrayList(adapter.getSelectedArchiveIdList()));
		}

		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		// The silent wrapper is cleaned too, since listener events may have started it.
		loadArchivesAsyncTask.clean();
		loadArchivesSilentlyAsyncTask.clean();

		super.onDestroy();
	}

	@Override
	public void onSelectionChanged() {
		this.callback.onSelectionChanged(adapter.getSelectedArchiveList().size());
	}

	public void selectAll() {
		adapter.selectAll();

		this.callback.onSelectionChanged(adapter.getSelectedArchiveList().size());
	}

	public void unselectAll() {
		adapter.unselectAll();

		this.callback.onSelectionChanged(adapter.getSelectedArchiveList().size());
	}

	public List<Archive> getSelection() {
		return adapter.getSelectedArchiveList();
	}

	public ArchivesWorker getArchiveWorker() {
		return this.archivesWorker;
	}

	public void removeFromSelection(Archive archive) {
		adapter.removeFromSelectionList(archive);
	}

	public void refresh() {
		// Reloads with the current camera and dates and shows the loading dialog.
		loadArchivesAsyncTask.execute();
	}

	public void setEditMode(boolean activated) {
		// 1 = selection mode, 0 = preview mode
		if (activated == true) {
			adapter.setMode(1);
		} else {
			adapter.setMode(0);
		}
	}

	public Calendar getBeginDate() {
		return beginDate;
	}


	public Camera getCamera() {
		return this.camera;
	}


	public Calendar getEndDate() {
		return endDate;
	}

	private class ArchiveListenerImpl implements UIArchiveListener {

		@Override
		public void fireArchiveAdded(Archive archive) {
			if (loadArchivesAsyncTask != null) {
				// Posting runs execute on the handler's thread, whatever thread delivered the
				// event.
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

		@Override
		public List<String> getCameraURNList() {
			// Read at call time, so it follows the current camera; with no camera the list is
			// empty.
			return (camera != null) ? Collections.singletonList(camera.objectId) : Collections.<String> emptyList();
		}

	}

	private class RetryableLoadArchivesAsyncTask extends RetryableAsyncTask<Void, LoadArchivesAsyncTask> {

		@Override
		protected LoadArchivesAsyncTask instanciateTask(Void... params) {
			return new LoadArchivesAsyncTask();
		}

	}

	/**
	 * The same load as the silent one, plus a loading dialog shown before it starts.
	 */
	private class LoadArchivesAsyncTask extends LoadArchivesSilentlyAsyncTask {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();

			handleLoadingDialog(ctx, R.string.loading_key, false, false);
		}

	}

	private class RetryableLoadArchivesSilentlyAsyncTask extends RetryableAsyncTask<Void, LoadArchivesSilentlyAsyncTask> {

		@Override
		protected LoadArchivesSilentlyAsyncTask instanciateTask(Void... params) {
			return new LoadArchivesSilentlyAsyncTask();
		}

	}

	private class LoadArchivesSilentlyAsyncTask extends ShowLoadingAsyncTask<Void, Void, List<Archive>> {

		@Override
		protected List<Archive> doInBackgroundManaged(Void... params) throws Throwable {
			ResourceService resourceService = manager.getBusinessService(ResourceService.class);
			List<Archive> archiveList;
			// Without a camera the service is not called and the grid gets an empty list.
			if (camera != null) {
				archiveList = resourceService.getArchivesByCamera(BaseIdentifier.parse(camera), beginDate, endDate);
			} else {
				archiveList = Collections.emptyList();
			}
			// Archives are sorted newest first before they reach the adapter.
			Archive.orderArchiveListByDateDesc(archiveList);

			return archiveList;
		}

		@Override
		protected void doPostExecuteWithResult(List<Archive> result) {
			super.doPostExecuteWithResult(result);

			adapter.setArchiveList(result);

			// The empty view is attached only after a load, so it is not shown while the first
			// load is still running.
			gridview.setEmptyView(getView().findViewById(R.id.empty_list_view));

			// This runs after every successful load, but the saved position and selection are
			// applied only once, after the first load.
			if (savedInstanceState != null && !savedStateRestored) {
				savedStateRestored = true;
				Parcelable gridState = savedInstanceState.getParcelable(GRID_STATE_KEY);
				if (gridState != null) {
					gridview.onRestoreInstanceState(gridState);
				}

				List<String> selectedArchiveIdList = savedInstanceState.getStringArrayList(SELECTED_ITEMS_ID);
				// The saved selection is applied to the archives that were just loaded.
				adapter.restoreSelectedArchiveIdList(selectedArchiveIdList);
			}
		}

		@Override
		protected void doPostExecuteWithError(Throwable ex) {
			super.doPostExecuteWithError(ex);

			// Bad filter values clear the grid and are passed to the activity; any other error
			// shows the generic error dialog.
			if (ex instanceof BadParametersException) {
				List<Archive> archives = Collections.emptyList();
				adapter.setArchiveList(archives);
				gridview.setEmptyView(getView().findViewById(R.id.empty_list_view));
				
				callback.onBadFilterParameter();
			} else {
				showErrorDialog(ctx);
			}
		}

		@Override
		protected boolean mayInterruptIfRunning() {
			// A running load may be interrupted when it is cancelled.
			return true;
		}

	}

}
