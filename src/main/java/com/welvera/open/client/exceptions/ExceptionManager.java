package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationsPropertiesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DevicesPropertiesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetCalendarDefinitionResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetHistoryItemDataResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetHistoryItemsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetJournalResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSchedulationDefinitionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSequenceNotificationsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetTimeProgramItemsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceInfoListResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ScheduledObjectsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateSchedulationDefinitionResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateSchedulationDefinitionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateTimeProgramItemResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateTimeProgramItemsResult;

import com.welvera.open.client.enumerations.ErrorCode;

/**
 * This class spreads user exceptions when Open server has sent an error on an action.
 */
public final class ExceptionManager {
	
	/**
	 * The class holds static methods only. Throwing AssertionError stops instantiation even
	 * through reflection, which the private modifier alone would not prevent.
	 */
	private ExceptionManager() {
		super();
		throw new AssertionError();
	}
	
	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws AutomationsPropertiesException If the error is on side of the automations library. 
	 */
	public static void fireAutomationsPropertiesException(AutomationsPropertiesResult results) throws CommunicationException, AutomationsPropertiesException {
		// Every fire method keeps the same order: map the raw code, then throw
		// CommunicationException if it is a communication error, otherwise throw the
		// request-specific exception. Apart from fireCommunicationException, these methods never
		// return normally, so call them only once the server has reported a failure.
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);
		
