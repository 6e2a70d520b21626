package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.Criteria;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DevicePropertyV2;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.EnergyGathering;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetHistoryItemDataRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetHistoryItemDataResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetHistoryItemRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetHistoryItemsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetHistoryItemsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemDataChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemsChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryServantPrx;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryServantPrxHelper;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetHistoryItemDataRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetHistoryItemRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetHistoryItemsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SubscriptionV2;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Usage;

import Ice.ObjectPrx;

import com.welvera.open.client.IServantProxy;
import com.welvera.open.client.enumerations.ErrorCode;
import com.welvera.open.client.enumerations.ErrorSourceType;
import com.welvera.open.client.enumerations.HistoryItemType;
import com.welvera.open.client.event.EventListenerList;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.ExceptionManager;
import com.welvera.open.client.exceptions.GetHistoryItemDataException;
import com.welvera.open.client.exceptions.GetHistoryItemsException;
import com.welvera.open.client.serializer.GenericSerializer;
import com.welvera.open.client.serializer.SerializationException;
import com.welvera.open.client.utils.DataZipper;

import java.io.UnsupportedEncodingException;
import java.util.Date;

/** 
 The HistoryServant is the class that is responsible for all history-related operations, 
 that were stored in the server's database
 */
public class HistoryServantProxy implements IServantProxy
{
	private final EventListenerList listeners = new EventListenerList();
	private HistoryServantPrx iceHistoryServantPrx;
	/**
	 * One serializer instance is shared by all proxies and is used only to encode criteria values.
	 */
	private static final GenericSerializer SERIALIZER = new GenericSerializer();

	/** 
	 Creates a new HistoryServantProxy using an ICE HistoryServantPrx as core
	 
	 @param iceHistoryServantPrx the HistoryServantPrx to use for the core implementation
	 */
	public HistoryServantProxy(HistoryServantPrx iceHistoryServantPrx)
	{
		super();
		this.iceHistoryServantPrx = iceHistoryServantPrx;
	}

	/** 
	 Creates a new HistoryServantProxy using an ICE ObjectPrx as core
	 
	 @param iceHistoryServantPrx the ObjectPrx to use for the core implementation
	 */
	public HistoryServantProxy(ObjectPrx iceHistoryServantPrx)
    {
        // Ice checkedCast asks the remote object whether it supports the HistoryServant interface.
        // It returns null if it does not, and that null is then stored as the core proxy.
        this(HistoryServantPrxHelper.checkedCast(iceHistoryServantPrx));
    }


	/** This method sets the history data with type and name to the given value.
	 For Tariff, MeasureHistory and Subscription items the data is zipped before it is sent.
	 
	 @param historyItemId id of the history item to set data
	 @param historyItemType type of history item
	 @param historyItemDataName name of the data to set
	 @param historyItemDataValue data to set
	 
	 @throws CommunicationActionException if an error occurs while calling the method on the server (the error is stored in the exception)
	 @throws CommunicationException if an error occurs in the communication with the server
	 */
	private void setHistoryItemDataInternal(int historyItemId, HistoryItemType historyItemType, String historyItemDataName, String historyItemDataValue) throws CommunicationActionException, CommunicationException
	{
		byte[] data = null;
		// A null or empty value is never encoded. The data field is sent as null. On the read
		// side, null or zero-length data comes back as "", so both null and "" are read back as
		// "".
		if(historyItemDataValue != null && historyItemDataValue.length() > 0)
		{
			// This type check must match the one in getHistoryItemDataInternal. Tariff,
			// MeasureHistory and Subscription values are zipped on write and unzipped on read, and
			// every other type travels as plain UTF-8 bytes. Changing one list without the other
			// breaks the round trip.
			if(historyItemType == HistoryItemType.Tariff || historyItemType == HistoryItemType.MeasureHistory || historyItemType == HistoryItemType.Subscription)
			{
				try {
					// "UTF8" is the Java alias for UTF-8. The String-named getBytes overload
					// declares UnsupportedEncodingException, which is why it is wrapped.
					data = DataZipper.ZipData(historyItemDataValue.getBytes("UTF8"));
				}
				catch(Exception ex)
				{
					// Any encoding or zipping failure is reported as UnknownError with no detail
					// content. The original exception is not passed on.
					ExceptionManager.fireResultException(new ResultContainer(ErrorCode.UnknownError.getValue(), null));
				}
			}
			else
				try
				{
					data = historyItemDataValue.getBytes("UTF8");
				}
				catch (Exception ex)
				{
					// Same reporting as the zipped branch, so both paths surface one error code.
					ExceptionManager.fireResultException(new ResultContainer(ErrorCode.UnknownError.getValue(), null));
				}
		}
		
		// The local variable reuses the type's name. From here on, HistoryItemData in this block
		// means the variable, not the class.
		HistoryItemData HistoryItemData = new HistoryItemData(historyItemType.getValue(), historyItemDataName, historyItemId, data);
		setHistoryItemData(HistoryItemData);
	}
	

