/*
 * Builds the command buttons, the level slider and the cell status area for one light device held
 * in a DataObject. Each command getter wraps a static call on a light command proxy in a Runnable
 * or slider callback, and the target identifier is parsed from dataObject each time a callback
 * runs, not when the config is built. prepareStatePartForCellView inflates a ViewStub once and
 * caches a StatusPartViewHolder in the view's tag. It then binds a status handler, picked by
 * object type, that repaints the on/off icon and, for level-capable lights, a percentage text. The
 * builder methods share the services, listener, image worker and resources given to the
 * constructor.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.lights;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.light.CommandBinaryLight;
import com.welvera.android.domovea.tablet.services.command.proxy.light.CommandDimmableLight;
import com.welvera.android.domovea.tablet.services.command.proxy.light.CommandRelativeDimmableLight;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.lights.StatusDimmableLight;
import com.welvera.android.domovea.tablet.services.status.lights.StatusLight;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.LocalizationUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.ProgressFromStatus;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UISliderCommand;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UISliderCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIStoppableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class LightViewBuilderHelper {
	protected final DataObject dataObject;
	protected final CommandService commandService;
	protected final StatusService statusService;
	/**
	 * Listener handed both to the slider config and to every status handler bound in
	 * prepareStatePartForCellView.
	 */
	protected final StatusSubsetListenerImpl statusListener;
	protected final InAppBitmapWorker imageWorker;
	protected final Resources resources;

	public LightViewBuilderHelper(DataObject dataObject, CommandService commandService, StatusService statusService, StatusSubsetListenerImpl statusListener,
			InAppBitmapWorker imageWorker, Resources resources) {
		super();

		this.dataObject = dataObject;
		this.commandService = commandService;
		this.statusService = statusService;
		this.statusListener = statusListener;
		this.imageWorker = imageWorker;
		this.resources = resources;
	}

	/**
	 * Clickable button with the off icon and a localized label; the identifier is parsed from
	 * dataObject on each click, so a click always targets this helper's device.
	 */
	public UIButtonCommandConf getSwitchOffCommand() {
		return new UIClickableButtonCommandConf(R.drawable.stateindication_b_off, resources.getString(R.string.label_binaryLight_action_turnOff),
				new Runnable() {
					@Override
					public void run() {
						CommandBinaryLight.switchOff(commandService, BaseIdentifier.parse(dataObject));
					}
				});
	}

	public UIButtonCommandConf getSwitchOnCommand() {
		return new UIClickableButtonCommandConf(R.drawable.stateindication_b_on, resources.getString(R.string.label_binaryLight_action_turnOn),
				new Runnable() {
					@Override
					public void run() {
						CommandBinaryLight.switchOn(commandService, BaseIdentifier.parse(dataObject));
					}
				});
	}

	public UIButtonCommandConf getActivateTimerCommand() {
		// Casts dataObject to Device to read its metadata, so this getter requires the object to
		// be a Device or it throws ClassCastException.
		String label = LocalizationUtils.getTimerCommandLabel(resources, ((Device)dataObject).metadata);
		return new UIClickableButtonCommandConf(R.drawable.timer_start_style, label,
				new Runnable() {
					@Override
					public void run() {
						CommandBinaryLight.activateTimer(commandService, BaseIdentifier.parse(dataObject));
					}
				});
	}
	
	public UIButtonCommandConf getSetTimerCommand() {
		return null;
	}

	/**
	 * Stoppable button with no label: its first Runnable sends a relative step down and its second
	 * sends stop to the same device.
	 */
	public UIButtonCommandConf getStepDownCommand() {
		return new UIStoppableButtonCommandConf(R.drawable.buttons_b_less, null,
				new Runnable() {
					@Override
					public void run() {
						CommandRelativeDimmableLight.stepDown(commandService, BaseIdentifier.parse(dataObject));
					}
				}, new Runnable() {
					@Override
					public void run() {
						CommandRelativeDimmableLight.stop(commandService, BaseIdentifier.parse(dataObject));
					}
				});
	}

	/**
	 * Counterpart of getStepDownCommand: the first Runnable steps up and the second sends the same
	 * stop.
	 */
	public UIButtonCommandConf getStepUpCommand() {
		return new UIStoppableButtonCommandConf(R.drawable.buttons_b_more, null,
				new Runnable() {
					@Override
					public void run() {
						CommandRelativeDimmableLight.stepUp(commandService, BaseIdentifier.parse(dataObject));
					}
				}, new Runnable() {
					@Override
					public void run() {
						CommandRelativeDimmableLight.stop(commandService, BaseIdentifier.parse(dataObject));
					}
				});
	}

	/**
	 * The caller picks the end images; the slider position is sent as an absolute level, while the
	 * two extra Runnables send relative stepDown and stepUp, left then right, with no stop
	 * command.
	 */
	public UISliderCommandConf getSetLevelCommand(int leftImageResource, int rightImageResource) {
		return new UISliderCommandConf<>(leftImageResource, rightImageResource, null, new UISliderCommand() {
			@Override
			public void run(int sliderPosition) {
				CommandDimmableLight.setLevel(commandService, BaseIdentifier.parse(dataObject), sliderPosition);
			}
		}, new ProgressFromStatus<StatusDimmableLight>() {
			@Override
			public Integer getProgressFromStatus(StatusDimmableLight status) {
				// Returns loadLevel as is, so the slider gets null when the status carries no
				// level.
				return status.loadLevel;
			}
		}, new Runnable() {
			@Override
			public void run() {
				CommandRelativeDimmableLight.stepDown(commandService, BaseIdentifier.parse(dataObject));
			}
		}, new Runnable() {
			@Override
			public void run() {
				CommandRelativeDimmableLight.stepUp(commandService, BaseIdentifier.parse(dataObject));
			}
		}, statusService, statusListener);
	}

	/**
	 * The view is either a ViewStub on first use, or a view this method already returned, whose
	 * tag holds its StatusPartViewHolder; any other view would give a null or mistyped holder.
	 */
	public View prepareStatePartForCellView(View view) {

		StatusPartViewHolder statusPartViewHolder = null;
		if (view instanceof ViewStub) {
			((ViewStub) view).setLayoutResource(R.layout.common_devices_viewmodel_impl_light_statepart);
			// inflate() replaces the stub in its parent, so the inflated view is returned for the
			// caller to keep and pass back on the next call.
			view = ((ViewStub) view).inflate();
			statusPartViewHolder = new StatusPartViewHolder();
			statusPartViewHolder.status = (ImageView) view.findViewById(R.id.status);
			statusPartViewHolder.statusText = (TextView) view.findViewById(R.id.status_text);
			statusPartViewHolder.timerStatus= (ImageView) view.findViewById(R.id.status_image);

			// Caching the holder in the tag lets later calls for a recycled view skip the
			// findViewById lookups.
			view.setTag(statusPartViewHolder);
		} else {
			statusPartViewHolder = (StatusPartViewHolder) view.getTag();
		}

		// The handler type follows the object type: binary lights get StatusLight, the three
		// level-capable kinds get StatusDimmableLight.
		switch (ItemTypeEnum.getById(dataObject.objectType)) {
		case BINARY_LIGHT:
			// Final copy so the anonymous handler can capture the holder.
			final StatusPartViewHolder binaryHolder = statusPartViewHolder;
			StatusHandlerPattern<StatusLight, StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusLight, StatusPartViewHolder, BaseIdentifier>() {
				@Override
				protected void handleHolderRecycling(StatusPartViewHolder holder) {
					// Binary lights have no level, and a holder reused from a dimmable cell may
					// still show its text, so the text is hidden.
					binaryHolder.statusText.setVisibility(View.GONE);
				}

				@Override
				protected void handleStatus(StatusPartViewHolder holder, StatusLight status) {
					if (status.powerState) {
						smoothLoadImage(imageWorker, R.drawable.stateindication_s_on, holder.status);
					} else {
						smoothLoadImage(imageWorker, R.drawable.stateindication_s_off, holder.status);
					}
				}

				@Override
				protected void handleDefaultStatus(StatusPartViewHolder holder) {
					// Before any status is known the light is drawn as off.
					smoothLoadImage(imageWorker, R.drawable.stateindication_s_off, holder.status);
				}
			};
			// Binds for this device's identifier and passes the status image and holder so the
			// handler can repaint them when statuses arrive.
			statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.status, statusPartViewHolder);
			break;
		// RGB lights fall through to the same handler as dimmable lights: icon plus level
		// percentage, with no colour shown here.
		case RGB_LIGHT:
		case DIMMABLE_LIGHT:
		case RELATIVE_DIMMABLE_LIGHT:
			final StatusPartViewHolder holder1 = statusPartViewHolder;
			StatusHandlerPattern<StatusDimmableLight, StatusPartViewHolder, BaseIdentifier> statusHandler2 = new StatusHandlerPattern<StatusDimmableLight, StatusPartViewHolder, BaseIdentifier>() {
				@Override
				protected void handleHolderRecycling(StatusPartViewHolder holder) {
					// Undoes the GONE set by the binary handler when a holder moves from a binary
					// cell to a dimmable one.
					holder1.statusText.setVisibility(View.VISIBLE);
				}

				@Override
				protected void handleStatus(StatusPartViewHolder holder, StatusDimmableLight status) {
					if (status.powerState) {
						smoothLoadImage(imageWorker, R.drawable.stateindication_s_on, holder.status);
					} else {
						smoothLoadImage(imageWorker, R.drawable.stateindication_s_off, holder.status);
					}

					// For example, a loadLevel of 40 is boxed as 40.0 and formatted with the
					// percentage unit; a missing level is formatted from null instead.
					if (status.loadLevel != null) {
						holder.statusText.setText(UnitUtils.formatUnit(Double.valueOf(status.loadLevel), UnitEnum.PERCENTAGE));
					} else {
						// The cast gives the null argument the Double parameter type that
						// formatUnit is called with above.
						holder.statusText.setText(UnitUtils.formatUnit((Double) null, UnitEnum.PERCENTAGE));
					}
				}

				@Override
				protected void handleDefaultStatus(StatusPartViewHolder holder) {
					smoothLoadImage(imageWorker, R.drawable.stateindication_s_off, holder.status);
					// With no status yet, the icon shows off and the text shows the null-level
					// format, matching a status whose loadLevel is null.
					holder.statusText.setText(UnitUtils.formatUnit((Double) null, UnitEnum.PERCENTAGE));
				}
			};
			statusHandler2.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.status, statusPartViewHolder);
			break;

		default:
			// Fails fast for any other type, with the raw objectType in the message.
			throw new IllegalStateException("Unhandled light type : " + dataObject.objectType);
		}

		return view;
	}

	/**
	 * Views looked up once at inflation and reused through the view tag.
	 */
	public static class StatusPartViewHolder {
		public ImageView status;
		public TextView statusText;
		public ImageView timerStatus;
	}

	

}
