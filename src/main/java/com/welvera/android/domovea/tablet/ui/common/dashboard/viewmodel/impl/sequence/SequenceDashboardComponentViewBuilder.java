/*
 * Builds the sequences tile of the dashboard. Below the parent's image and title it lists up to
 * three upcoming sequence runs, each as a date, a time and the sequence name, or shows a
 * no-sequences label when none are scheduled. The body ViewStub is inflated once and its views are
 * kept in holders indexed 0 to 2, and the static id tables map each index to its row layout and
 * text. updateNextSequences draws from the current model both at inflation and whenever
 * updateModel swaps in a new one, so updateModel requires the body to have been prepared first.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.sequence;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Sequence;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardSequenceModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.abstr.ImageTitleDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;

import java.text.DateFormat;

public
class SequenceDashboardComponentViewBuilder extends
ImageTitleDashboardComponentViewBuilder {
	private static final String TAG=SequenceDashboardComponentViewBuilder.class.getSimpleName();
	/**
	 * The holder array and both id tables are sized by this value, and the id tables fill exactly
	 * three entries.
	 */
	private static final int MAX_OCCURENCES=3;

	/**
	 * Null until the body stub is inflated, and every update method dereferences it.
	 */
	private	OccurencesHolder occurencesHolder;
	private DashboardSequenceModel sequenceModel;

	protected static
	class OccurenceHolder {
		public LinearLayout occurenceLayout;
		public TextView occurenceDescText;
	}

	protected static
	class OccurencesHolder {
		public TextView noElementText;
		public OccurenceHolder[] occurenceListHolder;
	}


	@Override
	protected
	int getCategoryImageId() {
		return R.drawable.buttons_dash_prog;
	}

	@Override
	protected
	int getCategoryTitleid() {
		return R.string.sequences_key;
	}

	@Override
	protected
	void prepareBodypartForComponentView(final View view) {
		if(view instanceof ViewStub){
			final ViewStub viewStub=(ViewStub)view;
			viewStub.setLayoutResource(R.layout.common_dashboard_viewmodel_impl_sequencesstatepartviewmodel);
			final View inflatedView=viewStub.inflate();

			occurencesHolder=new OccurencesHolder();
			occurencesHolder.noElementText=(TextView)inflatedView.findViewById(R.id.no_sequences_text);

			// Row i takes the i-th entry of both id tables, so row 0 uses the _1 ids, row 1 the _2
			// ids and row 2 the _3 ids.
			occurencesHolder.occurenceListHolder=new OccurenceHolder[MAX_OCCURENCES];
			for(int i=0;i<MAX_OCCURENCES;i++){
				final OccurenceHolder occurenceHolder=new OccurenceHolder();
				occurenceHolder.occurenceLayout=(LinearLayout)inflatedView.findViewById(SequenceDashboardComponentViewBuilder.getResourcesOccurencesLayout()[i]);
				occurenceHolder.occurenceDescText=(TextView)inflatedView.findViewById(SequenceDashboardComponentViewBuilder.getResourcesOccurencesDateText()[i]);

				occurencesHolder.occurenceListHolder[i]=occurenceHolder;
			}

			updateNextSequences();
		}
	}

	private static int[] resourcesOccurencesLayout=null;
	/**
	 * The array is built on the first call, and that same array is returned to every later caller.
	 */
	public static int[] getResourcesOccurencesLayout(){
		if(resourcesOccurencesLayout==null){
			resourcesOccurencesLayout=new int[MAX_OCCURENCES];
			resourcesOccurencesLayout[0]=R.id.next_occurence_date_layout_1;
			resourcesOccurencesLayout[1]=R.id.next_occurence_date_layout_2;
			resourcesOccurencesLayout[2]=R.id.next_occurence_date_layout_3;
		}
		return resourcesOccurencesLayout;
	}
	private static int[] resourcesOccurencesDateText=null;
	public static int[] getResourcesOccurencesDateText() {
		if(resourcesOccurencesDateText==null){
			resourcesOccurencesDateText=new int[MAX_OCCURENCES];
			resourcesOccurencesDateText[0]=R.id.next_occurence_date_text_1;
			resourcesOccurencesDateText[1]=R.id.next_occurence_date_text_2;
			resourcesOccurencesDateText[2]=R.id.next_occurence_date_text_3;
		}
		return resourcesOccurencesDateText;
	}

	// resources
	private static int[] resourcesOccurencesTitleText=null;

	public
	SequenceDashboardComponentViewBuilder(final DashboardSequenceModel model, final ViewBuilderArgs args) {
		super(model, args);
		this.sequenceModel=model;
	}

	/**
	 * Refresh this component with the new model.
	 *
	 * @param model the new sequence model
	 */
	public
	void updateModel(final DashboardSequenceModel model) {
		this.sequenceModel=model;
		updateNextSequences();
	}

	/**
	 * Update the UI by placing correct informations for every TV presents in Layout
	 */
	private
	void updateNextSequences() {
		// Only the number of occurrences picks the case, and each shown row also reads the
		// sequence at the same index, so sequences must hold at least as many entries as the rows
		// shown. With five occurrences the default case shows the first three; with one, row 0 is
		// filled and rows 1 and 2 are hidden.
		switch(sequenceModel.sequenceOccurences.size()){
		case 0:
			// no specific display, because not enough sequences
			displayNoElementLabel(true);
			hideOccurenceView(0);
			hideOccurenceView(1);
			hideOccurenceView(2);
			break;
		case 1:
			displayNoElementLabel(false);
			updateOccurenceView(0, sequenceModel.sequences.get(0), sequenceModel.sequenceOccurences.get(0));
			hideOccurenceView(1);
			hideOccurenceView(2);
			break;
		case 2:
			displayNoElementLabel(false);
			updateOccurenceView(0, sequenceModel.sequences.get(0), sequenceModel.sequenceOccurences.get(0));
			updateOccurenceView(1, sequenceModel.sequences.get(1), sequenceModel.sequenceOccurences.get(1));
			hideOccurenceView(2);
			break;
		default:
			displayNoElementLabel(false);
			updateOccurenceView(0, sequenceModel.sequences.get(0), sequenceModel.sequenceOccurences.get(0));
			updateOccurenceView(1, sequenceModel.sequences.get(1), sequenceModel.sequenceOccurences.get(1));
			updateOccurenceView(2, sequenceModel.sequences.get(2), sequenceModel.sequenceOccurences.get(2));
			break;
		}
	}

	private
	void updateOccurenceView(final int index, final Sequence sequence, final SequenceOccurence occurenceData) {
		// A null occurrence hides its row instead of drawing it.
		if(occurenceData!=null){
			final OccurenceHolder occurenceHolder=occurencesHolder.occurenceListHolder[index];

			occurenceHolder.occurenceLayout.setVisibility(View.VISIBLE);
			occurenceHolder.occurenceDescText.setVisibility(View.VISIBLE);
			final Context context=occurenceHolder.occurenceDescText.getContext();

			// Date and time use the device's locale formats taken from the view's context and are
			// joined by one space; the sequence name follows after two spaces.
			final DateFormat dateFormat=android.text.format.DateFormat.getDateFormat(context);
			final DateFormat timeFormat=android.text.format.DateFormat.getTimeFormat(context);
			String sequenceDesc = dateFormat.format(occurenceData.scheduledDate.getTime())
			                      + " " + timeFormat.format(occurenceData.scheduledDate.getTime());
			if(sequence != null){
				sequenceDesc+="  "+sequence.objectName;
			} else{
				// Without a matching sequence the row still shows date and time, and the gap is
				// only logged with the occurrence identifier.
				Log.e(TAG," unhandled Sequence for occurence : "+occurenceData.identifier);
			}
			occurenceHolder.occurenceDescText.setText(sequenceDesc);
		}
		else{
			hideOccurenceView(index);
		}
	}

	private
	void hideOccurenceView(final int index) {
		// Only the row layout is set to GONE; updateOccurenceView later makes both the layout and
		// its text visible again.
		occurencesHolder.occurenceListHolder[index].occurenceLayout.setVisibility(View.GONE);
	}

	private
	void displayNoElementLabel(final boolean display) {
		// GONE rather than INVISIBLE, so the label takes no space while rows are shown.
		int value = View.GONE;
		if(display){
			value = View.VISIBLE;
		}
		occurencesHolder.noElementText.setVisibility(value);

	}
}