	public final void addEventListener(IHistoryServantEventListener listener)
	{
		this.listeners.add(IHistoryServantEventListener.class, listener);
	}
	

	/** 
	 Cleans up the HistoryServantProxy and its underlying ICE proxy
	 */
	@Override
	public final void clean() 
	{
		// After this, every method that calls the server dereferences a null proxy and throws
		// NullPointerException. Registered listeners are not removed.
		iceHistoryServantPrx = null;
	}
	

	/** 
	 Fires an HistoryItemDataChanged event
     
     @param historyDataItems the data items to use in the event
	 */
	protected final void fireHistoryItemDataChanged(HistoryItemData[] historyDataItems)
	{
		// Listeners are called one after another on the caller's thread. An exception from one
		// listener stops the remaining ones and propagates out of processServerEvents.
		IHistoryServantEventListener[] list = getEventListeners();
		
		for(IHistoryServantEventListener listener: list)
		{
			listener.onHistoryItemsDataChanged(historyDataItems);
		}
	}
	

	/** 
	 * Fires an HistoryItemsChanged event
     
	 @param historyItemOperations the operations to use in the event
	 */
	protected final void fireHistoryItemsChanged(HistoryItemOperation[] historyItemOperations)
	{
		IHistoryServantEventListener[] list = getEventListeners();
		
		for(IHistoryServantEventListener listener: list)
		{
			listener.onHistoryItemsChanged(historyItemOperations);
		}
	}
	

