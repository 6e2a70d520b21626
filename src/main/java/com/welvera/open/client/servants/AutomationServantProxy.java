package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationPropertiesChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationPropertiesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationServantPrx;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationServantPrxHelper;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationsPropertiesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Criteria;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationDoneServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetAutomationPropertiesRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetAutomationsPropertiesRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSchedulationDefinition;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSchedulationDefinitionsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSchedulationDefinitionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetScheduledObject;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetScheduledObjectsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSequenceNotificationsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Instance;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinition;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinitionChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinitionOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ScheduledInstanceChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ScheduledObject;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ScheduledObjectsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendAutomationActionRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendAutomationActionsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendExtendedNotificationResponseRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendExtendedNotificationsResponseRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerNotificationRaisedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetScheduledInstanceStateRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetScheduledInstancesStateRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateSchedulationDefinitionRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateSchedulationDefinitionResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateSchedulationDefinitionsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateSchedulationDefinitionsResult;

import Ice.ObjectPrx;

import com.welvera.open.client.IServantProxy;
import com.welvera.open.client.enumerations.AutomationType;
import com.welvera.open.client.enumerations.ErrorCode;
import com.welvera.open.client.enumerations.HouseStatus;
import com.welvera.open.client.enumerations.NotificationButton;
import com.welvera.open.client.enumerations.SequenceMode;
import com.welvera.open.client.enumerations.SequenceState;
import com.welvera.open.client.event.EventListenerList;
import com.welvera.open.client.exceptions.AutomationsPropertiesException;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.ExceptionManager;
import com.welvera.open.client.exceptions.GetSchedulationDefinitionsException;
import com.welvera.open.client.exceptions.GetScheduledObjectsException;
import com.welvera.open.client.exceptions.GetSequenceNotificationsException;
import com.welvera.open.client.exceptions.SendActionsException;
import com.welvera.open.client.exceptions.UpdateSchedulationDefinitionException;
import com.welvera.open.client.exceptions.UpdateSchedulationDefinitionsException;
import com.welvera.open.client.serializer.GenericSerializer;
import com.welvera.open.client.serializer.SerializationException;

import java.util.Hashtable;

/**
 * The Class AutomationServantProxy implements a proxy of the server
 * AutomationServant.
 */
public class AutomationServantProxy implements IServantProxy {

	/** The serializer.*/
	private static final GenericSerializer SERIALIZER = new GenericSerializer();

	/** The list of observers. */
	private final EventListenerList listeners = new EventListenerList();

	/** The AutomationServantPrx of the server */
	private AutomationServantPrx iceAutomationServantPrx;

	/**
	 * Constructor with parameters
	 * 
	 * @param prx The AutomationServantPrx of the server
	 */
	public AutomationServantProxy(final AutomationServantPrx prx) {
		// The proxy is stored without a null check. A null proxy fails on the first server call.
		this.iceAutomationServantPrx = prx;
	}

	/**
	 * Constructor with parameters
	 * 
	 * @param automationServantProxiesSource the source of the AutomationServantProxy
	 */
	public AutomationServantProxy(final ObjectPrx automationServantProxiesSource) {
		// checkedCast makes a round trip to the server to confirm the object supports the
		// automation servant interface. Construction therefore blocks on the network and can raise
		// Ice exceptions.
		this(AutomationServantPrxHelper.checkedCast(automationServantProxiesSource));
	}

	/**
	 * Private method used in getHouseStatusSchedulationDefinitions and
	 * getSequenceSchedulationDefinitions to avoid code duplication.
	 * 
	 * @param automationId The id of the Sequence or the House Status
	 * @param type         The {@link AutomationType}
	 * @return The list of Schedulation Definitions.
	 * @throws CommunicationException            The communication exception
	 * @throws SerializationException            The serialization exception
	 * @throws GetSchedulationDefinitionsException 
	 */
	private SchedulationDefinition[] getSchedulationDefinitions(final int automationId, final AutomationType type) throws CommunicationException, SerializationException, GetSchedulationDefinitionsException{
		
		SchedulationDefinition[] result;
		// A one-element array is needed because the request type takes an array of definition
		// queries.
		final GetSchedulationDefinition[] getSchedulationDefinitions = new GetSchedulationDefinition[1];
		// The id is sent as a serialized string under the "Id" criterion, so only definitions of
		// that one automation are requested.
		final Criteria[] criterias = new Criteria[] { new Criteria("Id", AutomationServantProxy.SERIALIZER.serialize(automationId)) };
		// A single request entry is built, combining the automation type value with the id
		// criterion.
		getSchedulationDefinitions[0] = new GetSchedulationDefinition(type.getValue(), criterias);

		// Errors are handled by the public overload, so this helper adds no checks of its own.
		result = getSchedulationDefinitions(new GetSchedulationDefinitionsRequest(getSchedulationDefinitions));
		
		return result;
	}

