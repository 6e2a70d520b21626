package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SliderCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Builds the view of the Detail Views from a generated views configuration.
 *
 */
public class DetailViewGeneratedCommandBuilder {

	/**
	 * These stubs are assigned only by inflateDetailView and stay null until it has run.
	 */
	private ViewStub line1 ;
	private ViewStub line2 ;
	private ViewStub line3 ;
	private ViewStub line4 ;
	private final DataObject dataObject;
	protected final Resources resources;
	private StatusService statusService;
	private ResourceService resourceService;
	private StatusSubsetListenerImpl statusListener;

	
	public DetailViewGeneratedCommandBuilder(Resources resources, StatusService statusService,
			ResourceService resourceService, StatusSubsetListenerImpl statusListener, DataObject dataObject) {
		super();
		this.dataObject = dataObject;
		this.resources = resources;
		this.statusService = statusService;
		this.resourceService = resourceService;
		this.statusListener = statusListener;
	}

	public View inflateDetailView(ViewStub view) {
		//Inflate Layout
		view.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_tools_inlinecommand_detailspart);
		View resultView = view.inflate() ;
		
		// Inflate sub views
		line1 = (ViewStub) resultView.findViewById(R.id.deviceDetailLine1);
		line2 = (ViewStub) resultView.findViewById(R.id.deviceDetailLine2);
		line3 = (ViewStub) resultView.findViewById(R.id.deviceDetailLine3);
		line4 = (ViewStub) resultView.findViewById(R.id.deviceDetailLine4);

		return resultView;
	}

	/**
	 * Method which builds a detail view given a view and the generated configuration view  
	 * @param view
	 */
	public void loadDetailViewFromConfiguration(View view, TabletCellsAndDetailsViewsConfig configuration) {
		if (configuration != null) {
			// inflate layout.
			if (view instanceof ViewStub) view = inflateDetailView((ViewStub) view);

			Map<Integer, UIButtonCommandConf> buttons = configuration.globalViewsConfig.getButtonsLayout();

			buildLineView(line1, 1, buttons);
			buildLineView(line2, 2, buttons);
			buildLineView(line3, 3, buttons);
			buildLineView(line4, 4, buttons);
		}
	}

	/**
	 * This method which actually build the view 
	 * @param line
	 * @param numberOfLine
	 * @param buttons
	 */
	private void buildLineView(ViewStub line, int numberOfLine, Map<Integer, UIButtonCommandConf> buttons) {

		// Variable copy to keep the original map unmodified
		Set<Integer> refset = new HashSet<Integer>();
		for (Integer in: buttons.keySet())refset.add(in);

		Set<Integer> lineKeys = new HashSet<Integer>();
		int maxIndex = numberOfLine * 3;
		int startIndex = maxIndex - 3 + 1;
		for (int i=startIndex; i<maxIndex + 1; i++ ) lineKeys.add(i);
		// Only the buttons whose key falls in this line's range are kept. The copy leaves the
		// caller's map untouched.
		refset.retainAll(lineKeys);

		// Hide the line if found nothing
		if (refset.size() == 0) line.setVisibility(View.GONE); 
		else if (refset.size() > 3) /* no more than 3 commands per line */ line.setVisibility(View.GONE);
		else {
			// Show the line if found its commands
			buildLineViewCommand(line, refset, buttons);
		}
	}

	private void buildLineViewCommand(ViewStub line, Set<Integer> refset, Map<Integer, UIButtonCommandConf> buttons) {

		// Use the tools ButtonCommandViewBuilder, but build the view manually ;
		View lineView = ButtonCommandViewBuilder.inflate(line, refset.size());

		ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);

		for(int i=0; i<refset.size(); i++) {
			// Buttons are packed in the set's iteration order, so a gap in the keys is closed up.
			// For example, keys 1 and 3 give two adjacent buttons.
			commandViewBuilder.addCommand(buttons.get(refset.toArray()[i]));
		}
		commandViewBuilder.render(lineView, RightsUtils.hasCommandRight(dataObject)); 
	}

	/**
	 * Method called to load the Slider UI from a given configuration
	 * @param view
	 * @param configuration
	 */
	public void loadBottomGenericViewFromConfig(ViewStub view, TabletCellsAndDetailsViewsConfig configuration) {
		// Unlike loadDetailViewFromConfiguration, configuration must not be null here. When there
		// is no slider, the stub stays uninflated.
		if (configuration.globalViewsConfig.getSliderCommandConf()!=null) {
			// get the slider and inflate it
			View lastLine = SliderCommandViewBuilder.inflate(view, true) ;

			// Render it.
			SliderCommandViewBuilder sliderBuilder = new SliderCommandViewBuilder(statusService, statusListener, dataObject);
			sliderBuilder.setCommand(configuration.globalViewsConfig.getSliderCommandConf());
			sliderBuilder.render(lastLine, RightsUtils.hasCommandRight(dataObject), true);
		}
	}
}
