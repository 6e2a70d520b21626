/*
 * Turns a DataObject into the ModelViewBuilder that draws it on the smartphone device screens. The
 * constructor stores every collaborator once in final fields. Each call to the four-argument
 * createModelViewBuilder packs them into a new ViewBuilderArgs, together with the caller's detail
 * action, swipe action and direct parent groups. It then resolves the object's objectType to an
 * ItemTypeEnum and switches on it to construct a builder. Electric meter types take one more step
 * through createElectricViewBuilder, which chooses by display type, and the two-argument overload
 * follows the same path with no detail or swipe action.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.Sequence;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.HistorySubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.ResourceSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ModelViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderFactory;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SecurityNotificationsWorker;
import com.welvera.android.domovea.tablet.ui.common.favorites.SwipeAction;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.ElectricDisplayTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ResourceIdByNameResolver;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.CameraWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.DomoveaResourceWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.alarm.AlarmControlViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.alarm.AlarmZoneViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.alarm.GlobalAlarmControlViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.cameras.CameraViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.command.DeadManCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.command.PulseCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.command.PushCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy.ElectricEnergyViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy.ElectricMeterViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy.GasMeterViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy.PowerViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy.PulseElectricMeterViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy.WaterMeterViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.group.GroupViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.ATCViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.ECSModeSelectorViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.GenericThermostatViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.GlobalModeSelectorViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.HeatingCoolingThermostatViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.ThermostatViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.VentilationViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.lights.LightViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.lights.RGBViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.other.AudioZoneViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.other.GenericDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.other.PriorityViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.output.OutputViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.scene.SceneViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.AlarmSensorViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.BinarySensorViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.CO2SensorViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.HumiditySensorViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.LuminositySensorViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.RainSensorViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.TemperatureSensorViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.WeatherStationViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.WindSpeedSensorViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sequences.SequenceViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.shutter.ShutterViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.shutter.WeatherComfort531ViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.shutter.WeatherComfortViewBuilder;

import java.util.List;

/**
 * Creates the smartphone view builder of a DataObject from its item type. It holds the shared services
 * and workers once and hands each builder a fresh ViewBuilderArgs carrying all of them.
 */
public class ViewBuilderFactoryImpl implements ViewBuilderFactory {

    /**
     * All collaborators are final and assigned only in the constructor, and no method changes any
     * field. The factory keeps no per-call state, and the same instances reach every builder it
     * creates.
     */
    private final CommandService commandService;
    private final HistoryService historyService;
    private final StatusService statusService;
    private final ResourceService resourceService;
    private final SettingsService settingsService;
    /**
     * The status and resource listeners are kept as their concrete implementation types and handed
     * on unchanged in each ViewBuilderArgs.
     */
    private final StatusSubsetListenerImpl statusListener;
    private final ResourceSubsetListenerImpl resourceListener;
    private final Resources resources;
    /**
     * The image, resource and camera workers are stored separately and passed on in the same order
     * to every builder.
     */
    private final InAppBitmapWorker imageWorker;
    private final DomoveaResourceWorker resourceWorker;
    private final FragmentManager fragmentManager;
    private final ResourceIdByNameResolver resourceIdByNameResolver;
    private final IntentHelper intentHelper;
    private final ItemsService itemsService;
    private final ConnectionService connectionService;
    private final SecurityNotificationsWorker notificationsWorker;
    private final CameraWorker cameraWorker;
    private final EnergyService energyService;
    private final ServerTimeService serverTimeService;
    /**
     * The history listener is passed on to builders alongside historyService; the factory itself
     * never calls either of them.
     */
    private final HistorySubsetListener historyListener;
    private final AsyncTaskCleaner asyncTaskCleaner;
    /**
     * Kept next to resources, which is a separate argument; both go into every ViewBuilderArgs.
     */
    private final Context context;

