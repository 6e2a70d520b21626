package com.welvera.android.domovea.tablet.services.items;

import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.Preset;
import com.welvera.android.domovea.tablet.bo.RankedObject;
import com.welvera.android.domovea.tablet.bo.Sequence;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.status.automation.HouseStatusEnum;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;

import java.util.List;
import java.util.Map;

/**
 * Service used to search, get and modify all the items (devices, cameras, groups).
 */
public interface ItemsService {

	
	/******************
	 * GLOBAL ACTIONS *
	 *****************/
	
	/**
	 * Search a list of objects.
	 * @param filter the filter character string.
	 * @param maxResults the maximum count of found objects.
	 * @return list of objects which are filtered by search parameters.
	 */
	List<DataObject> search(String filter, int maxResults);

	
	/*************
	 * BO ACCESS *
	 ************/
	/**
	 * Get the list of objects on each server.
	 * @return list of object by server.
	 * @throws NotConnectedException 
	 */
	List<DataObject> getDataObectsByServer() throws NotConnectedException;
	
	

	/**
	 * Get all children of a group.
	 * @param parent the group.
	 * @return children of the group.
	 */
	List<DataObject> getAllChildren(DataObject parent);
	/**
	 * Get all children of a specified parent which match a set of types.
	 * @param parent
	 * @param itemTypes
	 * @return The list of children 
	 */
	List<DataObject> getAllChildrenByType(DataObject parent, ItemTypeEnum... itemTypes);
	/**
	 * Get the root of the whole tree. Its children are the servers.
	 * @return group root of the whole tree.
	 * @throws NotConnectedException 
	 */
	Group getRootGroup() throws NotConnectedException;
	/**
	 * Get main favorites (from server).
	 * @return group favorites.
	 * @throws NotConnectedException 
	 */
	Group getFavoriteRoot() throws NotConnectedException;
	
	/**
	 * Get group list ranked by depth
	 * @return The group list ranked by depth 
	 * @throws NotConnectedException 
	 */
	List<RankedObject<Group>> getAllRankedGroup() throws NotConnectedException;
	
	
	/**
	 * Get the first favorites list complete (include only devices without server control).
	 * @return the whole favorites children.
	 * @throws NotConnectedException 
	 */
	List<DataObject> getFavoriteChildren(List<Integer> excludedServer) throws NotConnectedException;
	/**
	 * Return true if the user favorites list is empty (valid also if Multiple favorites is present on server but nothing configured by user).
	 * @return true if the user favorites list is empty.
	 * @throws NotConnectedException 
	 */
	boolean isFavoriteListEmpty() throws NotConnectedException;
	/**
	 * Get a data object according to its id.
	 * @param id id of a data object
	 * @return the corresponding data object.
	 */
	DataObject getDataObjectById(Integer id);
	
	/**
	 * Get a camera according to its URN.
	 * @param urn the camera URN.
	 * @return the corresponding camera.
	 */
	Camera getCameraByUrn(String urn);
	/**
	 * Get a device according to its URN.
	 * @param urn the device URN.
	 * @return the corresponding device.
	 */
	Device getDeviceByUrn(String urn);
	
	/**
	 * Get different data object type according to its URN and Type.
	 * @param urn 
	 * @param filter Concerning {@link DataObject#getDataType()}, refer to {@link AbstractDataObject} for available values. '0' means search with no filter.
	 * @return the corresponding data object.
	 */
	DataObject getDataObjectByUrn(String urn, int filter);
	/**
	 * Get a list of eligibles favorites.
	 * @param includeAllObject
	 * @param includeAll device even locked 
	 * @param rankFilter filter on the rank for groups
	 * @return the corresponding list of data object.
	 * @throws NotConnectedException 
	 */
	List<DataObject> getEligibleFavorites(boolean includeAllObject, boolean includeAll, int rankFilter) throws NotConnectedException;
	/**
	 * Get the devices which used the GCPS alarm control table stock on server.
	 * @return devices which use the GCPS alarm control table.
	 */
	Device getDefaultGlobalAlarmControl();
	/**
	 * Get devices which have at least one measure.
	 * @return devices with measures.
	 */
	List<DataObject> getDeviceWithMeasureList();
	/**
	 * Get cameras which have at least one known preset.
	 * @return cameras with at least one preset.
	 */
	List<DataObject> getCameraList();
	/**
	 * Get a map of data which matches the given keys
	 * @param keys The list of key entries.
	 * @return List of datas 
	 */
	Map<DataObject.Key, DataObject> getDataObjectByKeys(List<DataObject.Key> keys);
	
	/**
	 * Check if device use the GCPS security code.
	 * @param device the device.
	 * @return true if the device use the GCPS security code.
	 * @throws NotConnectedException 
	 */
	boolean useSecurityCode(Device device) throws NotConnectedException;
	
	
	 /*************
	  * PRESETS
	  *************/
	
