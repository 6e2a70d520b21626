/*
 * Pages through cameras with one fragment per camera, opening on the camera given in the intent.
 * Only the selected page's camera should be playing. The list comes from the "CameraList" extra,
 * or else from the items service. A page change pauses the camera started last and schedules the
 * new page's camera to start after 500 ms. The page visible at launch is started directly when its
 * fragment is created. Each fragment receives the archive action, and also a go-back-to-cameras
 * action when there is more than one camera.
 */
package com.welvera.android.domovea.tablet.ui.tablet.cameras;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Window;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.ui.common.cameras.CameraDetailFragment;
import com.welvera.android.domovea.tablet.ui.common.cameras.tools.GotoArchivesAction;
import com.welvera.android.domovea.tablet.ui.common.support.tools.DomoveaFragmentStatePagerAdapter;
import com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity;

import java.util.ArrayList;
import java.util.List;

public class CameraDetailActivity extends MenuActivity {
	
	private ViewPager pager;
	private GotoArchivesAction gotoArchiveAction;
	private CameraDetailPagerAdapter adapter;

	/**
	 * Created in the constructor with the no-argument Handler, so it posts to the looper of the
	 * thread that constructs the activity.
	 */
	private Handler handler;
	/**
	 * The start most recently scheduled or run. It is the one paused on the next page change and
	 * the one removed in onDestroy.
	 */
	private StartCameraRunnable lastStartCameraRunnable;
	private Runnable gotoCameraAction;
	
	public CameraDetailActivity() {
		super();
		this.handler = new Handler();
	}
	
	@Override
	public void onCreate(Bundle savedInstance) {
		// A window feature must be requested before any content is added, so this call precedes
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstance);
		pager = (ViewPager)findViewById(R.id.camera_detail_viewpager);
	}
	
	@Override
	protected void onManagerReady() {
		super.onManagerReady();

		ResourceService resourceService = manager.getBusinessService(ResourceService.class);
		ItemsService itemsService = manager.getBusinessService(ItemsService.class);
		
		// The extras and the "Camera" entry are required; getExtras() is dereferenced without a
		// null check.
		Camera currentCamera = getIntent().getExtras().getParcelable("Camera");
		
		List<Camera> cameraList = null;

		if(getIntent().getExtras().containsKey("CameraList")) {
			cameraList = getIntent().getExtras().getParcelableArrayList("CameraList");
		} else {
			cameraList = new ArrayList<Camera>();
			for(DataObject obj : itemsService.getCameraList()) {
				cameraList.add((Camera)obj);
			}		
		}
		adapter = new CameraDetailPagerAdapter(getSupportFragmentManager(), cameraList);
		pager.setAdapter(adapter);
		// indexOf depends on Camera equality. A camera missing from the list gives -1, which
		// ViewPager clamps to the first page.
		pager.setCurrentItem(cameraList.indexOf(currentCamera));
		// The listener is attached after setCurrentItem, so the initial positioning does not go
		// through activateSelectedCamera. The first start comes from postFragmentIntanciate
		// instead.
		pager.setOnPageChangeListener(new OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				activateSelectedCamera(position);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		
		gotoArchiveAction = new GotoArchivesAction(this, resourceService, itemsService, CameraArchivesActivity.class, isTablet());
		// Returns to an existing CameraActivity by clearing the activities above it, and finishes
		// this one.
		gotoCameraAction = new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				intent.setClass(CameraDetailActivity.this, CameraActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		};
		
		// Fragments restored after recreation are rebuilt by the fragment manager, not through
		// getItem. The actions live only in memory, so they are attached again here with the same
		// more-than-one-camera rule.
		if(savedInstanceState != null) {
			for(Fragment fragment : adapter.getFragments()) {
				// Pages that were not kept have no fragment.
				if(fragment == null) {
					continue;
				}
				if(cameraList.size() > 1){
					((CameraDetailFragment) fragment).setGotoCameraAction(gotoCameraAction);
				}
				((CameraDetailFragment) fragment).setGotoArchiveAction(gotoArchiveAction);
			}
			// After a restore, the current page's camera is started through the same delayed path
			// as a page change.
			activateSelectedCamera(pager.getCurrentItem());
		}
	}
	
	@Override
	protected void selectMenuItem() {
		menuBar.setCameraSelected();
	}
	
	@Override
	protected int getFragmentLayoutResource() {
		return R.layout.tablet_cameras_cameradetailactivity;
	}

	/**
	 * getItem builds a fresh fragment for a camera with its actions. The postFragmentIntanciate
	 * hook starts the first visible camera.
	 */
	private class CameraDetailPagerAdapter extends DomoveaFragmentStatePagerAdapter {

		private List<Camera> cameraList;
		
		public CameraDetailPagerAdapter(FragmentManager fm, List<Camera> cameraList) {
			super(fm);
			this.cameraList = cameraList;
		}		
		
		@Override
		public Fragment getItem(int position) {
			CameraDetailFragment fragment = CameraDetailFragment.newInstance(cameraList.get(position));	
			fragment.setGotoArchiveAction(gotoArchiveAction);
			if(cameraList.size() > 1){
				fragment.setGotoCameraAction(gotoCameraAction);
			}
			return fragment;
		}

		@Override
		public void postFragmentIntanciate(Fragment fragment, int position) {
			// Starts immediately only when nothing has been started yet and the new fragment is
			// the current page. For example, opening on camera 2 may create pages 1, 2 and 3, but
			// only page 2 starts here. Every later start goes through activateSelectedCamera.
			if(lastStartCameraRunnable == null && position == pager.getCurrentItem()) {
				lastStartCameraRunnable = new StartCameraRunnable(position);
				lastStartCameraRunnable.run();
			}			
		}

		@Override
		public int getCount() {
			return cameraList.size();
		}
	}
	
	/**
	 * If the previous start has not run yet, it is dropped. Its fragment is paused either way.
	 * Swiping to page 3 and then to page 4 within 500 ms removes the start for 3, pauses 3, and
	 * starts only 4 at 500 ms.
	 */
	private void activateSelectedCamera(int position) {
		if(lastStartCameraRunnable != null) {
			handler.removeCallbacks(lastStartCameraRunnable);
			lastStartCameraRunnable.stop();
		}
		handler.postDelayed(lastStartCameraRunnable = new StartCameraRunnable(position), 500);
	}

	@Override
	public void onDestroy() {
		// Removes a pending start so it does not run against fragments after the activity is
		// destroyed.
		if(lastStartCameraRunnable != null) {
			handler.removeCallbacks(lastStartCameraRunnable);
		}
		super.onDestroy();
	}
	
	/**
	 * Bound to one page position. run resumes that page's camera, and stop pauses it.
	 */
	private class StartCameraRunnable implements Runnable {
		private int position;
		
		public StartCameraRunnable(int position) {
			this.position = position;
		}

		@Override
		public void run() {
			// A slot is missing or null when that page's fragment is not instantiated, and then
			// nothing is started or paused.
			if(adapter.getFragments().size() > position && adapter.getFragments().get(position) != null) {
				((CameraDetailFragment)adapter.getFragments().get(position)).resumeCamera();
			}
		}
		
		public void stop() {
			if(adapter.getFragments().size() > position && adapter.getFragments().get(position) != null) {
				((CameraDetailFragment)adapter.getFragments().get(position)).pauseCamera();
			}
		}
	}
}
