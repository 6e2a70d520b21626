/*
 * Root activity that rejects running a smartphone-package activity on a tablet and the reverse. It
 * tracks visibility in the application's visible-activity count and records whether this is the
 * first start and first resume. It also builds the intent to the home screen that matches the
 * device type.
 */
package com.welvera.android.domovea.tablet.ui.common.support.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.application.DomoveaApplication;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.menu.MenuActivity;
import com.welvera.android.domovea.tablet.ui.tablet.dashboard.DashboardActivity;

public abstract class DomoveaActivity extends FragmentActivity {

	/**
	 * Static caches read from resources once and then shared by every activity instance for the
	 * life of the process.
	 */
	private static Boolean lazyIsTablet;
	private static Boolean lazyIsTabletDevicesActivated;

	protected IntentHelper intentHelper;
	protected Bundle savedInstanceState;
	protected DomoveaApplication application;
	private boolean firstStart = true;
	private boolean firstResume = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.savedInstanceState = savedInstanceState;

		application = (DomoveaApplication) getApplicationContext();
		// Use a 32-bit window format
		getWindow().setFormat(PixelFormat.RGBA_8888);

		intentHelper = new IntentHelper(this, getTitle());

		// For example, on a tablet a class whose package contains "ui.smartphone" throws here, and
		// on a phone one whose package contains "ui.tablet" throws.
		if (isTablet()
				&& getClass().getPackage().getName().contains("ui.smartphone")
				|| !isTablet()
				&& getClass().getPackage().getName().contains("ui.tablet")) {
			throw new IllegalStateException(
					"Trying to launch smartphone activity on tablet or tablet activity on smartphone");
		}
	}

	protected boolean isTablet() {
		if (lazyIsTablet == null) {
			lazyIsTablet = getResources().getBoolean(R.bool.isTablet);
		}
		return lazyIsTablet;
	}

	protected boolean isTabletDevicesActivated() {
		if (lazyIsTabletDevicesActivated == null) {
			lazyIsTabletDevicesActivated = getResources().getBoolean(
					R.bool.tabletDevicesActivated);
		}
		return lazyIsTabletDevicesActivated;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with the decrement in onStop, so the count holds the activities between onStart
		// and onStop.
		application.incrementVisibleActivity();
	}

	@Override
	protected void onPause() {
		// Cleared on the first pause, so isFirstResume is true only during the first resume.
		firstResume = false;
		super.onPause();
	}

	@Override
	protected void onStop() {
		// Cleared on the first stop, so isRestarted becomes true for every later onStart.
		firstStart = false;
		application.decrementVisibleActivity();
		super.onStop();
	}

	protected boolean isRestarted() {
		return !firstStart;
	}

	protected boolean isFirstResume() {
		return firstResume;
	}

	protected void gotoHomeActivity() {
		Intent intent = getGotoHomeIntent(this,isTablet());
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // --> Popup to home
		startActivity(intent);
	}

	/**
	 * Tablets go to the dashboard and phones to the menu; callers add the flags they need.
	 */
	public static Intent getGotoHomeIntent(Context ctx,boolean isTablet) {
		Intent intent = new Intent();
		if (isTablet) {
			intent.setClass(ctx, DashboardActivity.class);
		} else {
			intent.setClass(ctx, MenuActivity.class);
		}
		return intent;
	}
}