	/**
	 * Private method used in getSequenceInstances, getSequenceInstancesById and
	 * getHouseStatusInstances to avoid code duplication.
	 * 
	 * @param automationId The id of the Sequence or the House Status
	 * @param criteria The array of criteria
	 * @return The instances of all returned scheduled objects.
	 * @throws CommunicationException The communication exception
	 * @throws GetScheduledObjectsException The get scheduled objects exception
	 */
	private Instance[] getSequenceInstances(final int automationId, final Criteria[] criteria) throws CommunicationException, GetScheduledObjectsException {
		
		// The return stays null only on the error path. On success it is always a non-null array.
		Instance[] result;
		final GetScheduledObjectsRequest getScheduledObjectsRequest = new GetScheduledObjectsRequest();
		// Only one scheduled object query is sent, built from the given id and criteria.
		getScheduledObjectsRequest.GetScheduledObjects = new GetScheduledObject[] { new GetScheduledObject(automationId, criteria) };
		
		final ScheduledObjectsResult scheduledObjectsResult = iceAutomationServantPrx.GetScheduledObjects(getScheduledObjectsRequest);
		// A non-zero error code is handed to the exception manager. The null result reaches the
		// caller only if that manager returns instead of throwing.
		if (scheduledObjectsResult.RequestResult.ErrorCode != 0) {
			ExceptionManager.fireGetScheduledObjectsException(scheduledObjectsResult);
			result = null;
		} else {
			final ScheduledObject[] scheduledObjects = scheduledObjectsResult.Response.ScheduledInstances;
			// Both passes walk the same array, so the result holds exactly the sum of all instance
			// counts. For example, objects holding 2, 0 and 3 instances give an array of 5, in
			// server order. An empty ScheduledInstances yields an empty array, not null.
			int resultLenght = 0;

			for (final ScheduledObject scheduledObject : scheduledObjects) {
				resultLenght += scheduledObject.Instances.length;
			}

			// When every scheduled object is empty, this creates a zero-length array.
			result = new Instance[resultLenght];
			int index = 0;
			// Instances are copied in the order the server listed the scheduled objects, with no
			// sorting and no removal of duplicates.
			for (final ScheduledObject scheduledObject : scheduledObjects) {
				for (final Instance instance : scheduledObject.Instances) {
					result[index++] = instance;
				}
			}
		}

		return result;
	}

	/**
	 * Process the server events.
	 * 
	 * @param automationPropertiesChangedServerEvent The
	 *        AutomationPropertiesChangedServerEvent received by the server.
	 */
	private void processAutomationPropertiesChangedServerEvent(final AutomationPropertiesChangedServerEvent automationPropertiesChangedServerEvent) {
		
		HouseStatus houseStatus;
		for (final AutomationProperties automationProperties : automationPropertiesChangedServerEvent.AutomationProperties) {

			// Only entries of the house status type that carry a "HouseStatus" property cause a
			// house status notification.
			if (automationProperties.Type == AutomationType.HouseStatus.getValue() 	&& automationProperties.Properties.containsKey("HouseStatus")) {
				
				try {
					
					// The property value is a serialized string, so it must be deserialized back
					// to the integer id before the enum lookup.
					final Integer houseStatusId = (Integer) SERIALIZER.deserialize(automationProperties.Properties.get("HouseStatus"), Integer.class);
					houseStatus = HouseStatus.findHouseStatus((houseStatusId));
					// House status listeners are called for each matching entry, before the bulk
					// properties notification that follows the loop.
					this.fireHouseStatusChanged(houseStatus);
				
				} catch (SerializationException serializationException) {
					// An unreadable house status is ignored.
				}
			}
		}
		
		this.fireAutomationItemsPropertiesChanged(automationPropertiesChangedServerEvent.AutomationProperties);
	}

