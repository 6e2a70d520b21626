/*
 * Extends the button row with up to two slider rows, each made of a seek bar, a left image, a
 * right image and a label. inflate first runs the button inflate, which tags the holder on the
 * view, and then adds the slider views to that same holder by fixed ids. render first renders the
 * buttons and then binds slider command i to slider row i. The view must come from this inflate,
 * because render casts its tag to the slider holder.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UISliderCommandConf;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class to build a button command view.
 * 
 * Subclassing it allowing you to implement the visual of the view and this abstract class will handle the behavior 
 * of the view.
 */
public class AbstractSliderButtonCommandViewBuilder extends AbstractButtonCommandViewBuilder
{
	/**
	 * Caps the slider rows; the four id tables run in parallel, so row i uses index i of each.
	 */
	private static final int MAX_SLIDERS = 2;
	private static int[] RESOURCES_SEEKBAR = new int[MAX_SLIDERS];
	private static int[] RESOURCES_TEXTSLIDER = new int[MAX_SLIDERS];
	private static int[] RESOURCES_LEFTIMAGE = new int[MAX_SLIDERS];
	private static int[] RESOURCES_RIGHTIMAGE = new int[MAX_SLIDERS];
	
	static
	{
		RESOURCES_SEEKBAR[0] = R.id.slider_1;
		RESOURCES_SEEKBAR[1] = R.id.slider_2;
		
		RESOURCES_LEFTIMAGE[0] = R.id.left_slider_image_1;
		RESOURCES_LEFTIMAGE[1] = R.id.left_slider_image_2;
		
		RESOURCES_RIGHTIMAGE[0] = R.id.right_slider_image_1;
		RESOURCES_RIGHTIMAGE[1] = R.id.right_slider_image_2;
		
		RESOURCES_TEXTSLIDER[0] = R.id.slider_label_1;
		RESOURCES_TEXTSLIDER[1] = R.id.slider_label_2;
	}	
	
	/**
	 * Adds four parallel lists, one entry per slider row, to the button slots.
	 */
	protected static class SliderCommandViewHolder extends ButtonCommandViewHolder
	{
		/** The sliders */
		public List<SeekBar> sliders = new ArrayList<SeekBar>();
		/** The left image view*/
		public List<ImageView> leftImageViews = new ArrayList<ImageView>();
		/** The right image view*/
		public List<ImageView> rightImageViews = new ArrayList<ImageView>();
		/** The text view on slider*/
		public List<TextView> textViews = new ArrayList<TextView>();

		public SliderCommandViewHolder()
		{
		}
	}
	
	/**
	 * Kept apart from the button commands, so sliders and buttons are counted and indexed on their
	 * own.
	 */
	private List<UISliderCommandConf> commands = new ArrayList<UISliderCommandConf>();
	
	public AbstractSliderButtonCommandViewBuilder(Resources resources, 
			StatusService statusService,
			ResourceService resourceService,
			StatusSubsetListenerImpl statusListener,
			DataObject dataObject)
	{
		super(resources, statusService, resourceService, statusListener, dataObject);
	}
	
	/**
	 * Add slider command configuration
	 */
	public void addSliderCommand(UISliderCommandConf command)
	{
		commands.add(command);
	}
	
	
	/**
	 * Inflate the view if the given {@link ViewStub} with the given {@link SliderCommandViewHolder}
	 */
	public static View inflate(ViewStub viewStub, int commandCount, int numberSlider, int layout, SliderCommandViewHolder holder)
	{
		// The slider limit is checked before the stub is inflated; the button count is checked
		// inside the base inflate.
		if(numberSlider > MAX_SLIDERS)
		{
			throw new IllegalStateException("AbstractSliderButtonCommandViewBuilder cannot handle more than "+MAX_SLIDERS+" sliders but "+numberSlider+" are requested.");
		}
		// The base call tags this same holder on the view, so the slider views added below are
		// also reachable through the tag.
		View view = inflate(viewStub, commandCount, layout, holder);
		for(int i=0;i<numberSlider;i++)
		{
			SeekBar seekBar = (SeekBar) view.findViewById(RESOURCES_SEEKBAR[i]);
			ImageView leftImage = (ImageView) view.findViewById(RESOURCES_LEFTIMAGE[i]);
			ImageView rightImage = (ImageView) view.findViewById(RESOURCES_RIGHTIMAGE[i]);
			TextView textView = (TextView) view.findViewById(RESOURCES_TEXTSLIDER[i]);
			
			// All four views are required for every requested slider row.
			if(seekBar == null || leftImage == null || rightImage == null || textView == null)
			{
				throw new IllegalStateException("seekbar, leftImageView, rightImageView and textView n°"+(i+1)+"must not be null.");
			}
			
			holder.sliders.add(seekBar);
			holder.leftImageViews.add(leftImage);
			holder.rightImageViews.add(rightImage);
			holder.textViews.add(textView);
		}
		return view;
	}
	
	/**
	 * Call this method to render the view according to current state
	 */
	@Override
	public void render(View view, boolean hasRights, boolean onOffButtons)
	{
		// Overrides the base three-argument render, so here the third argument chooses on/off
		// image binding; the buttons are rendered with their listeners cleared.
		super.render(view, hasRights);
		SliderCommandViewHolder sliderCommandViewHolder = (SliderCommandViewHolder) view.getTag();
		
		for(int i=0;i<commands.size();i++)
		{
			SeekBar slider = sliderCommandViewHolder.sliders.get(i);
			
			UISliderCommandConf command = commands.get(i);
			
			// The slider's enabled state follows rights, but its command is bound either way.
			slider.setEnabled(hasRights);
			
			// When on/off buttons are used, the side images are handed to the command and enabled
			// by rights; otherwise only the slider is bound and the images keep their earlier
			// enabled state.
			if(onOffButtons)
			{
				command.bindCommand(slider, sliderCommandViewHolder.leftImageViews.get(i), sliderCommandViewHolder.rightImageViews.get(i));
				sliderCommandViewHolder.leftImageViews.get(i).setEnabled(hasRights);
				sliderCommandViewHolder.rightImageViews.get(i).setEnabled(hasRights);
			}
			else
			{
				command.bindCommand(slider);
			}

			// Status feedback is bound for every slider row, whatever the rights.
			command.bindStatusFeedback(slider, dataObject);

			// The images and label are refreshed on every render, even without rights.
			sliderCommandViewHolder.leftImageViews.get(i).setImageResource(command.getLeftImageResource());
			sliderCommandViewHolder.rightImageViews.get(i).setImageResource(command.getRightImageResource());
				
			sliderCommandViewHolder.textViews.get(i).setText(command.getText());
		}
	}
}
