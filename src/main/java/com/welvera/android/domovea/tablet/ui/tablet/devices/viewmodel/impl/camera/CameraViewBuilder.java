/*
 * Builds the list cell for a camera. The cell shows the camera's name, description and a
 * screenshot thumbnail, plus a command strip with a full-screen button and an archives button.
 * prepareCellPartForCellView inflates or reuses the cell and shows a frame animation while
 * cameraWorker fetches the screenshot. It then calls prepareCommandPartForCellView to render the
 * buttons. Each button's Runnable opens a tablet or smartphone activity, chosen by isTablet, with
 * the camera passed as a Parcelable extra.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.camera;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.status.camera.ArchiveListStatus;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.ButtonVisibleFromStatus;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableArchiveButtonConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.CameraWorkerImpl;
import com.welvera.android.domovea.tablet.ui.tablet.cameras.CameraArchivesActivity;
import com.welvera.android.domovea.tablet.ui.tablet.cameras.CameraDetailActivity;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.BasicDataObjectViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandWithStateViewBuilder;
import com.welvera.android.domovea.tablet.utils.list.ListHelper;

import java.util.List;

public class CameraViewBuilder extends BasicDataObjectViewBuilder<Camera> {
	
	/**
	 * Holds the child views of an inflated cell so a recycled cell can be refilled without
	 * repeated findViewById calls; it is stored as the cell's tag.
	 */
	static public class CellPartCameraViewHolder {
		public ImageView image;
		public ImageView imageState;
		public TextView deviceName;
		public TextView deviceDescription;
		/**
		 * Starts as the command view found in the layout, which may still be a stub, and is
		 * replaced by the inflated command view after the first render.
		 */
		public View commandPart;
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.CAMERA_VIEWMODEL_TYPE;
	}
	
	public CameraViewBuilder(Camera dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		new Handler();
	}
	
	@Override
	protected boolean hasDetailPart() {
		return true;
	}
	
	@Override
	protected View prepareCommandPartForCellView(View commandPart) {
		// On a cell's first render the command area is still a ViewStub and must be inflated;
		// later renders get the view that is already in place.
		if(commandPart instanceof ViewStub) {
			commandPart = InlineCommandViewBuilder.inflate((ViewStub)commandPart);
		}
		InlineCommandWithStateViewBuilder commandViewBuilder = new InlineCommandWithStateViewBuilder(resources, statusService, resourceService, statusListener, this.dataObject);
		// Slot 1 holds the full-screen button and slot 2 holds the archives button.
		commandViewBuilder.addButtonCommand(1, getFullScreenCommand());
		commandViewBuilder.addButtonCommand(2, getArchivesCommand());
		
		// Renders both buttons into the view, passing whether the camera has the snapshot right.
		commandViewBuilder.render(commandPart, RightsUtils.hasSnapshotRight(this.dataObject));
		return commandPart;
	}

	@Override
	protected View prepareCellPartForCellView(View cellPartview) {
		CellPartCameraViewHolder mCellPartViewHolder;
		
		// A ViewStub means this cell has never been inflated, so the camera layout is set,
		// inflated and wrapped in a new holder.
		if (cellPartview instanceof ViewStub) {
			((ViewStub)cellPartview).setLayoutResource(R.layout.tablet_devices_viewmodel_impl_camera_cameraviewmodel);
			cellPartview = ((ViewStub)cellPartview).inflate();
			
			mCellPartViewHolder = new CellPartCameraViewHolder();
			mCellPartViewHolder.deviceName = (TextView) cellPartview.findViewById(R.id.device_name);
			mCellPartViewHolder.deviceDescription = (TextView) cellPartview.findViewById(R.id.device_description);
			mCellPartViewHolder.image = ((ImageView)cellPartview.findViewById(R.id.image));
			mCellPartViewHolder.imageState = ((ImageView) cellPartview.findViewById(R.id.load_state_image));
			mCellPartViewHolder.commandPart = cellPartview.findViewById(R.id.command_part);
			
			// The else branch depends on this tag, so any view passed in that is not a stub must
			// already carry this holder.
			cellPartview.setTag(mCellPartViewHolder);
			
		} else {
			mCellPartViewHolder = (CellPartCameraViewHolder) cellPartview.getTag();
		}
		
	    mCellPartViewHolder.deviceName.setText(dataObject.objectName);
	    mCellPartViewHolder.deviceDescription.setText(getDescription());
	    
	    // The loading animation is shown before the screenshot request, so it stays visible until
	    // the worker's callback hides it.
	    loadLoadingImageState(mCellPartViewHolder.imageState);
		loadDataObjectIcon(mCellPartViewHolder.image, mCellPartViewHolder.imageState);
	    
	    // A non-null result replaces the stored stub with the inflated command view, so the next
	    // reuse skips inflation.
	    View finalView = prepareCommandPartForCellView(mCellPartViewHolder.commandPart);
	    if(finalView != null)
	    	mCellPartViewHolder.commandPart = finalView;
		
		return cellPartview;
	}
	
	private void loadLoadingImageState(ImageView imageState) {
		// This resource must be an animation list, because the drawable is cast to
		// AnimationDrawable just below.
		imageState.setImageResource(R.drawable.animation_camera);
		imageState.setVisibility(View.VISIBLE);
		// The loading image drawable is an AnimationDrawable.
		final AnimationDrawable frameAnimation = (AnimationDrawable) imageState.getDrawable();

		// Start the animation.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				frameAnimation.start();
			}
		});

	}

	protected void loadDataObjectIcon(ImageView image, final ImageView imageState) {
		Camera camera = dataObject;
		
		// The screenshot is requested at list-thumbnail size, with width and height read in pixels
		// from dimension resources.
		CameraWorkerImpl.CameraAndTarget t = new CameraWorkerImpl.CameraAndTarget(camera,resources.getDimensionPixelSize(R.dimen.camera_screenshoot_list_width),resources.getDimensionPixelSize(R.dimen.camera_screenshoot_list_height));

		// The worker runs this Runnable, which hides the loading animation over the thumbnail.
		cameraWorker.loadScreenshot(t, image, new Runnable() {
			@Override
			public void run() {
				imageState.setVisibility(View.GONE);
			}
		});
	}
	
	private UIButtonCommandConf getFullScreenCommand() {
		return new UIClickableButtonCommandConf(R.drawable.buttons_camera_b_camfullscreen, resources.getString(R.string.label_camera_fullscreen),
				new Runnable() {
					@Override
					public void run() {
						Class<?> targetActivity;
						// The same button targets the tablet or the smartphone detail activity,
						// depending on isTablet.
						if (isTablet) {
							targetActivity = CameraDetailActivity.class;
						} else {
							targetActivity = com.welvera.android.domovea.tablet.ui.smartphone.cameras.CameraDetailActivity.class;
						}
						
						intentHelper.goToActivity(targetActivity,  
							new IntentHelper.IntentPutExtra() {
								@Override
								public void putExtra(Intent intent) {
									// The extras are filled inside the callback, so the camera
									// list is read from itemsService at click time, not when the
									// cell is rendered.
									List<DataObject> cameras = itemsService.getCameraList();
									intent.putExtra("Camera", (Parcelable) dataObject);
									intent.putParcelableArrayListExtra("CameraList", ListHelper.toArrayList(cameras));
								}
							});
					}
				});
	}
	
	private UIButtonCommandConf getArchivesCommand() {
		final Runnable gotoArchivesRunnable = new Runnable() {
			@Override
			public void run() {
				Class<?> targetActivity;
				
				if(isTablet) 
					targetActivity = CameraArchivesActivity.class;
				else 
					targetActivity = com.welvera.android.domovea.tablet.ui.smartphone.cameras.CameraArchivesActivity.class;

				intentHelper.goToActivity(targetActivity,  new IntentHelper.IntentPutExtra() {
					@Override
					public void putExtra(Intent intent) {
						intent.putExtra("Camera", (Parcelable) dataObject);
					}
				});
			}
		};
		
		return new UIClickableArchiveButtonConf(
				R.drawable.buttons_camera_b_camarchives,
				resources.getString(R.string.archive_title_key), gotoArchivesRunnable,
				new ButtonVisibleFromStatus<ArchiveListStatus>() {
					@Override
					public boolean isVisible(ArchiveListStatus status) {
						// The archives button shows only when the status has a non-null, non-empty
						// archive list; an empty list hides it.
						return status.archiveList != null && status.archiveList.size() > 0;
					}
				}, resourceService, resourceListener);
	}
	
}
