/*
 * Renders an inline command cell, adding a slider and button state feedback tied to one data
 * object on top of the parent's rendering. A caller first passes a cell configuration to
 * loadCellViewFromConfiguation, which can store a slider configuration. It then calls render,
 * which lets the parent draw the buttons and, if a slider was stored, wires that slider for
 * commands and for feedback from the data object. Buttons get their feedback through the
 * handleExtraFeatures hook, which the parent invokes.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UISliderCommandConf;

/**
 * render an inline command view with feedback associated on status dataObject
 *
 */
public class InlineCommandWithStateViewBuilder extends InlineCommandViewBuilder {

	/**
	 * The object whose status drives feedback on both the slider and the buttons; it is fixed for
	 * the builder's lifetime.
	 */
	private final DataObject dataObject;
	private Resources resources;
	private StatusService statusService;

	private StatusSubsetListenerImpl statusListener;
	private ResourceService resourceService;

	/**
	 * Stays null until set, and while it is null render leaves the slider layout untouched.
	 */
	private UISliderCommandConf sliderCommandConf;

	public InlineCommandWithStateViewBuilder(Resources resources, StatusService statusService, ResourceService resurceService, StatusSubsetListenerImpl statusListener, DataObject dObject) {
		super(resources);
		this.dataObject = dObject;
		this.resources = resources;
		this.statusService = statusService;
		this.resourceService = resurceService;
		this.statusListener = statusListener;
	}


	public void setSliderCommand(UISliderCommandConf scc) {
		this.sliderCommandConf = scc;
	}

	@Override
	public void render(View templateView,  boolean rightsGranted) {
		super.render(templateView, rightsGranted);

		// The holder is read from the view's tag, so the template must carry an
		// InlineCommandViewHolder by the time super.render returns, or this cast fails.
		InlineCommandViewHolder inlineCommandViewHolder = (InlineCommandViewHolder) templateView.getTag();
		if (sliderCommandConf != null) {
			// Without rights the slider is still bound to its command and feedback and still
			// shown, only disabled for input.
			inlineCommandViewHolder.slider.setEnabled(rightsGranted);
			sliderCommandConf.bindCommand(inlineCommandViewHolder.slider);
			sliderCommandConf.bindStatusFeedback(inlineCommandViewHolder.slider, dataObject);
			inlineCommandViewHolder.sliderLeftImageView.setImageResource(sliderCommandConf.getLeftImageResource());
			inlineCommandViewHolder.sliderRightImageView.setImageResource(sliderCommandConf.getRightImageResource());
			inlineCommandViewHolder.sliderTextView.setText(sliderCommandConf.getText());
			inlineCommandViewHolder.sliderLayout.setVisibility(View.VISIBLE);
		}
	}


	@Override
	protected void handleExtraFeatures(UIButtonCommandConf buttonCommandConf, ImageButton imageButton, TextView textView, View view, boolean isDown) {
		// Buttons that don't support feedback get no binding here.
		if (buttonCommandConf.supportStatusFeedback()) {
			buttonCommandConf.bindStatusFeedback(view, imageButton, textView, isDown, dataObject);
		}
	}

	@Override
	public void loadCellViewFromConfiguation(View statusView, TabletCellsAndDetailsViewsConfig viewConfiguration) {

		super.loadCellViewFromConfiguation(statusView, viewConfiguration);
		UISliderCommandConf stSC = viewConfiguration != null ? viewConfiguration.globalViewsConfig.getSliderCommandConf() : null;

		// A null configuration, or one with no slider, leaves any slider set earlier in place
		// rather than clearing it.
		if (stSC != null) {
			setSliderCommand(stSC);
		}
	}

}
