/*
 * Inflates a slider command layout and fills it from a UISliderCommandConf. The static inflate
 * method loads a plain or a step-by-step layout into a ViewStub and stores a holder of its slider,
 * side images and label as the view's tag. render reads that tag, so it works only on views made
 * by inflate, and setCommand must be called first. setEnabled later toggles the slider without
 * rebinding.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UISliderCommandConf;

public class SliderCommandViewBuilder {

	/**
	 * Cached child references, so render and setEnabled skip repeated findViewById calls on the
	 * same view.
	 */
	protected static class SliderCommandViewHolder {
		public SeekBar slider;
		public ImageView leftImageView;
		public ImageView rightImageView;
		public TextView textView;
	}
	
	
	private final StatusSubsetListenerImpl statusListener;
	private final StatusService statusService;	
	private UISliderCommandConf command;
	private final DataObject dataObject;
	
	
	public SliderCommandViewBuilder(StatusService statusService, StatusSubsetListenerImpl statusListener,
			DataObject dataObject) {
		this.statusService = statusService;
		this.statusListener = statusListener;
		this.dataObject = dataObject;		
	}
	
	public void setCommand(UISliderCommandConf command) {
		this.command = command;
	}

	/**
	 * True selects the step-by-step layout and false the plain one. render uses all four views
	 * looked up below, so both layouts need these ids.
	 */
	public static View inflate(ViewStub viewStub, boolean onOffButtons) {
		if (onOffButtons) {
			viewStub.setLayoutResource(R.layout.common_devices_viewmodel_impl_tools_slider_step_by_step);
		} else {
			viewStub.setLayoutResource(R.layout.common_devices_viewmodel_impl_tools_slider);
		}
		
		final View resultView = viewStub.inflate();
		
		SliderCommandViewHolder sliderCommandViewHolder = new SliderCommandViewHolder();			
		sliderCommandViewHolder.slider = (SeekBar)resultView.findViewById(R.id.slider);
		sliderCommandViewHolder.leftImageView = (ImageView)resultView.findViewById(R.id.left_slider_image);
		sliderCommandViewHolder.rightImageView = (ImageView)resultView.findViewById(R.id.right_slider_image);
		sliderCommandViewHolder.textView = (TextView)resultView.findViewById(R.id.slider_label);		
		resultView.setTag(sliderCommandViewHolder);
		
		return resultView;
	}
	
	/**
	 * Plain-slider case: only the slider is handed to the command, while the side images still get
	 * their resources.
	 */
	public void render(View view, boolean hasRights) {
		render(view, hasRights, false);
	}

	public void render(View view, boolean hasRights, boolean onOffButtons) {
		final SliderCommandViewHolder sliderCommandViewHolder = (SliderCommandViewHolder)view.getTag();
		sliderCommandViewHolder.slider.setEnabled(hasRights);
		
		// In button mode the side images are handed to the command along with the slider.
		if (onOffButtons) {
			command.bindCommand(sliderCommandViewHolder.slider, sliderCommandViewHolder.leftImageView, sliderCommandViewHolder.rightImageView);
		} else {
			command.bindCommand(sliderCommandViewHolder.slider);
		}
		
		// Status feedback from dataObject is bound after the command in both modes.
		command.bindStatusFeedback(sliderCommandViewHolder.slider, dataObject);
		
		sliderCommandViewHolder.leftImageView.setImageResource(command.getLeftImageResource());
		sliderCommandViewHolder.rightImageView.setImageResource(command.getRightImageResource());
		sliderCommandViewHolder.textView.setText(command.getText());
		// Applied again after the bindings, so the slider ends enabled exactly when hasRights is
		// true, whatever the bindings changed.
		sliderCommandViewHolder.slider.setEnabled(hasRights);
		
		// Side images get the rights state only in button mode; in plain mode their enabled state
		// stays as it was.
		if (onOffButtons) {
			sliderCommandViewHolder.leftImageView.setEnabled(hasRights);
			sliderCommandViewHolder.rightImageView.setEnabled(hasRights);
		}
	}
	
	/**
	 * Without rights nothing changes: enabled true with hasRight false leaves a slider that render
	 * disabled switched off. With rights, enabled is applied as given.
	 */
	public static void setEnabled(View view, final boolean enabled, final boolean hasRight) {
		if (hasRight) {
			final SliderCommandViewHolder sliderCommandViewHolder = (SliderCommandViewHolder)view.getTag();
			sliderCommandViewHolder.slider.setEnabled(enabled);
		}
	}

}
