package com.welvera.android.domovea.tablet.connector.local;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ElectricalEnergyProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationVersions;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Instance;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataV3;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataV4;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetAlarmGroupTargetDeviceAction;

import android.annotation.SuppressLint;
import android.util.Log;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.ServerUtils;
import com.welvera.android.domovea.tablet.connector.common.ISO8601Util;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.StatusEnum;
import com.welvera.android.domovea.tablet.connector.common.TimeZoneInformation;
import com.welvera.android.domovea.tablet.connector.common.TimeZoneInformationXMLParser;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.connector.data.HouseInfoData;
import com.welvera.android.domovea.tablet.services.command.Command;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandParam;
import com.welvera.android.domovea.tablet.services.command.CommandParameterType;
import com.welvera.android.domovea.tablet.services.command.MetadataCommand;
import com.welvera.android.domovea.tablet.services.command.response.CommandResponse;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;
import com.welvera.android.domovea.tablet.utils.VersionUtils;
import com.welvera.open.client.ClientSession;
import com.welvera.open.client.exceptions.AutomationsPropertiesException;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.DevicesPropertiesException;
import com.welvera.open.client.exceptions.GetScheduledObjectsException;
import com.welvera.open.client.serializer.SerializationException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This connector talks to the local server through a ClientSession. It serves cached statuses to
 * the listener and sends commands as device or automation actions.
 */
public class LocalServerConnector extends ServerConnector {
    private static final String TAG = LocalServerConnector.class.getSimpleName();
    private ClientSession session;

    private Map<String, String> securityStatusCache = new HashMap<String, String>();

    @Override
    public HouseInfoData getHouseInfo(String houseUniqueIdentifier) {
        ServerInfoData infos = null;
        HouseConfigurationVersions houseConfigurationVersion = null;

        try {
            // Both calls must succeed. Any exception makes this method return null instead of
            // partial house data.
            infos = session.getServerServant().getServerInfo();
            houseConfigurationVersion = session.getHouseConfigurationVersions();

            HouseInfoData houseInfoData = new HouseInfoData();
            houseInfoData.currencySymbol = infos.CurrencySymbol;
            houseInfoData.versionServer = infos.Version;
            // The local connector always reports direct, online access.
            houseInfoData.remoteAccess = false;
            houseInfoData.versionConfiguration = houseConfigurationVersion.HouseConfigurationVersion;
            houseInfoData.isOnline = true;
            houseInfoData.serverUrn = infos.ServerUrn;
            houseInfoData.osServer = ServerUtils.getOSType(infos.PlatformIdentifier, infos.OSVersion);

            // Servers without V3 data give no location, so coordinates fall back to fixed defaults
            // and the UTC offset to 0.
            if (infos instanceof ServerInfoDataV3) {
                houseInfoData.latitude = Double.toString(((ServerInfoDataV3) infos).Latitude);
                houseInfoData.longitude = Double.toString(((ServerInfoDataV3) infos).Longitude);
                houseInfoData.utcOffset = ((ServerInfoDataV3) infos).UtcOffset;
            } else {
                // Lat long init with Paris
                houseInfoData.latitude = "48.85341";
                houseInfoData.longitude = "2.3488";
                houseInfoData.utcOffset = 0;
            }

            // The time zone fields are reset first, so they hold empty or zero values when the
            // server is older or the parsed data has fewer than two entries.
            houseInfoData.timeZoneInformationYear1 = "";
            houseInfoData.timeZoneInformationStartSummerYear1 = null;
            houseInfoData.timeZoneInformationEndSummerYear1 = null;
            houseInfoData.timeZoneInformationDeltaYear1 = 0;
            houseInfoData.timeZoneInformationYear2 = "";
            houseInfoData.timeZoneInformationStartSummerYear2 = null;
            houseInfoData.timeZoneInformationEndSummerYear2 = null;
            houseInfoData.timeZoneInformationDeltaYear2 = 0;
            if (infos instanceof ServerInfoDataV4) {
                // Parse TimeZoneInformation
                List<TimeZoneInformation> timeZoneInformations = TimeZoneInformationXMLParser.parse(((ServerInfoDataV4) infos).TimeZoneInformation);
                // Two entries are needed: index 0 fills the Year1 fields and index 1 the Year2
                // fields. Any further entries are ignored.
                if (timeZoneInformations.size() > 1) {
                    if (timeZoneInformations.size() > 2) {
                        Log.w(TAG, "Parsing TimeZoneInformation has more than 2 time zone, only 2 are used.");
                    }
                    TimeZoneInformation timeZoneInformation = timeZoneInformations.get(0);
                    houseInfoData.timeZoneInformationYear1 = timeZoneInformation.timeZoneInformationYear;
                    houseInfoData.timeZoneInformationStartSummerYear1 = timeZoneInformation.timeZoneInformationStartSummer;
                    houseInfoData.timeZoneInformationEndSummerYear1 = timeZoneInformation.timeZoneInformationEndSummer;
                    houseInfoData.timeZoneInformationDeltaYear1 = timeZoneInformation.timeZoneInformationDelta;

                    timeZoneInformation = timeZoneInformations.get(1);
                    houseInfoData.timeZoneInformationYear2 = timeZoneInformation.timeZoneInformationYear;
                    houseInfoData.timeZoneInformationStartSummerYear2 = timeZoneInformation.timeZoneInformationStartSummer;
                    houseInfoData.timeZoneInformationEndSummerYear2 = timeZoneInformation.timeZoneInformationEndSummer;
                    houseInfoData.timeZoneInformationDeltaYear2 = timeZoneInformation.timeZoneInformationDelta;
                } else {
                    Log.e(TAG, "Error in parsing TimeZoneInformation, count of TimeZoneInformation must be greater than 2");
                }
            }

            return houseInfoData;
        } catch (CommunicationException e1) {
            Log.e(TAG, "Error while getting local server infos", e1);
        } catch (CommunicationActionException e1) {
            Log.e(TAG, "Error while getting local server infos", e1);
        } catch (Exception e1) {
            Log.w(TAG, "Unknown exception", e1);
        }
        return null;
    }

