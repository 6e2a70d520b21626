/*
 * Inflates and fills a row of up to six inline command slots, each with a button, a text label and
 * a layout, plus up to five separators and a slider section that render hides. The static inflate
 * methods inflate a ViewStub and store an InlineCommandViewHolder as the view's tag, holding the
 * widgets in slot order. render later reads that tag, so it works only on views produced by
 * inflate. Callers register commands and separators at 1-based positions, one by one or from a
 * TabletCellsAndDetailsViewsConfig, then call render to show, enable and bind them. Subclasses can
 * act on each rendered command through handleExtraFeatures.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is a factory for content views (which potentially contain commands
 * and a state part).
 *
 */
public class InlineCommandViewBuilder {
	
	private static final String TAG = InlineCommandViewBuilder.class.getSimpleName() ;
	
	/**
	 * Number of button, text and layout slots in the layout; separators sit between slots, so
	 * there are MAX_BUTTONS - 1 of them.
	 */
	private static final int MAX_BUTTONS = 6 ;
	private static int[] resourcesButtons = null ; 
	private static int[] resourcesTexts = null ;
	private static int[] resourcesLayouts = null ;
	private static int[] resourcesSeparators = null ;
	
	
	/**
	 * Each id table is built on its first call and the same array is returned afterwards; index 0
	 * maps to the view with suffix _1, so index = position - 1.
	 */
	static public int[] getResourcesButtons() {
		if (resourcesButtons == null) {
			resourcesButtons = new int[MAX_BUTTONS] ;
			resourcesButtons[0] = R.id.button_1 ;
			resourcesButtons[1] = R.id.button_2 ;
			resourcesButtons[2] = R.id.button_3 ;
			resourcesButtons[3] = R.id.button_4 ;
			resourcesButtons[4] = R.id.button_5 ;
			resourcesButtons[5] = R.id.button_6 ;
			
		}
		
		
		return resourcesButtons;
	}
	
	
	static public int[] getResourcesTexts() {
		if (resourcesTexts == null) {
			resourcesTexts = new int[MAX_BUTTONS] ;
			resourcesTexts[0] = R.id.text_1 ;
			resourcesTexts[1] = R.id.text_2 ;
			resourcesTexts[2] = R.id.text_3 ;
			resourcesTexts[3] = R.id.text_4 ;
			resourcesTexts[4] = R.id.text_5 ;
			resourcesTexts[5] = R.id.text_6 ;
		}
		
		
		return resourcesTexts;
	}
	
	
	static public int[] getResourcesLayouts() {
		if (resourcesLayouts == null) {
			resourcesLayouts = new int[MAX_BUTTONS] ;
			resourcesLayouts[0] = R.id.layout_1 ;
			resourcesLayouts[1] = R.id.layout_2 ;
			resourcesLayouts[2] = R.id.layout_3 ;
			resourcesLayouts[3] = R.id.layout_4 ;
			resourcesLayouts[4] = R.id.layout_5 ;
			resourcesLayouts[5] = R.id.layout_6 ;
		}
		
		
		return resourcesLayouts;
	}
	
	static public int[] getResourcesSeparators() {
		if (resourcesSeparators == null) {
			resourcesSeparators = new int[MAX_BUTTONS-1] ;
			resourcesSeparators[0] = R.id.separator_1 ;
			resourcesSeparators[1] = R.id.separator_2 ;
			resourcesSeparators[2] = R.id.separator_3 ;
			resourcesSeparators[3] = R.id.separator_4 ;
			resourcesSeparators[4] = R.id.separator_5 ;
		}
		
		
		return resourcesSeparators;
	}
	
	/**
	 * Filled by addButtonCommand and loadCellViewFromConfiguation, and applied in insertion order,
	 * so a later command at the same position overwrites the image, text and binding of the
	 * earlier one.
	 */
	private final List<PositionedCommand> positionedCommandList = new ArrayList<InlineCommandViewBuilder.PositionedCommand>();
	private final List<Integer> separatorPositionList = new ArrayList<Integer>() ;
	
