/*
 * Pages through one camera's archives. onCreate requires ArchiveList, Position and Camera extras,
 * titles the screen with the camera name and feeds the list to a ViewPager through an inner
 * FragmentStatePagerAdapter. Each page is a CameraArchivesDetailFragment built from one archive
 * and the shared camera, and the pager opens on the given position.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.cameras;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

import java.util.List;

public class CameraArchivesDetailActivity extends DomoveaSmartphoneActionBarActivity {
	private PagerAdapter adapter;
	private ViewPager pager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Call parent onCreate
		super.onCreate(savedInstanceState);
		
		// Content view 
		setContentView(R.layout.smartphone_camera_cameraarchivesdetailactivity);
		
		// Get data from intent
		Bundle extras = getIntent().getExtras();
		if (extras == null || !extras.containsKey("ArchiveList") || !extras.containsKey("Position") || !extras.containsKey("Camera")) {
			throw new IllegalStateException("Activity need an Intent with an Archive List, a Position and a Camera");
		}
		
		List<Archive> archiveList = extras.getParcelableArrayList("ArchiveList");
		// Index into archiveList of the page to show first.
		int startingPosition = extras.getInt("Position");
		Camera camera = extras.getParcelable("Camera");
		
		// Set the title
		setTitle(camera.objectName);
		
		// Instantiate a ViewPager and a PagerAdapter.
		adapter = new ArchivesFragmentPagerAdapter(getSupportFragmentManager(), camera, archiveList);
		pager = (ViewPager) findViewById(R.id.camera_archives_viewpager);
		pager.setAdapter(adapter);
		// Called after setAdapter because the pager has no pages before an adapter is set.
		// ViewPager clamps an out-of-range index to the first or last page.
		pager.setCurrentItem(startingPosition);
	}
	
	@Override
	public ButtonData getActionBarLeftButton() {
		View.OnClickListener onClicked = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		};
		
		// Text and by default we show the back button
		return new ButtonData(onClicked, getString(R.string.archive_title_key), true);
	}
	
	/**
	 * Receive archive and return related fragment
	 */
	private class ArchivesFragmentPagerAdapter extends FragmentStatePagerAdapter {
		private Camera camera;
        private List<Archive> archiveList;
        
        /**
         * Keeps the list and camera passed in here. Pages are created lazily from them, and
         * FragmentStatePagerAdapter may destroy pages far from the current one; a rebuilt page
         * gets its archive again through newInstance.
         */
        public ArchivesFragmentPagerAdapter(FragmentManager fm, Camera camera, List<Archive> archiveList) {
            super(fm);
            
            this.camera = camera;
            this.archiveList = archiveList;
        }
        
        @Override
        public Fragment getItem(int position) {
            return CameraArchivesDetailFragment.newInstance(archiveList.get(position), camera);
        }
        
        @Override
        public int getCount() {
            // The page count follows the list size, so an empty list gives a pager with no pages.
            return archiveList.size();
        }
    }
}
