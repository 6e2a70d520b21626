/*
 * Shows one archived camera image with its capture time, as one page of the archive pager.
 * newInstance puts the Archive and Camera into the arguments, and onCreate reads them back,
 * failing on any missing one. onActivityCreated finds the views, and both manager callbacks call
 * showFreshContent. That method loads the image sized to the display through archivesWorker and
 * writes the date once the image reports its layout size.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.cameras;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.ImageWorkerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.CompatibilityHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.ArchivesWorkerImpl;
import com.welvera.android.domovea.tablet.ui.common.support.view.FixedAspectRatioImageView;

public class CameraArchivesDetailFragment extends ImageWorkerDomoveaFragment {
	// Type
	private Archive archive;
	private Camera camera;
	
	// Graphic elements
	private FixedAspectRatioImageView image;
	private TextView date;

	/**
	 * Data goes into the arguments bundle because the framework re-creates fragments with the
	 * empty constructor and restores only their arguments.
	 */
	public static CameraArchivesDetailFragment newInstance(Archive archive, Camera camera) {
		CameraArchivesDetailFragment f = new CameraArchivesDetailFragment();

		Bundle args = new Bundle();
		args.putParcelable("Archive", archive);
		args.putParcelable("Camera", camera);
		f.setArguments(args);
		
		return f;
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Check parameter
		Bundle args = getArguments();
    	// Each key is checked before reading, so a page built without newInstance fails here with
    	// a clear exception.
    	if (args == null) {
    		throw new IllegalStateException("CameraArchivesDetailFragment no arguments found");
    	}
    	
    	// Archive
    	if (!args.containsKey("Archive")) {
    		throw new IllegalStateException("Archive is missing");
    	}
    	archive = args.getParcelable("Archive");
    	
    	// Camera
    	if (!args.containsKey("Camera")) {
    		throw new IllegalStateException("Camera is missing");
    	}
    	camera = args.getParcelable("Camera");
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		// Inflate the layout for this fragment
        return inflater.inflate(R.layout.smartphone_camera_cameraarchivesdetailfragment, null);
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	
		// Retrieve graphic elements
		image = (FixedAspectRatioImageView) getView().findViewById(R.id.image);
		// showFreshContent dereferences image and date, so it must not run before this method.
		date = (TextView) getView().findViewById(R.id.date);
	}
	
	@Override
    protected void onManagerReady() {
		showFreshContent();
	}

	/**
	 * Second entry point that performs the same refresh as onManagerReady.
	 */
	@Override
    protected void onRestartAndManagerReady() {
		showFreshContent();
	}
	
	/**
     * Set the archive data
     */
    public void showFreshContent() {
    	// Set image size and position
    	image.setOnLayoutSizeIsDeterminedListener(new FixedAspectRatioImageView.OnLayoutSizeIsDetermined() {
			// The date text waits for this callback, so it appears only after the image view has
			// reported its size. The pattern uses kk, a 1 to 24 hour, so a midnight capture reads
			// 24:mm, and the year has two digits.
			@Override
			public void LayoutSizeIsDetermined() {
				// Update date
				date.setText(DateFormat.format("dd/MM/yy - kk:mm", archive.archiveDate));
			}
    	});
    	
    	// Get display size
    	WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		// Fills size with the display width and height in pixels, which become the target size for
		// loading the archive image.
		CompatibilityHelper.displayGetSize(display, size);
		
		// set the image
		archivesWorker.loadArchive(new ArchivesWorkerImpl.ArchiveAndTarget(archive, size.x, size.y), image); 
    }
}
