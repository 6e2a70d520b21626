/*
 * Lists the time program's week models in a ListView, ordered by WeekModel.orderWeekList.
 * onViewCreated finds the list view, and onManagerReady later loads the models from the service,
 * orders them and attaches the adapter. refresh only tells that adapter to redraw, so it expects
 * onManagerReady to have run.
 */
package com.welvera.android.domovea.tablet.ui.common.automation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.model.WeekModel;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.tablet.automation.WeekModelAdapter;

import java.util.List;

public class AutomationWeekListFragment extends BindedDomoveaFragment {
	/** UI */
	private WeekModelAdapter weekModelAdapter;
	private ListView weekListView;

	/** Data */
	private List<WeekModel> weekModelList;

	public static AutomationWeekListFragment newInstance() {
		return new AutomationWeekListFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_automation_automationweeklistfragment, null);
	}

	@Override
	protected void onManagerReady() {
		TimeProgramService timeProgramService = manager.getBusinessService(TimeProgramService.class);

		// Loaded once per manager-ready callback; this list object is the one the adapter shows.
		weekModelList = timeProgramService.getWeekModelList();
		WeekModel.orderWeekList(weekModelList);

		weekModelAdapter = new WeekModelAdapter(ctx, weekModelList, getFragmentManager());
		weekListView.setAdapter(weekModelAdapter);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		weekListView = (ListView) view.findViewById(R.id.week_list);
	}

	public void refresh() {
		// Redraws from the list held since onManagerReady without querying the service again.
		weekModelAdapter.notifyDataSetChanged();
	}
}
