/*
 * Decides off the UI thread whether a camera's archive button should be shown, then sets the
 * button's visibility when the result comes back. The background step checks the snapshot right
 * and, only if it is held, asks the resource service whether the camera has archives. The
 * post-execute step shows the button when archives exist and hides it otherwise.
 */
package com.welvera.android.domovea.tablet.ui.common.cameras.tools;

import android.view.View;
import android.widget.Button;

import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.BasicAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;

public class ManageArchiveButtonTask extends BasicAsyncTask<ManageArchiveButtonTask.InitArgs, Void, ManageArchiveButtonTask.Result> {
	
	public static class Retryable extends RetryableAsyncTask<InitArgs, ManageArchiveButtonTask>{

		@Override
		protected ManageArchiveButtonTask instanciateTask(InitArgs... args) {
			return new ManageArchiveButtonTask(args);
		}
		
	}
	
	public static class Result{
		public Button archiveButton;
		public Boolean hasArchive;
	}
	
	public static class InitArgs{
		public Button archiveButton;
		public Camera camera;
		public Manager manager;
	}

	public ManageArchiveButtonTask(InitArgs... initArgs){
		super(initArgs);
	}



	@Override
	protected Result doInBackgroundManaged(InitArgs... params) throws Throwable {
		Result result = new Result();
		result.archiveButton = params[0].archiveButton;
		// Defaults to false, so a camera without the snapshot right keeps the button hidden and no
		// service call is made.
		result.hasArchive = false;
		// Only the first argument set is read; any others are ignored.
		InitArgs args = params[0];
		if(RightsUtils.hasSnapshotRight(args.camera)){
			result.hasArchive = args.manager.getBusinessService(ResourceService.class).cameraHasArchive(BaseIdentifier.parse(args.camera));
		}
		return result;
	}
	

	
	@Override
	protected void doPostExecuteWithResult(Result result) {
		super.doPostExecuteWithResult(result);
		if(result.hasArchive){
			result.archiveButton.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so the hidden button takes up no layout space.
			result.archiveButton.setVisibility(View.GONE);
		}
	}



}
