/*
 * Binds a list of week models to rows, each showing the model's color, its localized name and a
 * button that opens the change-week dialog. getView reuses row views through a ViewHolder kept in
 * the view tag, then rebinds color, text and click listener for the given position. On click, the
 * dialog's start date comes from the automation fragment tagged "TimelineFragment" if it is
 * present, and is the current time otherwise.
 */
package com.welvera.android.domovea.tablet.ui.tablet.automation;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.timeprogram.model.WeekModel;
import com.welvera.android.domovea.tablet.ui.common.automation.AutomationFragment;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.LocalizationUtils;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;

import java.util.Calendar;
import java.util.List;

public class WeekModelAdapter extends DomoveaAdapter {

	private static final String TAG = WeekModelAdapter.class.getSimpleName();

	
	private final Context context;
	private final List<WeekModel> weekModelList;
	private final FragmentManager fragmentManager;
	
	public WeekModelAdapter(Context context, List<WeekModel> weekModelList, FragmentManager fragmentManager) {
		super(context);
		this.context = context;
		this.weekModelList = weekModelList;
		this.fragmentManager = fragmentManager;
	}
	
	public int getCount() {
		return weekModelList.size();
	}

	public Object getItem(int position) {
		return weekModelList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		
		if (convertView == null ) {

			convertView = inflater.inflate(R.layout.common_automation_weekmodel_list, null);

			viewHolder = new ViewHolder();

			// mutate() gives this row its own drawable state. Setting the color on a shared
			// background would otherwise recolor every view that uses the same drawable.
			viewHolder.color =((GradientDrawable)convertView.findViewById(R.id.color_view).getBackground().mutate());
			viewHolder.text = ((TextView)convertView.findViewById(R.id.text_view));
			viewHolder.changeWeekButton = (GreyedImageButton) convertView.findViewById(R.id.button_1);
			
			convertView.setTag(viewHolder);
			
		}
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Items are read by position, so the list must not change size between getCount and
		// getView.
		final WeekModel weekModel = (WeekModel) getItem(position);

		viewHolder.color.setColor(weekModel.weekColor);
		viewHolder.text.setText(LocalizationUtils.getDefaultWeekModelName(ctx, weekModel.name));
		// The listener is replaced on every bind, not only on inflation. A recycled row would
		// otherwise open the dialog for the week model it showed before.
		viewHolder.changeWeekButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				AutomationFragment automationFragment = (AutomationFragment) fragmentManager.findFragmentByTag("TimelineFragment");

				// Read at click time, not bind time, so the dialog starts from the date the
				// timeline shows now.
				Calendar calendar = automationFragment!=null?automationFragment.getCurrentDate():Calendar.getInstance();

				AutomationChangeWeekFragment w = AutomationChangeWeekFragment.newInstance(weekModel.id,calendar);
				w.show(fragmentManager,"MeasureView");
			}
		});
		
		
		return convertView;
	}
	
	/**
	 * Caches the three child views of a row so recycled rows skip findViewById. The color field
	 * holds the mutated background drawable, not the view.
	 */
	public class ViewHolder {
		
		public GradientDrawable color;
		public TextView text;
		public GreyedImageButton changeWeekButton;
	}
}