    /**
     * Every collaborator is stored as given; resourceListener may be null.
     */
    public ViewBuilderFactoryImpl(Resources resources,
                                  CommandService commandService,
                                  StatusService statusService,
                                  ResourceService resourceService,
                                  SettingsService settingsService,
                                  StatusSubsetListenerImpl statusListener,
                                  ResourceSubsetListenerImpl resourceListener,
                                  InAppBitmapWorker imageWorker,
                                  DomoveaResourceWorker resourceWorker,
                                  CameraWorker cameraWorker,
                                  ResourceIdByNameResolver resourceIdByNameResolver,
                                  FragmentManager fragmentManager,
                                  ItemsService itemsService,
                                  SecurityNotificationsWorker notificationsWorker,
                                  IntentHelper intentHelper,
                                  ConnectionService connectionService,
                                  HistoryService historyService,
                                  EnergyService energyService,
                                  ServerTimeService serverTimeService,
                                  HistorySubsetListener historyListener,
                                  AsyncTaskCleaner asyncTaskCleaner,
                                  Context context) {
        // The constructor's parameter order matches neither the field order nor the
        // ViewBuilderArgs order: resources comes first here but after resourceListener in the
        // args. A new collaborator has to be added to the parameters, the fields, these
        // assignments and the args call.
        this.resources = resources;
        this.commandService = commandService;
        this.statusService = statusService;
        this.resourceService = resourceService;
        this.settingsService = settingsService;
        this.statusListener = statusListener;
        this.resourceListener = resourceListener;
        this.imageWorker = imageWorker;
        this.resourceWorker = resourceWorker;
        this.cameraWorker = cameraWorker;
        this.resourceIdByNameResolver = resourceIdByNameResolver;
        this.fragmentManager = fragmentManager;
        this.itemsService = itemsService;
        this.notificationsWorker = notificationsWorker;
        this.intentHelper = intentHelper;
        this.connectionService = connectionService;
        this.historyService = historyService;
        this.energyService = energyService;
        this.serverTimeService = serverTimeService;
        this.historyListener = historyListener;
        this.asyncTaskCleaner = asyncTaskCleaner;
        this.context = context;
    }

    /**
     * Both optional actions are null here, so every builder made through this overload gets a
     * ViewBuilderArgs with no runToDetail and no runSwipeAction. directParents is still passed
     * through.
     */
    @Override
    public ModelViewBuilder createModelViewBuilder(DataObject dataObject, List<Group> directParents) {
        return createModelViewBuilder(dataObject, directParents, null, null);
    }