	protected final Resources resources;

	public InlineCommandViewBuilder(Resources resources) {
		this.resources = resources;
	}

	/**
	 * Adds a button command at the given position.
	 * @param buttonCommandConf
	 */
	public void addButtonCommand(int position, UIButtonCommandConf buttonCommandConf) {
		// position is 1-based (1..MAX_BUTTONS) and is checked only in render, where a value
		// outside that range makes List.get throw IndexOutOfBoundsException.
		positionedCommandList.add(new PositionedCommand(position, buttonCommandConf)) ;
	}

	public void addCommandSeparator(int position) {
		// Positions 1..MAX_BUTTONS-1 are valid; render shows separator position-1 and hides every
		// separator not listed.
		separatorPositionList.add(position) ;
	}
	
	
	/**
	 * Inflate the view tree.
	 * 
	 * @param viewStub
	 * @return the inflated view tree
	 */
	static public View inflate(ViewStub viewStub, int layoutRessourceId) {
		viewStub.setLayoutResource(layoutRessourceId) ;
		View resultView = viewStub.inflate() ;
		
		InlineCommandViewHolder inlineCommandViewHolder = new InlineCommandViewHolder() ;
		int i ;
		// Lookups go through the getters so the id tables exist even if nothing has called them
		// yet; each list's order matches positions 1 to 6.
		for (i = 0 ; i < MAX_BUTTONS ; i++) {
			inlineCommandViewHolder.layouts.add(resultView.findViewById(getResourcesLayouts()[i])) ;
			inlineCommandViewHolder.buttons.add((ImageButton) resultView.findViewById(getResourcesButtons()[i])) ;
			inlineCommandViewHolder.texts.add((TextView) resultView.findViewById(getResourcesTexts()[i])) ;
		}
		
		for (i = 0 ; i < MAX_BUTTONS - 1 ; i++) {
			inlineCommandViewHolder.separators.add(resultView.findViewById(getResourcesSeparators()[i]))  ;
		}
		
		// Special handling for slider
		inlineCommandViewHolder.sliderLayout = resultView.findViewById(R.id.slider_layout) ;
		inlineCommandViewHolder.slider = (SeekBar) resultView.findViewById(R.id.slider) ;
		inlineCommandViewHolder.sliderLeftImageView = (ImageView) resultView.findViewById(R.id.left_slider_image) ;
		inlineCommandViewHolder.sliderRightImageView = (ImageView) resultView.findViewById(R.id.right_slider_image) ;
		inlineCommandViewHolder.sliderTextView = (TextView) resultView.findViewById(R.id.slider_label) ;
		// render finds every widget through this tag instead of calling findViewById again.
		resultView.setTag(inlineCommandViewHolder);
		
		return resultView ;
	}
	
