/*
 * Plain dashboard tile that takes its inflation, component stub and click handling from
 * DashboardItemView and supplies only its layout.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.dashboard.view.abstr.DashboardItemView;

public class DashboardItemViewImpl extends DashboardItemView {

	public DashboardItemViewImpl(Context context) {
		super(context);
	}

	public DashboardItemViewImpl(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public DashboardItemViewImpl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
 
	/**
	 * Read once by the base constructor; a replacement layout must still contain
	 * component_viewstub for getComponentpartViewStub to return a stub.
	 */
	@Override
	protected int getDashboardItemLayoutid() {
		return R.layout.common_dashboard_itemview;
	}

}