    @Override
    public ModelViewBuilder createModelViewBuilder(DataObject dataObject,
                                                   List<Group> directParents,
                                                   Runnable runToDetail,
                                                   SwipeAction runSwipeAction) {
        // A new ViewBuilderArgs is made on every call, before the type is known, so even the
        // generic fallback gets one. Only the first two arguments and directParents change from
        // call to call; the rest are the stored collaborators. The order must match the
        // ViewBuilderArgs constructor exactly, with directParents between connectionService and
        // historyService and context last.
        ViewBuilderArgs args = new ViewBuilderArgs(
                runToDetail, runSwipeAction,
                commandService,
                statusService,
                resourceService,
                settingsService,
                statusListener,
                resourceListener,
                resources,
                imageWorker,
                resourceWorker,
                cameraWorker,
                resourceIdByNameResolver,
                fragmentManager,
                itemsService,
                notificationsWorker,
                intentHelper,
                connectionService,
                directParents,
                historyService,
                energyService,
                serverTimeService,
                historyListener, asyncTaskCleaner, context);

        // getById maps objectType to a constant; a null result means the id matches none of them.
        ItemTypeEnum itemType = ItemTypeEnum.getById(dataObject.objectType);
        // An unknown type gets the generic builder.
        if (itemType == null) {
            // This path casts to Device, so an object with an unknown type id must still be a
            // Device. Otherwise the cast throws ClassCastException before any builder exists.
            return new GenericDeviceViewBuilder((Device) dataObject, args);
        }

        // Every case casts dataObject to the class its builder expects: Device for most cases,
        // Group for GROUP, Sequence for SEQUENCE and Camera for IP_CAMERA and PTZ_CAMERA. The
        // object's runtime class must agree with the type its objectType names, or the cast throws
        // ClassCastException. Several constants fall through to one shared builder, so adding a
        // constant to an existing group only means adding a case label above that return.
        switch (itemType) {
            // The three plain light kinds (binary, dimmable and relative dimmable) share
            // LightViewBuilder; RGB_LIGHT below has its own.
            case BINARY_LIGHT:
            case DIMMABLE_LIGHT:
            case RELATIVE_DIMMABLE_LIGHT:
                return new LightViewBuilder((Device) dataObject, args);
            case RGB_LIGHT:
                return new RGBViewBuilder((Device) dataObject, args);
            // Seven shutter and blind variants (standard, extended, mixed and other) all end in
            // the same ShutterViewBuilder.
            case SHUTTER:
            case EXTENDED_SHUTTER:
            case EXTENDED_SHUTTER_BLIND:
            case SHUTTER_BLIND:
            case MIXED_SHUTTER_BLIND:
            case MIXED_SHUTTER:
            case OTHER_SHUTTER:
                return new ShutterViewBuilder((Device) dataObject, args);
            // The two weather comfort types are kept apart: WEATHER_COMFORT_531 gets its own
            // builder class instead of falling through to this one.
            case WEATHER_COMFORT:
                return new WeatherComfortViewBuilder((Device) dataObject, args);
            case WEATHER_COMFORT_531:
                return new WeatherComfort531ViewBuilder((Device) dataObject, args);
            // Audio zone and priority devices each have a dedicated builder.
            case AUDIO_ZONE:
                return new AudioZoneViewBuilder((Device) dataObject, args);
            case PRIORITY:
                return new PriorityViewBuilder((Device) dataObject, args);
            // Each of the three button kinds, dead man, pulse and push, maps to its own command
            // builder.
            case DEAD_MAN_BUTTON:
                return new DeadManCommandViewBuilder((Device) dataObject, args);
            case PULSE_BUTTON:
                return new PulseCommandViewBuilder((Device) dataObject, args);
            case PUSH_BUTTON:
                return new PushCommandViewBuilder((Device) dataObject, args);
            // Each sensor type has exactly one builder, and no sensor constant falls through to
            // another.
            case ALARM_SENSOR:
                return new AlarmSensorViewBuilder((Device) dataObject, args);
            case BINARY_SENSOR:
                return new BinarySensorViewBuilder((Device) dataObject, args);
            case CO2_SENSOR:
                return new CO2SensorViewBuilder((Device) dataObject, args);
            case HUMIDITY_SENSOR:
                return new HumiditySensorViewBuilder((Device) dataObject, args);
            case LUMINOSITY_SENSOR:
                return new LuminositySensorViewBuilder((Device) dataObject, args);
            case RAIN_SENSOR:
                return new RainSensorViewBuilder((Device) dataObject, args);
            case TEMPERATURE_SENSOR:
                return new TemperatureSensorViewBuilder((Device) dataObject, args);
            case WIND_SPEED_SENSOR:
                return new WindSpeedSensorViewBuilder((Device) dataObject, args);
            // WEATHER_STATION gets its own builder, separate from the individual rain, wind and
            // temperature sensors.
            case WEATHER_STATION:
                return new WeatherStationViewBuilder((Device) dataObject, args);
            case SCENE:
                return new SceneViewBuilder((Device) dataObject, args);
            // Binary and other outputs share OutputViewBuilder.
            case BINARY_OUTPUT:
            case OTHER_OUTPUT:
                return new OutputViewBuilder((Device) dataObject, args);
            // The ECS and global mode selectors use separate builder classes.
            case ECS_MODE_SELECTOR:
                return new ECSModeSelectorViewBuilder((Device) dataObject, args);
            case GLOBAL_MODE_SELECTOR:
                return new GlobalModeSelectorViewBuilder((Device) dataObject, args);
            case THERMOSTAT:
                return new ThermostatViewBuilder((Device) dataObject, args);
            // MIXED_COMMAND_THERMOSTAT is drawn like a heating and cooling thermostat; the plain,
            // ATC and generic thermostats each have their own builder.
            case HEATING_COOLING_THERMOSTAT:
            case MIXED_COMMAND_THERMOSTAT:
                return new HeatingCoolingThermostatViewBuilder((Device) dataObject, args);
            case ATC_THERMOSTAT:
                return new ATCViewBuilder((Device) dataObject, args);
            case GENERIC_THERMOSTAT_DEVICE:
                return new GenericThermostatViewBuilder((Device) dataObject, args);
            case VENTILATION:
                return new VentilationViewBuilder((Device) dataObject, args);
            // This is the only case that casts to Group, so a GROUP item must be a Group instance.
            case GROUP:
                return new GroupViewBuilder((Group) dataObject, args);
            // These six electrical types don't fix a builder; the display type decides. For
            // example, an ELECTRIC_METER whose display type is POWER ends in PowerViewBuilder, and
            // one whose type is ENERGY ends in ElectricEnergyViewBuilder.
            case ELECTRICAL_ENERGY:
            case ELECTRICAL_POWER:
            case ELECTRIC_METER:
            case SUB_ELECTRIC_METER:
            case PRODUCTION_ELECTRIC_METER:
            case MIXED_ELECTRIC_METER:
                return createElectricViewBuilder((Device) dataObject, args);
            // PULSE_ELECTRIC_METER skips the display-type choice and always gets
            // PulseElectricMeterViewBuilder; the water and gas meters likewise get their own
            // builders.
            case PULSE_ELECTRIC_METER:
                return new PulseElectricMeterViewBuilder((Device) dataObject, args);
            case WATER_METER:
                return new WaterMeterViewBuilder((Device) dataObject, args);
            case GAS_METER:
                return new GasMeterViewBuilder((Device) dataObject, args);
            // Alarm control and alarm zone items each get a separate builder.
            case ALARM_CONTROL:
                return new AlarmControlViewBuilder((Device) dataObject, args);
            case ALARM_ZONE:
                return new AlarmZoneViewBuilder((Device) dataObject, args);
            case GLOBAL_ALARM_CONTROL:
                // Its zones are drawn by this builder itself.
                return new GlobalAlarmControlViewBuilder((Device) dataObject, args);
            // Sequences are cast to Sequence, not Device.
            case SEQUENCE:
                return new SequenceViewBuilder((Sequence) dataObject, args);
            // Both camera kinds share CameraViewBuilder and are cast to Camera.
            case IP_CAMERA:
            case PTZ_CAMERA:
                return new CameraViewBuilder((Camera) dataObject, args);
            // A constant that no case above lists ends here, in the same generic builder used for
            // an unknown id. A new ItemTypeEnum value needs its own case to get a specific view.
            default:
                return new GenericDeviceViewBuilder((Device) dataObject, args);
        }
    }

    /**
     * Electric meters are drawn as power, energy, or both, as their display type says.
     */
    private ModelViewBuilder createElectricViewBuilder(Device device, ViewBuilderArgs args) {
        // The display type is read from the device itself; createModelViewBuilder only routes the
        // six electrical types here.
        ElectricDisplayTypeEnum displayType = ElectricDisplayTypeEnum.getDisplayType(device);
        // Only POWER and ENERGY are tested; any other value, null included, falls to
        // ElectricMeterViewBuilder.
        if (displayType == ElectricDisplayTypeEnum.POWER) {
            return new PowerViewBuilder(device, args);
        } else if (displayType == ElectricDisplayTypeEnum.ENERGY) {
            return new ElectricEnergyViewBuilder(device, args);
        } else {
            return new ElectricMeterViewBuilder(device, args);
        }
    }
}
