/*
 * Answers the tablet's questions about the stored house model, such as groups, favorites, devices,
 * cameras, presets, sequences and energy meters, for the house held in ServicesContext. Most
 * lookups open the DatabaseManager database inside a try block and close it in the matching
 * finally, so every open is paired with a close even when a query throws. Several methods throw
 * NotConnectedException when no current house or connector is set, while others return null or an
 * empty list instead. A few answers come from the current connector's server type rather than the
 * database. Energy lists are reordered with one shared static comparator.
 */
package com.welvera.android.domovea.tablet.services.items;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.GroupChild;
import com.welvera.android.domovea.tablet.bo.Preset;
import com.welvera.android.domovea.tablet.bo.RankedObject;
import com.welvera.android.domovea.tablet.bo.Sequence;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.persistence.DatabaseManager;
import com.welvera.android.domovea.tablet.persistence.dao.DataObjectTable;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.persistence.dao.GroupChildTable;
import com.welvera.android.domovea.tablet.persistence.dao.PresetTable;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.settings.SearchFilter;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.status.automation.HouseStatusEnum;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;
import com.welvera.android.domovea.tablet.utils.text.TextHelper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ItemsServiceImpl implements ItemsService {

	private static final String TAG = ItemsServiceImpl.class.getSimpleName();

	/**
	 * Device types that getDeviceWithMeasureList returns and that getMeasureList then filters. The
	 * list mixes climate sensors and thermostats with utility meters. ELECTRICAL_TARIFF, which
	 * getEnergyDeviceList requests, is not in it.
	 */
	public final static ItemTypeEnum[] MEASURE_TYPES = { ItemTypeEnum.TEMPERATURE_SENSOR, ItemTypeEnum.WEATHER_STATION, ItemTypeEnum.HEATING_COOLING_THERMOSTAT, ItemTypeEnum.THERMOSTAT,
			ItemTypeEnum.MIXED_COMMAND_THERMOSTAT, ItemTypeEnum.GENERIC_THERMOSTAT_DEVICE, ItemTypeEnum.WIND_SPEED_SENSOR, ItemTypeEnum.HUMIDITY_SENSOR,
			ItemTypeEnum.CO2_SENSOR, ItemTypeEnum.LUMINOSITY_SENSOR,

			ItemTypeEnum.ELECTRIC_METER, ItemTypeEnum.ELECTRICAL_ENERGY,
			ItemTypeEnum.PRODUCTION_ELECTRIC_METER, ItemTypeEnum.PULSE_ELECTRIC_METER, ItemTypeEnum.SUB_ELECTRIC_METER, ItemTypeEnum.WATER_METER, ItemTypeEnum.GAS_METER,
			ItemTypeEnum.MIXED_ELECTRIC_METER, ItemTypeEnum.ELECTRICAL_POWER };

	/**
	 * Orders energy devices by type weight, highest first: electric kinds (3), then water (2),
	 * then gas (1), then any other type (0). Example: ELECTRIC_METER against GAS_METER gives
	 * -(3.compareTo(1)) = -1, so the electric meter comes first. Objects of the same weight
	 * are ordered by name with the locale Collator.
	 */
	private static Comparator<DataObject> energyDeviceComparator = new Comparator<DataObject>() {

		// Built once from the default locale when the class loads, and shared by every sort that
		// uses this static comparator.
		private Collator collator = Collator.getInstance();

		@Override
		public int compare(DataObject lhs, DataObject rhs) {
			// Tri par poids de type décroissant, puis par nom croissant pour un même poids.
			int weightResult = -getTypeWeight(lhs).compareTo(getTypeWeight(rhs));
			// A tie in weight falls back to the Collator, which compares names by locale rules
			// rather than by raw char codes.
			return (weightResult != 0) ? weightResult : collator.compare(lhs.objectName, rhs.objectName);
		}

		private Integer getTypeWeight(DataObject dataObject) {
			// Any type missing from the cases gets weight 0, so it sorts after gas meters.
			// ELECTRICAL_TARIFF, which getEnergyDeviceList includes, lands there.
			switch (ItemTypeEnum.getById(dataObject.objectType)) {
			case GAS_METER:
				return 1;
			case WATER_METER:
				return 2;
			case ELECTRIC_METER:
			case PRODUCTION_ELECTRIC_METER:
			case SUB_ELECTRIC_METER:
			case PULSE_ELECTRIC_METER:
			case MIXED_ELECTRIC_METER:
			case ELECTRICAL_ENERGY:
			case ELECTRICAL_POWER:
				return 3;
			default:
				return 0;
			}
		}
	};

	/**
	 * dataObjectType filter used by the recursive getAllChildren walk at every level. Value 1 is
	 * the type that the walk descends into.
	 */
	private static final List<Integer> ALL_TYPES_BUT_STATUS = new ArrayList<Integer>();
	static {
		ALL_TYPES_BUT_STATUS.add(1);
		ALL_TYPES_BUT_STATUS.add(4);
		ALL_TYPES_BUT_STATUS.add(5);
		ALL_TYPES_BUT_STATUS.add(2);
	}

	private final Context context;
	private final SettingsService settingsService;

	public ItemsServiceImpl(Context context, SettingsService settingsService) {
		super();
		this.context = context;
		this.settingsService = settingsService;
	}

	@Override
	public List<DataObject> getDataObectsByServer() throws NotConnectedException {
		List<DataObject> resultList = new ArrayList<DataObject>();
		Server currentServer = ServicesContext.getInstance().currentHouse;
		if (currentServer == null)
			throw new NotConnectedException();
		try {
			// openDatabase sits inside the try block, so closeDatabase in finally runs even if
			// opening or the query throws.
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			resultList = DataObjectTable.getListByServer(db, currentServer.id);
		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}
		return resultList;
	}

	@Override
	public Group getFavoriteRoot() throws NotConnectedException {
		Group result = null;
		Server currentHouse = ServicesContext.getInstance().currentHouse;
		if (currentHouse == null)
			throw new NotConnectedException();
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			result = DataObjectTable.getFavoriteRoot(db, currentHouse.id);
			if (result == null) {
				result = DataObjectTable.getRootGroup(db, currentHouse.id);
			}
		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}
		return result;
	}

	@Override
	public Group getRootGroup() throws NotConnectedException {
		Group result = null;
		Server currentHouse = ServicesContext.getInstance().currentHouse;
		if (currentHouse == null)
			throw new NotConnectedException();
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			result = DataObjectTable.getRootGroup(db, currentHouse.id);
		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}
		return result;
	}

	@Override
	public List<DataObject> getDirectChildren(DataObject group, List<Integer> types, DeviceOrderType orderType) {

		List<DataObject> returnList = Collections.emptyList();
		if (group != null) {
			try {
				SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
				returnList = DataObjectTable.getDirectChildren(db, group.id, types, orderType);
			} finally {
				DatabaseManager.getInstance().closeDatabase();
			}
		}
		return returnList;
	}

	@Override
	public DataObject getDataObjectById(Integer id) {

		if (id == null)
			return null;

		DataObject returnObj;
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			returnObj = DataObjectTable.getDataObjectById(db, id);
		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}
		return returnObj;
	}

	@Override
	public Map<DataObject.Key, DataObject> getDataObjectByKeys(List<DataObject.Key> keys) {
		Map<DataObject.Key, DataObject> result = new HashMap<DataObject.Key, DataObject>();
		Server server = ServicesContext.getInstance().currentHouse;
		if (server == null) {
			return result;
		}

		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

			for (DataObject.Key key : keys) {
				DataObject obj = DataObjectTable.getByUrn(db, key.dataObjectId, key.dataObjectType, server.id);
				if (obj != null) {
					result.put(key, obj);
				}
			}

		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}

		return result;
	}

	@Override
	public List<DataObject> getListByType(DeviceOrderType orderType, ItemTypeEnum... types) {

		List<DataObject> returnList = Collections.emptyList();
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

			if (types != null && ServicesContext.getInstance().currentHouse != null) {
				returnList = DataObjectTable.getListByTypes(db, ServicesContext.getInstance().currentHouse.id, orderType, types);
			}
		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}
		return returnList;
	}

	@Override
	public <T> List<T> getListByType(DeviceOrderType orderType, Class<T> clazz, ItemTypeEnum... types) {

		List<T> returnList = new ArrayList<T>();
		List<DataObject> result = getListByType(orderType, types);

		for (DataObject dataObject : result) {
			if (clazz.isAssignableFrom(dataObject.getClass())) {
				T castResult = clazz.cast(dataObject);
				returnList.add(castResult);
			}
		}

		return returnList;

	}

	@Override
	public List<DataObject> search(String searchStr, int defaultGroupId) {

		List<DataObject> returnList = new ArrayList<DataObject>();
		if (ServicesContext.getInstance().currentHouse != null) {
			String normalizedStr = TextHelper.normalize(searchStr);
			SearchFilter searchFilter = settingsService.getCurrentSearchFilter();

			try {
				SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
				returnList = DataObjectTable.search(db, normalizedStr, ServicesContext.getInstance().currentHouse.id, searchFilter, defaultGroupId);
			} finally {
				DatabaseManager.getInstance().closeDatabase();
			}
		}
		return returnList;

	}

	@Override
	public List<Preset> getCameraPresets(int cameraId) {
		List<Preset> returnList = Collections.emptyList();
		if (ServicesContext.getInstance().currentHouse != null) {
			try {
				SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
				returnList = PresetTable.getByCameraId(db, cameraId);
			} finally {
				DatabaseManager.getInstance().closeDatabase();
			}
		}
		return returnList;
	}

	@Override
	public boolean isFavoriteListEmpty() throws NotConnectedException {
		Group favoriteRoot = getFavoriteRoot();
		if (favoriteRoot == null)
			return true;
		int childNumber;
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			childNumber = GroupChildTable.getChildNumber(db, favoriteRoot.id);
		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}
		return (childNumber == 0);
	}

	@Override
	public boolean isMutable(Device device) {

		return ItemTypeEnum.getById(device.objectType) == ItemTypeEnum.AUDIO_ZONE && ServicesContext.getInstance().currentConnector.getServerType() == ServerType.LOCAL_ICE;
	}

	@Override
	public boolean isCameraLive(Camera camera) {
		return ServicesContext.getInstance().currentConnector.getServerType() == ServerType.LOCAL_ICE;
	}

	@Override
	public List<DataObject> getFavoriteChildren(List<Integer> types) throws NotConnectedException {

		List<DataObject> returnList = Collections.emptyList();
		Group favorite = getFavoriteRoot();
		if (favorite != null) {
			try {
				SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
				returnList = DataObjectTable.getDirectChildren(db, favorite.id, types, DeviceOrderType.FAVORITE);
			} finally {
				DatabaseManager.getInstance().closeDatabase();
			}
		}
		return returnList;
	}

	@Override
	public Camera getCameraByUrn(String dataObjectId) {

		Camera result = null;
		Server currentServer = ServicesContext.getInstance().currentHouse;
		if (currentServer != null) {
			try {
				SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
				result = (Camera) DataObjectTable.getByUrn(db, dataObjectId, 5, currentServer.id);
			} finally {
				DatabaseManager.getInstance().closeDatabase();
			}
		}
		return result;
	}

	@Override
	public Device getDeviceByUrn(String dataObjectId) {

		Device result = null;
		Server currentServer = ServicesContext.getInstance().currentHouse;
		if (currentServer != null) {
			try {
				SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
				result = (Device) DataObjectTable.getByUrn(db, dataObjectId, 4, currentServer.id);
			} finally {
				DatabaseManager.getInstance().closeDatabase();
			}
		}
		return result;
	}

	@Override
	public DataObject getDataObjectByUrn(String dataObjectId, int objectType) {
		DataObject result = null;
		Server currentServer = ServicesContext.getInstance().currentHouse;
		if (currentServer != null) {
			try {
				SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
				result = DataObjectTable.getByUrn(db, dataObjectId, objectType, currentServer.id);
			} finally {
				DatabaseManager.getInstance().closeDatabase();
			}
		}
		return result;
	}

	@Override
	public List<DataObject> getEligibleFavorites(boolean onlyGroups, boolean withGroups, int defaultGroupId) throws NotConnectedException {

		List<DataObject> returnList = Collections.emptyList();
		Group favoriteGroup = getFavoriteRoot();
		if (favoriteGroup != null) {
			try {
				SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
				returnList = DataObjectTable.getEligibleFavorites(db, favoriteGroup.id, favoriteGroup.fkServerId, onlyGroups, withGroups, defaultGroupId);
			} finally {
				DatabaseManager.getInstance().closeDatabase();
			}
		}
		return returnList;
	}

	@Override
	public List<DataObject> getAllChildren(DataObject group) {
		Collections.emptyList();
		List<DataObject> resultList;
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			resultList = new ArrayList<DataObject>(getAllChildren(db, group));
			// Three-way comparison on deviceOrder. For example, orders 3 and 7 give -1, so the
			// object with order 3 comes first.
			Collections.sort(resultList, new Comparator<DataObject>() {
				public int compare(DataObject lhs, DataObject rhs) {
					if (lhs.deviceOrder == rhs.deviceOrder) {
						return 0;
					} else if (lhs.deviceOrder < rhs.deviceOrder) {
						return -1;
					} else {
						return 1;
					}
				}
			});
		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}
		return resultList;
	}

	/**
	 * Walks depth-first. Each group's direct children are added before any of their descendants,
	 * and the LinkedHashSet keeps first-insertion order while dropping an object reached twice,
	 * under DataObject equality. The group tree must be acyclic because the walk keeps no visited
	 * set.
	 */
	private Set<DataObject> getAllChildren(SQLiteDatabase db, DataObject parent) {
		Set<DataObject> resultList = new LinkedHashSet<DataObject>();
		int groupId = 0;
		try {
			// For a null parent, getRootGroup opens and closes the database itself while the
			// caller's connection is still open. With no current house, its exception is printed
			// and groupId stays 0, so the children of id 0 are queried.
			groupId = (parent == null) ? getRootGroup().id : parent.id;
		} catch (NotConnectedException e) {
			e.printStackTrace();
		}
		List<DataObject> tempList = DataObjectTable.getDirectChildren(db, groupId, ALL_TYPES_BUT_STATUS, DeviceOrderType.NONE);
		resultList.addAll(tempList);
		for (DataObject obj : tempList) {
			// Type 1: group, descend recursively
			if (obj.dataObjectType == 1) {
				resultList.addAll(getAllChildren(db, obj));
			}
		}
		return resultList;
	}

	@Override
	public List<DataObject> getAllChildrenByType(DataObject group, ItemTypeEnum... types) {
		Collections.emptyList();
		List<DataObject> result;
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			List<GroupChild> groupChilds = GroupChildTable.getAllGroupChild(db);
			List<Integer> objectIds = getChilds(groupChilds, group.id);
			result = DataObjectTable.getListByIdAndTypes(db, objectIds, types);
		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}
		return result;
	}

	@Override
	public Map<DataObject, List<Group>> getDirectParents(List<DataObject> childs, boolean removeFavoriteRoot) {
		Map<DataObject, List<Group>> result = new HashMap<DataObject, List<Group>>();

		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			result = DataObjectTable.getDirectParents(db, childs);
		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}

		if (removeFavoriteRoot && ServicesContext.getInstance().currentHouse != null) {

			int favoriteRootId = ServicesContext.getInstance().currentHouse.fkFavoriteRoot;
			for (List<Group> parentList : result.values()) {
				for (Iterator<Group> iterator = parentList.iterator(); iterator.hasNext();) {
					Group group = iterator.next();
					if (group.id == favoriteRootId) {
						// The removal goes through the list, not the iterator, and is followed
						// straight away by break. The iterator is never advanced after the list
						// changes, and only the first match per list is removed.
						parentList.remove(group);
						break;
					}
				}
			}
		}

		return result;

	}

	@Override
	public List<Group> getDirectParents(DataObject child, boolean removeFavoriteRoot) {
		return getDirectParents(Collections.singletonList(child), removeFavoriteRoot).get(child);
	}

	/**
	 * Computes transitive children by repeated passes. Each pass adds every link whose parent is
	 * already in the result and removes that link from groupChilds; the loop stops after a pass
	 * adds nothing. Example: from 10 with links 10→20, 20→30, the first pass adds 20 and then 30,
	 * and the second pass adds nothing, giving [20, 30]. The caller's list is emptied of matched
	 * links.
	 */
	private List<Integer> getChilds(List<GroupChild> groupChilds, Integer groupId) {
		List<Integer> result = new ArrayList<Integer>(groupChilds.size());
		result.add(groupId);
		int lastResultSize;
		do {
			lastResultSize = result.size();
			for (Iterator<GroupChild> iter = groupChilds.iterator(); iter.hasNext();) {
				GroupChild groupChild = iter.next();
				if (result.contains(groupChild.parentId)) {
					result.add(groupChild.businessObjectId);
					iter.remove();
				}
			}
		} while (result.size() != lastResultSize);

		// groupId is an Integer, so this calls remove(Object) and drops the first occurrence of
		// that value, not the element at that index.
		result.remove(groupId);

		return result;
	}

	@Override
	public List<DataObject> getCameraList() {
		// Both camera kinds come in CAMERA order from the database.
		return getListByType(DeviceOrderType.CAMERA, ItemTypeEnum.IP_CAMERA, ItemTypeEnum.PTZ_CAMERA);
	}

	@Override
	public List<DataObject> getTemperatureSensorList() {
		return getListByType(DeviceOrderType.NONE, ItemTypeEnum.TEMPERATURE_SENSOR, ItemTypeEnum.WEATHER_STATION, ItemTypeEnum.HEATING_COOLING_THERMOSTAT, ItemTypeEnum.THERMOSTAT,
				ItemTypeEnum.MIXED_COMMAND_THERMOSTAT, ItemTypeEnum.GENERIC_THERMOSTAT_DEVICE);
	}

	@Override
	public List<DataObject> getSecurityDeviceList() {
		return getListByType(DeviceOrderType.NONE, ItemTypeEnum.ALARM_CONTROL, ItemTypeEnum.ALARM_ZONE, ItemTypeEnum.ALARM_SENSOR, ItemTypeEnum.GLOBAL_ALARM_CONTROL);
	}

	@Override
	public List<DataObject> getEnergyDeviceList() {

		List<DataObject> energyDeviceList = getListByType(DeviceOrderType.DEVICE, ItemTypeEnum.ELECTRIC_METER, ItemTypeEnum.ELECTRICAL_ENERGY, ItemTypeEnum.ELECTRICAL_POWER,
				ItemTypeEnum.ELECTRICAL_TARIFF, ItemTypeEnum.MIXED_ELECTRIC_METER, ItemTypeEnum.PRODUCTION_ELECTRIC_METER, ItemTypeEnum.PULSE_ELECTRIC_METER,
				ItemTypeEnum.SUB_ELECTRIC_METER, ItemTypeEnum.WATER_METER, ItemTypeEnum.GAS_METER);

		Collections.sort(energyDeviceList, energyDeviceComparator);

		return energyDeviceList;
	}

	@Override
	public List<DataObject> getDeviceWithMeasureList() {
		return getListByType(DeviceOrderType.NONE, MEASURE_TYPES);
	}

	@Override
	public Device getDefaultGlobalAlarmControl() {
		List<Device> alarmControlList = getListByType(DeviceOrderType.NONE, Device.class, ItemTypeEnum.GLOBAL_ALARM_CONTROL);
		return (alarmControlList.size() > 0) ? alarmControlList.get(0) : null;
	}

	@Override
	public boolean useSecurityCode(Device obj) throws NotConnectedException {

		ServerConnector connector = ServicesContext.getInstance().currentConnector;
		if (connector == null)
			throw new NotConnectedException();

		return connector.getServerType() == ServerType.WEB || "LocalAndRemote".equals(obj.metadata.get(MetadataEnum.SECURITY_CODE_SCOPE.id));
	}

	@Override
	public boolean houseStatusExist(HouseStatusEnum houseStatus) throws NotConnectedException {

		if (houseStatus == null)
			return false;

		Server currentHouse = ServicesContext.getInstance().currentHouse;
		if (currentHouse == null)
			throw new NotConnectedException();

		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			return DataObjectTable.houseStatusExists(db, currentHouse.id, houseStatus.id);
		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}

	}

	@Override
	public List<DataObject> getMeasureList(MeasureHistoryType measureHistoryType) {

		List<DataObject> measureDevices = new ArrayList<DataObject>();

		List<DataObject> temperatureDevices = getDeviceWithMeasureList();
		for (DataObject device : temperatureDevices) {
			if (device instanceof Device) {
				if (((Device) device).hasMeasureHistory(measureHistoryType)) {
					measureDevices.add(device);
				}
			}

		}
		return measureDevices;
	}

	@Override
	public List<RankedObject<Group>> getAllRankedGroup() throws NotConnectedException {
		Log.d(TAG, "Start getAllRankedGroup");
		List<RankedObject<Group>> resultList = new ArrayList<RankedObject<Group>>();
		Server currentHouse = ServicesContext.getInstance().currentHouse;
		if (currentHouse == null)
			throw new NotConnectedException();
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			Group group = DataObjectTable.getRootGroup(db, currentHouse.id);
			List<Integer> idList = GroupChildTable.getChildrenIdFromRoot(db, group.id);
			resultList = DataObjectTable.getGroupChildrenOrderedForMenu(db, idList);
		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}
		Log.d(TAG, "Stop getAllRankedGroup");
		return resultList;
	}

	@Override
	public List<Sequence> getSequencesForOccurences(List<SequenceOccurence> occurences) throws NotConnectedException {

		List<Sequence> resultList;

		ServerConnector connector = ServicesContext.getInstance().currentConnector;
		Server server = ServicesContext.getInstance().currentHouse;
		if (connector == null || server == null)
			throw new NotConnectedException();

		List<BaseIdentifier> sequenceIdList = new ArrayList<BaseIdentifier>();
		for (SequenceOccurence occurence : occurences) {
			sequenceIdList.add(connector.getSequenceIdForOccurence(occurence));
		}

		resultList = new ArrayList<Sequence>();
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			for (Iterator<BaseIdentifier> iterator = sequenceIdList.iterator(); iterator.hasNext();) {
				BaseIdentifier id = iterator.next();
				resultList.add((Sequence) DataObjectTable.getByUrn(db, id.objectIdentifier, 2, server.id));
			}
		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}

		return resultList;
	}

	@Override
	public boolean hasSequences() throws NotConnectedException {
		Server house = ServicesContext.getInstance().currentHouse;
		if (house == null)
			throw new NotConnectedException();

		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			return DataObjectTable.hasSequences(db, house.id);
		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}
	}

	@Override
	public boolean rgbPresetsCanBeChanged() {
		return ServicesContext.getInstance().currentConnector.getServerType() == ServerType.LOCAL_ICE;
	}

	@Override
	public List<Device> getEnergyDeviceListForGroup(Group group) {

		List<Device> result;

		List<?> deviceList = getAllChildrenByType(group, ItemTypeEnum.ELECTRIC_METER, ItemTypeEnum.ELECTRICAL_ENERGY, ItemTypeEnum.ELECTRICAL_POWER, ItemTypeEnum.PRODUCTION_ELECTRIC_METER,
				ItemTypeEnum.SUB_ELECTRIC_METER, ItemTypeEnum.PULSE_ELECTRIC_METER, ItemTypeEnum.MIXED_ELECTRIC_METER, ItemTypeEnum.WATER_METER, ItemTypeEnum.GAS_METER);

		result = (List<Device>) deviceList;

		Collections.sort(result, energyDeviceComparator);
		return result;
	}

}
