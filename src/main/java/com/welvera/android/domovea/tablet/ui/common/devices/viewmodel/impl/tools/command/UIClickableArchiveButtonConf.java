/*
 * Configures a clickable button whose surrounding layout is shown or hidden as archive list status
 * arrives. The click action is bound by the parent class. bindStatusFeedback builds a status
 * handler and binds it through the subset listener manager, keyed by the identifier parsed from
 * the device object. On each status update the visibility callback decides whether the layout is
 * shown. While no status is known, the layout stays invisible.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.SubsetListenerManager;
import com.welvera.android.domovea.tablet.services.status.camera.ArchiveListStatus;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.AbstractStatusSubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;

/**
 * Class that defines buttons of a states selector
 * - A button to display
 */
public class UIClickableArchiveButtonConf extends UIClickableButtonCommandConf {

	/**
	 * Required by bindStatusFeedback, which throws IllegalStateException when it is null.
	 */
	final ButtonVisibleFromStatus<ArchiveListStatus> buttonVisibleFromStatus;
	
	final private SubsetListenerManager service;
	final private AbstractStatusSubsetListener subsetListener;
	
	public UIClickableArchiveButtonConf(int buttonImageResource, String buttonText,
			Runnable command, ButtonVisibleFromStatus<ArchiveListStatus> buttonVisibleFromStatus, SubsetListenerManager service, AbstractStatusSubsetListener subsetListener) {
		super(buttonImageResource, buttonText, command);
		this.buttonVisibleFromStatus = buttonVisibleFromStatus;
		
		this.service = service;
		this.subsetListener = subsetListener;		
	}
	
	
	@Override
	public boolean supportStatusFeedback() {
		// Returning true marks bindStatusFeedback as usable here, unlike the base class, whose
		// version throws.
		return true;
	}

	@Override
	public void bindStatusFeedback(final View layout, ImageButton button, TextView textView, boolean layoutClickable, DataObject dataObject) {
		if (buttonVisibleFromStatus == null) {
			throw new IllegalStateException("No buttonStateFromStatus defined");
		}
		
		StatusHandlerPattern<ArchiveListStatus, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<ArchiveListStatus, Void, BaseIdentifier>() {
			/**
			 * Nothing to do on holder : buttons are static
			 */
			@Override
			protected void handleHolderRecycling(Void holder) {}
			
			@Override
			protected void handleStatus(Void holder, ArchiveListStatus status) {
				// bind the data from the status
				if (buttonVisibleFromStatus.isVisible(status)) {
					layout.setVisibility(View.VISIBLE);
					
				} else {
					// INVISIBLE rather than GONE keeps the layout's space, so neighbouring views
					// do not move when it toggles.
					layout.setVisibility(View.INVISIBLE);
					
				}
			}
			@Override
			protected void handleDefaultStatus(Void holder) {
				// Before any status is known, the layout is hidden, the same as for a status that
				// says not visible.
				layout.setVisibility(View.INVISIBLE);
			}
		};
		
		statusHandler.bind(service, subsetListener, BaseIdentifier.parse(dataObject), button, null);
	}
}
