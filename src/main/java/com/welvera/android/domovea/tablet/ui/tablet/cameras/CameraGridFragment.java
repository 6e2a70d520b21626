/*
 * Shows one page of cameras as a grid sized from a total count. Arguments carry the page's
 * cameras, the full camera list, and that count. Once the manager is ready, it subscribes to
 * status for every camera in the full list plus each camera's linked light. It also links each
 * grid cell to its camera and prepares one init task per page camera. The tasks run at once if
 * startCameras came earlier, otherwise they wait for startCameras. A status for a page camera
 * re-runs that camera's init task, and archive additions or deletions recheck archive button
 * visibility. Resume, pause and destroy are forwarded to each cell's camera view.
 */
package com.welvera.android.domovea.tablet.ui.tablet.cameras;

import static com.welvera.android.domovea.tablet.connector.data.BaseIdentifier.parse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.resource.UIArchiveListener;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.camera.StatusCamera;
import com.welvera.android.domovea.tablet.ui.common.cameras.tools.CameraTools;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.CameraViewInitAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.CameraViewInitAsyncTask.CameraInitArgs;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.CameraViewInitAsyncTask.Retryable;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.ArchiveListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.BasicAsyncTask;
import com.welvera.android.domovea.tablet.ui.tablet.cameras.CameraGridViewBuilder.CameraViewHolder;
import com.welvera.android.domovea.tablet.utils.list.ListHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class CameraGridFragment extends ArchiveListenerDomoveaFragment {

	/**
	 * The cameras on this page. Index i matches grid cell i and entry i of both task lists.
	 */
	private List<DataObject> cameraList;
	/**
	 * Every camera. It is used for status subscriptions and passed to each control view so the
	 * fullscreen screen can page through all of them.
	 */
	private List<DataObject> cameraFullList;
	/**
	 * Passed to CameraGridViewBuilder.inflate to size the grid.
	 */
	private int cameraTotalCount;

	private ViewStub camerasGrid;
	private View camerasGridView;

	/**
	 * This list and the next are parallel to cameraList by index. They stay empty until
	 * onManagerReady fills them.
	 */
	private List<Retryable> cameraViewInitAsyncTaskList = new ArrayList<>();
	private List<CameraInitArgs> cameraInitParamList = new ArrayList<>();

	/**
	 * Set when startCameras arrives before the manager is ready. onManagerReady reads it once to
	 * decide whether to run the init tasks right away. resetCameras clears it.
	 */
	public boolean startCamera = false;
	private CameraGridViewBuilder cameraGridViewBuilder;

	/**
	 * The lists are copied into ArrayLists for the bundle. onCreate rejects a bundle missing any
	 * of the three keys.
	 */
	public static CameraGridFragment newInstance(List<DataObject> cameraFullList, List<DataObject> cameraList, int cameraTotalCount) {
		CameraGridFragment fragment = new CameraGridFragment();
		Bundle args = new Bundle();
		args.putParcelableArrayList("CameraList", ListHelper.toArrayList(cameraList));
		args.putParcelableArrayList("CameraFullList", ListHelper.toArrayList(cameraFullList));
		args.putInt("CameraTotalCount", cameraTotalCount);
		fragment.setArguments(args);
		return fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A fragment created without these arguments fails here with IllegalStateException instead
		// of failing later on a null list.
		Bundle b = getArguments();
		if(b == null) {
			throw new IllegalStateException("Missing bundle in CameraGridFragment");
		}
		if(!b.containsKey("CameraList")) {
			throw new IllegalStateException("CameraList is missing");
		}
		cameraList = b.getParcelableArrayList("CameraList");

		if(!b.containsKey("CameraFullList")) {
			throw new IllegalStateException("CameraFullList is missing");
		}
		cameraFullList = b.getParcelableArrayList("CameraFullList");

		if(!b.containsKey("CameraTotalCount")) {
			throw new IllegalStateException("CameraTotalCount is missing");
		}
		cameraTotalCount = b.getInt("CameraTotalCount");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a container; the fragment manager attaches the returned view.
		return inflater.inflate(R.layout.tablet_camera_cameragridfragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		camerasGrid = (ViewStub)getView().findViewById(R.id.cameras_grid);
		// The stub is replaced by a grid sized from the total count. The grid's tag, cast to
		// CameraViewHolder, supplies the per-cell control views that every later method reads.
		camerasGridView = CameraGridViewBuilder.inflate(camerasGrid, cameraTotalCount);

		cameraGridViewBuilder = new CameraGridViewBuilder();
		cameraGridViewBuilder.render(camerasGridView, cameraList);
	}

	@Override
	protected void onManagerReady() {
		StatusService statusService = manager.getBusinessService(StatusService.class);
		ItemsService itemsService = manager.getBusinessService(ItemsService.class);
		CommandService commandService = manager.getBusinessService(CommandService.class);
		ResourceService resourceService = manager.getBusinessService(ResourceService.class);

		// Identifiers for the status subscription: each camera in the full list, followed by its
		// linked light device when it has one.
		List<BaseIdentifier> identifierList = new ArrayList<BaseIdentifier>();
		List<Camera> cameraTypedList = new ArrayList<Camera>();

		CameraTools cameraTools = new CameraTools(itemsService);
		for(DataObject dataObject : cameraFullList) {
			identifierList.add(parse(dataObject));
			Camera camera = (Camera)dataObject;
			cameraTypedList.add(camera);
			Device linkedLightDevice = cameraTools.getLinkedLightDevice(camera);
			if(linkedLightDevice != null) {
				identifierList.add(parse(linkedLightDevice));
			}
		}

		StatusSubsetListenerImpl statusListener = new StatusSubsetListenerImpl(identifierList, statusService);
		registerStatusListener(statusListener, statusService);
		// When a status arrives for a camera on this page, that camera's init task runs again with
		// its stored arguments. For example, with cameraList [A, B], a status for B runs task 1
		// with args 1. The size check skips statuses that arrive before the loop below has filled
		// the lists.
		StatusHandlerPattern<StatusCamera, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusCamera, Void, BaseIdentifier>() {
			@Override
			protected void handleStatus(Void holder, StatusCamera status) {
				if(cameraList.size() > 0 && cameraViewInitAsyncTaskList.size() > 0 && cameraInitParamList.size() > 0) {
					for(int i = 0;i < cameraList.size();i++) {
						DataObject camera = cameraList.get(i);
						if (status.identifier.equals(parse(camera))) {
							if(cameraViewInitAsyncTaskList.get(i) != null && cameraInitParamList.get(i) != null) {
								cameraViewInitAsyncTaskList.get(i).execute(cameraInitParamList.get(i));
							}
						}
					}
				}
			}

			@Override
			protected void handleDefaultStatus(Void holder) {}

			@Override
			protected void handleHolderRecycling(Void holder) {}
		};

		// Only the cameras are bound to this handler; the linked lights are subscribed but not
		// handled here.
		for(DataObject dataObject : cameraFullList) {
			statusHandler.bind(statusService, statusListener, parse((Camera)dataObject));
		}

		Map<Camera, CameraBasicControlView> controlViewMap = new HashMap<Camera, CameraBasicControlView>();

		for(int i = 0;i < cameraList.size();i++) {
			DataObject camera = cameraList.get(i);
			identifierList.add(parse(camera));
			CameraViewInitAsyncTask.Retryable cameraViewInitAsyncTask = new CameraViewInitAsyncTask.Retryable();
			// Cell i of the grid is paired with camera i, so the grid must have at least
			// cameraList.size() cells.
			CameraBasicControlView cameraControler = ((CameraViewHolder)camerasGridView.getTag()).cameras.get(i);
			// The full typed list is passed so the fullscreen screen can page through every
			// camera, not just this page.
			cameraControler.linkCamera((Camera)camera, cameraTypedList, commandService);

			final CameraInitArgs cameraInitArgs = new CameraInitArgs((Camera)camera, cameraControler.getCameraView(), statusService, statusListener);
			this.cameraInitParamList.add(cameraInitArgs);
			this.cameraViewInitAsyncTaskList.add(cameraViewInitAsyncTask);
			// Runs only if startCameras was called before the manager was ready. Otherwise the
			// task waits for a later startCameras call.
			if(startCamera) {
				cameraViewInitAsyncTask.execute(cameraInitArgs);
			}

			controlViewMap.put((Camera)camera, cameraControler);
			// Sets the archive button's visibility for this camera from its snapshot right and
			// whether it has archives.
			new ManageArchiveButtonTask(cameraControler).execute((Camera)camera);
		}

		// Archive events for these cameras will update the matching control view.
		registerArchiveListener(resourceService, new ArchiveListenerImpl(controlViewMap));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Before the manager is ready the cells are not linked yet, so playback is not touched.
		if(isManagerReady()) {
			for(CameraBasicControlView cameraControl : ((CameraViewHolder)camerasGridView.getTag()).cameras) {
				cameraControl.getCameraView().resumePlayback();
			}
		}
	}

	@Override
	public void onPause() {
		if(isManagerReady()) {
			for(CameraBasicControlView cameraControl : ((CameraViewHolder)camerasGridView.getTag()).cameras) {
				cameraControl.getCameraView().pausePlayback();
			}
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// The camera views are destroyed before the init tasks are cleaned. Both rely on the
		// objects created in onViewCreated and onManagerReady.
		destroyCameras();
		for(CameraViewInitAsyncTask.Retryable cameraViewInitAsyncTask : cameraViewInitAsyncTaskList) {
			cameraViewInitAsyncTask.clean();
		}
		super.onDestroy();
	}

	/**
	 * If the manager is ready, start the cameras. Otherwise, delay the camera start up until the manager is ready.
	 */
	public void startCameras() {
		// Runs every prepared task with its matching arguments. Before the manager is ready, it
		// only records the request in startCamera.
		if(isManagerReady()) {
			for(int i = 0;i < cameraViewInitAsyncTaskList.size();i++) {
				cameraViewInitAsyncTaskList.get(i).execute(cameraInitParamList.get(i));
			}
		} else {
			this.startCamera = true;
		}
	}

	/**
	 * Reset all cameras. If the manager is not ready, cancel the pending camera start up.
	 */
	public void resetCameras() {
		// Resets each cell's camera view. If the manager is not ready, nothing has started, so
		// clearing the flag is enough to cancel the deferred start.
		if(isManagerReady()) {
			for(CameraBasicControlView cameraControl : ((CameraViewHolder)camerasGridView.getTag()).cameras) {
				cameraControl.getCameraView().reset();
			}
		} else {
			this.startCamera = false;
		}
	}

	/**
	 * Destroy resources used by all cameras.
	 */
	public void destroyCameras() {
		// Requires onViewCreated to have run, because the control views come from the grid's tag.
		for(CameraBasicControlView cameraControl : ((CameraViewHolder)camerasGridView.getTag()).cameras) {
			cameraControl.getCameraView().destroy();
		}
	}

	/**
	 * Re-keys the control views and cameras by objectId so an archive's cameraURN can find them.
	 * getCameraURNList reports exactly those ids.
	 */
	private class ArchiveListenerImpl implements UIArchiveListener {

		private final Map<String,CameraBasicControlView> controlViewMap = new HashMap<String, CameraBasicControlView>();
		private final Map<String,Camera> cameraMap = new HashMap<String, Camera>();

		public ArchiveListenerImpl(Map<Camera, CameraBasicControlView> controlViewByCamera) {
			for(Entry<Camera, CameraBasicControlView> entry : controlViewByCamera.entrySet()) {
				this.controlViewMap.put(entry.getKey().objectId, entry.getValue());
				this.cameraMap.put(entry.getKey().objectId, entry.getKey());
			}
		}

		@Override
		public List<String> getCameraURNList() {
			return new ArrayList<String>(cameraMap.keySet());
		}

		@Override
		public void fireArchiveAdded(Archive archive) {
			// The same check as the initial one runs again, so the button follows the camera's
			// archive state after each add.
			new ManageArchiveButtonTask(controlViewMap.get(archive.cameraURN)).execute(cameraMap.get(archive.cameraURN));
		}

		@Override
		public void fireArchiveDeleted(Archive archive) {
			// A deletion rechecks the same way, hiding the button once no archive remains.
			new ManageArchiveButtonTask(controlViewMap.get(archive.cameraURN)).execute(cameraMap.get(archive.cameraURN));
		}
	}

	/**
	 * Decides whether the archive button should show, then applies the result to one control view.
	 */
	private class ManageArchiveButtonTask extends BasicAsyncTask<Camera, Void, Boolean> {

		private final CameraBasicControlView controlView;

		public ManageArchiveButtonTask(CameraBasicControlView controlView, Camera ... params) {
			super(params);
			this.controlView = controlView;
		}

		@Override
		protected Boolean doInBackgroundManaged(Camera ... params) throws Throwable {
			// Only the first camera is used. Without the snapshot right, the button is hidden
			// without asking the resource service.
			if(!RightsUtils.hasSnapshotRight(params[0])) {
				return false;
			}
			ResourceService resourceService = manager.getBusinessService(ResourceService.class);
			return resourceService.cameraHasArchive(parse(params[0]));
		}

		@Override
		protected void doPostExecuteWithResult(Boolean result) {
			super.doPostExecuteWithResult(result);
			controlView.setArchiveButtonVisible(result);
		}
	}
}
