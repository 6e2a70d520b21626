package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sequence;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.automation.CommandSequence;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceModeEnum;
import com.welvera.android.domovea.tablet.services.status.automation.StatusSequence;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;

/**
 * Default view builder for sequence dashboard items.
 */
public class SequenceCommandViewBuilder extends AbstractButtonCommandViewBuilder {

    /**
     * Command service.
     */
    private final CommandService commandService;

    /**
     * Constructor.
     *
     * @param resources            the resources.
     * @param statusService        the status service.
     * @param resourceService      the resource service.
     * @param statusListener       the status listener.
     * @param dataObject           the data object corresponding to the UI.
     * @param commandService the command service
     */
    public SequenceCommandViewBuilder(Resources resources, StatusService statusService, ResourceService resourceService, StatusSubsetListenerImpl statusListener, DataObject dataObject, CommandService commandService) {
        super(resources, statusService, resourceService, statusListener, dataObject);
        this.commandService = commandService;
    }

    /**
     * Inflate the sequence item class.
     *
     * @param parent       The view stub used to inflate the view.
     * @param layoutId Layout resource id of the item.
     * @return The inflated view.
     */
    public static View inflate(ViewStub parent, int layoutId) {
        // 1. create the view holder
        SequenceCommandViewBuilderHolder buttonCommandViewHolder = new SequenceCommandViewBuilderHolder();

        // 2. inflate the layout
        View inflatedView = inflate(parent, 2, layoutId, buttonCommandViewHolder);

        // 3. find the custom parts of the UI that are going to be stored into the view holder
        buttonCommandViewHolder.toggleButton = (ToggleButton) inflatedView.findViewById(R.id.toggle_button);
        // The running_state view may be absent from the layout. runningStateText then stays null,
        // so every use of it checks for null first.
        View view = inflatedView.findViewById(R.id.running_state);
        if (view != null) {
        	buttonCommandViewHolder.runningStateText = (TextView) view;
        }

        return inflatedView;
    }

    @Override
    public void render(View view, boolean shouldMaskViewIfNeeded) {
        // 1. find the different parts of the UI from the view holder
        final SequenceCommandViewBuilderHolder sequenceCommandViewBuilderHolder = (SequenceCommandViewBuilderHolder) view.getTag();

        // 2. Set default values
        sequenceCommandViewBuilderHolder.toggleButton.setEnabled(RightsUtils.hasScheduleRight(dataObject));
        // The listener is set again on each render, so a recycled view sends commands for the
        // current dataObject and not the previous one.
        sequenceCommandViewBuilderHolder.toggleButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

			@Override
			public void run() {
				// This reads the state the click left on the toggle, so checked means the user
				// asked for automatic mode.
				if (sequenceCommandViewBuilderHolder.toggleButton.isChecked()) {
					CommandSequence.switchToAuto(commandService, BaseIdentifier.parse(dataObject));
				} else {
					CommandSequence.switchToManual(commandService, BaseIdentifier.parse(dataObject));
				}
			}
		}));

        // 3. Register UI to listen to status change
        StatusHandlerPattern<StatusSequence, SequenceCommandViewBuilderHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusSequence, SequenceCommandViewBuilderHolder, BaseIdentifier>() {

            @Override
            protected void handleDefaultStatus(SequenceCommandViewBuilderHolder holder) {
            }

            @Override
            protected void handleHolderRecycling(SequenceCommandViewBuilderHolder holder) {
            	// This clears the previous item's state from a reused view until a status arrives.
            	// The toggle is removed from the layout, while the text only hides and keeps its
            	// space.
            	holder.toggleButton.setVisibility(View.GONE);
            	if (holder.runningStateText != null) {
            		holder.runningStateText.setVisibility(View.INVISIBLE);
            	}
            }

            @Override
            protected void handleStatus(SequenceCommandViewBuilderHolder holder, StatusSequence status) {
            	// The toggle is shown only for AUTO or MANU. Any other mode, including null, hides
            	// it, because a constant's equals(null) is false.
            	if (SequenceModeEnum.AUTO.equals(status.mode)) {
            		holder.toggleButton.setVisibility(View.VISIBLE);
            		holder.toggleButton.setChecked(true);
            	} else if (SequenceModeEnum.MANU.equals(status.mode)) {
            		holder.toggleButton.setVisibility(View.VISIBLE);
            		holder.toggleButton.setChecked(false);
            	} else {
            		holder.toggleButton.setVisibility(View.GONE);
            	}

            	// Text status part
            	if (holder.runningStateText != null) {
            		// Only RUNNING and PAUSED show a label. Every other status hides the text with
            		// INVISIBLE, so the row layout does not shift.
            		switch (status.status) {
                    case RUNNING:
                        holder.runningStateText.setText(R.string.sequences_running_key);
                        holder.runningStateText.setVisibility(View.VISIBLE);
                        break;
                    case PAUSED:
                        holder.runningStateText.setText(R.string.sequences_paused_key);
                        holder.runningStateText.setVisibility(View.VISIBLE);
                        break;
                    //$CASES-OMITTED$
                    default:
                        holder.runningStateText.setVisibility(View.INVISIBLE);
                        break;
                }
            	}
            }
        };
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), sequenceCommandViewBuilderHolder.toggleButton, sequenceCommandViewBuilderHolder);

        super.render(view, shouldMaskViewIfNeeded);
    }

    /**
     * UI holder for commands.
     *
     */
    private static class SequenceCommandViewBuilderHolder extends ButtonCommandViewHolder {
        public ToggleButton toggleButton;
        public TextView runningStateText;
    }
}
