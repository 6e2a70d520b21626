/*
 * Shows all cameras in pages of up to six, each page a CameraGridFragment in a ViewPager with dot
 * indicators when there is more than one page. With no cameras an empty view is shown and the
 * archive button disabled. With exactly one camera the detail activity opens instead and this one
 * finishes. Only one page's cameras run at a time, and lastStartCameraRunnable tracks that page.
 * Page changes stop the old page and start the new one after 500 ms, onPause stops it, onResume
 * restarts it, and the adapter starts the current page when its fragment is first created.
 */
package com.welvera.android.domovea.tablet.ui.tablet.cameras;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.tools.DomoveaFragmentStatePagerAdapter;
import com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity;
import com.welvera.android.domovea.tablet.utils.list.ListHelper;

import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends MenuActivity {

	/**
	 * Page size used by getCameraListForEachPage. For example, 14 cameras give pages of 6, 6 and
	 * 2.
	 */
	private static final int MAX_CAMERA_BY_PAGE = 6;

	/** The android handler */
	private Handler handler = new Handler();

	/**
	 * Runnable for the page whose cameras are running. It is null until the first page is started,
	 * and it is shared by the lifecycle methods, the page listener and the adapter callback.
	 */
	private StartCameraRunnable lastStartCameraRunnable ;

	private List<DataObject> camerasList;
	private List<List<DataObject>> camerasPageList;

	private View emptyView;

	private CamerasFragmentPagerAdapter adapter;

	private ViewPager camerasPager;
	private LinearLayout pagerIndicator;

	private PagerIndicatorHolder pagerindicatorHolder;

	@Override
	protected void selectMenuItem() {
		menuBar.setCameraSelected();
	}

	@Override
	protected int getFragmentLayoutResource() {
		return R.layout.tablet_cameras_cameraactivity;
	}

	@Override
	public ButtonData getActionBarLeftButton() {
		final View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				intentHelper.goToActivity(CameraArchivesActivity.class);
			}
		};

		return new ButtonData(clickListener, getString(R.string.archive_title_key), false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		emptyView = findViewById(R.id.empty_view);
		camerasPager = (ViewPager) findViewById(R.id.cameras_pager); 
		pagerIndicator = (LinearLayout) findViewById(R.id.cameras_pager_indicator);
	}

	@Override
	protected void onManagerReady() {
		super.onManagerReady();

		final ItemsService itemsService = manager.getBusinessService(ItemsService.class);
		final List<DataObject> cameras = itemsService.getCameraList();

		if (cameras.isEmpty()) {

			emptyView.setVisibility(View.VISIBLE);
			setEnableActionBarLeftButton(false);

		}
		else {

			// Exactly one camera skips the grid, so the pager and adapter are only built for two
			// or more cameras.
			if (cameras.size() > 1) {

				camerasList = cameras;
				camerasPageList = getCameraListForEachPage(camerasList);

				adapter = new CamerasFragmentPagerAdapter(getSupportFragmentManager(),camerasPageList);
				camerasPager.setAdapter(adapter);

				//Pager indicator
				if (camerasPageList.size() > 1) {

					pagerindicatorHolder = new PagerIndicatorHolder();
					for (int i=0;i<camerasPageList.size();i++) {

						View pageindicator = new View(this);
						Drawable pageIndicatorView = getResources().getDrawable(R.drawable.pagerindicator_deactivated);

						pageindicator.setBackground(pageIndicatorView);

						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)getResources().getDimension(R.dimen.pager_indicator_size),(int)getResources().getDimension(R.dimen.pager_indicator_size));
						// The margins are raw pixels, while the size comes from a dimension
						// resource.
						layoutParams.setMargins(0, 3, 10, 0);
						pageindicator.setLayoutParams(layoutParams);

						//add view in pager
						pagerIndicator.addView(pageindicator);
						//keep a reference
						pagerindicatorHolder.addPagerIndicatorView(pageindicator);
					}

					camerasPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

						@Override
						public void onPageSelected(int position) {

							pagerindicatorHolder.activatePagerindicator(position);

							activateSelectedPage(position);

						}

						@Override
						public void onPageScrolled(int arg0, float arg1, int arg2) {

						}

						@Override
						public void onPageScrollStateChanged(int arg0) {

						}
					});

					// The indicators start all deactivated, and the holder's selectedIndex starts
					// at 0. This call lights the dot for the current page.
					pagerindicatorHolder.activatePagerindicator(camerasPager.getCurrentItem());

					if (savedInstanceState != null) {
						lastStartCameraRunnable = new StartCameraRunnable(camerasPager.getCurrentItem());
						lastStartCameraRunnable.run();
					}

				} 
			} else {

				Intent intent = new Intent(this, CameraDetailActivity.class);
				// The camera and the full list go as extras, so the detail activity receives the
				// single camera both on its own and as a list.
				intent.putExtra("Camera", cameras.get(0));
				intent.putParcelableArrayListExtra("CameraList", ListHelper.toArrayList(cameras));
				startActivity(intent);
				// finish() takes this activity off the back stack. Back from the detail screen
				// then skips the camera list screen.
				finish();
			}
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {		
		super.onResume();
		if (lastStartCameraRunnable != null) {
			// Restarts the page stopped in onPause. Before any page has started the field is null
			// and nothing runs.
			lastStartCameraRunnable.run();
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {

		if (lastStartCameraRunnable != null) {
			// Cancels a start still pending from activateSelectedPage, so cameras do not start
			// after the activity is paused.
			handler.removeCallbacks(lastStartCameraRunnable);
			lastStartCameraRunnable.stop();
		}
		super.onPause();
	}

	/**
	 * Splits the list into consecutive chunks of MAX_CAMERA_BY_PAGE. A chunk is flushed only when
	 * the next camera arrives, so 6 cameras give one page of 6 and 7 give pages of 6 and 1. Empty
	 * input gives one empty page.
	 */
	private List<List<DataObject>> getCameraListForEachPage(List<DataObject> cameras) {

		List<List<DataObject>> camList= new ArrayList<List<DataObject>>();
		int i= 0;
		ArrayList<DataObject> camerapageList= new ArrayList<DataObject>();
		for (DataObject camera : cameras) {
			if (i ==MAX_CAMERA_BY_PAGE) {
				i = 0;
				// A copy is added because camerapageList is reused and cleared for the next page.
				camList.add(new ArrayList<DataObject>(camerapageList));
				camerapageList.clear();
			}
			camerapageList.add(camera);
			i++;
		}
		camList.add(new ArrayList<DataObject>(camerapageList));
		return camList;
	}


	private class PagerIndicatorHolder {

		private int selectedIndex=0; 
		private List<View> pagerIndicatorViews;

		private PagerIndicatorHolder() {
			pagerIndicatorViews = new ArrayList<View>();
		}

		public void addPagerIndicatorView(View pagerIndicatorView) {
			pagerIndicatorViews.add(pagerIndicatorView);
		}

		/**
		 * Swaps backgrounds between the previously selected dot and the new one. The index must be
		 * below the number of added views or get() throws IndexOutOfBoundsException.
		 */
		public void activatePagerindicator(int newActivateIndex) {

			final View oldPagerView = pagerIndicatorViews.get(selectedIndex);
			final View newPagerView = pagerIndicatorViews.get(newActivateIndex);

			selectedIndex = newActivateIndex;

			// New drawables are loaded on each call so the two dots do not share one drawable
			// instance.
			final Drawable pageIndicatorDeactivatedDrawable = getResources().getDrawable(R.drawable.pagerindicator_deactivated);
			final Drawable pageIndicatorActivatedDrawable = getResources().getDrawable(R.drawable.pagerindicator_activated);

			oldPagerView.setBackground(pageIndicatorDeactivatedDrawable);
			newPagerView.setBackground(pageIndicatorActivatedDrawable);
		}
	}

	//Method to activate fragment in pager view
	private void activateSelectedPage(int position) {

		//Stop the last pager
		if (lastStartCameraRunnable != null) {
			// The old page is stopped and any pending start cancelled first. The field is then
			// replaced by the new page's runnable, posted with a 500 ms delay.
			handler.removeCallbacks(lastStartCameraRunnable);
			lastStartCameraRunnable.stop();
		}

		//start the selected page after a short delay
		handler.postDelayed(lastStartCameraRunnable = new StartCameraRunnable(position), 500);
	}



	private class CamerasFragmentPagerAdapter extends DomoveaFragmentStatePagerAdapter {

		private List<List<DataObject>> camerasPageList;

		private CamerasFragmentPagerAdapter(FragmentManager fm, List<List<DataObject>> camerasPageList) {
			super(fm);
			this.camerasPageList=camerasPageList;
		}

		@Override
		public Fragment getItem(int i) {
			// Each grid fragment gets the full camera list, its own page slice and the total
			// count.
			return CameraGridFragment.newInstance(camerasList,camerasPageList.get(i), camerasList.size());
		}

		@Override
		public void postFragmentIntanciate(Fragment fragment, int position) {

			// ViewPager does not report the initial page through onPageSelected. The cameras of
			// the first visible page are therefore started here, but only once, while no runnable
			// exists yet.
			if (lastStartCameraRunnable == null && position == camerasPager.getCurrentItem()) {
				lastStartCameraRunnable = new StartCameraRunnable(position);
				lastStartCameraRunnable.run();
			}
		}

		@Override
		public int getCount() {
			return camerasPageList.size();
		}
	}


	private class StartCameraRunnable implements Runnable {


		private int position;

		public StartCameraRunnable(int position) {
			this.position=position;
		}

		@Override
		public void run() {
			// The adapter's fragment list may be shorter than position or hold null where a page
			// has no live fragment. In that case starting does nothing.
			if (adapter.getFragments().size() > position && adapter.getFragments().get(position) != null) {
				((CameraGridFragment)adapter.getFragments().get(position)).startCameras();
			}
		}


		public void stop() {
			// Same guard as run. Stopping a page whose fragment is gone does nothing, and
			// resetCameras runs only on a live fragment.
			if (adapter.getFragments().size() > position && adapter.getFragments().get(position) != null) {
				((CameraGridFragment)adapter.getFragments().get(position)).resetCameras();
			}
		}
	};
}
