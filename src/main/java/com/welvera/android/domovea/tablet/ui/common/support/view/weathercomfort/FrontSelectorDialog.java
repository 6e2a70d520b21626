/*
 * A popover list in which the user checks fronts, backed by a FrontCheckableAdapter that
 * setNumberOfFronts rebuilds with one blank entry per front. Callers fill entries through
 * setFrontData, then read the checks through isCheckedAtIndex or getStringValue, which encodes
 * them as a T/F string padded with X. The cancel button and the optional empty area only dismiss,
 * and the apply button does nothing until setOnApplyRunnable attaches a callback. The popover
 * height is computed from measurements taken in setNumberOfFronts and cached until the next
 * rebuild.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view.weathercomfort;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractPopoverInnerView;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.weathercomfort.adapter.FrontCheckableAdapter;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.weathercomfort.adapter.FrontViewModel;
import com.welvera.android.domovea.tablet.ui.common.support.view.RoundedRectListView;

import java.util.ArrayList;

/**
 * The class that implements {@link AbstractPopoverInnerView} and allow the creation of a custom
 * popover listview dialog for selecting fronts.
 */
public class FrontSelectorDialog extends AbstractPopoverInnerView {
	/**
	 * Kept so that setNumberOfFronts can build a new adapter after construction.
	 */
	private Context mContext;

	private View mView;

	private Button mApplyButton;
	private Button mCancelButton;
	private RoundedRectListView mListView;
	private LinearLayout mTopLayout;
	private FrontCheckableAdapter mAdapter;

	/**
	 * Cached popover height; 0 means not yet computed, and setNumberOfFronts resets it to 0.
	 */
	private int mHeight = 0;
	private int mNumberOfFronts = 0;

	public FrontSelectorDialog(Context context, int numberOfFronts) {
		super(context);
		initView(context, null, numberOfFronts);
	}

	public FrontSelectorDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This constructor starts with zero fronts; setNumberOfFronts must be called before the
		// list shows anything.
		initView(context, attrs, 0);
	}

	public void setFrontData(int indexInList, int frontIndex, String frontName,
			boolean checked) {
		// Indexes beyond the current adapter size are ignored silently rather than growing the
		// list.
		if (indexInList < mAdapter.getCount()) {
			FrontViewModel viewModel = new FrontViewModel(indexInList,
					frontIndex, frontName, checked);
			mAdapter.setViewModelAtIndex(indexInList, viewModel);
		}
	}

	public boolean isCheckedAtIndex(int index) {
		return mAdapter.isCheckedAtIndex(index);
	}

	public int frontIndexAtIndex(int indexInList) {
		return mAdapter.frontIndexAtIndex(indexInList);
	}

	protected void initView(Context context, AttributeSet attrs, int numberOfFronts) {
		this.mContext = context;
		this.mNumberOfFronts = numberOfFronts;

		LayoutInflater infl = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.mView = infl.inflate(R.layout.common_weather_comfort_popoverview,
				null);

		this.mTopLayout = (LinearLayout) this.mView
				.findViewById(R.id.top_buttons);
		this.mListView = (RoundedRectListView) this.mView
				.findViewById(R.id.measure_devices_listview);
		this.mApplyButton = (Button) this.mView.findViewById(R.id.right_button);
		this.mCancelButton = (Button) this.mView.findViewById(R.id.left_button);
		
		View emptyView = this.mView.findViewById(R.id.empty_view);

		this.mCancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		addView(mView);
		// Must run after the list and top layout are found, because it assigns the adapter to the
		// list and measures both views.
		setNumberOfFronts(mNumberOfFronts);
		
		
		if (emptyView != null) {
			emptyView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}

	public void setNumberOfFronts(int numberOfFronts) {
		this.mNumberOfFronts = numberOfFronts;
		// Fill the adapter with empty fronts
		ArrayList<FrontViewModel> emptyViewModels = new ArrayList<FrontViewModel>();

		for (int i = 0; i < numberOfFronts; i++) {
			FrontViewModel emptyFront = new FrontViewModel(i, 0, "", false);

			emptyViewModels.add(emptyFront);
		}

		// A fresh adapter replaces any previous one, so names and checks set earlier through
		// setFrontData are lost.
		this.mAdapter = new FrontCheckableAdapter(mContext, emptyViewModels, true, false);
		this.mListView.setAdapter(mAdapter);

		// Measuring with 0 (UNSPECIFIED) specs gives the measured heights that getHeightInPopover
		// reads.
		this.mTopLayout.measure(0, 0);
		this.mListView.measure(0, 0);
		// The adapter becomes the item click listener; a later setOnItemClickListener call
		// replaces it.
		this.mListView.setOnItemClickListener(this.mAdapter);

		this.mHeight = 0;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.mListView.setOnItemClickListener(listener);
	}

	@Override
	public String getStringValue() {
		// Template for at most four fronts: the first mNumberOfFronts characters become T or F and
		// the rest stay X. Example: three fronts with only the second checked gives "FTFX". A
		// count above four would make setCharAt go out of range.
		StringBuilder stringBuilder = new StringBuilder("XXXX");

		for (int i = 0; i < this.mNumberOfFronts; i++) {
			stringBuilder.setCharAt(i, isCheckedAtIndex(i) ? 'T' : 'F');
		}

		return stringBuilder.toString();
	}

	/*
	 * @see com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractPopoverInnerView#setOnApplyRunnable(java.lang.Runnable)
	 */
	@Override
	public void setOnApplyRunnable(final Runnable onApplyRunnable) {
		// The apply button has no listener until this is called.
		this.mApplyButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onApplyRunnable.run();
				dismiss();
			}
		});
	}

	@Override
	public void setInitialValue(String value) {
		// not needed here
	}

	@Override
	public int getWidthInPopover() {
		// Fixed value, not scaled by screen density.
		return 300;
	}

	@Override
	public int getHeightInPopover() {
		float scaleFactor = getResources().getDisplayMetrics().density;
		ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) mTopLayout
				.getLayoutParams();

		// Computed once from the measurements in setNumberOfFronts: top height + row height ×
		// fronts + 28. Example: 50 + 40 × 3 + 28 = 198, which is then returned unchanged until the
		// next rebuild.
		this.mHeight = (this.mHeight == 0 ? this.mTopLayout.getMeasuredHeight()
				+ this.mListView.getMeasuredHeight() * this.mNumberOfFronts
				+ 28 : this.mHeight);

		return this.mHeight;
	}
}
