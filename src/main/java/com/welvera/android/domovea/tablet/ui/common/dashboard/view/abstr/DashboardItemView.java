/*
 * Base for dashboard tiles. Each constructor inflates the layout id that the subclass returns,
 * keeps the inflated root and its component_viewstub, and adds the root as a child of this frame.
 * Callers fill the tile by inflating the stub and attach a tap action with setActionOntouch.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.view.abstr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.welvera.android.domovea.tablet.R;

public abstract class DashboardItemView extends FrameLayout {

	protected ViewStub componentpartViewStub;
	protected View view;
	protected Context context;
 
	public DashboardItemView(Context context) {
		super(context);
		initView(context, null);
	}

	public DashboardItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, null);
	}

	public DashboardItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, null);
	}
	
	public ViewStub getComponentpartViewStub() {
		return componentpartViewStub;
	}
	
	private void initView(Context context, AttributeSet attrs){
		LayoutInflater infl = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout_ attributes on the XML root are not applied;
        // addView below gives the root default FrameLayout parameters.
        view = infl.inflate(getDashboardItemLayoutid(), null);
        // Null when the subclass layout has no view with this id.
        componentpartViewStub = (ViewStub) view.findViewById(R.id.component_viewstub);
		this.context = context;		
		addView(view);
	}
	
	protected abstract int getDashboardItemLayoutid();
	
	/**
	 * Sets a click listener on the whole tile that runs the action; a later call replaces the
	 * earlier listener, and a null action fails only when the tile is clicked.
	 */
	public void setActionOntouch(final Runnable action){
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				action.run();
			}
		});
	}

}