    @Override
    public void loadAutomationItemsStatus(List<BaseIdentifier> ids) {
        if (session != null) {
            List<BaseIdentifier> deviceIdsToLoad = new ArrayList<BaseIdentifier>();
            List<BaseIdentifier> sequenceIdsToLoad = new ArrayList<BaseIdentifier>();
            boolean houseStatusIdsToLoadSecurityStatus = false;
            BaseIdentifier houseStatusIdsToLoad = null;
            // The lock is held only to sort ids. The server round trips below run outside it, so
            // status readers are not blocked while the server answers.
            synchronized (statusCache) {
                for (BaseIdentifier id : ids) {
                    if (statusCache.containsKey(id)) {
                        // Send all already cached values
                        statusListener.statusChanged(id, statusCache.get(id), getServerType(), true, null);
                    } else if (listenedDeviceIds.contains(id)) {
                        // Only get status for listened devices not already in cache
                        if (id.teItemType == ItemTypeEnum.SEQUENCE)
                            sequenceIdsToLoad.add(id);
                        else if (id.teItemType == ItemTypeEnum.HOUSE_STATUS) {
                            // Only one house status id is kept. If several are requested, the last
                            // one wins.
                            houseStatusIdsToLoad = id;
                        } else if (id == BaseIdentifier.SECURITY_STATUS_IDENTIFIER) {
                            houseStatusIdsToLoadSecurityStatus = true;
                        } else {
                            deviceIdsToLoad.add(id);
                        }
                    }
                }
            }

            // Each loader returns an empty map when it fails, so putAll never sees null. Ids whose
            // load failed stay uncached and are requested again next time.
            Map<BaseIdentifier, Map<String, String>> status = loadDeviceStatuses(deviceIdsToLoad);
            status.putAll(loadSequenceStatuses(sequenceIdsToLoad));
            status.putAll(loadHouseStatus(houseStatusIdsToLoad));
            if (houseStatusIdsToLoadSecurityStatus) {
                // This stores the securityStatusCache map itself, not a copy, so the cached
                // security status entry is that same map object.
                status.put(BaseIdentifier.SECURITY_STATUS_IDENTIFIER, securityStatusCache);
            }

            synchronized (statusCache) {
                for (Map.Entry<BaseIdentifier, Map<String, String>> item : status.entrySet()) {
                    // Add securityStatus if necessary
                    if (item.getKey().teItemType.id == ItemTypeEnum.ALARM_ZONE.id
                            || item.getKey().teItemType.id == ItemTypeEnum.GLOBAL_ALARM_CONTROL.id) {
                        // Alarm zones and global alarm controls get the security status keys
                        // merged into their own property map before it is cached.
                        item.getValue().putAll(securityStatusCache);
                    }
                    // The cache is filled only when a listener is set. Without one, loaded values
                    // are dropped and the same ids are fetched again on the next call.
                    if (statusListener != null) {
                        statusCache.put(item.getKey(), item.getValue());
                        statusListener.statusChanged(item.getKey(), item.getValue(), getServerType(), true, null);
                    }
                }
            }
        }
    }

