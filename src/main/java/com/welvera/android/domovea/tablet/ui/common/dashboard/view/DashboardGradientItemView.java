/*
 * Dashboard tile that takes its inflation, component stub and click handling from
 * DashboardItemView and only picks its layout, which the base class inflates during construction.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.dashboard.view.abstr.DashboardItemView;

public class DashboardGradientItemView extends DashboardItemView {

	public DashboardGradientItemView(Context context) {
		super(context);
	}

	public DashboardGradientItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public DashboardGradientItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
 
	/**
	 * Called from the base constructor before this class's fields are set, so it must return a
	 * constant.
	 */
	@Override
	protected int getDashboardItemLayoutid() {
		return R.layout.common_dashboard_gradientitemview;
	}

}
