/*
 * Replaces the locally stored house configuration of one server with a fresh copy fetched from the
 * current server connector. loadHouseConfiguration first reads the identifiers of the favorite
 * children and of the default group, thermostat and weather station. It then clears the per-server
 * tables through removeHouseConfiguration and reinserts tariffs, groups, group links, devices,
 * sequences, cameras with presets, and house statuses. While saving children it tags their direct
 * parent groups with metadata flags and a category string, which the two recursive dispatch
 * methods push up to ancestors before the metadata is written. Favorites and defaults are then
 * matched back onto the new rows, and the server row and menu order are written last.
 */
package com.welvera.android.domovea.tablet.services.configuration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.HouseStatus;
import com.welvera.android.domovea.tablet.bo.Preset;
import com.welvera.android.domovea.tablet.bo.Sequence;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.common.Result;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.connector.data.HouseConfigurationData;
import com.welvera.android.domovea.tablet.persistence.DatabaseOpenHelper;
import com.welvera.android.domovea.tablet.persistence.dao.DataObjectTable;
import com.welvera.android.domovea.tablet.persistence.dao.GroupChildTable;
import com.welvera.android.domovea.tablet.persistence.dao.MeasureEnergyHistoryTable;
import com.welvera.android.domovea.tablet.persistence.dao.MeasureHistoryTable;
import com.welvera.android.domovea.tablet.persistence.dao.PresetTable;
import com.welvera.android.domovea.tablet.persistence.dao.ProfilePropertiesTable;
import com.welvera.android.domovea.tablet.persistence.dao.ServerTable;
import com.welvera.android.domovea.tablet.persistence.dao.SubscriptionHistoryTable;
import com.welvera.android.domovea.tablet.persistence.dao.TariffTable;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.EnergyUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationServiceImpl implements ConfigurationService {
	private static final String TAG = ConfigurationServiceImpl.class.getSimpleName();
	/**
	 * Used to read translated string resources and to build the database helper in initDatabase.
	 */
	private final Context context;

	public ConfigurationServiceImpl(Context context) {
		this.context = context;
	}

	@Override
	public void removeHouseConfiguration(Server server, SQLiteDatabase db) {
		Integer serverId = server.id;
		if(serverId!=null) {
			PresetTable.deleteByServer(db, serverId);
			GroupChildTable.deleteByServer(db, serverId);
			DataObjectTable.deleteByServer(db, serverId);
			MeasureHistoryTable.deleteByServer(db, serverId);
			ProfilePropertiesTable.deleteByServer(db, serverId);
			TariffTable.deleteByServer(db, serverId);
			ServerTable.cleanGroups(db, serverId);
			MeasureEnergyHistoryTable.deleteByServer(db, serverId);
			SubscriptionHistoryTable.deleteByServer(db, serverId);
		}
	}

	@Override
	public Result loadHouseConfiguration(Server server, SQLiteDatabase database) throws NotConnectedException {
		Log.i(TAG, "Begin house configuration load");
		ServerConnector connector = ServicesContext.getInstance().currentConnector;
		if(connector==null) {
			throw new NotConnectedException();
		}
		HouseConfigurationData datas = connector.getHouseConfiguration(server.serverGUID);
		if(datas==null) {
			throw new NotConnectedException();
		} else {
			// Copied onto the in-memory server only; it reaches the database with
			// ServerTable.update near the end.
			server.customConfigurationnVersion = datas.customConfiguration;
		}
		// clean historiques des consommation si changement du tarif
		if(datas.tariffVersion != null && !datas.tariffVersion.equals(server.tariffVersion)) {
			// Example: stored version "3" and received "4" clears the energy history; a received
			// null keeps the history, but the assignment below still stores null.
			MeasureEnergyHistoryTable.deleteByServer(database, server.id);
		}
		server.tariffVersion = datas.tariffVersion;
		// save favorite
		Log.i(TAG, "Begin favorite save");
		// The old favorite root and default objects must be read before removeHouseConfiguration
		// runs, because their row ids vanish with the reload; only their identifiers survive to be
		// matched against the new rows.
		Group oldFavoriteGroup = null;
		if(server.fkFavoriteRoot!=null) {
			oldFavoriteGroup = DataObjectTable.getGroup(database, server.fkFavoriteRoot);
		}
		Group oldDefaultGroup = null;
		if(server.fkDefaultGroup!=null) {
			oldDefaultGroup = DataObjectTable.getGroup(database, server.fkDefaultGroup);
		}
		Device oldDefaultTemperature = null;
		if(server.fkDefaultThermostat!=null) {
			// The cast requires the stored row for this id to be a Device.
			oldDefaultTemperature = (Device)DataObjectTable.getDataObjectById(database, server.fkDefaultThermostat);
		}
		Device oldDefaultWeatherStation = null;
		if(server.fkDefaultWeatherStation!=null) {
			oldDefaultWeatherStation = (Device)DataObjectTable.getDataObjectById(database, server.fkDefaultWeatherStation);
		}
		List<BaseIdentifier> favoriteList;
		// get list of identifier
		Integer tmpDefaultThermostatId = null;
		// These two hold the first matching device of the new list and serve as fallbacks when the
		// old default cannot be found again.
		Integer tmpDefaultWeatherStationId = null;
		if(oldFavoriteGroup!=null) {
			// Children identifiers of the old favorite root, in the order GroupChildTable returns
			// them; that order becomes the new favorite order below.
			favoriteList = GroupChildTable.getChildrenIdentifier(database, oldFavoriteGroup.id);
		} else {
			favoriteList = Collections.emptyList();
		}
		Log.i(TAG, "End favorite save");
		// clean house
		Log.i(TAG, "Begin old config removing");
		// From here on every id held in server fields points at deleted rows until they are
		// reassigned below.
		removeHouseConfiguration(server, database);
		Log.i(TAG, "End old config removing");
		// wrap datas
		if(datas==null) {
			throw new IllegalStateException("Can't wrap configuration");
		}

		// save tariffs
		Log.i(TAG, "Begin tariff save");
		// A null tariff list is skipped, while groupList, deviceList, sequenceList and cameraList
		// are iterated without a check, so the connector must supply them, even empty.
		if (datas.tariffList != null) {
			for (Tariff tariff: datas.tariffList) {
				tariff.fkServerId = server.id;
				// default tariff names are replaced by a translation
				if("TARIFFCONSO".equals(tariff.name) || "TARIFFPROD".equals(tariff.name) || "TARIFFWATER".equals(tariff.name) || "TARIFFGAS".equals(tariff.name) || "TARIFFWATERPROD".equals(tariff.name) ) {
					// All five default names map to the same translated string.
					tariff.name = context.getString(R.string.tariff_default_name_key);
				}
				TariffTable.insert(database, tariff);
			}
		}
		Log.i(TAG, "End tariff save");

		// save groups
		Map<String, Group> groupDictionnary = new HashMap<String, Group>();
		Group group;
		Log.d(TAG, "Begin of save groups");
		for (Iterator<Group> iterator = datas.groupList.iterator(); iterator.hasNext();) {
			group = iterator.next();
			group.fkServerId = server.id;
			// Later steps use group.id as the database key for links, so it must be set by this
			// save.
			DataObjectTable.saveGroup(database, group);
			// Keyed by the server's objectId; with a duplicate objectId only the last group is
			// kept.
			groupDictionnary.put(group.objectId, group);
			// A group with no parents or with "0" among its parents is taken as the root; if
			// several match, the last one in the list wins, and an unnamed root gets the
			// translated house name.
			if (group.parentsId==null || group.parentsId.isEmpty() || group.parentsId.contains("0")) {
				server.fkRootGroup = group.id;
				if(group.objectName==null) {
					group.objectName = context.getString(R.string.house_key);
					DataObjectTable.updateName(database, group);
				}
			}
		}
		Log.d(TAG, "End of save groups");
		
		// save group childs
		Log.d(TAG, "Begin of save group childs");
		// A second pass is needed because a parent may come after its child in the list, so every
		// group must already have an id.
		for (Iterator<Group> iterator = datas.groupList.iterator(); iterator.hasNext();) {
			Group tempGroup=iterator.next();
			Group item=groupDictionnary.get(tempGroup.objectId);

			if (tempGroup.parentsId!=null)
				for (Iterator<String> iterator2 = tempGroup.parentsId.iterator(); iterator2.hasNext();) {
					Group parent=groupDictionnary.get(iterator2.next());
					// Parent identifiers not found in the dictionary, such as "0" for the root,
					// are linked to parent id 0 rather than skipped.
					GroupChildTable.saveGroupChild(database, parent==null ? 0 : parent.id, item.id, 0);
				}

		}
		Log.d(TAG, "End of save group childs");

		// Groups which have statuses from devices
		Set<Group> groupWithStatuses = new HashSet<Group>();
		// All Groups which have at least one device
		Set<Group> groupWithDevices = new HashSet<Group>();
		
		// save devices
		Log.d(TAG, "Begin of save devices");
		for (Iterator<Device> iterator = datas.deviceList.iterator(); iterator.hasNext();) {
			final Device device = iterator.next();
			device.fkServerId = server.id;
			DataObjectTable.saveDevice(database, device);
			
			// Searching the default thermostat
			if (tmpDefaultThermostatId==null) {
				if(device.objectType==ItemTypeEnum.TEMPERATURE_SENSOR.id
						||device.objectType==ItemTypeEnum.HEATING_COOLING_THERMOSTAT.id
						||device.objectType==ItemTypeEnum.THERMOSTAT.id
						||device.objectType==ItemTypeEnum.WEATHER_STATION.id
						||device.objectType==ItemTypeEnum.GENERIC_THERMOSTAT_DEVICE.id
						) {
						tmpDefaultThermostatId = device.id;
				}
			}
			if (tmpDefaultWeatherStationId==null && device.objectType==ItemTypeEnum.WEATHER_STATION.id) {
				tmpDefaultWeatherStationId = device.id;
			}
			// Unlike groups, devices whose parent identifier is unknown get no link row at all.
			if (device.parentsId!=null) {
				for (Iterator<String> iterator2 = device.parentsId.iterator(); iterator2.hasNext();) {
					Group parent=groupDictionnary.get(iterator2.next());
					if (parent!=null) {
						GroupChildTable.saveGroupChild(database, parent.id, device.id, 0);
						// The category string grows by ";ordinal;" per child; two children of
						// categories 2 and 5 give ";2;;5;".
						if (!parent.metadata.containsKey(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id))
							parent.metadata.put(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id,"");

						// Counting categories
						CategoryEnum cat=ItemTypeEnum.getById(device.objectType).category;
						parent.metadata.put(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id, parent.metadata.get(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id)+";"+cat.ordinal()+";");

						// Every parent with a child is recorded here, even when the device is
						// excluded from the group.
						groupWithDevices.add(parent);
						// Excluded devices are still linked and counted in categories but set none
						// of the has-flags below.
						if(!device.excludedFromGroup) {
							// Save if group has light
							if(device.objectType==ItemTypeEnum.BINARY_LIGHT.id||
									device.objectType==ItemTypeEnum.DIMMABLE_LIGHT.id||
									device.objectType==ItemTypeEnum.RELATIVE_DIMMABLE_LIGHT.id||
									device.objectType==ItemTypeEnum.RGB_LIGHT.id) {
								parent.metadata.put(MetadataEnum.GROUP_HAS_LIGHT.id, "true");
								groupWithStatuses.add(parent);
							}
							// Save if group has shutter
							if(device.objectType==ItemTypeEnum.SHUTTER.id||
									device.objectType==ItemTypeEnum.EXTENDED_SHUTTER.id||
									device.objectType==ItemTypeEnum.MIXED_SHUTTER.id||
									device.objectType==ItemTypeEnum.OTHER_SHUTTER.id||
									device.objectType==ItemTypeEnum.SHUTTER_BLIND.id||
									device.objectType==ItemTypeEnum.EXTENDED_SHUTTER_BLIND.id||
									device.objectType==ItemTypeEnum.MIXED_SHUTTER_BLIND.id) {
								parent.metadata.put(MetadataEnum.GROUP_HAS_SHUTTER.id, "true");
								groupWithStatuses.add(parent);
							}
							// Energy flags need both a measure history type for the device and an
							// energy-synthesis-capable connector; the _WITH_ENERGY flags also need
							// history of that type on the device.
							final MeasureHistoryType measureHistoryType = EnergyUtils.getMeasureHistoryTypeWithSubscription(device);
							if(measureHistoryType != null && connector.isEnergySynthesisCompatible()) {
								if(device.objectType==ItemTypeEnum.ELECTRIC_METER.id||
										device.objectType==ItemTypeEnum.ELECTRICAL_ENERGY.id||
										device.objectType==ItemTypeEnum.ELECTRICAL_POWER.id ||
										device.objectType==ItemTypeEnum.ELECTRICAL_TARIFF.id ||
										device.objectType==ItemTypeEnum.MIXED_ELECTRIC_METER.id ||
										device.objectType==ItemTypeEnum.PRODUCTION_ELECTRIC_METER.id ||
										device.objectType==ItemTypeEnum.PULSE_ELECTRIC_METER.id ||
										device.objectType==ItemTypeEnum.SUB_ELECTRIC_METER.id) {
									parent.metadata.put(MetadataEnum.GROUP_HAS_ENERGY.id, "true");
									parent.metadata.put(MetadataEnum.GROUP_HAS_ELECTRIC_DEVICE.id, "true");
									if (device.hasMeasureHistory(measureHistoryType)) {
										parent.metadata.put(MetadataEnum.GROUP_HAS_ELECTRIC_DEVICE_WITH_ENERGY.id, "true");
									}
									groupWithStatuses.add(parent);
								}
								if(device.objectType==ItemTypeEnum.WATER_METER.id) {
									parent.metadata.put(MetadataEnum.GROUP_HAS_ENERGY.id, "true");
									parent.metadata.put(MetadataEnum.GROUP_HAS_WATER_DEVICE.id, "true");
									if (device.hasMeasureHistory(measureHistoryType)) {
										parent.metadata.put(MetadataEnum.GROUP_HAS_WATER_DEVICE_WITH_ENERGY.id, "true");
									}
									groupWithStatuses.add(parent);
								}
								if(device.objectType==ItemTypeEnum.GAS_METER.id) {
									parent.metadata.put(MetadataEnum.GROUP_HAS_ENERGY.id, "true");
									parent.metadata.put(MetadataEnum.GROUP_HAS_GAS_DEVICE.id, "true");
									if(device.hasMeasureHistory(measureHistoryType)) {
										parent.metadata.put(MetadataEnum.GROUP_HAS_GAS_DEVICE_WITH_ENERGY.id, "true");
		
									}
									groupWithStatuses.add(parent);
								}
							}
						}
							
						}
					}

				}
			}
			
		Log.d(TAG, "End of save devicess");
		
		// save sequences
		Log.d(TAG, "Begin of save sequences");
		// Sequences are linked and counted in categories like devices but never set has-flags.
		for(Sequence sequence: datas.sequenceList) {
			sequence.fkServerId = server.id;
			DataObjectTable.saveSequence(database, sequence);
			if (sequence.parentsId!=null)
				for (Iterator<String> iterator2 = sequence.parentsId.iterator(); iterator2.hasNext();) {
					Group parent=groupDictionnary.get(iterator2.next());
					if (parent!=null) {
						GroupChildTable.saveGroupChild(database, parent.id, sequence.id, 0);
						if (!parent.metadata.containsKey(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id))
							parent.metadata.put(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id,"");

						// Counting categories
						CategoryEnum cat=ItemTypeEnum.getById(sequence.objectType).category;
						parent.metadata.put(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id, parent.metadata.get(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id)+";"+cat.ordinal()+";");

						groupWithDevices.add(parent);
					}
				}
		}
		Log.d(TAG, "End of save sequences");

		// save cameras
		Log.d(TAG, "Begin of save cameras");
		// Cameras follow the same link and category rules as sequences; their presets are then
		// inserted with the new camera id.
		for (Camera camera: datas.cameraList) {
			camera.fkServerId = server.id;
			DataObjectTable.saveCamera(database, camera);
			if(camera.parentsId!=null) {
				for (String parentIdentifier : camera.parentsId) {
					Group parent = groupDictionnary.get(parentIdentifier);
					if (parent != null) {
						GroupChildTable.saveGroupChild(database, parent.id, camera.id, 0);
						if (!parent.metadata
								.containsKey(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id))
							parent.metadata.put(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id, "");

						// Counting categories
						CategoryEnum cat = ItemTypeEnum.getById(camera.objectType).category;
						parent.metadata.put(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id,
								parent.metadata
										.get(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id)
										+ ";" + cat.ordinal()
												+ ";");

						groupWithDevices.add(parent);
					}
				}
			}
			if (camera.presetList!=null) {
				for (Preset currPreset : camera.presetList) {
					currPreset.fkCameraId = camera.id;
					PresetTable.insert(database, currPreset);
				}
			}
		}
		Log.d(TAG, "End of save cameras");
		// save house status
		if(datas.houseStatusList!=null) {
			Log.d(TAG, "Begin of save house statuses");
			for(HouseStatus statusData: datas.houseStatusList) {
				statusData.fkServerId = server.id;
				DataObjectTable.saveHouseStatus(database, statusData);
			}
			Log.d(TAG, "End of save house statuses");
		}
		
		// Flags and categories are pushed to ancestors first, then the metadata of every group in
		// the dictionary is saved, touched or not.
		dispatchGroupsMetadata(groupDictionnary, groupWithStatuses);
		dispatchGroupsCategories(groupDictionnary, groupWithDevices);
		for(Group g: groupDictionnary.values()) {
			DataObjectTable.saveMetadata(database, g);
		}
		// restore favorite
		Log.d(TAG, "Begin of favorite restore");
		// A new favorite root is created on each load; it is not in the dictionary, so it gets no
		// metadata or category propagation.
		Group favoriteRoot = new Group();
		favoriteRoot.fkServerId = server.id;
		favoriteRoot.objectName = "favorite root";
		favoriteRoot.objectType= ItemTypeEnum.GROUP.id;
		DataObjectTable.saveGroup(database, favoriteRoot);
		server.fkFavoriteRoot = favoriteRoot.id;
		// The order only advances for identifiers still found, so positions stay contiguous: three
		// favorites with the middle one gone become orders 0 and 1.
		int order = 0;
		for(BaseIdentifier ident: favoriteList) {
			Integer childId = DataObjectTable.getObjectIdByIdentifier(database, ident, server.id);
			if(childId!=null) {
				GroupChildTable.saveGroupChild(database, favoriteRoot.id, childId, order++);
			}
		}
		//restore default values
		Integer defaultGroupId = null;
		// The old default group is looked up by identifier in the new rows; when it is gone, or
		// there was none, the root group becomes the default.
		if(oldDefaultGroup!=null)
			defaultGroupId = DataObjectTable.getObjectIdByIdentifier(database, BaseIdentifier.parse(oldDefaultGroup), server.id);
		if(defaultGroupId!=null) {
			server.fkDefaultGroup = defaultGroupId;
		} else {
			server.fkDefaultGroup = server.fkRootGroup;
		}

		Integer defaultTemperatureSensorId = null;
		if(oldDefaultTemperature!=null)
			defaultTemperatureSensorId = DataObjectTable.getObjectIdByIdentifier(database, BaseIdentifier.parse(oldDefaultTemperature), server.id);
		// Falls back to the first temperature-capable device found above, which may be null when
		// there is none.
		if(defaultTemperatureSensorId!=null) {
			server.fkDefaultThermostat = defaultTemperatureSensorId;
		} else {
			server.fkDefaultThermostat = tmpDefaultThermostatId;
		}

		Integer defaultWeatherStationId = null;
		if(oldDefaultWeatherStation!=null)
			defaultWeatherStationId = DataObjectTable.getObjectIdByIdentifier(database, BaseIdentifier.parse(oldDefaultWeatherStation), server.id);
		if(defaultWeatherStationId!=null) {
			server.fkDefaultWeatherStation = defaultWeatherStationId;
		} else {
			server.fkDefaultWeatherStation = tmpDefaultWeatherStationId;
		}

		// Written only after every server foreign key has been reassigned to new rows.
		ServerTable.update(database, server);
		Log.d(TAG, "End of favorite restore");
		
		// prepare for navigation
		DataObjectTable.precalculateMenuOrder(database, server.fkRootGroup);
		Log.d(TAG, "End house configuration load");
		// on a pas d'erreur ici pour l'instant 
		return new Result();
	}

	@Override
	public void initDatabase() {
		Log.d(TAG, "Begin of initDatabase");
		DatabaseOpenHelper databaseOpenHelper = new DatabaseOpenHelper(context);
		SQLiteDatabase databaseObject = null;
		boolean success = false;
		try {
			databaseObject = databaseOpenHelper.getWritableDatabase();
			success = true;
		} finally {
			if(success) {
				if(databaseObject!=null) {
					databaseObject.close();
				}
			}
		}
		
		Log.d(TAG, "End of initDatabase");

	}

	/**
	 * For each group, copies every has-flag it carries onto each known parent, then recurses on
	 * the set of those parents, so a flag reaches every ancestor. Example: a light in Kitchen
	 * under Floor1 under the root sets GROUP_HAS_LIGHT on Floor1, then on the root. Recursion
	 * stops at a group with no parents or whose first parent identifier is "0", and the group
	 * hierarchy must have no cycles for it to end.
	 */
	private void dispatchGroupsMetadata(Map<String, Group> groupDictionnary, Set<Group> groupsWithMetadata) {
		Set<Group> parents;
		Group temp;
		for(Group g:groupsWithMetadata) {
			if(g.parentsId!=null && !g.parentsId.isEmpty() && !g.parentsId.get(0).equals("0")) {
				parents = new HashSet<Group>();
				for (String identifier:g.parentsId) {
					 temp = groupDictionnary.get(identifier);
					 if (temp!=null) {
						 if (g.metadata.containsKey(MetadataEnum.GROUP_HAS_LIGHT.id))
							 temp.metadata.put(MetadataEnum.GROUP_HAS_LIGHT.id,g.metadata.get(MetadataEnum.GROUP_HAS_LIGHT.id));
						 if (g.metadata.containsKey(MetadataEnum.GROUP_HAS_SHUTTER.id))
							 temp.metadata.put(MetadataEnum.GROUP_HAS_SHUTTER.id,g.metadata.get(MetadataEnum.GROUP_HAS_SHUTTER.id));
						 if (g.metadata.containsKey(MetadataEnum.GROUP_HAS_ENERGY.id))
							 temp.metadata.put(MetadataEnum.GROUP_HAS_ENERGY.id,g.metadata.get(MetadataEnum.GROUP_HAS_ENERGY.id));
						 if (g.metadata.containsKey(MetadataEnum.GROUP_HAS_ELECTRIC_DEVICE.id))
							 temp.metadata.put(MetadataEnum.GROUP_HAS_ELECTRIC_DEVICE.id,g.metadata.get(MetadataEnum.GROUP_HAS_ELECTRIC_DEVICE.id));
						 if (g.metadata.containsKey(MetadataEnum.GROUP_HAS_WATER_DEVICE.id))
							 temp.metadata.put(MetadataEnum.GROUP_HAS_WATER_DEVICE.id,g.metadata.get(MetadataEnum.GROUP_HAS_WATER_DEVICE.id));
						 if (g.metadata.containsKey(MetadataEnum.GROUP_HAS_GAS_DEVICE.id))
							 temp.metadata.put(MetadataEnum.GROUP_HAS_GAS_DEVICE.id,g.metadata.get(MetadataEnum.GROUP_HAS_GAS_DEVICE.id));
						 if (g.metadata.containsKey(MetadataEnum.GROUP_HAS_ELECTRIC_DEVICE_WITH_ENERGY.id)) {
							 temp.metadata.put(MetadataEnum.GROUP_HAS_ELECTRIC_DEVICE_WITH_ENERGY.id,g.metadata.get(MetadataEnum.GROUP_HAS_ELECTRIC_DEVICE_WITH_ENERGY.id));
						 }
						 if (g.metadata.containsKey(MetadataEnum.GROUP_HAS_WATER_DEVICE_WITH_ENERGY.id)) {
							 temp.metadata.put(MetadataEnum.GROUP_HAS_WATER_DEVICE_WITH_ENERGY.id,g.metadata.get(MetadataEnum.GROUP_HAS_WATER_DEVICE_WITH_ENERGY.id));
						 }
						 if (g.metadata.containsKey(MetadataEnum.GROUP_HAS_GAS_DEVICE_WITH_ENERGY.id)){
							 temp.metadata.put(MetadataEnum.GROUP_HAS_GAS_DEVICE_WITH_ENERGY.id,g.metadata.get(MetadataEnum.GROUP_HAS_GAS_DEVICE_WITH_ENERGY.id));
						 }
						 parents.add(temp);
					 }
				}
				dispatchGroupsMetadata(groupDictionnary,parents);
			}
		}
	}
	
	/**
	 * Appends each group's whole category string to each known parent's string, then recurses on
	 * those parents, so strings are concatenated, not merged, and a category can repeat. Example:
	 * Kitchen ";2;" under Floor1 holding ";5;" makes Floor1 ";5;;2;", and that full string is then
	 * appended to the root. A parent reached along several paths receives the child's string once
	 * per path; stopping rules match dispatchGroupsMetadata.
	 */
	private void dispatchGroupsCategories(Map<String, Group> groupDictionnary, Set<Group> groupsWithMetadata) {
		Set<Group> parents;
		Group temp;
		for(Group g:groupsWithMetadata) {
			if(g.parentsId!=null && !g.parentsId.isEmpty() && !g.parentsId.get(0).equals("0")) {
				parents = new HashSet<Group>();
				for (String identifier:g.parentsId) {
					temp = groupDictionnary.get(identifier);
					if (temp!=null) {
						if (!temp.metadata.containsKey(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id))
							temp.metadata.put(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id,g.metadata.get(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id));
						else
							temp.metadata.put(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id,temp.metadata.get(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id)+g.metadata.get(MetadataEnum.GROUP_CHILDREN_CATEGORIES.id));
						parents.add(temp);
					}
				}
				dispatchGroupsCategories(groupDictionnary,parents);
			}
		}
	}
	
}