	/**
	 * Adds an {@link IAutomationServantEventListener} to the proxy.
	 * 
	 * @param automationServantEventListener The listener
	 */
	public final void addEventListener(final IAutomationServantEventListener automationServantEventListener) {
		// Listeners are registered under the IAutomationServantEventListener type, which is the
		// only type getEventListeners reads back.
		this.listeners.add(IAutomationServantEventListener.class, automationServantEventListener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void clean() {
		// After clean, every method that calls the server dereferences a null proxy and throws
		// NullPointerException. Registered listeners are kept.
		iceAutomationServantPrx = null;
	}

	/**
	 * Notify all listeners that automation item properties have changed.
	 * 
	 * @param automationProperties The new
	 *        {@link AutomationProperties}
	 */
	protected final void fireAutomationItemsPropertiesChanged(final AutomationProperties[] automationProperties) {
		// Every registered listener receives the same array instance.
		for (final IAutomationServantEventListener listener : this.getEventListeners()) {
			listener.onAutomationItemsPropertiesChanged(automationProperties);
		}
	}

	/**
	 * Notify all listeners that the house status has changed.
	 * 
	 * @param houseStatus The new houseState value.
	 */
	protected final void fireHouseStatusChanged(final HouseStatus houseStatus) {
		// Each listener gets the same enum value, which may be null if the lookup found no match.
		for (final IAutomationServantEventListener listener : this.getEventListeners()) {
			listener.onHouseStatusChanged(houseStatus);
		}
	}

	/**
	 * Notify all listeners that notifications are done.
	 * 
	 * @param notificationsIds The notifications Ids.
	 */
	protected final void fireNotificationDone(final String[] notificationsIds) {
		// Ids are forwarded in the order the server sent them.
		for (final IAutomationServantEventListener listener : this.getEventListeners()) {
			listener.onNotificationDone(notificationsIds);
		}
	}

	/**
	 * Notify all listeners that notifications happened.
	 * 
	 * @param extendedNotificationsData The {@link ExtendedNotificationData}
	 */
	protected final void fireNotificationRaised(final ExtendedNotificationData[] extendedNotificationsData) {
		// Notification data reaches each listener in registration order, as returned by the
		// listener list.
		for (final IAutomationServantEventListener listener : this.getEventListeners()) {
			listener.onNotificationRaised(extendedNotificationsData);
		}
	}

	/**
	 * Notify all listeners that schedulation definitions have changed.
	 * 
	 * @param schedulationDefinitionOperations The list of
	 *        {@link SchedulationDefinitionOperation}
	 */
	protected final void fireSchedulationDefinitionsChanged(final SchedulationDefinitionOperation[] schedulationDefinitionOperations) {
		for (final IAutomationServantEventListener listener : this.getEventListeners()) {
			// Each listener receives the same operations array.
			listener.onSchedulationDefinitionsChanged(schedulationDefinitionOperations);
		}
	}

	/**
	 * Notify all listeners that scheduled instances has changed.
	 * 
	 * @param instances The list of {@link Instance}
	 */
	protected final void fireScheduledInstancesChanged(final Instance[] instances) {
		for (final IAutomationServantEventListener listener : this.getEventListeners()) {
			// Each listener receives the same instances array.
			listener.onScheduledInstancesChanged(instances);
		}
	}

	/**
	 * Returns an AutomationProperties array which contains the properties and the
	 * id of all the automations.
	 * 
	 * @return The array of all automation properties.
	 * @throws CommunicationException The communication exception
	 * @throws AutomationsPropertiesException 
	 */
	public final AutomationProperties[] getAllAutomationsProperties() throws CommunicationException, AutomationsPropertiesException {
		
		// No request parameters are needed, so every automation's properties are fetched in one
		// call.
		final AutomationsPropertiesResult automationsPropertiesResult = iceAutomationServantPrx.GetAllAutomationProperties();
		AutomationProperties[] result;
		
		if (automationsPropertiesResult.RequestResult.ErrorCode != 0) {
			ExceptionManager.fireAutomationsPropertiesException(automationsPropertiesResult);
			result = null;
		} else {
			// On success the server array is returned directly. When the error code is non-zero,
			// no part of the response is read.
			result = automationsPropertiesResult.AutomationPropertiesResponse;
		}
		return result;
	}

	/**
	 * Returns a list of all {@link SchedulationDefinition} which are only for the
	 * house status.
	 * 
	 * @return List of Schedulation Definitions
	 * @throws CommunicationException The communication exception
	 * @throws GetSchedulationDefinitionsException 
	 */
	public final SchedulationDefinition[] getAllHouseStatusSchedulationDefinitions() throws CommunicationException, GetSchedulationDefinitionsException {
		
		// A single entry requests only house status definitions.
		final GetSchedulationDefinition[] getSchedulationDefinitions = new GetSchedulationDefinition[1];
		// Null criteria request every definition of the house status type, with no id filter.
		getSchedulationDefinitions[0] = new GetSchedulationDefinition(AutomationType.HouseStatus.getValue(), null);
		
		return this.getSchedulationDefinitions(new GetSchedulationDefinitionsRequest(getSchedulationDefinitions));
	}

	/**
	 * Gets all {@link SchedulationDefinition}.
	 * 
	 * @return All {@link SchedulationDefinition}
	 * @throws CommunicationException The communication exception
	 * @throws GetSchedulationDefinitionsException
	 */
	public final SchedulationDefinition[] getAllSchedulationDefinitions() throws CommunicationException, GetSchedulationDefinitionsException {
		// One entry per automation type lets both kinds be fetched in a single round trip. The
		// order of the returned definitions is the server's.
		final GetSchedulationDefinition[] getSchedulationDefinitions = new GetSchedulationDefinition[2];
		// The sequence entry is placed first in the request.
		getSchedulationDefinitions[0] = new GetSchedulationDefinition(AutomationType.Sequence.getValue(), null);
		// The house status entry follows the sequence entry in the request.
		getSchedulationDefinitions[1] = new GetSchedulationDefinition(AutomationType.HouseStatus.getValue(), null);
		
		return this.getSchedulationDefinitions(new GetSchedulationDefinitionsRequest(getSchedulationDefinitions));
	}

	/**
	 * Returns a list of all {@link SchedulationDefinition} which are only for
	 * "Sequences".
	 * 
	 * @return SchedulationDefinition[]
	 * @throws CommunicationException The communication exception
	 * @throws GetSchedulationDefinitionsException
	 */
	public final SchedulationDefinition[] getAllSequenceSchedulationDefinitions() throws CommunicationException, GetSchedulationDefinitionsException {
		final GetSchedulationDefinition[] getSchedulationDefinitions = new GetSchedulationDefinition[1];
		// Null criteria request every sequence definition.
		getSchedulationDefinitions[0] = new GetSchedulationDefinition(AutomationType.Sequence.getValue(), null);
		
		return this.getSchedulationDefinitions(new GetSchedulationDefinitionsRequest(getSchedulationDefinitions));
	}

	/**
	 * Returns an {@link AutomationProperties} from a sequence or the
	 * house status.
	 * 
	 * @param automationId The unique id of the automation
	 * @param withServerProperties The flag indicating whether server properties are
	 *        returned or not
	 * @return The automation properties
	 * @throws CommunicationException The communication exception
	 * @throws CommunicationActionException 
	 */
	public final AutomationProperties getAutomationProperties(final int automationId, final boolean withServerProperties) throws CommunicationException, CommunicationActionException {
		final GetAutomationPropertiesRequest getAutomationPropertiesRequest = new GetAutomationPropertiesRequest();
		// The id and the server properties flag are the only request fields set here.
		getAutomationPropertiesRequest.Id = automationId;
		getAutomationPropertiesRequest.WithServerProperties = withServerProperties;
		
		// Single-automation lookups report errors through the generic result exception, not the
		// automations-properties exception.
		final AutomationPropertiesResult automationPropertiesResult = iceAutomationServantPrx.GetAutomationProperties(getAutomationPropertiesRequest);
		AutomationProperties result;
		
		if (automationPropertiesResult.RequestResult.ErrorCode != 0) {
			ExceptionManager.fireResultException(automationPropertiesResult.RequestResult);
			result = null;
		} else {
			// The response is returned even if its Properties map is empty. Callers such as
			// getHouseStatus check that themselves.
			result = automationPropertiesResult.AutomationPropertiesResponse;
		}
		
		return result;
	}

	/**
	 * Returns an array of {@link AutomationProperties} from sequences or the
	 * house status.
	 * 
	 * @param automationsId The array of automations id.
	 * @param withServerProperties The flag indicating whether server properties are
	 *        returned or not.
	 * @return The automations properties
	 * @throws CommunicationException The communication exception
	 * @throws AutomationsPropertiesException 
	 */
	public final AutomationProperties[] getAutomationsProperties(final int[] automationsId, final boolean withServerProperties) throws CommunicationException, AutomationsPropertiesException {
		final GetAutomationsPropertiesRequest getAutomationsPropertiesRequest = new GetAutomationsPropertiesRequest();
		// Sequence properties are always requested. Only the server properties flag follows the
		// caller.
		getAutomationsPropertiesRequest.WithSequenceProperties = true;
		getAutomationsPropertiesRequest.WithServerProperties = withServerProperties;
		// The ids are passed through unchanged. An empty or duplicate-filled array is sent as is.
		getAutomationsPropertiesRequest.SequenceIds = automationsId;
		
		final AutomationsPropertiesResult automationsPropertiesResult = iceAutomationServantPrx.GetAutomationsProperties(getAutomationsPropertiesRequest);
		AutomationProperties[] result;
		
		if (automationsPropertiesResult.RequestResult.ErrorCode != 0) {
			ExceptionManager.fireAutomationsPropertiesException(automationsPropertiesResult);
			result = null;
		} else {
			// The returned array comes straight from the response, so its order and length are the
			// server's.
			result = automationsPropertiesResult.AutomationPropertiesResponse;
		}
		
		return result;
	}

	/**
	 * Returns the list of all listeners of this proxy
	 * 
	 * @return The list of listeners
	 */
	public final IAutomationServantEventListener[] getEventListeners() {
		// Listeners are fetched on each notification, so ones added or removed between events take
		// effect for the next event.
		return this.listeners.getListeners(IAutomationServantEventListener.class);
	}

	/**
	 * Returns the house status of the system.
	 * 
	 * @return The house status
	 * @throws CommunicationException The communication exception
	 * @throws CommunicationActionException 
	 * @throws SerializationException 
	 */
	public final HouseStatus getHouseStatus() throws CommunicationException, CommunicationActionException, SerializationException {
		
		// AtHome is the fallback result. It is returned only when the properties are missing and
		// the exception manager returns without throwing.
		HouseStatus result = HouseStatus.AtHome;
		// Automation id 0 is the one queried for the house status, with server properties
		// requested.
		final AutomationProperties automationProperties = this.getAutomationProperties(0, true);
		
		if ((automationProperties != null) && (automationProperties.Properties != null) && (automationProperties.Properties.size() > 0)) {
			// The house status is read from the "HouseStatus" key of the properties map.
			final String houseState = automationProperties.Properties.get("HouseStatus");
			// A value that cannot be deserialized propagates as SerializationException here. The
			// server event path instead ignores such a value.
			final Integer houseStateId = (Integer) SERIALIZER.deserialize(houseState, Integer.class);
			// The integer id is mapped back to the enum through the enum's own lookup.
			result = HouseStatus.findHouseStatus(houseStateId);
		} else {
			ExceptionManager.fireCommunicationException(ErrorCode.UnknownError.getValue());
		}

		return result;
	}

	/**
	 * Gets the instances for the house status.
	 * 
	 * @param maxResults The maximum of results
	 * @return The {@link Instance} list
	 * @throws SerializationException The serialization exception
	 * @throws CommunicationException The communication exception
	 * @throws GetScheduledObjectsException The get scheduled objects exception
	 */
	public final Instance[] getHouseStatusInstances(final int maxResults) throws SerializationException, CommunicationException, GetScheduledObjectsException {
		
		final Criteria[] criterias = new Criteria[1];
		// The limit travels as a serialized string criterion, not as a numeric field.
		criterias[0] = new Criteria("NumberOfInstances", SERIALIZER.serialize(maxResults));
		
		// The house status type value fills the id slot of the scheduled object request, and the
		// limit is the only criterion.
		return this.getSequenceInstances(AutomationType.HouseStatus.getValue(), criterias);
	}

	/**
	 * Gets the {@link SchedulationDefinition} for the house status
	 * from the server.
	 * 
	 * @param automationId The system id
	 * @return Schedulation Definition array.
	 * @throws CommunicationException The communication exception
	 * @throws GetSchedulationDefinitionsException 
	 * @throws SerializationException 
	 */
	public final SchedulationDefinition[] getHouseStatusSchedulationDefinitions(final int automationId) throws CommunicationException, SerializationException, GetSchedulationDefinitionsException {
		// House status lookups reuse the id-filtered helper, with the house status automation
		// type.
		return this.getSchedulationDefinitions(automationId, AutomationType.HouseStatus);
	}

	/**
	 * Gets the requested {@link SchedulationDefinition} from the server.
	 * 
	 * @param schedulationDefinitionsRequest The request holding the
	 *        {@link GetSchedulationDefinition} entries
	 * @return The result of schedulation definitions.
	 * @throws CommunicationException            The communication exception
	 * @throws GetSchedulationDefinitionsException 
	 */
	public final SchedulationDefinition[] getSchedulationDefinitions(final GetSchedulationDefinitionsRequest schedulationDefinitionsRequest) throws CommunicationException, GetSchedulationDefinitionsException {
		SchedulationDefinition[] result;
		
		// This public overload is the single place where definition requests reach the server. All
		// the convenience getters above funnel into it.
		final GetSchedulationDefinitionsResult getSchedulationDefinitionsResult = iceAutomationServantPrx.GetSchedulationDefinitions(schedulationDefinitionsRequest);

		if (getSchedulationDefinitionsResult.RequestResult.ErrorCode != 0) {	
			ExceptionManager.fireGetSchedulationDefinitionsException(getSchedulationDefinitionsResult);
			result = null;
		} else {
			// The definitions array is returned as the server sent it. Filtering has already been
			// done by the request criteria.
			result = getSchedulationDefinitionsResult.SchedulationDefinitions;
		}
		
		return result;
	}

	/**
	 * Gets the {@link ScheduledObject} matching the request from the server.
	 * 
	 * @param getScheduledObjectsRequest The parameters of the webservice.
	 * @return ScheduledObject[]
	 * @throws CommunicationException The communication exception
	 * @throws GetScheduledObjectsException 
	 */
	public final ScheduledObject[] getScheduledObjects(final GetScheduledObjectsRequest getScheduledObjectsRequest) throws CommunicationException, GetScheduledObjectsException {
		
		ScheduledObject[] result;
		// Unlike the private instance helper, this returns the scheduled objects themselves,
		// without flattening their instances.
		final ScheduledObjectsResult scheduledObjectsResult = iceAutomationServantPrx.GetScheduledObjects(getScheduledObjectsRequest);

		if (scheduledObjectsResult.RequestResult.ErrorCode != 0) {
			ExceptionManager.fireGetScheduledObjectsException(scheduledObjectsResult);
			result = null;
		} else {
			// The result is read from Response.ScheduledInstances, the same field the flattening
			// helper walks.
			result = scheduledObjectsResult.Response.ScheduledInstances;
		}
		return result;
	}

	/**
	 * Gets the sequence instances for all sequences.
	 * 
	 * @param maxResults The maximum of results
	 * @return Instance[]
	 * @throws SerializationException The serialization exception
	 * @throws CommunicationException The communication exception
	 * @throws GetScheduledObjectsException The get scheduled objects exception
	 */
	public final Instance[] getSequenceInstances(final int maxResults) throws SerializationException, CommunicationException, GetScheduledObjectsException {
		final Criteria[] criterias = new Criteria[1];
		criterias[0] = new Criteria("NumberOfInstances", SERIALIZER.serialize(maxResults));
		// The sequence type value fills the id slot and only the limit is sent, so instances of
		// all sequences are returned.
		return this.getSequenceInstances(AutomationType.Sequence.getValue(), criterias);
	}

	/**
	 * Gets the instances for a specific sequence.
	 * 
	 * @param sequenceId The sequence id
	 * @param maxResults The maximum of results
	 * @return The {@link Instance} list
	 * @throws SerializationException The serialization exception
	 * @throws CommunicationException The communication exception
	 * @throws GetScheduledObjectsException 
	 */
	public final Instance[] getSequenceInstancesById(final int sequenceId, final int maxResults) throws SerializationException, CommunicationException, GetScheduledObjectsException {
		final Criteria[] criterias = new Criteria[2];
		// Both criteria are sent together, so the server applies the id filter and the instance
		// limit in the same query.
		criterias[0] = new Criteria("Id", SERIALIZER.serialize(sequenceId));
		// Both values are serialized strings, matching the form the server reads for each
		// criterion.
		criterias[1] = new Criteria("NumberOfInstances", SERIALIZER.serialize(maxResults));
		return this.getSequenceInstances(AutomationType.Sequence.getValue(), criterias);
	}

	/**
	 * Gets all the current sequence notifications.
	 * 
	 * @return The notifications data.
	 * @throws CommunicationException 
	 * @throws GetSequenceNotificationsException 
	 */
	public final ExtendedNotificationData[] getSequenceNotifications() throws CommunicationException, GetSequenceNotificationsException {
		
		ExtendedNotificationData[] result;
		// No criteria are sent, so all current sequence notifications are requested.
		final GetSequenceNotificationsResult getSequenceNotificationsResult = iceAutomationServantPrx.GetSequenceNotifications();
		
		if (getSequenceNotificationsResult.RequestResult.ErrorCode != 0) {
			ExceptionManager.fireGetSequenceNotificationsException(getSequenceNotificationsResult);
			result = null;
		} else {
			// The notification data is nested one level inside the response container.
			result = getSequenceNotificationsResult.SequenceNotificationsResponse.ExtendedNotificationsData;
		}
		
		return result;
	}

	/**
	 * Gets the {@link SchedulationDefinition} for the specified sequence
	 * from the server.
	 * 
	 * @param automationId The sequence id
	 * @return Schedulation Definition array.
	 * @throws CommunicationException The communication exception
	 * @throws GetSchedulationDefinitionsException 
	 * @throws SerializationException 
	 */
	public final SchedulationDefinition[] getSequenceSchedulationDefinitions(final int automationId) throws CommunicationException, SerializationException, GetSchedulationDefinitionsException {
		// Sequence lookups reuse the same helper, with the sequence automation type.
		return this.getSchedulationDefinitions(automationId, AutomationType.Sequence);
	}

	/**
	 * Returns the identity of the Servant
	 * 
	 * @return The Identity
	 */
	@Override
	public final String getServantIdentity() {
		// This fixed identity string is what the IServantProxy contract exposes for this servant.
		return "AutomationServant";
	}

	/**
	 * Process the server events.
	 * 
	 * @param serverEvents The serverEvents array receive by the server
	 */
	@Override
	public final void processServerEvents(final ServerEvent[] serverEvents) {

		// Events are handled in array order, and listeners run synchronously on the calling
		// thread. Event types not listed below are ignored.
		for (final ServerEvent serverEvent : serverEvents) {

			if (serverEvent instanceof AutomationPropertiesChangedServerEvent) {
				this.processAutomationPropertiesChangedServerEvent((AutomationPropertiesChangedServerEvent) serverEvent);
			} else if (serverEvent instanceof ServerNotificationRaisedServerEvent) {
				// Notification data is passed to listeners exactly as received from the event.
				this.fireNotificationRaised(((ServerNotificationRaisedServerEvent) serverEvent).NotificationsData);
			} else if (serverEvent instanceof ExtendedNotificationDoneServerEvent) {
				// Finished notifications are reported only by their ids.
				this.fireNotificationDone(((ExtendedNotificationDoneServerEvent) serverEvent).NotificationIds);
			} else if (serverEvent instanceof ScheduledInstanceChangedServerEvent) {
				// Changed instances are forwarded without merging with any locally held state.
				this.fireScheduledInstancesChanged(((ScheduledInstanceChangedServerEvent) serverEvent).Instances);
			} else if (serverEvent instanceof SchedulationDefinitionChangedServerEvent) {
				// Definition operations are forwarded in the order the server listed them.
				this.fireSchedulationDefinitionsChanged(((SchedulationDefinitionChangedServerEvent) serverEvent).Operations);
			}
		}
	}

	/**
	 * Removes an {@link IAutomationServantEventListener} from the proxy.
	 * 
	 * @param automationServantEventListener The listener
	 */
	public final void removeEventListener(final IAutomationServantEventListener automationServantEventListener) {
		// Removal uses the same listener type key as registration.
		this.listeners.remove(IAutomationServantEventListener.class, automationServantEventListener);
	}

	/**
	 * Sends a {@link AutomationAction}
	 * 
	 * @param automationAction The action to send.
	 * @return The MethodResult
	 * @throws CommunicationException 
	 * @throws CommunicationActionException 
	 */
	public final MethodResult sendAction(final AutomationAction automationAction) throws CommunicationException, CommunicationActionException {
		
		final SendAutomationActionRequest sendAutomationActionRequest = new SendAutomationActionRequest();
		// The action is sent exactly as built by the caller.
		sendAutomationActionRequest.Action = automationAction;
		
		final SendActionResult sendActionResult = iceAutomationServantPrx.SendAction(sendAutomationActionRequest);
		MethodResult result;
		
		// Single-action results carry their status in ActionResult rather than RequestResult. It
		// is checked before ActionResponse is read.
		if (sendActionResult.ActionResult.ErrorCode != 0) {
			ExceptionManager.fireResultException(sendActionResult.ActionResult);
			result = null;
		} else {
			// Only the inner MethodResult is returned; the rest of the response is dropped.
			result = sendActionResult.ActionResponse.Result;
		}
		
		return result;
	}

	/**
	 * Sends a set of {@link AutomationAction} to the server.
	 * 
	 * @param automationActions The array of actions to send.
	 * @return The array of MethodResult.
	 * @throws CommunicationException 
	 * @throws SendActionsException 
	 */
	public final MethodResult[] sendActions(final AutomationAction[] automationActions) throws CommunicationException, SendActionsException {
		
		final SendAutomationActionsRequest sendAutomationActionsRequest = new SendAutomationActionsRequest();
		// The actions array is sent unchanged, including its order.
		sendAutomationActionsRequest.Actions = automationActions;
		
		final SendActionsResult sendActionsResult = iceAutomationServantPrx.SendActions(sendAutomationActionsRequest);
		MethodResult[] result;
		
		// Errors are checked once for the whole batch. Per-action outcomes are returned as the
		// Results array only when the batch call succeeds.
		if (sendActionsResult.ActionResult.ErrorCode != 0) {
			ExceptionManager.fireSendActionsException(sendActionsResult);
			result = null;
		} else {
			result = sendActionsResult.ActionResponse.Results;
		}
		
		return result;
	}

	/**
	 * Sends a {@link ExtendedNotificationResponse} to the server.
	 * 
	 * @param notificationId The notification id
	 * @param responseButton The response button from user
	 * @throws CommunicationException 
	 * @throws CommunicationActionException 
	 */
	public final void sendExtendedNotificationResponse(final int notificationId, final NotificationButton responseButton) throws CommunicationException, CommunicationActionException {
		final SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest = new SendExtendedNotificationResponseRequest();
		// A fresh response object is created for each call and never reused.
		sendExtendedNotificationResponseRequest.NotificationResponse = new ExtendedNotificationResponse();
		// The notification id is sent as its decimal string form; for example, 42 becomes "42".
		sendExtendedNotificationResponseRequest.NotificationResponse.NotificationId = Integer.toString(notificationId);
		// A null responseButton throws NullPointerException before any request is sent.
		sendExtendedNotificationResponseRequest.NotificationResponse.ResponseButton = responseButton.getValue();
		
		// The call returns only a result container, with no payload.
		final ResultContainer resultContainer = iceAutomationServantPrx.SendExtendedNotificationResponse(sendExtendedNotificationResponseRequest);
		
		if (resultContainer.ErrorCode != 0) {
			ExceptionManager.fireResultException(resultContainer);
		}
	}

	/**
	 * Sends an array of {@link ExtendedNotificationResponse} to the server
	 * 
	 * @param notificationResponses The notification responses to send.
	 * @throws CommunicationException 
	 * @throws CommunicationActionException 
	 */
	public final void sendExtendedNotificationsResponse(final ExtendedNotificationResponse[] notificationResponses) throws CommunicationException, CommunicationActionException {
		final SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest = new SendExtendedNotificationsResponseRequest();
		// All responses travel in one request, so there is a single result container for the
		// batch.
		sendExtendedNotificationsResponseRequest.NotificationResponses = notificationResponses;
		
		final ResultContainer resultContainer = iceAutomationServantPrx.SendExtendedNotificationsResponse(sendExtendedNotificationsResponseRequest);
		
		if (resultContainer.ErrorCode != 0) {
			ExceptionManager.fireResultException(resultContainer);
		}
	}

	/**
	 * Sets the house status of the system.
	 * 
	 * @param houseStatus The new houseState value
	 * @throws SerializationException The serialization exception
	 * @throws CommunicationException 
	 * @throws CommunicationActionException 
	 */
	public final void setHouseStatus(final HouseStatus houseStatus) throws SerializationException, CommunicationException, CommunicationActionException {

		// A new action with its own parameter table is built on every call, so no state is shared
		// between calls.
		final AutomationAction houseStatusAction = new AutomationAction();
		// No Id is set for this action, so the method name alone selects the house status change.
		houseStatusAction.MethodName = "SetHouseStatus";
		houseStatusAction.Parameters = new Hashtable<Integer, String>();
		// Parameters are keyed by position. Index 0 holds the serialized enum value of the new
		// house status.
		houseStatusAction.Parameters.put(0, SERIALIZER.serialize(houseStatus.getValue()));
		// The returned MethodResult is discarded, so a failure surfaces only as an exception from
		// sendAction.
		this.sendAction(houseStatusAction);
	}

	/**
	 * Sets the specified {@link Instance} to the server.
	 * 
	 * @param instanceToModify The instances to the modify
	 * @throws CommunicationException 
	 * @throws CommunicationActionException 
	 */
	public final void setScheduledInstanceState(final Instance instanceToModify) throws CommunicationException, CommunicationActionException {
		
		final SetScheduledInstanceStateRequest setScheduledInstanceStateRequest = new SetScheduledInstanceStateRequest();
		// The instance is sent as given. No local validation is done before the server call.
		setScheduledInstanceStateRequest.InstanceToModify = instanceToModify;
		
		final ResultContainer resultContainer = iceAutomationServantPrx.SetScheduledInstanceState(setScheduledInstanceStateRequest);
		
		if (resultContainer.ErrorCode != 0) {
			ExceptionManager.fireResultException(resultContainer);
		}
	}

	/**
	 * Sets the specified {@link Instance}s to the server.
	 * 
	 * @param instancesToModify The instances to the modify
	 * @throws CommunicationException 
	 * @throws CommunicationActionException 
	 */
	public final void setScheduledInstancesState(final Instance[] instancesToModify) throws CommunicationException, CommunicationActionException {
		
		final SetScheduledInstancesStateRequest setScheduledInstancesStateRequest = new SetScheduledInstancesStateRequest();
		setScheduledInstancesStateRequest.InstancesToModify = instancesToModify;
		// The whole array of instances is sent in one request, and success or failure is reported
		// once for all of them.
		final ResultContainer resultContainer = iceAutomationServantPrx.SetScheduledInstancesState(setScheduledInstancesStateRequest);
		
		if (resultContainer.ErrorCode != 0) {
			ExceptionManager.fireResultException(resultContainer);
		}
	}

	/**
	 * Sets the sequence mode to the server.
	 * 
	 * @param sequenceId The id of the sequence.
	 * @param sequenceMode The sequence mode
	 * @throws CommunicationException 
	 * @throws SerializationException 
	 * @throws CommunicationActionException 
	 */
	public final void setSequenceMode(final int sequenceId, final SequenceMode sequenceMode) throws SerializationException, CommunicationException, CommunicationActionException {
		
		// Each call builds its own action object.
		final AutomationAction executeSequenceAction = new AutomationAction();
		executeSequenceAction.MethodName = "SetSequenceMode";
		// The Id selects which sequence the mode applies to.
		executeSequenceAction.Id = sequenceId;
		executeSequenceAction.Parameters = new Hashtable<Integer, String>();
		// Position 0 carries the serialized mode value, as in the other actions.
		executeSequenceAction.Parameters.put(0, SERIALIZER.serialize(sequenceMode.getValue()));
		
		this.sendAction(executeSequenceAction);
	}

	/**
	 * Sets the sequence state to the server.
	 * 
	 * @param sequenceId The id of the sequence.
	 * @param sequenceState The new state of the sequence
	 * @throws SerializationException 
	 * @throws CommunicationException 
	 * @throws CommunicationActionException 
	 */
	public final void setSequenceState(final int sequenceId, final SequenceState sequenceState) throws SerializationException, CommunicationException, CommunicationActionException {
		
		// Each call builds its own action object.
		final AutomationAction executeSequenceAction = new AutomationAction();
		// A state change goes through the "ExecuteSequenceAction" method, unlike the mode change,
		// which uses "SetSequenceMode".
		executeSequenceAction.MethodName = "ExecuteSequenceAction";
		executeSequenceAction.Id = sequenceId;
		executeSequenceAction.Parameters = new Hashtable<Integer, String>();
		// The serialized state value is the only parameter, at position 0.
		executeSequenceAction.Parameters.put(0, SERIALIZER.serialize(sequenceState.getValue()));
		
		this.sendAction(executeSequenceAction);
	}

	/**
	 * Updates one {@link SchedulationDefinitionOperation} and returns the
	 * definition updated.
	 * 
	 * @param operation The operation to do
	 * @return The definition of the operation
	 * @throws CommunicationException 
	 * @throws UpdateSchedulationDefinitionException 
	 */
	public final SchedulationDefinitionOperation updateSchedulationDefinition(final SchedulationDefinitionOperation operation) throws CommunicationException, UpdateSchedulationDefinitionException {
		
		SchedulationDefinitionOperation result;
		// The single operation is wrapped in the request unchanged. The returned definition is the
		// server's copy after the update.
		final UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest = new UpdateSchedulationDefinitionRequest(operation);
		
		final UpdateSchedulationDefinitionResult updateSchedulationDefinitionResult = iceAutomationServantPrx.UpdateSchedulationDefinition(updateSchedulationDefinitionRequest);
		
		// The error code is checked before Definition is read, so a failed update never returns a
		// partial definition.
		if (updateSchedulationDefinitionResult.RequestResult.ErrorCode != 0) {
			ExceptionManager.fireUpdateSchedulationDefinitionException(updateSchedulationDefinitionResult);
			result = null;
		} else {
			result = updateSchedulationDefinitionResult.Definition;
		}
		
		return result;
	}

	/**
	 * Updates all {@link SchedulationDefinitionOperation} and returns the
	 * definitions updated.
	 * 
	 * @param operations The array of operations to do
	 * @return The definitions of the operation
	 * @throws CommunicationException 
	 * @throws UpdateSchedulationDefinitionsException 
	 */
	public final SchedulationDefinitionOperation[] updateSchedulationDefinitions(final SchedulationDefinitionOperation[] operations) throws CommunicationException, UpdateSchedulationDefinitionsException {
		
		SchedulationDefinitionOperation[] result;
		// All operations go in one request, so a non-zero error code rejects the whole batch from
		// this caller's point of view.
		final UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest = new UpdateSchedulationDefinitionsRequest(operations);
		
		final UpdateSchedulationDefinitionsResult updateSchedulationDefinitionsResult = iceAutomationServantPrx.UpdateSchedulationDefinitions(updateSchedulationDefinitionsRequest);
		
		// The batch result is checked once. Individual operations have no separate status here.
		if (updateSchedulationDefinitionsResult.RequestResult.ErrorCode != 0) {
			ExceptionManager.fireUpdateSchedulationDefinitionsException(updateSchedulationDefinitionsResult);
			result = null;
		} else {
			// The returned definitions are those reported by the server, not the operations that
			// were passed in.
			result = updateSchedulationDefinitionsResult.Definitions;
		}
		
		return result;
	}
}
