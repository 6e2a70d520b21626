/*
 * Builds a row of up to four image buttons with captions from an ordered list of command
 * configurations. The static inflate method looks up each slot's layout, button and caption views
 * by fixed ids, collects them in a holder and stores that holder as the inflated view's tag. The
 * render methods later read the holder back from the tag and apply command i to slot i: image,
 * enabled state, listeners, caption and optional status feedback. Commands must be added before
 * rendering, and the view must come from inflate with a slot count no smaller than the number of
 * added commands, or the holder lookups go out of range.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIStoppableButtonCommandConf;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class to build a button command view.
 * 
 * Subclassing it allowing you to implement the visual of the view and this abstract class will handle the behavior 
 * of the view.
 */
public abstract class AbstractButtonCommandViewBuilder
{
	/**
	 * Upper bound on slots, and the size of the three id tables below; slot i uses the entries at
	 * index i, so slot 0 is layout_1, button_1 and text_1.
	 */
	private static final int MAX_BUTTONS = 4;
	private static int[] RESOURCES_BUTTONS = new int[MAX_BUTTONS];
	private static int[] RESOURCES_TEXTS = new int[MAX_BUTTONS];
	private static int[] RESOURCES_LAYOUT = new int[MAX_BUTTONS];
	
	static
	{
		RESOURCES_BUTTONS[0] = R.id.button_1;
		RESOURCES_BUTTONS[1] = R.id.button_2;
		RESOURCES_BUTTONS[2] = R.id.button_3;
		RESOURCES_BUTTONS[3] = R.id.button_4;
		
		RESOURCES_TEXTS[0] = R.id.text_1;
		RESOURCES_TEXTS[1] = R.id.text_2;
		RESOURCES_TEXTS[2] = R.id.text_3;
		RESOURCES_TEXTS[3] = R.id.text_4;
		
		RESOURCES_LAYOUT[0] = R.id.layout_1;
		RESOURCES_LAYOUT[1] = R.id.layout_2;
		RESOURCES_LAYOUT[2] = R.id.layout_3;
		RESOURCES_LAYOUT[3] = R.id.layout_4;
	}	
	
	/**
	 * Three parallel lists filled by inflate in slot order, so index i of each list belongs to the
	 * same slot and is driven by command i of the builder.
	 */
	protected static class ButtonCommandViewHolder
	{
		/** View to attach button click to give more surface 
		 * to the opposite of buttons list */
		public List<View> layout = new ArrayList<View>();
		/** The button image*/
		public List<ImageButton> buttons = new ArrayList<ImageButton>();
		/** The bottom text*/
		public List<TextView> texts = new ArrayList<TextView>();

		public ButtonCommandViewHolder()
		{
		}
	}
	
	private final Resources resources;
	protected final StatusService statusService;
	protected final ResourceService resourceService;
	protected final StatusSubsetListenerImpl statusListener;
	protected final DataObject dataObject;

	/**
	 * The order of additions decides which slot each command lands in; render reads this list by
	 * index and allows duplicates.
	 */
	private List<UIButtonCommandConf> commandList = new ArrayList<UIButtonCommandConf>();
	
	public AbstractButtonCommandViewBuilder(Resources resources, 
			StatusService statusService, 
			ResourceService resourceService,
			StatusSubsetListenerImpl statusListener,
			DataObject dataObject)
	{
		this.resources = resources;
		this.statusService = statusService;
		this.statusListener = statusListener;
		this.resourceService = resourceService;
		this.dataObject = dataObject;
	}
	
	/**
	 * Add button command configuration
	 */
	public void addCommand(int buttonImageRessource, int buttonTextRessource, Runnable command)
	{
		// The caption string is resolved once, here, at add time rather than at render time.
		addCommand(buttonImageRessource, resources.getString(buttonTextRessource), command);
	}
	
	/**
	 * Add button command configuration
	 */
	public void addCommand(int buttonImageRessource, String buttonText, Runnable command)
	{
		commandList.add(new UIClickableButtonCommandConf( buttonImageRessource, buttonText, command));
	}
	
	/**
	 * Add button command configuration
	 */
	public void addCommand(int buttonImageRessource, int buttonTextRessource, Runnable downCommand, Runnable upCommand)
	{
		addCommand(buttonImageRessource, resources.getString(buttonTextRessource), downCommand, upCommand);
	}
	
	/**
	 * Add button command configuration
	 */
	public void addCommand(int buttonImageRessource, String buttonText, Runnable downCommand, Runnable upCommand)
	{
		commandList.add(new UIStoppableButtonCommandConf( buttonImageRessource, buttonText, downCommand, upCommand));
	}
	
