/*
 * Configures a button whose image, text, enabled state and click action follow live device status.
 * The constructor's image, text and command are the defaults, used until a status arrives.
 * bindStatusFeedback builds a status handler that asks the ButtonStateFromStatus callback for
 * fresh values on each update. layoutClickable decides whether the click listener goes on the
 * whole layout or on the button, and the other target's listener is cleared.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.SubsetListenerManager;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.AbstractStatusSubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;

/**
 * Class that defines buttons of a states selector
 * - A button to display
 * - Text to display next to buttons
 */
public class UIClickableButtonWithStateCommandConf<StatusType extends AbstractStatusObject> extends UIClickableButtonCommandConf {
	/**
	 * Required by bindStatusFeedback, which throws IllegalStateException when it is null.
	 */
	final ButtonStateFromStatus<StatusType> buttonStateFromStatus;
	
	/**
	 * Handed to the status handler's bind call together with the identifier parsed from the device
	 * object.
	 */
	final private SubsetListenerManager service;
	final private AbstractStatusSubsetListener subsetListener;
	
	public UIClickableButtonWithStateCommandConf(int buttonImageResource, String buttonText,
			Runnable command, ButtonStateFromStatus<StatusType> buttonStateFromStatus, SubsetListenerManager service, AbstractStatusSubsetListener subsetListener) {
		super(buttonImageResource, buttonText, command);
		this.buttonStateFromStatus = buttonStateFromStatus;
		
		this.service = service;
		this.subsetListener = subsetListener;		
	}
	
	
	@Override
	public boolean supportStatusFeedback() {
		return true;
	}

	
	@Override
	public void bindStatusFeedback(View layout, ImageButton button,
			TextView textView, boolean layoutClickable, DataObject dataObject) {
		if (buttonStateFromStatus == null) {
			throw new IllegalStateException("No buttonStateFromStatus defined");
		}
		
		ButtonFeedbackStatusBinder bindStatus = new ButtonFeedbackStatusBinder();
		bindStatus.bindStatus(dataObject, buttonStateFromStatus, button, textView, layout, layoutClickable);
	}

	protected class ButtonFeedbackStatusBinder {
		public void bindStatus(final DataObject dataObject, final ButtonStateFromStatus<StatusType> buttonStateFromStatus,
				final ImageButton button, final TextView textView, final View layout, final boolean layoutClickable) {
			StatusHandlerPattern<StatusType, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusType, Void, BaseIdentifier>() {
				/**
				 * Nothing to do on holder : buttons are static
				 */
				@Override
				protected void handleHolderRecycling(Void holder) {}
				
				@Override
				protected void handleStatus(Void holder, StatusType status) {
					// bind the data from the status
					textView.setText(buttonStateFromStatus.getTextFromStatus(status));
					button.setImageResource(buttonStateFromStatus.getImageResourceFromStatus(status));
					// Both checks must pass. For example, a user without command rights sees the
					// button disabled even when isEnableFromStatus returns true.
					button.setEnabled(RightsUtils.hasCommandRight(dataObject) && buttonStateFromStatus.isEnableFromStatus(status));
					// The callback runs twice per update, once here and once when wrapping, so it
					// should give the same result each time for one status.
					if (buttonStateFromStatus.getCommandFromStatus(status) != null) {
						if (layoutClickable) {
							layout.setOnClickListener(new BackgroundOnClickListener(buttonStateFromStatus.getCommandFromStatus(status)));
							// The other target is cleared so that a listener set by the default
							// state or an earlier update does not stay active.
							button.setOnClickListener(null);							
						} else {
							layout.setOnClickListener(null);
							button.setOnClickListener(new BackgroundOnClickListener(buttonStateFromStatus.getCommandFromStatus(status)));
						}
					} else {
						// With no command for this status, neither the layout nor the button runs
						// anything, whatever layoutClickable says.
						layout.setOnClickListener(null);
						button.setOnClickListener(null);
					}
				}
				@Override
				protected void handleDefaultStatus(Void holder) {
					// The default state reuses the constructor's text, image and wrapped command,
					// inherited from the parent classes.
					textView.setText(text);
					button.setImageResource(imageResource);
					button.setEnabled(RightsUtils.hasCommandRight(dataObject));
					if (layoutClickable) {
						// command is null when the constructor got no runnable, which leaves both
						// targets without a listener.
						layout.setOnClickListener(command);
						button.setOnClickListener(null);
					} else {
						layout.setOnClickListener(null);
						button.setOnClickListener(command);
					}
				}
			};
			
			statusHandler.bind(service, subsetListener, BaseIdentifier.parse(dataObject), button, null);
		}
	}
}