	/**
	 * Check if RGB presets can be changed.
	 * Currently RGB preset svc doesn't allow to change preset data.
	 * So when all colors preset are in : red green blue white, it can't be changed.
	 * In this case, the color choose widget will only color choice.
	 * @return true if presets can be changed
	 */
	boolean rgbPresetsCanBeChanged();
	
	
	/************
	 * GETTERS *
	 ***********/

	/**
	 * Get heating devices.
	 * @return the list of known heating devices.
	 */
	List<DataObject> getTemperatureSensorList();
	/**
	 * Get energy devices.
	 * @param group the group concerned.
	 * @return the list of known energy devices.
	 */
	List<Device> getEnergyDeviceListForGroup(Group group);
	/**
	 * Get energy devices.
	 * @return the list of known energy devices.
	 */
	List<DataObject> getEnergyDeviceList();
	/**
	 * Get security devices (group with security DCPS feature or camera).
	 * @return the list of security devices.
	 */
	List<DataObject> getSecurityDeviceList();

	/**
	 * Get all presets of a camera, according to its id.
	 * @param cameraId the camera id.
	 * @return list of all presets of a byId camera.
	 */
	List<Preset> getCameraPresets(int cameraId);

	
	
	/*******************
	 * TYPE SELECTIONS *
	 ******************/
	/**
	 * Get a list of object corresponding to the given type.
	 * @param orderType : the order type
	 * @param cls the desired type.
	 * @param itemTypes item types defined in client
	 * @return the corresponding list of object with the given class type.
	 */
	<T> List<T> getListByType(DeviceOrderType orderType, Class<T> cls, ItemTypeEnum... itemTypes);
	/**
	 * Get a list of DataObject corresponding to the given type.
	 * Note : Considering it can be a Group or a Deivce type, we return a DataObject.
	 * @param orderType : the order type
	 * @param itemTypes item types defined in tablet
	 * @return the corresponding list of DataObject.
	 */
	List<DataObject> getListByType(final DeviceOrderType orderType, ItemTypeEnum... itemTypes);
	/**
	 * Get direct children of a DataObject.
	 * @param object the data object.
	 * @param devicesIds the list of devices ids. Useful if filtered devices of a group is needed. Can be null.
	 * @param orderType the desired order.
	 * @return direct children of a DataObject.
	 */
	List<DataObject> getDirectChildren(DataObject object, List<Integer> devicesIds, final DeviceOrderType orderType);
	
	
	/**
	 * getMeasureList.
	 * @param measureType : the measure data type ({@link MeasureHistoryType}) temperature or energy (nothing else is managed)
	 * @return All devices with their measures corresponding to the type specified  
	 */
	List<DataObject> getMeasureList(MeasureHistoryType measureType);
	
	
	/**
	 * Return a map of groups to which the dataObject belong.<br />
	 * A device can belong to multiple groups but can also belong to no group.<br />
	 * A group X can belong of no group or of a group Y.<br />
	 * @param objects the list concerned by the direct parent groups
	 * @param onlyFirst if true return the first groupp per object
	 * 
	 * @return map with key group. Value can be null if the object have no parent.
	 */
	Map<DataObject, List<Group>> getDirectParents(List<DataObject> objects, boolean onlyFirst);
	
	/***********************
	 * SEQUENCES and HOUSE *
	 **********************/
	/**
	 * Check if a house status is set.
	 * @param houseStatus the considered house status.
	 * @return true if the house status is set.
	 * @throws NotConnectedException 
	 */
	boolean houseStatusExist(HouseStatusEnum houseStatus) throws NotConnectedException;
	/**
	 * Get sequences of a list of sequence occurrence.
	 * @param lockOccurrences the list of sequence occurrence.
	 * @return list of sequences corresponding to a sequence occurrence.
	 * @throws NotConnectedException 
	 */
	List<Sequence> getSequencesForOccurences(final List<SequenceOccurence> lockOccurrences) throws NotConnectedException;
	
	/*****************
	 * CAMERA CONTROLS
	 ***************** */
	/**
	 * Check if camera can be seen live (with CCTV server).
	 * @param camera the camera.
	 * @return true if camera can be seen live.
	 */
	boolean isCameraLive(Camera camera);
	
	/*****************
	 * DEVICE CONTROLS
	 ***************** */
	/**
	 * Check if the device is mutable.
	 * Heating devices can't use commands. They use only measures.
	 * Alarm control group devices can't use commands too.
	 * So in different cases we have to not consider device as mutable (no command allowed).
	 * @param device the device
	 * @return true if mutable (a command can be sent to this device). (Beware maybe his children can be mutable but its required a security code).
	 */
	boolean isMutable(Device device);
	
	/**
	 * Check if the sequences (corresponding to global and local house status) have commands.
	 * @return true if the sequences have commands.
	 * @throws NotConnectedException 
	 */
	boolean hasSequences() throws NotConnectedException;
	
	/**
	 * Recursive function to retreive all parent.
	 * @param child Child to retreived
	 * @param onlyFirst if true return the first groupp per object
	 * @return The list of all unique parents 
	 */
	List<Group> getDirectParents(DataObject child, boolean onlyFirst);
	

}
