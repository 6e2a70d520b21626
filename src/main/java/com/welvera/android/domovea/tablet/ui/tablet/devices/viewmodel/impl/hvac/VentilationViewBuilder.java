/*
 * Builds the tablet cell and detail views for a ventilation device. The constructor creates a
 * helper that supplies the on/off button commands and the cell's state part. The detail view
 * inflates a specific part that holds an optional timer section and a speed knob. Knob moves,
 * timer settings and boost starts are sent as ventilation commands on background threads. Two
 * status handlers bound to the status service feed device status back into the knob and the timer
 * indicator, and both sides share the device's metadata map, which is merged from the data cache
 * first and refreshed by status updates.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.TimerActivationEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.CommandVentilation;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusVentilation;
import com.welvera.android.domovea.tablet.services.status.lights.TimerStateEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.VentilationBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.lights.LightViewBuilderHelper.StatusPartViewHolder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.DisplayPopoverOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;
import com.welvera.android.domovea.tablet.ui.common.support.view.ventilation.KnobValueListener;
import com.welvera.android.domovea.tablet.ui.common.support.view.ventilation.KnobView;
import com.welvera.android.domovea.tablet.ui.common.support.view.ventilation.SpeedAndTimePickerDialog;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.TabletCellsAndDetailsViewsConfig;
import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;
import com.welvera.open.client.enumerations.TimerMode;

public class VentilationViewBuilder extends AbstractGeneratedDeviceViewBuilder {
	/**
	 * Assigned only when the detail part is prepared; the knob listener and status handler built
	 * there reach it through this field.
	 */
	private KnobView knobView;
	private VentilationBuilderHelper ventilationBuilderHelper;
	
	/**
	 * Stays null when the timer section is not inflated, which is why the timer status handler
	 * checks it before use.
	 */
	private SpeedAndTimePickerDialog timePickerDialog;

	public VentilationViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		
		// Hands the inherited services and listener to the helper so on/off commands and the cell
		// state part target this same device.
		ventilationBuilderHelper=new VentilationBuilderHelper(dataObject, commandService, statusService, statusListener, imageWorker, resources);
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.VENTILATION_DEVICE_VIEWMODEL_TYPE;
	}
	
	@Override
	protected TabletCellsAndDetailsViewsConfig getTabletConfigurationViews(boolean isDetailView) {
		TabletCellsAndDetailsViewsConfig config=new TabletCellsAndDetailsViewsConfig();
        config.globalViewsConfig.addButtonCommand(1, ventilationBuilderHelper.getSwitchOffCommand());
        config.globalViewsConfig.addButtonCommand(2, ventilationBuilderHelper.getSwitchOnCommand());
        
        return config;
	}
	
	@Override
    protected View prepareStatePartForCellView(View view) {
		return ventilationBuilderHelper.prepareStatePartForCellView(view);
	}
	
	@Override
	protected int getDetailViewLayoutRessourceId() {
		return R.layout.tablet_devices_viewmodel_impl_basicdetailview_higher;
	}
	
	@Override
	protected View prepareSpecificDetailPartForDetailView(ViewStub stub) {
		// The layout must be set on the stub before inflate.
		stub.setLayoutResource(R.layout.common_devices_viewmodel_impl_hvac_ventilation_specificdetailpart);
		View view=stub.inflate();
		
        // merge in the metadata of the object held in the data cache
        dataObject.metadata.putAll(((Device)itemsService.getDataObjectById(dataObject.id)).metadata);
		
		// Prepared after the metadata merge because it reads timer activation, timer duration,
		// boost speed and maximum speed from that map.
		ViewStub timerPart=(ViewStub)view.findViewById(R.id.timer_part);
		prepareTimerPart(timerPart);
		
		knobView=(KnobView)view.findViewById(R.id.knobview);
        knobView.setKnobValueListener(new KnobValueListener() {
            @Override
            public void valueChanged(final int speed) {
                // Runs the command off the UI thread; every value the knob reports launches its
                // own setSpeed command.
                AsyncThreadHelper.launch(new Runnable() {
                    @Override
                    public void run() {
                    	CommandVentilation.setSpeed(commandService, BaseIdentifier.parse((DataObject)dataObject), speed);
                    }
                });
            }
        });

        String maxSpeed=dataObject.metadata.get(MetadataEnum.VENTILATION_MAXIMUM_SPEED.id);
        // Integer.valueOf throws on a non-numeric value. For example, "3" shows the knob with
        // steps 0 to 3, while "1", "0" or a missing value hide it.
        if (maxSpeed!=null && Integer.valueOf(maxSpeed)>1) { // only display the knob if maxspeed >1 (0 or 1 do not concern the knob view)
          	knobView.setVisibility(View.VISIBLE);
        	knobView.setStepsInfos(0, Integer.valueOf(maxSpeed));
        }
        else {
        	// INVISIBLE rather than GONE keeps the knob's space in the layout.
        	knobView.setVisibility(View.INVISIBLE);
        }
        
        // No holder is needed because the handler writes straight to the knobView field, so the
        // holder type is Void.
        StatusHandlerPattern<StatusVentilation, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusVentilation, Void, BaseIdentifier>() {
			@Override
			protected void handleHolderRecycling(Void holder) {
			}

			@Override
			protected void handleStatus(Void holder, StatusVentilation status) {
				knobView.setCurrentSpeedStep(status.speed);
			}

			@Override
			protected void handleDefaultStatus(Void holder) {
				// With no status known yet, the knob shows step 0.
				knobView.setCurrentSpeedStep(0);
			}
        };
        // Binds with a null view and a null holder, since this handler uses neither.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), null, null);
		
		return view;
	}
	
	private void prepareTimerPart(ViewStub viewStub) {
		// getByName can return null when the metadata entry is missing; in that case, or when
		// activation is DISABLED, the stub is never inflated and no timer controls exist.
		TimerActivationEnum timeractivation=TimerActivationEnum.getByName(dataObject.metadata.get(MetadataEnum.TIMER_ACTIVATION.id));
		if (timeractivation!=TimerActivationEnum.DISABLED && timeractivation!=null) {
			viewStub.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_ventilation_2buttonscommand_image);
			View view=viewStub.inflate();
			GreyedImageButton startButton=(GreyedImageButton)view.findViewById(R.id.button_1);
			GreyedImageButton setTimerButton=(GreyedImageButton)view.findViewById(R.id.button_2);
			
			TextView customLaunchLabel=(TextView)view.findViewById(R.id.text_1);
			String label=dataObject.metadata.get(MetadataEnum.VENTILATION_CUSTOM_BOOST_TIMER_LABEL.id);
			if (label==null || label.length()<=0) { // no custom label present, get the localized label
				label=resources.getString(R.string.start_boost_key);
			}
			customLaunchLabel.setText(label);
			
			startButton.setImageDrawable(resources.getDrawable(R.drawable.timer_start_style));
			setTimerButton.setImageDrawable(resources.getDrawable(R.drawable.set_timer_style));
			
			// Only the set-timer button depends on the device-config setting; the start button is
			// left as inflated.
			setTimerButton.setEnabled(settingsService.isDeviceConfigAllowed());
        	
        	timePickerDialog=new SpeedAndTimePickerDialog(context);
        	String boostStr=dataObject.metadata.get(MetadataEnum.VENTILATION_BOOST_SPEED.id);
        	Integer boost;
        	// Integer.parseInt throws on a non-numeric value; a missing entry becomes null and is
        	// passed on as null.
        	if (boostStr!=null) boost=Integer.parseInt(boostStr);
        	else boost=null;
        	String speedsStr=dataObject.metadata.get(MetadataEnum.VENTILATION_MAXIMUM_SPEED.id);
        	Integer speeds;
        	if (speedsStr!=null) speeds=Integer.parseInt(speedsStr);
        	else speeds=null;
        	// Seeds the dialog with the stored duration string, the boost speed and the maximum
        	// speed.
        	timePickerDialog.setInitialValue(dataObject.metadata.get(MetadataEnum.TIMER_DURATION.id), boost, speeds);
        	setTimerButton.setOnClickListener(new DisplayPopoverOnClickListener(timePickerDialog, new Runnable() {
				@Override
				public void run() {
					AsyncThreadHelper.launch(new Runnable() {
						@Override
						public void run() {
							// Runs on the background thread: the timer is configured first, and
							// the boost speed is sent afterwards in the same thread, and only when
							// the dialog returned one.
							CommandVentilation.configureTimer(commandService, BaseIdentifier.parse((DataObject)dataObject), timePickerDialog.getStringValue(), TimerMode.TimerON);
							if (timePickerDialog.getSelectedSpeed()!=null) { // set the desired boost speed if present
								CommandVentilation.setBoostSpeed(commandService, BaseIdentifier.parse((DataObject)dataObject), timePickerDialog.getSelectedSpeed());
							}
						}
					});
				}
			}, false));

			// Starts the timer with whatever duration and speed the device already holds; nothing
			// from the dialog is sent here.
			startButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
					@Override
					public void run() {
						CommandVentilation.activateTimer(commandService, BaseIdentifier.parse((DataObject)dataObject));
				}
			}));


			// prepare the specific timer part to get the metadatas
			StatusHandlerPattern<StatusVentilation, StatusPartViewHolder, BaseIdentifier> statusHandler =new StatusHandlerPattern<StatusVentilation, StatusPartViewHolder, BaseIdentifier>() {
				@Override
				protected void handleHolderRecycling(StatusPartViewHolder holder) {
				}

				@Override
				protected void handleStatus(StatusPartViewHolder holder,
						StatusVentilation status) {
					// The indicator shows only while the timer is RUNNING; any other state hides
					// it.
					int i=(status.timerState==TimerStateEnum.RUNNING)?View.VISIBLE:View.INVISIBLE;
					holder.timerStatus.setVisibility(i);
					
					if (status.metadatasChanged) { // changed metadatas (especially timer duration)
						// Writing into the shared metadata map means later reads, such as the
						// dialog's duration, see the device's new values.
						dataObject.metadata.putAll(status.newMetadata); // update the metadatas of the original object
						// Re-seeds only the duration and leaves the boost speed and maximum speed
						// as they were set.
						if (timePickerDialog!=null) timePickerDialog.setInitialValue(dataObject.metadata.get(MetadataEnum.TIMER_DURATION.id));
					}
				}

				@Override
				protected void handleDefaultStatus(StatusPartViewHolder holder) {
					holder.timerStatus.setVisibility(View.INVISIBLE);
				}        	
			};

			StatusPartViewHolder holder=new StatusPartViewHolder();
			holder.timerStatus=(ImageView)view.findViewById(R.id.status_image);

			// Unlike the knob handler, this binding passes the status image and a holder so
			// handleStatus can reach the indicator.
			statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), holder.timerStatus, holder);
		}
	}
}