    private Map<BaseIdentifier, Map<String, String>> loadDeviceStatuses(List<BaseIdentifier> ids) {
        Map<BaseIdentifier, Map<String, String>> result = new HashMap<BaseIdentifier, Map<String, String>>();

        // Duplicates are removed before the request. Order is lost, which is harmless because
        // results are keyed by the id taken from the response.
        Set<BaseIdentifier> set = new HashSet<BaseIdentifier>(ids);
        ids = new ArrayList<BaseIdentifier>(set);

        if (!ids.isEmpty()) {
            try {
                DeviceProperties[] deviceProperties = session.getDeviceServant().getDevicesProperties(
                        parseBaseIdentifierToStringArray(ids), false);
                for (DeviceProperties deviceProperty : deviceProperties) {
                    // The result key is built from the response's DeviceId and DeviceType, not
                    // taken from the request. It reaches the right cache entry only if it equals
                    // the requested identifier.
                    BaseIdentifier id = new BaseIdentifier();
                    id.objectIdentifier = deviceProperty.DeviceId;
                    id.teItemType = ItemTypeEnum.getByLocalId(deviceProperty.DeviceType);

                    // If some EnergyProperties, also load extra properties
                    Map<String, String> properties = deviceProperty.Properties;
                    if (deviceProperty instanceof ElectricalEnergyProperties) {
                        properties.putAll(extractElectricalEnergyProperties((ElectricalEnergyProperties) deviceProperty, null));
                    }
                    result.put(id, properties);
                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error while getting devices properties", e);
            } catch (DevicesPropertiesException e) {
                Log.e(TAG, "Error while getting devices properties", e);
            } catch (Exception e) {
                Log.e(TAG, "Unknown exception", e);
            }
        }

        return result;
    }

    private Map<BaseIdentifier, Map<String, String>> loadSequenceStatuses(List<BaseIdentifier> ids) {
        Map<BaseIdentifier, Map<String, String>> result = new HashMap<BaseIdentifier, Map<String, String>>();

        Set<BaseIdentifier> set = new HashSet<BaseIdentifier>(ids);
        ids = new ArrayList<BaseIdentifier>(set);

        if (!ids.isEmpty()) {
            try {
                Log.d(TAG, "Load sequences start");
                AutomationProperties[] sequenceProperties = session.getAutomationServant().getAutomationsProperties(
                        parseBaseIdentifierToIntArray(ids), false);
                Log.d(TAG, "Load sequences end");
                Log.d(TAG, "Parse sequences start");
                // An exception partway through this loop ends it. Sequences already added are
                // still returned, and the rest stay uncached.
                for (AutomationProperties sequenceProperty : sequenceProperties) {
                    BaseIdentifier id = new BaseIdentifier();
                    id.objectIdentifier = Integer.toString(sequenceProperty.Id);
                    id.teItemType = ItemTypeEnum.SEQUENCE;

                    // At most 5 instances are fetched per sequence, one call each. They are
                    // flattened into indexed keys: with 2 instances, InstanceNumber is "2" and
                    // keys run InstancePatternId0, InstancePatternId1, and so on.
                    Instance[] sequenceInstances = session.getAutomationServant().getSequenceInstancesById(sequenceProperty.Id, 5);
                    sequenceProperty.Properties.put("InstanceNumber", Integer.toString(sequenceInstances.length));
                    for (int index = 0; index < sequenceInstances.length; index++) {
                        sequenceProperty.Properties.put("InstancePatternId" + index, sequenceInstances[index].PatternId);
                        sequenceProperty.Properties.put("InstanceOriginalDate" + index, sequenceInstances[index].OriginalDate);
                        sequenceProperty.Properties.put("InstanceScheduledDate" + index, sequenceInstances[index].ScheduledDate);
                        sequenceProperty.Properties.put("InstanceState" + index, Integer.toString(sequenceInstances[index].State));
                    }

                    result.put(id, sequenceProperty.Properties);
                }
                Log.d(TAG, "Parse sequences end");
            } catch (CommunicationException e) {
                Log.e(TAG, "Error while getting sequence properties", e);
            } catch (AutomationsPropertiesException e) {
                Log.e(TAG, "Error while getting sequence properties", e);
            } catch (SerializationException e) {
                Log.e(TAG, "Error while getting sequence properties", e);
            } catch (GetScheduledObjectsException e) {
                Log.e(TAG, "Error while getting sequence properties", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }

        return result;
    }

    private Map<BaseIdentifier, Map<String, String>> loadHouseStatus(BaseIdentifier houseStatusBaseIdentifier) {
        Map<BaseIdentifier, Map<String, String>> result = new HashMap<BaseIdentifier, Map<String, String>>();

        if (houseStatusBaseIdentifier != null) {
            try {
                // House status is requested with an empty id array and the flag set to true,
                // unlike the sequence request above.
                AutomationProperties[] sequenceProperties = session.getAutomationServant().getAutomationsProperties(
                        new int[]{}, true);
                // Every entry is stored under the same key, so only the last entry's properties
                // are kept.
                for (AutomationProperties sequenceProperty : sequenceProperties) {
                    result.put(houseStatusBaseIdentifier, sequenceProperty.Properties);
                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error while getting sequence properties", e);
            } catch (AutomationsPropertiesException e) {
                Log.e(TAG, "Error while getting sequence properties", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }

        return result;
    }

    @Override
    public void resendAutomationItemsStatus(List<BaseIdentifier> ids) {
        synchronized (statusCache) {
            for (Map.Entry<BaseIdentifier, Map<String, String>> item : statusCache.entrySet()) {
                // Only ids already cached are resent. Requested ids with no cached status produce
                // no callback.
                if (ids.contains(item.getKey())) {
                    statusListener.statusChanged(item.getKey(), item.getValue(), getServerType(), true, null);
                }
            }
        }
    }

    /**
     * Callers deduplicate the list through a HashSet first. indexOf puts each id in its own slot
     * only because no two entries are equal.
     */
    private static String[] parseBaseIdentifierToStringArray(List<BaseIdentifier> ids) {
        String[] result = new String[ids.size()];

        for (BaseIdentifier id : ids) {
            result[ids.indexOf(id)] = id.objectIdentifier;
        }

        return result;
    }

    /**
     * Every objectIdentifier must be a decimal integer, or parseInt throws. Callers deduplicate
     * first, so indexOf gives each id a distinct slot.
     */
    private static int[] parseBaseIdentifierToIntArray(List<BaseIdentifier> ids) {
        int[] result = new int[ids.size()];

        for (BaseIdentifier id : ids) {
            result[ids.indexOf(id)] = Integer.parseInt(id.objectIdentifier);
        }

        return result;
    }

    @Override
    public CommandResponse sendCommand(Command command) {
        // Occurrence updates and the three sequence-level commands go to the automation servant.
        // Every other command is treated as a device action.
        if (command.teCommand == CommandEnum.SEQUENCE_OCCURENCE_UPDATE) {
            return sendOccurenceUpdate(command);
        } else if (command.teCommand == CommandEnum.SEQUENCE_EXECUTESEQUENCEACTION
                || command.teCommand == CommandEnum.SEQUENCE_SETMODE
                || command.teCommand == CommandEnum.HOMESTATUS_SETVALUE) {
            return sendSequenceAction(command);
        }
        return sendDeviceAction(command);
    }

    @SuppressLint("UseSparseArrays")
    private CommandResponse sendSequenceAction(Command command) {
        Map<Integer, String> params = new HashMap<Integer, String>();
        // This runs before the try block. A missing or non-StatusEnum first parameter throws to
        // the caller instead of returning a failed response.
        params.put(0, ((StatusEnum) command.params.get(0).commandParameterValue).getLocalName());
        AutomationAction action = new AutomationAction(
                command.baseIdentifier.objectIdentifier == null ? 0 : Integer.parseInt(command.baseIdentifier.objectIdentifier),
                command.teCommand.localCommandName,
                params);
        try {
            session.getAutomationServant().sendAction(action);
            return new CommandResponse(true);
        } catch (CommunicationException e) {
            Log.e(TAG, "Error while sending sequence command to local server", e);
        } catch (CommunicationActionException e) {
            Log.e(TAG, "Error while sending sequence command to local server", e);
        } catch (Exception e) {
            Log.w(TAG, "Unknown exception", e);
        }
        return new CommandResponse(false);
    }

    @SuppressLint("UseSparseArrays")
    private CommandResponse sendOccurenceUpdate(Command command) {
        SequenceOccurence occurence = (SequenceOccurence) command.params.get(0).commandParameterValue;
        // Any other parameter type returns a failed response without contacting the server.
        if (command.params.get(0).teCommandParameterType == CommandParameterType.teCommandParameterType_SEQUENCE_OCCURENCE) {
            Instance instance = new Instance();
            instance.PatternId = occurence.identifier;
            instance.OriginalDate = ISO8601Util.getDateISO8601(occurence.originalDate);
            instance.ScheduledDate = ISO8601Util.getDateISO8601(occurence.scheduledDate);
            // The status local name must be numeric, because it becomes the instance state code.
            instance.State = Integer.parseInt(occurence.getStatus().localName);

            try {
                session.getAutomationServant().setScheduledInstanceState(instance);
                return new CommandResponse(true);
            } catch (CommunicationException e) {
                Log.e(TAG, "Error while updating sequence instance", e);
            } catch (CommunicationActionException e) {
                Log.e(TAG, "Error while updating sequence instance", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
        return new CommandResponse(false);
    }

    @SuppressLint("UseSparseArrays")
    private CommandResponse sendDeviceAction(Command command) {
        // Keys are the parameter positions, so the server reads parameters by index. A parameter
        // of an unhandled type leaves a gap at its index.
        Map<Integer, String> commandParams = new HashMap<Integer, String>();
        for (CommandParam param : command.params) {
            int index = command.params.indexOf(param);

            switch (param.teCommandParameterType) {
                case teCommandParameterType_BOOL:
                    if (param.commandParameterValue != null) {
                        // Booleans are sent as "1" or "0". A null value is still put at its index,
                        // so the following positions do not shift.
                        commandParams.put(index, (Boolean) param.commandParameterValue ? "1" : "0");
                    } else {
                        commandParams.put(index, null);
                    }
                    break;
                case teCommandParameterType_ENUM:
                    StatusEnum statusEnum = (StatusEnum) param.commandParameterValue;
                    commandParams.put(index, statusEnum.getLocalName());
                    break;
                case teCommandParameterType_INT:
                    commandParams.put(index, ((Integer) param.commandParameterValue).toString());
                    break;
                case teCommandParameterType_DOUBLE:
                    commandParams.put(index, ((Double) param.commandParameterValue).toString());
                    break;
                case teCommandParameterType_STRING:
                    commandParams.put(index, (String) param.commandParameterValue);
                    break;
                default:
                    break;
            }
        }

        DeviceAction action = null;

        // Before DeviceServant 3.0.1.0, a target mode on a group is sent to the grouped HVAC device.
        if (command.baseIdentifier.teItemType == ItemTypeEnum.GROUP) {
            if (command.teCommand == CommandEnum.THERMOSTAT_SETTARGETMODE) {
                if (VersionUtils.compare(session.getServantVersions().ServantVersions.get("DeviceServant"), "3.0.1.0") < 0) {
                    command.baseIdentifier.teItemType = ItemTypeEnum.HEATING_COOLING_THERMOSTAT;
                    command.baseIdentifier.objectIdentifier = "GroupedHVACDevice";
                }
            }
        }

        if (command.teCommand == CommandEnum.ALARMCONTROL_SETALARMGROUPTARGET) {
            Map<Integer, Boolean> states = new HashMap<Integer, Boolean>();
            // Positions 1 to 4 hold the group states and position 0 the group target string, so
            // this command needs at least five parameters. Null states are left out of the map.
            for (int i = 1; i < 5; i++) {
                if (command.params.get(i).commandParameterValue != null) {
                    states.put(i, (Boolean) command.params.get(i).commandParameterValue);
                }
            }
            action = new SetAlarmGroupTargetDeviceAction(command.baseIdentifier.objectIdentifier, command.teCommand.localCommandName, commandParams, (String) command.params.get(0).commandParameterValue, states);
        } else if (command.teCommand == CommandEnum.SET_METADATA) {
            if (command instanceof MetadataCommand) {
                MetadataCommand metadataCommand = (MetadataCommand) command;
                if (metadataCommand.metadata != null) {
                    // The generic parameters are replaced by exactly two entries: the metadata
                    // local name at 0 and the value at 1. With no metadata, the encoded parameters
                    // are sent unchanged.
                    commandParams.clear();
                    commandParams.put(0, metadataCommand.metadata.localName);
                    commandParams.put(1, metadataCommand.value);
                }
                action = new DeviceAction(command.baseIdentifier.objectIdentifier, command.teCommand.localCommandName, commandParams);
            }
        } else {
            action = new DeviceAction(command.baseIdentifier.objectIdentifier, command.teCommand.localCommandName, commandParams);
        }

        try {
            MethodResult result = session.getDeviceServant().sendAction(action);
            // Success depends on the server's MethodResult. It is matched against the identifier,
            // which the group redirect above may have changed.
            return parseResult(command.baseIdentifier, result);
        } catch (CommunicationException e) {
            Log.e(TAG, "Error while sending command to local server", e);
        } catch (CommunicationActionException e) {
            Log.e(TAG, "Error while sending command to local server", e);
        } catch (Exception e) {
            Log.e(TAG, "Unknown exception", e);
        }

        return new CommandResponse(false);
    }
}