		// The communication check must come first. A transport failure takes precedence, and the
		// caller then gets CommunicationException with no result sets instead of the specific
		// exception.
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		throw new AutomationsPropertiesException(errorCode, results.RequestResult.ResultSet, results.AutomationPropertiesResponse);
	}

	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param errorCode The error code sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 */
	public static void fireCommunicationException(int errorCode) throws CommunicationException {
		// Unlike the other fire methods, this one returns normally when the code is not a
		// communication error, so a non-communication code simply falls through to the caller.
		ErrorCode finalErrorCode = ErrorCode.findErrorCode(errorCode);
		
		if (finalErrorCode.isCommunicationError())
			throw new CommunicationException(finalErrorCode);
	}
	
	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws DevicesPropertiesException If the error is on side of the device controller. 
	 */
	public static void fireDevicesPropertiesException(DevicesPropertiesResult results) throws CommunicationException, DevicesPropertiesException {
		// results.RequestResult is read directly, so it must be non-null even on failure.
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);

		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		// Properties is read through DevicePropertiesResponse, so that response object must be
		// present even when the request failed. Otherwise a NullPointerException is thrown in
		// place of DevicesPropertiesException.
		throw new DevicesPropertiesException(errorCode, results.RequestResult.ResultSet, results.DevicePropertiesResponse.Properties); 	   	
	}
	
	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws GetCalendarDefinitionException If the error is on side of the calendar definition. 
	 */
	public static void fireGetCalendarDefinitionException(GetCalendarDefinitionResult results) throws CommunicationException, GetCalendarDefinitionException {
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		throw new GetCalendarDefinitionException(errorCode, results.RequestResult.ResultSet, results.Calendar);
	}
	
	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws GetHistoryItemDataException If the error is on side of the historian.
	 */
	public static void fireGetHistoryItemDataException(GetHistoryItemDataResult results) throws CommunicationException, GetHistoryItemDataException {
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		// No payload is attached. GetHistoryItemDataException carries only the code and the result
		// sets.
		throw new GetHistoryItemDataException(errorCode, results.RequestResult.ResultSet);
	}
	
	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws GetHistoryItemsException If the error is on side of the historian.
	 */
	public static void fireGetHistoryItemsException(GetHistoryItemsResult results) throws CommunicationException, GetHistoryItemsException {
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		throw new GetHistoryItemsException(errorCode, results.RequestResult.ResultSet, results.HistoryItems);
	}
	
	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws GetProfileItemsException If the error is on side of the device controller.
	 */
	public static void fireGetProfileItemsException(GetProfileItemsResult results ) throws CommunicationException, GetProfileItemsException {
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		throw new GetProfileItemsException(errorCode, results.RequestResult.ResultSet, results.ProfileItems);
	}
	
	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws GetResourceInfoListException If the error is on side of the device controller.
	 */
	public static void fireGetResourceInfoListException(ResourceInfoListResult results) throws CommunicationException, GetResourceInfoListException {
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		throw new GetResourceInfoListException(errorCode, results.RequestResult.ResultSet, results.ResourceInfos);
	}

	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws GetSchedulationDefinitionsException If the error is on side of the schedulation controller.
	 */
	public static void fireGetSchedulationDefinitionsException(GetSchedulationDefinitionsResult results) throws CommunicationException, GetSchedulationDefinitionsException {
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		throw new GetSchedulationDefinitionsException(errorCode, results.RequestResult.ResultSet, results.SchedulationDefinitions);
	}
	
	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws GetScheduledObjectsException If the error is on side of the schedulation controller.
	 */
	public static void fireGetScheduledObjectsException(ScheduledObjectsResult results) throws CommunicationException, GetScheduledObjectsException {
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		// The scheduled instances are read through results.Response, which must therefore be
		// non-null.
		throw new GetScheduledObjectsException(errorCode, results.RequestResult.ResultSet, results.Response.ScheduledInstances);
	}
	
	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws GetSequenceNotificationsException If the error is on side of the device controller.
	 */
	public static void fireGetSequenceNotificationsException(GetSequenceNotificationsResult results) throws CommunicationException, GetSequenceNotificationsException {
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		// The extended notifications data is read through SequenceNotificationsResponse, which
		// must therefore be non-null.
		throw new GetSequenceNotificationsException(errorCode, results.RequestResult.ResultSet, results.SequenceNotificationsResponse.ExtendedNotificationsData);
	}
	
	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws GetTimeProgramItemsException If the error is on side of the time programme controller. 
	 */
	public static void fireGetTimeProgramItemsException(GetTimeProgramItemsResult results) throws CommunicationException, GetTimeProgramItemsException {
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		throw new GetTimeProgramItemsException(errorCode, results.RequestResult.ResultSet, results.Items);
	}
	
	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws JournalItemsException If the error is on side of the historian. 
	 */
	public static void fireJournalItemsException(GetJournalResult results) throws CommunicationException, JournalItemsException {
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		throw new JournalItemsException(errorCode, results.RequestResult.ResultSet, results.JournalItems);
	}
	
	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws CommunicationActionException If the error is on side of Open server.
	 */
	public static void fireResultException(ResultContainer results) throws CommunicationException, CommunicationActionException {
		ErrorCode errorCode = ErrorCode.findErrorCode(results.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		// A ResultContainer is itself the result, so its ResultSet is passed directly rather than
		// through a RequestResult field.
		throw new CommunicationActionException(errorCode, results.ResultSet);
	}
	
	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws SendActionsException If the error is on side of the Open server. 
	 */
	public static void fireSendActionsException(SendActionsResult results) throws CommunicationException, SendActionsException {
		// Send actions report through ActionResult instead of RequestResult, and both the code and
		// the result sets come from it.
		ErrorCode errorCode = ErrorCode.findErrorCode(results.ActionResult.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		// ActionResponse must be non-null, because its Results are attached to the exception.
		throw new SendActionsException(errorCode, results.ActionResult.ResultSet, results.ActionResponse.Results);
	}
	
	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws UpdateSchedulationDefinitionException If the error is on side of the schedulation controller.
	 */
	public static void fireUpdateSchedulationDefinitionException(UpdateSchedulationDefinitionResult results) throws CommunicationException, UpdateSchedulationDefinitionException {
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		throw new UpdateSchedulationDefinitionException(errorCode, results.RequestResult.ResultSet, results.Definition);
	}
	
	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws UpdateSchedulationDefinitionsException If the error is on side of the schedulation controller.
	 */
	public static void fireUpdateSchedulationDefinitionsException(UpdateSchedulationDefinitionsResult results) throws CommunicationException, UpdateSchedulationDefinitionsException {
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		throw new UpdateSchedulationDefinitionsException(errorCode, results.RequestResult.ResultSet, results.Definitions);
	}

	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws UpdateTimeProgramItemException If the error is on side of the time programme controller.
	 */
	public static void fireUpdateTimeProgramItemException(UpdateTimeProgramItemResult results) throws CommunicationException, UpdateTimeProgramItemException {
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		throw new UpdateTimeProgramItemException(errorCode, results.RequestResult.ResultSet, results.Operation);
	}

	/**
	 * Fire an exception when Open server has reported an error on an action.
	 * @param results The results sets sent by the Open server.
	 * @throws CommunicationException If the error is on the communication layer.
	 * @throws UpdateTimeProgramItemsException If the error is on side of the time programme controller.
	 */
	public static void fireUpdateTimeProgramItemsException(UpdateTimeProgramItemsResult results) throws CommunicationException, UpdateTimeProgramItemsException {
		ErrorCode errorCode = ErrorCode.findErrorCode(results.RequestResult.ErrorCode);
		
		if (errorCode.isCommunicationError())
			throw new CommunicationException(errorCode);
		throw new UpdateTimeProgramItemsException(errorCode, results.RequestResult.ResultSet, results.Operations);
	}
}