	static public View inflate(ViewStub viewStub) {
		return inflate(viewStub, R.layout.tablet_devices_viewmodel_impl_tools_inlinecommand) ;
	}
	
	
	public void render(View view, boolean hasRights) {
		InlineCommandViewBuilder.InlineCommandViewHolder inlineCommandViewHolder = (InlineCommandViewHolder) view.getTag() ;
		
		
		// Hide slider
		inlineCommandViewHolder.sliderLayout.setVisibility(View.GONE) ;
		
		List<Integer> separatorVisibleIndex = new ArrayList<Integer>() ; 
		List<Integer> buttonVisibleIndex  = new ArrayList<Integer>() ; 
		
		for (PositionedCommand positionedCommand : this.positionedCommandList) {
			UIButtonCommandConf command = positionedCommand.command;
			View layout = inlineCommandViewHolder.layouts.get(positionedCommand.position - 1) ;
			ImageButton button = inlineCommandViewHolder.buttons.get(positionedCommand.position - 1) ;
			button.setImageResource(command.getImageResource()) ;
			button.setVisibility(View.VISIBLE) ;
			
			TextView text = inlineCommandViewHolder.texts.get(positionedCommand.position -1 ) ;
			
			// Without rights the button stays visible but disabled and no command is bound; with
			// rights it is enabled and bindCommand attaches the action.
			if (!hasRights) {
				button.setEnabled(false);
			} else { 
				button.setEnabled(true);				
				command.bindCommand(button);				
			}
			
			if (command.getText() != null) {
				text.setVisibility(View.VISIBLE) ;
				text.setText(command.getText()) ;
			}else {
				// INVISIBLE rather than GONE keeps the label's space in the row.
				text.setVisibility(View.INVISIBLE) ;
			}
			
			buttonVisibleIndex.add(positionedCommand.position - 1) ;
			
			handleExtraFeatures(command, button, text, layout, false) ;
		}

		// Slots without a command are made INVISIBLE, keeping their space. For example, commands
		// at positions 1 and 2 leave indices 0 and 1 visible and hide indices 2 to 5. Their
		// layouts are not changed.
		for (int i = 0 ; i < inlineCommandViewHolder.buttons.size() ; i++) {
			if (!buttonVisibleIndex.contains(i)) {
				inlineCommandViewHolder.buttons.get(i).setVisibility(View.INVISIBLE);;
				inlineCommandViewHolder.texts.get(i).setVisibility(View.INVISIBLE);
			}
		}
		
		for (Integer separatorPosition : separatorPositionList) {
			inlineCommandViewHolder.separators.get(separatorPosition - 1).setVisibility(View.VISIBLE);
			separatorVisibleIndex.add(separatorPosition - 1) ;
		}
		
		for (int i = 0 ; i < inlineCommandViewHolder.separators.size() ; i++) {
			if (!separatorVisibleIndex.contains(i)) {
				inlineCommandViewHolder.separators.get(i).setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * Hook called once per rendered command after its text and binding are set, always with
	 * layoutClickable false; it does nothing here.
	 */
	protected void handleExtraFeatures(UIButtonCommandConf command, ImageButton button, TextView textView, View layout, boolean layoutClickable) {
	}
	
	/**
	 * Pairs a 1-based slot position with its command until render applies it.
	 */
	protected class PositionedCommand {
		public PositionedCommand(int position, UIButtonCommandConf buttonConf) {
			this.position = position ;
			this.command = buttonConf ;
		}
		
		public int position ;
		public UIButtonCommandConf command ;
	}
	
	public static class InlineCommandViewHolder {
		public List<ImageButton> buttons = new ArrayList<ImageButton>();
		public List<TextView> texts = new ArrayList<TextView>();
		public List<View> separators = new ArrayList<View>() ;
		public List<View> layouts = new ArrayList<View>() ;
		public SeekBar slider ;
		public View sliderLayout ;
		public ImageView sliderLeftImageView ;
		public ImageView sliderRightImageView ;
		public TextView sliderTextView ;
	}
	
	
	/**
	 * Only queues commands and separators; render must still be called. Each button-layout key
	 * becomes a position, so keys must lie in 1..MAX_BUTTONS for render to accept them.
	 */
	public void loadCellViewFromConfiguation(View view, TabletCellsAndDetailsViewsConfig configuration) {
		if (configuration!= null) {
			Map<Integer, UIButtonCommandConf> buttons = configuration.globalViewsConfig.getButtonsLayout(); 
			
			if (buttons.size() > 0 ) {
				Set<Integer> set = buttons.keySet();
				for (Integer key: set) {
					UIButtonCommandConf commandConf = buttons.get(key);
					addButtonCommand(key, commandConf);
				}
			}

			List<Integer> separators = configuration.globalViewsConfig.getSeparatorList();
			// Only the size of the separator list is used: a list of two entries adds separators
			// at positions 1 and 2, whatever values it holds.
			if (separators.size() > 0) 
				for (int y = 1; y<separators.size() + 1 ; y++) {
					addCommandSeparator(y);
				}
			}
	}
}