	/** 
	 Gets an array containing the deviceproperty items in the database
     
     @param active whether to return active or inactive history items
     
     @return DevicePropertyV2[]
     	- Array containing all the history items of the given type in the server database
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final DevicePropertyV2[] getAllDeviceProperties(boolean active) throws CommunicationException, GetHistoryItemsException
	{
		DevicePropertyV2[] list = null;
		// A null criteria array is sent, so the only filters are the item type and the active
		// flag.
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(null, HistoryItemType.DeviceProperty.getValue(), active) });
		HistoryItem[] array = getHistoryItems(request);
		
		if(array != null)
		{
			list = new DevicePropertyV2[array.length];
			
			int count = 0;
			for (HistoryItem i : array) 
			{
				// Device properties go through Converter instead of a direct cast, unlike tariffs
				// and measure histories.
				list[count++] = Converter.convertDeviceProperty(i);
			}
		}
		return list;
	}


	/** 
	 Gets an array containing the energy gathering history items in the database
	 
	 @return EnergyGathering[]
	 - Array containing all the history items of the given type in the server database
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final EnergyGathering[] getAllEnergyGathering() throws CommunicationException, GetHistoryItemsException
	{
		EnergyGathering[] list = null;
		// The active flag is fixed to false, and no parameter lets the caller pick it.
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(null, HistoryItemType.EnergyGathering.getValue(), false) });
		
		HistoryItem[] array = null;
		try
		{
			// Only GetHistoryItemsException is caught. A CommunicationException still reaches the
			// caller. A null return can mean either a server-side error or no result array.
			array = getHistoryItems(request);
		} catch(GetHistoryItemsException ex) {
			// server errors are ignored; null is returned
		}
		
		if(array != null)
		{
			list = new EnergyGathering[array.length];
			
			int count = 0;
			for (HistoryItem i : array) 
			{
				// A plain cast. It relies on the server returning only EnergyGathering items for
				// this request, and any other item type throws ClassCastException.
				list[count++] = (EnergyGathering)i;
			}
		}
		return list;
	}


	/** 
	 Gets an array containing all the history items in the database (tariffs, devicepropertyV2, subscriptions and measurehistories)
     
     @param active whether to return active or inactive history items
     
     @return HistoryItem[]
     	- Array containing all the history items of the given type in the server database
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final HistoryItem[] getAllHistoryItems(boolean active) throws CommunicationException, GetHistoryItemsException
	{
		// All four types are requested in one round trip and come back in a single HistoryItem
		// array. Usage and EnergyGathering are left out here; getAllHistoryItemsV2 adds them.
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(null, HistoryItemType.DeviceProperty.getValue(), active),
																		new GetHistoryItemRequest(null, HistoryItemType.MeasureHistory.getValue(), active),
																		new GetHistoryItemRequest(null, HistoryItemType.Subscription.getValue(), active),
																		new GetHistoryItemRequest(null, HistoryItemType.Tariff.getValue(), active) });

		return getHistoryItems(request);
	}	

	/** 
	 Gets an array containing all the history items in the database (tariffs, devicepropertyV2, subscriptions, measurehistories, usages and energy gatherings)
	 
	 @param active whether to return active or inactive history items
	 
	 @return HistoryItem[]
	 	- Array containing all the history items of the given type in the server database
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final HistoryItem[] getAllHistoryItemsV2(boolean active) throws CommunicationException, GetHistoryItemsException
	{
		// Same as getAllHistoryItems plus Usage and EnergyGathering, all sharing one active flag.
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(null, HistoryItemType.DeviceProperty.getValue(), active),
				new GetHistoryItemRequest(null, HistoryItemType.MeasureHistory.getValue(), active),
				new GetHistoryItemRequest(null, HistoryItemType.Subscription.getValue(), active),
				new GetHistoryItemRequest(null, HistoryItemType.Tariff.getValue(), active),
				new GetHistoryItemRequest(null, HistoryItemType.Usage.getValue(), active),
				new GetHistoryItemRequest(null, HistoryItemType.EnergyGathering.getValue(), active)});

		return getHistoryItems(request);
	}

	/** 
	 Gets an array containing the measurehistory items in the database
	 
	 @return MeasureHistory[]
	 - Array containing all the history items of the given type in the server database
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final MeasureHistory[] getAllMeasureHistories() throws CommunicationException, GetHistoryItemsException
	{
		MeasureHistory[] list = null;
		// The active flag is fixed to false for this query.
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(null, HistoryItemType.MeasureHistory.getValue(), false) });
		HistoryItem[] array = getHistoryItems(request);
		
		if(array != null)
		{
			list = new MeasureHistory[array.length];
			
			int count = 0;
			for (HistoryItem i : array) 
			{
				list[count++] = (MeasureHistory)i;
			}
		}
		return list;
	}
		

	/** 
	 Gets an array containing the subscription items in the database
	 
	 @param active whether to return active or inactive history items
	 
	 @return SubscriptionV2[]
	 - Array containing all the history items of the given type in the server database
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final SubscriptionV2[] getAllSubscriptions(boolean active) throws CommunicationException, GetHistoryItemsException
	{
		SubscriptionV2[] list = null;
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(null, HistoryItemType.Subscription.getValue(), active) });
		HistoryItem[] array = getHistoryItems(request);
		
		if(array != null)
		{
			list = new SubscriptionV2[array.length];
			
			int count = 0;
			for (HistoryItem i : array) 
			{
				// Subscriptions go through Converter here, but getSubscriptionById casts directly.
				list[count++] = Converter.convertSubscription(i);
			}
		}
		return list;
	}


	/** 
	 Gets an array containing the tariff items in the database
     
     @param active whether to return active or inactive history items
     
     @return Tariff[]
     - Array containing all the history items of the given type in the server database
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final Tariff[] getAllTariffs(boolean active) throws CommunicationException, GetHistoryItemsException
	{
		Tariff[] list = null;
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(null, HistoryItemType.Tariff.getValue(), active) });
		HistoryItem[] array = getHistoryItems(request);
		
		if(array != null)
		{
			list = new Tariff[array.length];
			
			int count = 0;
			for (HistoryItem i : array) 
			{
				list[count++] = (Tariff)i;
			}
		}
		return list;
	}
	

	/**
	 Gets an array containing the usage items in the database
	 
	 @return Usage[]
	 - Array containing all the history items of the given type in the server database
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final Usage[] getAllUsages() throws CommunicationException, GetHistoryItemsException
	{
		Usage[] list = null;
		// The active flag is fixed to false, as in getAllEnergyGathering.
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(null, HistoryItemType.Usage.getValue(), false) });
		
		HistoryItem[] array = null;
		try
		{
			// As in getAllEnergyGathering, server errors become a null return, but communication
			// failures still propagate.
			array = getHistoryItems(request);
		} catch(GetHistoryItemsException ex) {
			// server errors are ignored; null is returned
		}
		
		if(array != null)
		{
			list = new Usage[array.length];
			
			int count = 0;
			for (HistoryItem i : array) 
			{
				list[count++] = (Usage)i;
			}
		}
		return list;
	}
	

	/** 
	 Gets an array containing the deviceproperty items with the given deviceurn
     
     @param deviceurn the deviceurn to check against
     @param active whether to return active or inactive history items
     
     @return DevicePropertyV2[]
     - Array containing all the history items of the given type in the server database that match the deviceurn
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 @throws SerializationException if an error occurs while serializing/deserializing the request or result
	 */
	public final DevicePropertyV2[] getDevicePropertiesByDeviceUrn(String deviceurn, boolean active) throws CommunicationException, GetHistoryItemsException, SerializationException
	{
		DevicePropertyV2[] list = null;
		// The criterion name is a plain string key and the value is serialized with SERIALIZER.
		// Renaming the key changes the query sent to the server.
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(new Criteria[] { new Criteria("DeviceUrn", SERIALIZER.serialize(deviceurn)) }, HistoryItemType.DeviceProperty.getValue(), active) });
		HistoryItem[] array = getHistoryItems(request);
		
		if(array != null)
		{
			list = new DevicePropertyV2[array.length];
			
			int count = 0;
			for (HistoryItem i : array) 
			{
				list[count++] = Converter.convertDeviceProperty(i);
			}	
		}
		return list;
	}


	/** 
	 Gets a specific deviceproperty item by deviceurn and propertyname
     
     @param deviceUrn the deviceurn to check against
     @param name the propertyname to check against
     @param active whether to return active or inactive history items
     
     @return DevicePropertyV2
     - The devicePropertyV2 matching the deviceurn and propertyname in the server database, null if none found
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 @throws SerializationException if an error occurs while serializing/deserializing the request or result
	 */
	public final DevicePropertyV2 getDevicePropertyByDeviceUrnAndPropertyName(String deviceUrn, String name, boolean active) throws CommunicationException, GetHistoryItemsException, SerializationException
	{
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(new Criteria[] { new Criteria("DeviceUrn", SERIALIZER.serialize(deviceUrn)), new Criteria("PropertyName", SERIALIZER.serialize(name)) }, HistoryItemType.DeviceProperty.getValue(), active) });
		HistoryItem[] array = getHistoryItems(request);
		
		DevicePropertyV2 returnValue = null;
		// When several items match, only the first element is returned and the rest are dropped.
		if(array != null && array.length > 0)
		{
			returnValue = Converter.convertDeviceProperty(array[0]);
		}
		return returnValue;
	}
	

	/** 
	 Gets a specific deviceproperty item by devicepropertyid
     
     @param devicePropertyId the devicepropertyid to check against
	 @param active whether to return active or inactive history items
     
     @return DevicePropertyV2
     - The devicePropertyV2 matching the devicepropertyid in the server database, null if none found
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 @throws SerializationException if an error occurs while serializing/deserializing the request or result
	 */
	public final DevicePropertyV2 getDevicePropertyById(int devicePropertyId, boolean active) throws CommunicationException, GetHistoryItemsException, SerializationException
	{
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(new Criteria[] { new Criteria("DevicePropertyId", SERIALIZER.serialize(devicePropertyId)) }, HistoryItemType.DeviceProperty.getValue(), active) });
		HistoryItem[] array = getHistoryItems(request);
		
		DevicePropertyV2 returnValue = null;
		if(array != null && array.length > 0)
		{
			returnValue = Converter.convertDeviceProperty(array[0]);
		}
		return returnValue;
	}
	

	/** 
	 Gets the devicepropertyv2 measurereferencemodes for a given deviceproperty
     
     @param deviceId the id of deviceproperty to retrieve the information from
     
     @return String
     - string representation of the devicepropertyv2's measurereferencemodes
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemDataException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final String getDevicePropertyMeasureReferenceModes(int deviceId) throws GetHistoryItemDataException, CommunicationException
	{
		// The data name "MeasureReferenceModes" must equal the one used in
		// setDevicePropertyMeasureReferenceModes, or reads and writes address different entries.
		return getHistoryItemDataInternal(deviceId, HistoryItemType.DeviceProperty, "MeasureReferenceModes");
	}


	/** 
	 Gets the devicepropertyv2 schedulation definition for a given deviceproperty
     
     @param deviceId the id of deviceproperty to retrieve the information from
     
     @return String
     - string representation of the devicepropertyv2's schedulation definition
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemDataException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final String getDevicePropertySchedulationDefinition(int deviceId) throws GetHistoryItemDataException, CommunicationException
	{
		// "SchedulationDefinition" must match the name used in
		// setDevicePropertySchedulationDefinition.
		return getHistoryItemDataInternal(deviceId, HistoryItemType.DeviceProperty, "SchedulationDefinition");
	}
	

	public final IHistoryServantEventListener[] getEventListeners()
	{
		return this.listeners.getListeners(IHistoryServantEventListener.class);
	}
	

	/** 
	 Gets the history data item for the given history criteria in the database
     
     @param historyItemId the history item id to check data against
     @param historyType the history item type to check against
     @param name the history item data name to check against
     
     @return HistoryItemData
     - The history data item matching the historyItemId, historyType and name in the server database
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemDataException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final HistoryItemData getHistoryItemData(int historyItemId, HistoryItemType historyType, String name) throws GetHistoryItemDataException, CommunicationException
	{
		GetHistoryItemDataRequest request = new GetHistoryItemDataRequest(historyType.getValue(), name, historyItemId);
		// The server call goes straight through the stored proxy, so this fails once clean() has
		// run.
		GetHistoryItemDataResult result = iceHistoryServantPrx.GetHistoryItemData(request);
		
		HistoryItemData returnValue = null;
		// ErrorCode 0 is the only success value. Any other code is handed to ExceptionManager, and
		// returnValue stays null.
		if(result.RequestResult.ErrorCode != 0) 
			ExceptionManager.fireGetHistoryItemDataException(result);
		else
			returnValue = result.ItemData;
		
		return returnValue;
	}
	

	/** This method gets the history data with type and name and returns it as string data.
	 For Tariff, MeasureHistory and Subscription items the data is unzipped first.
	 
	 @param historyItemId id of the history item to get data
	 @param historyItemType type of history item
	 @param historyItemDataName name of the data to get the history item data
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemDataException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	protected final String getHistoryItemDataInternal(int historyItemId, HistoryItemType historyItemType, String historyItemDataName) throws GetHistoryItemDataException, CommunicationException
	{
		// Starting from "" means a missing item, null data or zero-length data all give an empty
		// string, never null, to every public getter built on this.
		String result = "";
		HistoryItemData historyDataItem = getHistoryItemData(historyItemId, historyItemType, historyItemDataName);
		
		if(historyDataItem != null && historyDataItem.Data != null && historyDataItem.Data.length > 0)
		{
			// This must stay the same three types that setHistoryItemDataInternal zips. Otherwise
			// zipped bytes would be decoded as text, or plain text would be fed to the unzipper.
			if(historyItemType == HistoryItemType.Tariff || historyItemType == HistoryItemType.MeasureHistory || historyItemType == HistoryItemType.Subscription)
			{
				try 
				{
					// Unzip first, then decode as UTF-8. This is the exact reverse of the write
					// path, which encodes UTF-8 and then zips.
					byte[] unzipped = DataZipper.UnzipData(historyDataItem.Data);
					result = new String(unzipped, "UTF8");
				}
				catch (Exception ex)
				{
					// The cause's message is kept in the ResultContent, so the caller gets it
					// through GetHistoryItemDataException rather than a raw exception.
					GetHistoryItemDataResult res = new GetHistoryItemDataResult(null, new ResultContainer(ErrorCode.UnknownError.getValue(),
																							new ResultContent[] { new ResultContent(ErrorCode.UnknownError.getValue(),
																																	"HistoryServant: Error occurred while trying to unzip data",
																																	ErrorSourceType.Other.getValue(),
																																	ex.getMessage())}));
					ExceptionManager.fireGetHistoryItemDataException(res);
				}
			}
			else
				try 
				{
					// Non-zipped types are decoded directly. Only UnsupportedEncodingException can
					// arise from this constructor.
					result = new String(historyDataItem.Data, "UTF8");
				} 
				catch (UnsupportedEncodingException ex)
				{
					GetHistoryItemDataResult res = new GetHistoryItemDataResult(null, new ResultContainer(ErrorCode.UnknownError.getValue(),
						new ResultContent[] { new ResultContent(ErrorCode.UnknownError.getValue(),
							"HistoryServant: Error occurred while trying to unzip data",
							ErrorSourceType.Other.getValue(),
							ex.getMessage())}));
					ExceptionManager.fireGetHistoryItemDataException(res);
				}
		}
		return result;
	}
	

	/** 
	 Gets an array containing all the history items for the given history criteria in the database
     
     @param request the request item to process server-side
     
     @return HistoryItem[]
     - The historyItems matching the request in the server database, null if none found
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final HistoryItem[] getHistoryItems(GetHistoryItemsRequest request) throws CommunicationException, GetHistoryItemsException
	{
		GetHistoryItemsResult result = iceHistoryServantPrx.GetHistoryItems(request);
		
		HistoryItem[] returnValue = null;
		// Same convention as getHistoryItemData. Only ErrorCode 0 yields the server's array, and
		// it may itself be null or empty.
		if(result.RequestResult.ErrorCode != 0) 
			ExceptionManager.fireGetHistoryItemsException(result);
		else
			returnValue = result.HistoryItems;
		
		return returnValue;
	}
	

	/** 
	 Gets an array containing the measureHistory items with the given devicePropertyId
     
     @param devicePropertyId the devicepropertyid to check against
     
     @return MeasureHistory[]
     - Array containing all the history items of the given type in the server database that match the devicepropertyid
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 @throws SerializationException if an error occurs while serializing/deserializing the request or result
	 */
	public final MeasureHistory[] getMeasureHistoriesByDevicePropertyId(int devicePropertyId) throws CommunicationException, GetHistoryItemsException, SerializationException
	{
		MeasureHistory[] list = null;
		// Filters on one criterion. The active flag is fixed to false.
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(new Criteria[] {new Criteria("DevicePropertyId", SERIALIZER.serialize(devicePropertyId))}, HistoryItemType.MeasureHistory.getValue(), false) });
		HistoryItem[] array = getHistoryItems(request);
		
		if(array != null)
		{
			list = new MeasureHistory[array.length];
			
			int count = 0;
			for(HistoryItem i : array) 
			{
				list[count++] = (MeasureHistory)i;			
			}
		}
		return list;
	}
	

	/** 
	 Gets an array containing the measureHistory items with the given devicePropertyId
     
     @param devicePropertyId the devicepropertyid to check against
     @param actualStartDate startdate to use in criteria
     @param actualEndDate enddate to use in criteria
     
     @return MeasureHistory[]
     - Array containing all the history items of the given type in the server database that match the devicepropertyid and date constraints
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 @throws SerializationException if an error occurs while serializing/deserializing the request or result
	 */
	public final MeasureHistory[] getMeasureHistoriesByDevicePropertyIdAndDates(int devicePropertyId, Date actualStartDate, Date actualEndDate) throws CommunicationException, GetHistoryItemsException, SerializationException
	{
		MeasureHistory[] list = null;
		// The three criteria travel together in one sub-request. Null dates are passed to
		// SERIALIZER unchanged.
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(new Criteria[] { new Criteria("DevicePropertyId", SERIALIZER.serialize(devicePropertyId)), 
																																new Criteria("StartDate", SERIALIZER.serialize(actualStartDate)),
																																new Criteria("EndDate", SERIALIZER.serialize(actualEndDate)) }, HistoryItemType.MeasureHistory.getValue(), false) });
		HistoryItem[] array = getHistoryItems(request);
		
		if(array != null)
		{
			list = new MeasureHistory[array.length];
			
			int count = 0;
			for(HistoryItem i : array) 
			{
				list[count++] = (MeasureHistory)i;			
			}
		}
		return list;
	}
	

	/** 
	 Method to request a specific measurehistory item
     
     @param measureHistoryId id of measurehistory item to retrieve
	 @param active whether to return active or inactive history items
     
     @return MeasureHistory
     - measurehistory item matching the id, null if none found
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 @throws SerializationException if an error occurs while serializing/deserializing the request or result
	 */
	public final MeasureHistory getMeasureHistoryById(int measureHistoryId, boolean active) throws CommunicationException, GetHistoryItemsException, SerializationException
	{
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(new Criteria[] { new Criteria("MeasureHistoryId", SERIALIZER.serialize(measureHistoryId)) }, HistoryItemType.MeasureHistory.getValue(), active) });
		HistoryItem[] array = getHistoryItems(request);
		
		MeasureHistory returnValue = null;
		if(array != null && array.length > 0)
		{
			// Only the first match is used. The cast requires the server to return a
			// MeasureHistory.
			returnValue = (MeasureHistory)array[0];
		}
		return returnValue;
	}
	

	/** 
	 Method to retrieve the data for a given measurehistory item
     
     @param measureHistoryId the id of measurehistory item to process against
     
     @return String
     - string representation of the measurehistory's data
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemDataException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final String getMeasureHistoryData(int measureHistoryId) throws GetHistoryItemDataException, CommunicationException
	{
		// MeasureHistory data is stored under the empty data name. The same convention applies to
		// Subscription and Tariff data, and their setters also pass "".
		return getHistoryItemDataInternal(measureHistoryId, HistoryItemType.MeasureHistory, "");
	}
	
	@Override
	public final String getServantIdentity()
	{
		return "HistoryServant";
	}
	

	/** 
	 Method to request a specific subscription history item
     
     @param subscriptionId id of the subscription item to retrieve
	 @param active whether to return active or inactive history items
     
     @return SubscriptionV2
     - subscription history item matching the id, null if none found
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 @throws SerializationException if an error occurs while serializing/deserializing the request or result
	 */
	public final SubscriptionV2 getSubscriptionById(int subscriptionId, boolean active) throws CommunicationException, GetHistoryItemsException, SerializationException
	{
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(new Criteria[] { new Criteria("SubscriptionId", SERIALIZER.serialize(subscriptionId)) }, HistoryItemType.Subscription.getValue(), active) });
		HistoryItem[] array = getHistoryItems(request);
		
		SubscriptionV2 sub = null;
		if(array != null && array.length > 0)
		{
			// A direct cast, unlike getAllSubscriptions, which converts each item.
			sub = (SubscriptionV2)array[0];
		}
		return sub;
	}
	

	/** 
	 Method to retrieve the tariff history data for a given subscription by id
     
     @param subscriptionId the id of subscription item to process against
     
     @return String
     	- string representation of the subscription's tariff history
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemDataException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final String getSubscriptionTariffHistory(int subscriptionId) throws GetHistoryItemDataException, CommunicationException
	{
		// The empty data name pairs with setSubscriptionTariffHistory. Subscription data is
		// unzipped on read.
		return getHistoryItemDataInternal(subscriptionId, HistoryItemType.Subscription, "");
	}


	/** 
	 Method to request a specific tariff 
     
     @param tariffId id of the tariff item to retrieve
	 @param active whether to return active or inactive history items
     
     @return Tariff
     - tariff item matching the id, null if none found
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 @throws SerializationException if an error occurs while serializing/deserializing the request or result
	 */
	public final Tariff getTariffById(int tariffId, boolean active) throws CommunicationException, GetHistoryItemsException, SerializationException
	{
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(new Criteria[] { new Criteria("TariffId", SERIALIZER.serialize(tariffId)) }, HistoryItemType.Tariff.getValue(), active) });
		HistoryItem[] array = getHistoryItems(request);
		
		Tariff tariff = null;
		if(array != null && array.length > 0)
		{
			// Only the first match is returned. The cast requires the server to return a Tariff.
			tariff = (Tariff)array[0];
		}
		return tariff;
	}
	

	/** 
	 Method to retrieve the history data for a given tariff
     
     @param tariffId the id of tariff item to process against
     
     @return String
     	- string representation of the tariff's data
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemDataException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final String getTariffHistoryData(int tariffId) throws GetHistoryItemDataException, CommunicationException
	{
		// The empty data name pairs with setTariffHistoryData. Tariff data is unzipped on read.
		return getHistoryItemDataInternal(tariffId, HistoryItemType.Tariff, "");
	}

	/** 
	 Method to request all tariffs for a given subscription ID
     
     @param subscriptionId Id of the subscription to return tariffs for
	 @param active whether to return active or inactive history items
     
     @return Tariff[]
     	- List of tariffs with all tariffs for the given subscription, null if none found
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 @throws SerializationException if an error occurs while serializing/deserializing the request or result
	 */
	public final Tariff[] getTariffsBySubscriptionId(int subscriptionId, boolean active) throws CommunicationException, GetHistoryItemsException, SerializationException
	{
		Tariff[] list = null;
		GetHistoryItemsRequest request = new GetHistoryItemsRequest(new GetHistoryItemRequest[] { new GetHistoryItemRequest(new Criteria[] { new Criteria("SubscriptionId", SERIALIZER.serialize(subscriptionId)) }, HistoryItemType.Tariff.getValue(), active) });
		HistoryItem[] array = getHistoryItems(request);

		// Unlike the other list getters, an empty server result also returns null here, not an
		// empty array. Callers must treat null as "no tariffs".
		if(array != null && array.length > 0)
		{
			list = new Tariff[array.length];
			
			int count = 0;
			for(HistoryItem i : array)
			{
				list[count++] = (Tariff)i;			
			}
		}
		return list;
	}
	

	@Override
	public final void processServerEvents(ServerEvent[] events) 
	{
		// Events keep their order. Types other than the two history events are skipped without
		// notice. A null array throws NullPointerException.
		for(ServerEvent e: events)
		{
			if(e instanceof HistoryItemsChangedServerEvent)
			{
				fireHistoryItemsChanged(((HistoryItemsChangedServerEvent)e).HistoryItemOperations);
			}
			else if(e instanceof HistoryItemDataChangedServerEvent)
			{
				fireHistoryItemDataChanged(((HistoryItemDataChangedServerEvent)e).HistoryDataItems);
			}
		}
	}
	

	public final void removeEventListener(IHistoryServantEventListener listener)
	{
		this.listeners.remove(IHistoryServantEventListener.class, listener);
	}
	

	/** 
	 Sets the devicepropertyv2 measurereferencemodes for a given deviceproperty
     
     @param deviceId the id of deviceproperty to set the information on
     @param devicePropertyMeasureReferenceModes the value to set to the devicepropertyv2's measurereferencemodes
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws CommunicationActionException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final void setDevicePropertyMeasureReferenceModes(int deviceId, String devicePropertyMeasureReferenceModes) throws CommunicationActionException, CommunicationException
	{
		// Device property values are sent as plain UTF-8, not zipped.
		setHistoryItemDataInternal(deviceId, HistoryItemType.DeviceProperty, "MeasureReferenceModes", devicePropertyMeasureReferenceModes);
	}
	
	/** 
	 Sets the devicepropertyv2 schedulation definition for a given deviceproperty
     
     @param deviceId the id of deviceproperty to set the information on
     @param devicePropertySchedulation the value to set to the devicepropertyv2's schedulation definition
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws CommunicationActionException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final void setDevicePropertySchedulationDefinition(int deviceId, String devicePropertySchedulation) throws CommunicationActionException, CommunicationException
	{
		setHistoryItemDataInternal(deviceId, HistoryItemType.DeviceProperty, "SchedulationDefinition", devicePropertySchedulation);
	}
	

	/** 
	 Sets the history item according to the setting provided
     
	 @param request the request containing the information to set server-side
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws CommunicationActionException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final void setHistoryItem(SetHistoryItemRequest request) throws CommunicationException, CommunicationActionException
	{
		ResultContainer ResultContainer = iceHistoryServantPrx.SetHistoryItem(request);
		
		// Any non-zero ErrorCode is reported through ExceptionManager with the server's full
		// result container.
		if(ResultContainer.ErrorCode != 0) ExceptionManager.fireResultException(ResultContainer);
	}
	

	/** 
	 Sets the history data according to the historyItemData provided
     
	 @param historyItemData the historyItemData containing the information to set server-side
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws CommunicationActionException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final void setHistoryItemData(HistoryItemData historyItemData) throws CommunicationActionException, CommunicationException
	{
		// The data item is sent as given. Its bytes are not zipped here;
		// setHistoryItemDataInternal does that for the zipped types.
		SetHistoryItemDataRequest request = new SetHistoryItemDataRequest(historyItemData);
		ResultContainer ResultContainer = iceHistoryServantPrx.SetHistoryItemData(request);
		
		if(ResultContainer.ErrorCode != 0) ExceptionManager.fireResultException(ResultContainer);
	}
	

	/** 
	 Sets the history items according to the parameters specified
     
	 @param request the request containing the information to set server-side
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws CommunicationActionException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final void setHistoryItems(SetHistoryItemsRequest request) throws CommunicationException, CommunicationActionException
	{
		ResultContainer ResultContainer = iceHistoryServantPrx.SetHistoryItems(request);
		
		if(ResultContainer.ErrorCode != 0) ExceptionManager.fireResultException(ResultContainer);
	}
	

	
	/** 
	 Sets the tariff history for a given subscription
     
     @param subscriptionId the id of subscription to set the information on
     @param subscriptionTariffHistory the value to set to the subscription history item
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws CommunicationActionException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final void setSubscriptionTariffHistory(int subscriptionId, String subscriptionTariffHistory) throws CommunicationActionException, CommunicationException
	{
		// Subscription values are zipped before sending. Read them back with
		// getSubscriptionTariffHistory under the same empty name.
		setHistoryItemDataInternal(subscriptionId, HistoryItemType.Subscription, "", subscriptionTariffHistory);
	}
	

	/** 
	 Sets the tariff specified on the server.
     
	 @param tariff the tariff to set on the server
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws CommunicationActionException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final void setTariff(Tariff tariff) throws CommunicationException, CommunicationActionException
	{
		SetHistoryItemRequest request = new SetHistoryItemRequest(tariff);
		ResultContainer ResultContainer = iceHistoryServantPrx.SetHistoryItem(request);
		
		if(ResultContainer.ErrorCode != 0) ExceptionManager.fireResultException(ResultContainer);
	}
	

	/** 
	 Sets the tariff cost for a given tariff
     
     @param tariffId the id of tariff to set the information on
     @param tariffCost the cost of the tariff (only field that is updated)
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws GetHistoryItemsException if an error occurs while calling the method on the server (the error is stored in the exception)
	 @throws SerializationException if an error occurs while serializing/deserializing the request or result
	 @throws CommunicationActionException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final void setTariffCost(int tariffId, double tariffCost) throws CommunicationException, CommunicationActionException, SerializationException, GetHistoryItemsException
	{
		// The lookup always uses active false, whatever the tariff's state. The whole fetched
		// tariff is then sent back with only Cost replaced, so every other field is whatever the
		// server returned.
		Tariff t = getTariffById(tariffId, false);
		if(t == null)
		{
			ExceptionManager.fireResultException(new ResultContainer(ErrorCode.UnknownError.getValue(), null));
			return;
		}
		t.Cost = tariffCost;
		
		// The full Tariff object is written through SetHistoryItem, not just the cost field.
		setTariff(t);
	}

	/** 
	 Sets the tariffhistory data for a given tariff
     
     @param tariffId the id of tariff to set the information on
     @param tariffHistoryData the value to set to the tariff item
	 
	 @throws CommunicationException if an error occurs in the communication with the server
	 @throws CommunicationActionException if an error occurs while calling the method on the server (the error is stored in the exception)
	 */
	public final void setTariffHistoryData(int tariffId, String tariffHistoryData) throws CommunicationActionException, CommunicationException
	{
		// Tariff values are zipped before sending. Read them back with getTariffHistoryData under
		// the same empty name.
		setHistoryItemDataInternal(tariffId, HistoryItemType.Tariff, "", tariffHistoryData);
	}
}