	public void addCommand(UIButtonCommandConf command)
	{
		commandList.add(command);
	}
	
	/**
	 * Inflate the view if the given {@link ViewStub} with the given {@link ButtonCommandViewHolder}
	 */
	public static View inflate(ViewStub viewStub, int commandCount, int layout, ButtonCommandViewHolder holder)
	{
		// Only the upper bound is checked; a count of zero or less inflates the layout but
		// registers no slots.
		if(commandCount > MAX_BUTTONS)
		{
			throw new IllegalStateException("Until now we manage only "+MAX_BUTTONS+" buttons");
		}
		// A ViewStub can be inflated only once, so each stub yields a single button view.
		viewStub.setLayoutResource(layout);
		View resultView = viewStub.inflate();
		for(int i=0;i<commandCount;i++)
		{
			View layoutButton = resultView.findViewById(RESOURCES_LAYOUT[i]);
			ImageButton imageButton = (ImageButton) resultView.findViewById(RESOURCES_BUTTONS[i]);
			TextView text = (TextView) resultView.findViewById(RESOURCES_TEXTS[i]);
			
			// Every requested slot needs all three views; slots at or beyond commandCount are
			// never looked up, so a layout may omit them.
			if(layoutButton == null || imageButton == null || text == null)
			{
				throw new IllegalStateException("Layout, Button, and text n°"+(i+1)+"must not be null.");
			}
			
			holder.layout.add(layoutButton);
			holder.buttons.add(imageButton);
			holder.texts.add(text);
		}
		// render finds the holder through this tag, so the returned view must keep it.
		resultView.setTag(holder);
		return resultView;
	}
	
	/**
	 * Call this method to render the view according to current state
	 */
	public void renderLayoutClickable(View view, boolean hasRights)
	{
		// Passing true as layoutClickable binds each command to the whole slot layout instead of
		// the button, which gives a larger touch area.
		internalRender(view, hasRights, true, true);
	}
	/**
	 * Call this method to render the view according to current state
	 */
	public void render(View view, boolean hasRights, boolean setListenersToNull)
	{
		internalRender(view, hasRights, false, setListenersToNull);
	}
	
	/**
	 * Call this method to render the view according to current state
	 */
	public void render(View view, boolean hasRights)
	{
		internalRender(view, hasRights, false, true);
	}
	
	/**
	 * Loops over the commands, not the slots, so slots beyond the command count keep whatever
	 * state they already had.
	 */
	private void internalRender(View view, boolean hasRights, boolean layoutClickable, boolean setListenersToNull)
	{
		ButtonCommandViewHolder buttonCommandViewHolder = (ButtonCommandViewHolder) view.getTag();
		for(int i=0;i<commandList.size();i++)
		{
			UIButtonCommandConf command = commandList.get(i);
			ImageButton button = buttonCommandViewHolder.buttons.get(i);
			View layout = buttonCommandViewHolder.layout.get(i);
			
			// The image is set on every pass, with or without rights.
			button.setImageResource(command.getImageResource());
			// Without rights the command is not bound and listeners from an earlier render are not
			// cleared; the slot is only disabled.
			if(hasRights == false)
			{
				layout.setEnabled(false);
				button.setEnabled(false);
			}
			else
			{
				// Clearing both views first stops a listener bound on one of them by an earlier
				// render, for example on the button before a layout-clickable render, from still
				// firing.
				if(setListenersToNull)
				{
					layout.setOnTouchListener(null);
					layout.setOnClickListener(null);
					button.setOnTouchListener(null);
					button.setOnClickListener(null);
				}
				command.bindCommand(layoutClickable ? layout : button);
				layout.setEnabled(true);
				button.setEnabled(true);
			}
			
			TextView textView = buttonCommandViewHolder.texts.get(i);
			String text = command.getText();
			// A null caption hides the text with GONE so it takes no room; an empty string keeps
			// it visible.
			if(text != null)
			{
				textView.setVisibility(View.VISIBLE);
				textView.setText(text);
			} 
			else
			{
				textView.setVisibility(View.GONE);
			}
			
			handleExtraFeatures(command, button, textView, layout, layoutClickable);
		}
	}
	
	/**
	 * Hook for subclasses, called once per slot after the basic binding; the default binds status
	 * feedback only for commands that report support for it, handing over the builder's data
	 * object.
	 */
	protected void handleExtraFeatures(UIButtonCommandConf command,
			ImageButton button,
			TextView textView,
			View layout,
			boolean layoutClickable)
	{
		if(command.supportStatusFeedback())
		{
			command.bindStatusFeedback(layout, button, textView, layoutClickable, dataObject);
		}
	}
}
