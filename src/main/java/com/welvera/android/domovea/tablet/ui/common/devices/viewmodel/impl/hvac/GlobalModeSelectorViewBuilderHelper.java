/*
 * Builds the list-cell and detail views and the start/stop button settings for a global mode
 * selector device that covers nine heating zones. The constructor reads each zone's name and
 * active flag from the device metadata into the zones array. The status handlers made by the two
 * prepare methods later overwrite those entries with live values and read them back as fallbacks.
 * prepareStatePartForCellView draws the overall state icon, label and event icon.
 * prepareDetailPartForDetailCellView fills a list with the zones that are currently active.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.CommandGlobalModeSelector;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusGlobalModeSelector;
import com.welvera.android.domovea.tablet.services.status.hvac.ZoneStateEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.MeasureUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ResourceIdByNameResolver;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.ArrayList;
import java.util.List;

public class GlobalModeSelectorViewBuilderHelper {

	/**
	 * Number of zones handled: it sizes the zones array and bounds every loop over status.zones,
	 * so a status must carry at least this many zones.
	 */
	public static final int NB_ZONE = 9;

	private final Resources resources;
	private final Device dataObject;
	private final CommandService commandService;
	private final StatusService statusService;
	private final InAppBitmapWorker imageWorker;
	private final StatusSubsetListenerImpl statusListener;
	private final String unit;
	private final ResourceIdByNameResolver resourceIdByNameResolver;

	/**
	 * One model per zone, with index i matching status.zones[i]; the detail status handler mutates
	 * these objects in place, so values from the last status stay until a new one arrives.
	 */
	private ZoneModel[] zones = new ZoneModel[NB_ZONE];

	public GlobalModeSelectorViewBuilderHelper(Device dataObject, CommandService commandService, StatusService statusService,
	                                           final StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker,
	                                           final Resources resources, ResourceIdByNameResolver resourceIdByNameResolver) {
		this.dataObject = dataObject;
		this.commandService = commandService;
		this.statusService = statusService;
		this.statusListener = statusListener;
		this.imageWorker = imageWorker;
		this.resources = resources;
		this.resourceIdByNameResolver = resourceIdByNameResolver;
		// This unit string is appended to each formatted zone temperature and passed to
		// MeasureUtils when a temperature is missing.
		this.unit = UnitEnum.getByKey(dataObject.metadata.get(MetadataEnum.TEMPERATURE_UNIT.id)).unit;

		for (int i = 0; i < zones.length; i++) {
			zones[i] = new ZoneModel();
			// Zone metadata ids are taken as consecutive: zone i reads its name at ZONE_NAME_1.id
			// + i and its state at ZONE_STATE_1.id + i, so zone 0 uses ZONE_NAME_1 itself and zone
			// 8 the id eight above it.
			final int zoneMetadataId = MetadataEnum.ZONE_NAME_1.id + i;
			zones[i].name = dataObject.metadata.get(zoneMetadataId);
			final String genericZoneName = MetadataEnum.getById(zoneMetadataId).localName;
			// If the stored name still equals the generic local name, it is replaced by the
			// localized string whose resource name is that local name in lower case; a custom name
			// is kept as stored.
			if (genericZoneName.equals(zones[i].name)) {
				final int resId = this.resourceIdByNameResolver.getStringIdByName(genericZoneName.toLowerCase());
				zones[i].name = resources.getString(resId);
			}
			// A zone with no state entry starts inactive; with an entry, only the text "true" in
			// any letter case makes it active, as Boolean.parseBoolean reads it.
			zones[i].active = (dataObject.metadata.containsKey(MetadataEnum.ZONE_STATE_1.id + i)) ? Boolean.parseBoolean(dataObject.metadata.get(MetadataEnum.ZONE_STATE_1.id + i)) : false;
		}
	}

	/**
	 * The returned setting only holds the icon, label and action; the start command is sent each
	 * time the Runnable runs, with the identifier parsed from the device at that moment.
	 */
	public UIButtonCommandConf getStartCommand() {
		return new UIClickableButtonCommandConf(R.drawable.stateindication_b_on, resources.getString(R.string.gms_button_start),
				new Runnable() {

					@Override
					public void run() {
						CommandGlobalModeSelector.start(commandService, BaseIdentifier.parse(dataObject));
					}
				});
	}

	/**
	 * As with start, the stop command is sent only when the button's Runnable runs, not when the
	 * setting is built.
	 */
	public UIButtonCommandConf getStopCommand() {
		return new UIClickableButtonCommandConf(R.drawable.stateindication_b_off, resources.getString(R.string.gms_button_stop),
				new Runnable() {

					@Override
					public void run() {
						CommandGlobalModeSelector.stop(commandService, BaseIdentifier.parse(dataObject));
					}
				});
	}

	/**
	 * To duplicate status part for the list view items, not the detail part
	 * 
	 * @param control
	 *          stubview or the view
	 * @return the view
	 */
	public View prepareStatePartForCellView(View control) {
		StatusPartViewHolder statusPartViewHolder;

		// A ViewStub means the cell is shown for the first time: it is inflated, and its child
		// views are cached in a holder kept as the tag. Any other view must come from an earlier
		// call, so its tag already holds that holder.
		if (control instanceof ViewStub) {
			((ViewStub) control).setLayoutResource(R.layout.common_devices_viewmodel_impl_global_mode_selector_statepart);
			control = ((ViewStub) control).inflate();
			statusPartViewHolder = new StatusPartViewHolder();
			statusPartViewHolder.stateImage = (ImageView) control.findViewById(R.id.state_image);
			statusPartViewHolder.delestageImage = (ImageView) control.findViewById(R.id.delestage_image);
			statusPartViewHolder.stateText = (TextView) control.findViewById(R.id.state_text);
			control.setTag(statusPartViewHolder);
		} else {
			statusPartViewHolder = (StatusPartViewHolder) control.getTag();
		}

		StatusHandlerPattern<StatusGlobalModeSelector, StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusGlobalModeSelector, GlobalModeSelectorViewBuilderHelper.StatusPartViewHolder, BaseIdentifier>() {
			@Override
			protected void handleHolderRecycling(final StatusPartViewHolder holder) {
				// A reused holder starts with the optional event icon and state label hidden;
				// handleStatus shows them again only when it finds an id for them.
				holder.delestageImage.setVisibility(View.INVISIBLE);
				holder.stateText.setVisibility(View.INVISIBLE);
			}

			@Override
			protected void handleStatus(final StatusPartViewHolder holder, final StatusGlobalModeSelector status) {
				// The state icon is always drawn, while the event icon and the label are each
				// shown only when their lookup returns a non-null id and are hidden otherwise.
				smoothLoadImage(imageWorker, getStateImageId(status), holder.stateImage);

				final Integer delestageImageId = getDelestageImageId(status);
				if (delestageImageId == null) {
					holder.delestageImage.setVisibility(View.INVISIBLE);
				} else {
					holder.delestageImage.setVisibility(View.VISIBLE);
					smoothLoadImage(imageWorker, delestageImageId, holder.delestageImage);
				}

				final Integer stateTextId = getStateTextId(status);
				if (stateTextId == null) {
					holder.stateText.setVisibility(View.INVISIBLE);
				} else {
					holder.stateText.setVisibility(View.VISIBLE);
					holder.stateText.setText(stateTextId);
				}

			}

			@Override
			protected void handleDefaultStatus(StatusPartViewHolder holder) {
				// With no status, the automatic state icon is drawn and the event icon is hidden;
				// the state label keeps whatever visibility it had.
				smoothLoadImage(imageWorker, R.drawable.stateindication_ecs_eg_state_geauto, holder.stateImage);
				holder.delestageImage.setVisibility(View.INVISIBLE);
			}
		};

		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), control, statusPartViewHolder);
		return control;
	}

	/**
	 * To duplicate details part, not the status part
	 * 
	 * @param inflater
	 *          to inflate
	 * @param stubview
	 *          to replace
	 * @return the view
	 */
	public View prepareDetailPartForDetailCellView(LayoutInflater inflater, ViewStub stubview) {
		// Unlike the state part, the stub is always inflated here, so each call creates a new
		// detail view with its own adapter and handler.
		stubview.setLayoutResource(R.layout.common_devices_viewmodel_impl_global_mode_selector_detailpart_viewmodel);
		View control = stubview.inflate();

		final ZoneListAdapter adapter = new ZoneListAdapter(inflater);
		ListView zonelist = (ListView) control.findViewById(R.id.zonelistView);
		zonelist.setAdapter(adapter);

		// No holder is needed, because the only target updated is the adapter captured by the
		// handler.
		StatusHandlerPattern<StatusGlobalModeSelector, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusGlobalModeSelector, Void, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(Void holder) {
			}

			@Override
			protected void handleStatus(Void holder, final StatusGlobalModeSelector status) {
				final List<ZoneModel> model = new ArrayList<ZoneModel>();
				for (int i = 0; i < NB_ZONE; i++) {
					final ZoneModel zone = zones[i];
					// A missing temperature shows MeasureUtils' undefined measure; otherwise it is
					// rounded to one decimal and followed by the unit, so 21.46 becomes "21.5"
					// plus the unit. String.format uses the default locale, so the separator can
					// be a comma.
					zone.temperature = (status.zones[i].temperature == null) ? MeasureUtils.getUndefinedMeasure(unit) : String.format(
							"%.1f%s", status.zones[i].temperature, unit);
					zone.zoneStateImageId = getZoneStateImageId(status.zones[i]);
					zone.zoneHvacModeImageId = getZoneHvacModeImageId(status.zones[i]);
					// A null active flag leaves the zone's previous value, from the metadata or
					// from an earlier status.
					if (status.zones[i].active != null) {
						zone.active = status.zones[i].active;
					}
					// Only active zones enter the list, in zone index order; the list is rebuilt
					// and handed to the adapter on every status.
					if (zone.active) {
						model.add(zone);
					}
				}

				adapter.setZones(model);

			}

			@Override
			protected void handleDefaultStatus(Void holder) {
				final List<ZoneModel> model = new ArrayList<ZoneModel>();
				// With no status, the list holds the zones whose last known flag is active, along
				// with whatever temperature and icons they last had.
				for (int i = 0; i < NB_ZONE; i++) {
					if (zones[i].active) {
						model.add(zones[i]);
					}
				}
				adapter.setZones(model);

			}

		};

		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject));

		return control;
	}

	private int getStateImageId(StatusGlobalModeSelector status) {
		int stateImageId;
		// A null systemState makes this enum switch throw NullPointerException, and any mode not
		// listed throws IllegalStateException.
		switch (status.systemState) {
		case AUTOMATIC:
			stateImageId = R.drawable.stateindication_ecs_eg_state_geauto;
			break;
		case SHORT_ABSENCE:
		case LONG_ABSENCE:
		case STOPPED:
			stateImageId = R.drawable.stateindication_ecs_eg_state_geautostop;
			break;
		case BUILDING_PROTECTION_HOLIDAYS:
		case STANDBY_HOLIDAYS:
			stateImageId = R.drawable.stateindication_ecs_eg_state_geholydays;
			break;
		case BUILDING_PROTECTION_PRIORITY:
			stateImageId = R.drawable.stateindication_ecs_eg_state_geforced;
			break;
		default:
			throw new IllegalStateException("unhandled System mode : " + status.systemState);
		}
		return stateImageId;
	}

	private Integer getStateTextId(StatusGlobalModeSelector status) {
		final Integer stateTextId;
		// A null result tells handleStatus to hide the label; only the two absence modes and
		// STOPPED have text.
		switch (status.systemState) {
		case AUTOMATIC:
			stateTextId = null;
			break;
		case SHORT_ABSENCE:
		case LONG_ABSENCE:
			stateTextId = R.string.gms_absence_key;
			break;
		case STOPPED:
			stateTextId = R.string.gms_stop_key;
			break;
		case BUILDING_PROTECTION_HOLIDAYS:
		case STANDBY_HOLIDAYS:
		case BUILDING_PROTECTION_PRIORITY:
			stateTextId = null;
			break;
		default:
			throw new IllegalStateException("unhandled System mode : " + status.systemState);
		}
		return stateTextId;
	}

	private Integer getDelestageImageId(StatusGlobalModeSelector status) {
		Integer delestageImageId;
		// A power cut always wins and shows its own icon; the zone scan runs only when
		// powerCutState is false or unknown.
		if (status.powerCutState != null && status.powerCutState) {
			delestageImageId = R.drawable.stateindication_ecs_eg_state_gedelestage;
		} else {
			delestageImageId = null;
			// an active zone with an opened window or a priority state shows the event indicator
			for (int i = 0; delestageImageId == null && i < NB_ZONE; i++) {
				StatusGlobalModeSelector.Zone currentZone = status.zones[i];
				// If the status leaves a zone's active flag null, the flag kept in zones is used.
				// Example: powerCutState is null and zone 3 is active in PRIORITY while zones 0 to
				// 2 are normal, so the result is the event icon and the loop stops at zone 3.
				boolean activeZone = (currentZone.active == null) ? zones[i].active : currentZone.active;
				if (activeZone && (
						ZoneStateEnum.OPENED_WINDOWS.equals(currentZone.zoneState)
								|| ZoneStateEnum.PRIORITY.equals(currentZone.zoneState) ))
					delestageImageId = R.drawable.stateindication_ecs_eg_state_geevent;
			}
		}
		return delestageImageId;
	}

	private Integer getZoneStateImageId(StatusGlobalModeSelector.Zone zone) {
		Integer zoneStateImageId;
		// A zone with no state gets no icon, and PIR_ABSENCE and AUTOMATIC also map to null; any
		// unlisted state throws IllegalStateException.
		if (zone.zoneState != null) {
			switch (zone.zoneState) {
			case TARIFF_DOWN:
				zoneStateImageId = R.drawable.stateindication_ecs_eg_state_gezsat;
				break;
			case OPENED_WINDOWS:
				zoneStateImageId = R.drawable.stateindication_ecs_eg_state_gezwindowopen;
				break;
			case PRIORITY:
				zoneStateImageId = R.drawable.stateindication_ecs_eg_state_gezpriority;
				break;
			case SKIPPED:
			case SCHEDULED_SKIPPED:
				zoneStateImageId = R.drawable.stateindication_ecs_eg_state_gezscheduledskipped;
				break;
			case PIR_ABSENCE:
			case AUTOMATIC:
				zoneStateImageId = null;
				break;
			default:
				throw new IllegalStateException("unhandled Zone State : " + zone.zoneState);
			}
		} else {
			zoneStateImageId = null;
		}
		return zoneStateImageId;
	}

	private Integer getZoneHvacModeImageId(StatusGlobalModeSelector.Zone zone) {
		int zoneHvacModeImageId;
		// hvacMode is not checked for null, so a null makes the switch throw NullPointerException.
		// Building protection always uses the heating icon here, and the int result is boxed to
		// Integer on return.
		switch (zone.hvacMode) {
		case BUILDING_PROTECTION:
			zoneHvacModeImageId = R.drawable.stateindication_thermostat_state_buildingprotectionheating;
			break;
		case COMFORT:
			zoneHvacModeImageId = R.drawable.stateindication_thermostat_state_comfort;
			break;
		case STANDBY:
			zoneHvacModeImageId = R.drawable.stateindication_thermostat_state_reduce;
			break;
		case ECONOMY:
			zoneHvacModeImageId = R.drawable.stateindication_thermostat_state_eco;
			break;
		default:
			throw new IllegalStateException("unhandled Hvac mode : " + zone.hvacMode);
		}
		return zoneHvacModeImageId;
	}

	/**
	 * Caches the three child views of an inflated state part; it is stored as the view's tag so a
	 * recycled cell skips the findViewById lookups.
	 */
	public static class StatusPartViewHolder {
		ImageView stateImage;
		TextView stateText;

		ImageView delestageImage;
	}
}
