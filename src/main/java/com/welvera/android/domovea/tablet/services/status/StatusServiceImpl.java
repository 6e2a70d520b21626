/*
 * Delivers device status updates to registered subset listeners and keeps stored group and device
 * metadata in step with incoming changes. Two listener lists are kept. Subset listeners have their
 * identifier lists registered with ServicesContext's current connector on subscribe and removed on
 * unsubscribe. Next-sequence-occurrence listeners receive upcoming sequence runs fetched from the
 * connector. Sequence identifiers are read from the database when such a listener is added for a
 * WEB server and the list is still null. Preload gathers a priority set and a full set of
 * identifiers and hands both to the connector.
 */
package com.welvera.android.domovea.tablet.services.status;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.persistence.DatabaseManager;
import com.welvera.android.domovea.tablet.persistence.dao.DataObjectTable;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusServiceImpl implements StatusService
{
	private static final String TAG = StatusServiceImpl.class.getName();
	private final Context context;
	private final ItemsService itemsService;
	private final SettingsService settingsService;
	
	/**
	 * Subset listeners; statusChanged, subscribe and unsubscribe lock on this list while reading
	 * or changing it.
	 */
	private final List<StatusSubsetListener> statusListeners = new ArrayList<StatusSubsetListener>();
	/**
	 * Occurrence listeners; the list size decides when sequences are registered with the connector
	 * (first add) and unregistered (last removal).
	 */
	private final List<NextSequenceOccurenceListener> nextOccurenceListeners = new ArrayList<NextSequenceOccurenceListener>();
	
	/**
	 * Number of upcoming occurrences getNextSequenceOccurenceList asks the connector for.
	 */
	private static final int NEXT_OCCURENCE_NUMBER = 3;
	
	/**
	 * Identifiers of the house's SEQUENCE items. The list is null until initSequenceIdList runs
	 * with a current house. After that it is kept for the life of this instance, and clear does
	 * not reset it.
	 */
	private List<BaseIdentifier> sequenceIdList;
	
	public StatusServiceImpl(Context context, ItemsService itemsService, SettingsService settingsService)
	{
		this.context = context;
		this.itemsService = itemsService;
		this.settingsService = settingsService;
	}

	/**
	 * When the status is listened, any metadata is merged into the database first, so the built
	 * status objects carry the merged map. Then StatusObjectFactory.build is called once per
	 * listener whose identifier list contains the identifier. Otherwise only the metadata is
	 * persisted. Either way, a change to a cached sequence on a WEB server refreshes the
	 * occurrence listeners.
	 */
	@Override
	public void statusChanged(BaseIdentifier identifier, Map<String, String> datas, ServerType serverType, boolean statusListened, Map<String, String> metadatas) 
	{
		if (statusListened)
		{
		    Map<Integer, String> newMetadata = null;
		    // Null or empty metadata skips the database round trip and leaves newMetadata null.
		    if (metadatas != null && metadatas.size() > 0)
		    {
		        newMetadata = updateMetadata(identifier, metadatas);
		    }
		    
    		synchronized(statusListeners)
    		{
    		    for (StatusSubsetListener listener : statusListeners)
    		    {
    		        // Matching relies on BaseIdentifier equality; a listener on [A, B] gets
    		        // updates for A and B only.
    		        if (listener.getListenedBaseIdentifierList().contains(identifier))
    		        {
    		        	listener.statusChanged(StatusObjectFactory.build(identifier, datas, serverType, newMetadata));
    		        }
    		    }
    		}
		}
		else
		{
		    if (metadatas != null && metadatas.size() > 0)
		    {
		        updateMetadata(identifier, metadatas);
		    }	
		}
		
		// With no occurrence listeners the check is skipped. Otherwise the server type is read
		// from currentConnector with no null check. The refresh happens only when sequenceIdList
		// has been loaded and contains the identifier.
		if (nextOccurenceListeners.size() > 0)
		{
			if (ServicesContext.getInstance().currentConnector.getServerType() == ServerType.WEB && sequenceIdList != null && sequenceIdList.contains(identifier))
			{
				try 
				{
					for (NextSequenceOccurenceListener listener : nextOccurenceListeners)
					{
						// The list is recomputed for each listener here, whereas
						// nextSequenceOccurenceChanged computes it once and shares it.
						listener.nextSequenceOccurenceChanged(getNextSequenceOccurenceList());
					}
				} 
				catch (NotConnectedException e) 
				{
					// The exception ends the loop, so remaining occurrence listeners are not told;
					// the status update was already delivered above.
					Log.e(TAG, "not connected", e);
				}
			}
		}
		
	}

	/**
	 * Merges incoming metadata into the stored Group or Device of the current house and saves it.
	 * Keys are mapped through MetadataEnum.getByLocalName, and keys with no match are dropped. For
	 * example, a map with one known key and one unknown key adds one entry, under the known key's
	 * enum id. Returns null when there is no current house, when the object is neither Group nor
	 * Device, or when its metadata map is null.
	 */
	private Map<Integer, String> updateMetadata(BaseIdentifier identifier, Map<String, String> datas)
    {
        Map<Integer, String> newMetadata = null;
        Server server = ServicesContext.getInstance().currentHouse;
        if (server != null)
        {
            try
            {
                // openDatabase is paired with closeDatabase in the finally block, so the database
                // is released even when the lookup or save throws.
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                DataObject object = DataObjectTable.getObjectByIdentifier(db, identifier, server.id);
                
                HashMap<Integer, String> metadatas = null;
                // Only Group and Device supply a metadata map here. Any other type, or a null
                // lookup result, leaves metadatas null and nothing is saved.
                if (object instanceof Group)
                {
                    metadatas = ((Group)object).metadata;
                }
                else if (object instanceof Device)
                {
                    metadatas = ((Device)object).metadata;
                }
                
                if (metadatas != null)
                {
                    for (Map.Entry<String, String> data : datas.entrySet())
                    {
                        MetadataEnum metadata = MetadataEnum.getByLocalName(data.getKey());
                        if (metadata != null)
                        {
                            // An incoming value replaces the stored one for the same enum id;
                            // stored entries not in the update are kept.
                            metadatas.put(metadata.id, data.getValue());
                        }
                    }
                    
                    DataObjectTable.saveMetadata(db, object.id, metadatas);
                    
                    // The returned map is the loaded object's own metadata field, holding old and
                    // new entries together.
                    newMetadata = metadatas;
                }
       
            }
            finally
            {
                DatabaseManager.getInstance().closeDatabase();
            }
        }
        
        return newMetadata;
    }

	/**
	 * The listener is added even without a connector, so a later refreshAllStatuses can register
	 * its identifiers. With a connector, its identifiers are registered at once.
	 */
	@Override
	public void subcribeToDeviceStatus(StatusSubsetListener listener)
	{
	    synchronized(statusListeners)
	    {
            statusListeners.add(listener);
            if (ServicesContext.getInstance().currentConnector != null)
            {
                ServicesContext.getInstance().currentConnector.addDeviceToListen(listener.getListenedBaseIdentifierList());
            }
            else
            {
            	Log.w(TAG, "subcribeToDeviceStatus called while not connected");
            }
	    }
	}

	@Override
	public void unsubscribeToDeviceStatus(StatusSubsetListener listener)
	{
	    synchronized(statusListeners)
	    {
    	    // The connector is told to stop listening only when the listener was in the list. The
    	    // else branch and its warning also run for a listener that was never subscribed.
    	    if (statusListeners.remove(listener) && ServicesContext.getInstance().currentConnector != null)
            {
            	ServicesContext.getInstance().currentConnector.removeDeviceToListen(listener.getListenedBaseIdentifierList());
            }
            else
            {
            	Log.w(TAG, "unsubscribeToDeviceStatus called while not connected");
            }
	    }
	}

	/**
	 * Asks the connector to resend statuses for the given identifiers; nothing comes back through
	 * this method.
	 */
	@Override
	public void getAsyncDevicesStatus(List<BaseIdentifier> identifiers) 
	{
		if (ServicesContext.getInstance().currentConnector != null)
    	{
			ServicesContext.getInstance().currentConnector.resendAutomationItemsStatus(identifiers);
    	}
        else
        {
        	Log.w(TAG, "getAsyncDevicesStatus called while not connected");
        }
	}

	/**
	 * Reads statuses from the connector's cache. Returns null when there is no connector, so
	 * callers must handle null as well as an empty list.
	 */
	public List<AbstractPropertyObject> getSyncDevicesStatus(List<BaseIdentifier> identifiers) 
	{
		List<AbstractPropertyObject> result = null;
		if (ServicesContext.getInstance().currentConnector != null)
    	{
			result = ServicesContext.getInstance().currentConnector.getAutomationItemsStatusFromCache(identifiers);
    	}
        else
        {
        	Log.w(TAG, "getSyncDevicesStatus called while not connected");
        }
		
		return result;
	}
	

	/**
	 * Single-identifier wrapper over getSyncDevicesStatus. Returns the first element, or null when
	 * not connected or when the cache returns nothing.
	 */
	@Override
	public AbstractPropertyObject getSyncDeviceStatus(final BaseIdentifier identifier) 
	{
		AbstractPropertyObject status = null;
		List<AbstractPropertyObject> result = getSyncDevicesStatus(Collections.singletonList(identifier));
		
		if (result != null && result.size() > 0)
		{
			status = result.get(0);
		}
		return status;
	}

	/**
	 * Calls loadAutomationItemsStatus on the connector for this one identifier, where
	 * getAsyncDevicesStatus uses resendAutomationItemsStatus.
	 */
	@Override
	public void forceRefreshDeviceStatus(BaseIdentifier baseIdentifier)
	{
		if (ServicesContext.getInstance().currentConnector != null)
    	{
			ServicesContext.getInstance().currentConnector.loadAutomationItemsStatus(Collections.singletonList(baseIdentifier));
    	}
        else
        {
        	Log.w(TAG, "getAsyncDevicesStatus called while not connected");
        }
	}
	
	
	/**
	 * Empties both listener lists without asking the connector to stop listening, and leaves
	 * sequenceIdList untouched.
	 */
	@Override
	public void clear() 
	{
		statusListeners.clear();
		nextOccurenceListeners.clear();
	}

	/**
	 * Re-registers with the connector, through addDeviceToListen as subscribe does, the union of
	 * all listeners' identifiers without duplicates. For example, listeners on [A, B] and [B, C]
	 * produce [A, B, C].
	 */
	@Override
	public void refreshAllStatuses() 
	{
		// With a connector but no listeners, the else branch logs the same not-connected warning.
		if (ServicesContext.getInstance().currentConnector != null && !statusListeners.isEmpty())
    	{
			List<BaseIdentifier> identifiers = new ArrayList<BaseIdentifier>();
		    for (StatusSubsetListener<BaseIdentifier, AbstractStatusObject>  listener : statusListeners)
		    {
		    	for (BaseIdentifier identifier : listener.getListenedBaseIdentifierList())
		    	{
		    		// A linear contains check keeps duplicates out, so cost grows with the square
		    		// of the identifier count.
		    		if (!identifiers.contains(identifier))
		    		{
		    			identifiers.add(identifier);
		    		}
		    	}
		    }
		    
		    ServicesContext.getInstance().currentConnector.addDeviceToListen(identifiers);
    	}
        else
        {
        	Log.w(TAG, "refreshAllStatuses called while not connected");
        }	
	}
	
	/**
	 * Registers the listener and immediately pushes it the current occurrence list. On a WEB
	 * server the sequence ids are loaded when still null. Only the first listener registers them
	 * with the connector, and later ones share that registration. The server type is read without
	 * a null check, so a connector must be set.
	 */
	@Override
	public void addNextSequenceOccurenceListener(NextSequenceOccurenceListener listener) 
	{
		nextOccurenceListeners.add(listener);
		if (ServicesContext.getInstance().currentConnector.getServerType() == ServerType.WEB)
		{
			if (sequenceIdList == null)
			{
				initSequenceIdList();
			}
			
			if (nextOccurenceListeners.size() == 1) //cas où c'est le premier listener qui a été ajouté
			{
				ServicesContext.getInstance().currentConnector.addDeviceToListen(sequenceIdList);
			}
		}
		
		// This push happens on every server type; a NotConnectedException is only logged and the
		// listener stays registered.
		try 
		{
			listener.nextSequenceOccurenceChanged(getNextSequenceOccurenceList());
		} 
		catch (NotConnectedException e) 
		{
			Log.e(TAG, "not connected", e);
		}
	}

	/**
	 * Mirrors the first-listener registration: when the list becomes empty and a connector exists,
	 * the sequence ids are unregistered.
	 */
	@Override
	public void removeNextSequenceOccurenceListener(NextSequenceOccurenceListener nextSequenceOccurenceHeaderFragment) 
	{
		nextOccurenceListeners.remove(nextSequenceOccurenceHeaderFragment);
		if (nextOccurenceListeners.size() == 0 && ServicesContext.getInstance().currentConnector != null) //cas où c'est le dernier listener qui a été retiré
		{
			ServicesContext.getInstance().currentConnector.removeDeviceToListen(sequenceIdList);
		}
	}

	/**
	 * StatusListener callback. The occurrence list is computed once and the same instance is given
	 * to every listener.
	 */
	@Override
	public void nextSequenceOccurenceChanged() 
	{
		if (nextOccurenceListeners.size() > 0)
		{
			try 
			{
				List<SequenceOccurence> occurences = getNextSequenceOccurenceList();
				for (NextSequenceOccurenceListener listener : nextOccurenceListeners)
				{
					listener.nextSequenceOccurenceChanged(occurences);
				}
			} 
			catch (NotConnectedException e) 
			{
				Log.e(TAG, "Occurence loading error", e);
			}
		}
	}

	/**
	 * Throws NotConnectedException without a connector or a current house. It checks the database
	 * for any sequence in the house and returns a new empty list without asking the connector when
	 * none exist. Otherwise it asks the connector for the next NEXT_OCCURENCE_NUMBER (3)
	 * occurrences of the ids in sequenceIdList.
	 */
	private List<SequenceOccurence> getNextSequenceOccurenceList() throws NotConnectedException
	{
		if (ServicesContext.getInstance().currentConnector == null)
		{
			throw new NotConnectedException();
		}
		
		Server house = ServicesContext.getInstance().currentHouse;
		if (house == null)
		{
			throw new NotConnectedException();
		}
		
		// If the database call throws, finally still closes the database and the exception leaves
		// the method.
		boolean hasSequences; 
		try
		{
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			hasSequences = DataObjectTable.hasSequences(db, house.id);
		}
		finally
		{
			DatabaseManager.getInstance().closeDatabase();
		}
		
		// sequenceIdList is passed as is, and it is still null if no listener has loaded it.
		return hasSequences ? ServicesContext.getInstance().currentConnector.getNextSequenceOccurence(NEXT_OCCURENCE_NUMBER, sequenceIdList) : new ArrayList<SequenceOccurence>();
	}
	
	/**
	 * Loads ids of SEQUENCE items for the current house and wraps each as a SEQUENCE
	 * BaseIdentifier. With no current house nothing happens and sequenceIdList stays null, so the
	 * next WEB listener added tries again.
	 */
	private void initSequenceIdList() 
	{
		if (ServicesContext.getInstance().currentHouse != null)
		{
			try
			{
				SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
				List<String> idList = DataObjectTable.getIdListByTypes(db, ServicesContext.getInstance().currentHouse.id, ItemTypeEnum.SEQUENCE);
				// The list is replaced only after the id query has returned.
				sequenceIdList = new ArrayList<BaseIdentifier>();
				for (String id : idList)
				{
					sequenceIdList.add(new BaseIdentifier(id, ItemTypeEnum.SEQUENCE));
				}
			}
			finally
			{
				DatabaseManager.getInstance().closeDatabase();
			}
		}
	}
	
	/**
	 * Both identifier lists are built before the connector check, so they are computed even when
	 * the result is false. Returns true only when a connector received them.
	 */
	@Override
	public boolean preload() 
	{
		List<BaseIdentifier> priorityIdentifiers = getPriorityIdentifiers();
		List<BaseIdentifier> allIdentifiers = getAllIdentifiers();
		boolean preloaded;
		
		if (ServicesContext.getInstance().currentConnector != null)
    	{
			ServicesContext.getInstance().currentConnector.preloadStatuses(priorityIdentifiers, allIdentifiers);
			preloaded = true;
    	}
        else
        {
        	Log.w(TAG, "getSyncDevicesStatus called while not connected");
        	preloaded = false;
        }
		
		return preloaded;
	}

	/**
	 * Collects identifiers in this order: house status, default temperature sensor, default
	 * weather station, default global alarm control, default group. A lookup that yields null is
	 * skipped. A NotConnectedException in any step stops collection there and returns what was
	 * gathered so far.
	 */
	private List<BaseIdentifier> getPriorityIdentifiers() 
	{
		List<BaseIdentifier> result = new ArrayList<BaseIdentifier>();
		try
		{
			// Keyed by the current house's serverGUID, so currentHouse must be set before preload
			// runs.
			BaseIdentifier houseStatusIdentifier = new BaseIdentifier(ServicesContext.getInstance().currentHouse.serverGUID, ItemTypeEnum.HOUSE_STATUS);
    		result.add(houseStatusIdentifier);
		
			// The cast requires the configured id to name a Device; the weather station below is
			// cast the same way, and the default group to Group.
			Device temperatureSensor = (Device)itemsService.getDataObjectById(settingsService.getDefaultTemperatureSensorId());
			if (temperatureSensor != null)
			{
				BaseIdentifier defaultTemperatureIdentifier = BaseIdentifier.parse(temperatureSensor);
				result.add(defaultTemperatureIdentifier);
			}
			
			Device defaultWeatherStationDevice = (Device)itemsService.getDataObjectById(settingsService.getDefaultWeatherStationId());
            if (defaultWeatherStationDevice != null)
            {
            BaseIdentifier defaultWeatherStationIdentifier = BaseIdentifier.parse(defaultWeatherStationDevice);
            result.add(defaultWeatherStationIdentifier);
            }
            
            Device globalAlarmControl = itemsService.getDefaultGlobalAlarmControl();
            if (globalAlarmControl != null)
            {
            	BaseIdentifier defaultGlobalAlarmIdentifier = BaseIdentifier.parse(globalAlarmControl);
            	result.add(defaultGlobalAlarmIdentifier);
            }
            
            Group group = (Group)itemsService.getDataObjectById(settingsService.getDefaultGroupId());
			if (group != null)
			{
				BaseIdentifier defaultGroupIdentifier = BaseIdentifier.parse(group);
				result.add(defaultGroupIdentifier);
			}
		}
		catch(NotConnectedException e)
		{
			Log.w(TAG, "NotConnected exception ignored", e);
		}
		
		return result;
	}

	/**
	 * Retourne les identifiants des objets du serveur dont les statuts doivent être préchargés.
	 */
	private List<BaseIdentifier> getAllIdentifiers() 
	{
		List<BaseIdentifier> result = new ArrayList<BaseIdentifier>();
		
		try 
		{
			List<DataObject> dataObjects = itemsService.getDataObectsByServer();
			// A null or empty object list gives an empty result, never null.
			if (dataObjects != null && dataObjects.size() > 0)
			{
				for (DataObject dataObject : dataObjects)
				{
					
					// Type 1 is kept unless named "favorite root", type 2 is always kept, type 4
					// depends on its category, and every other type is skipped.
					switch(dataObject.dataObjectType)
					{
					case 1:
						// Exact, case-sensitive comparison on objectName.
						if (!dataObject.objectName.equals("favorite root"))
						{
							result.add(BaseIdentifier.parse(dataObject));
						}
						break;
					case 2:
						result.add(BaseIdentifier.parse(dataObject));
						break;
					case 4:
						// The category comes from the ItemTypeEnum found by objectType. An object
						// whose category is one of the eight listed, HVAC for instance, is added;
						// any other category falls to default and is skipped.
						CategoryEnum dataObjectCatergoryEnum = ItemTypeEnum.getById(dataObject.objectType).category;
						switch(dataObjectCatergoryEnum)
						{
						case ENERGY_MANAGEMENT:
						case LIGHTNINGS:
						case SHUTTER:
						case SECURITY:
						case HVAC:
						case APPLIANCES:
						case SAFETY:
						case OTHERS:
							result.add(BaseIdentifier.parse(dataObject));
							break;
						default:
							break;
						}
						break;
					default:
						break;
					}
					
				}
			}
		}
		catch(NotConnectedException e)
		{
			// Identifiers added before the exception, if any, are still returned.
			Log.w(TAG, "NotConnected exception ignored", e);
		}

		
		return result;
	}

}
