package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;

import com.welvera.open.client.enumerations.ErrorCode;

/**
 * A checked exception thrown by ExceptionManager.fireDevicesPropertiesException for errors that
 * are not communication errors. It holds the Properties array taken from the devices properties
 * response.
 */
public class DevicesPropertiesException extends Exception {

	private static final long serialVersionUID = 2586470093961403252L;

	/**
		A devices properties exception is raised when retrieving the devices properties failed.
	
		@param errorCode this is the index number of the error.
		@param resultSets the ResultSets array.
		@param devicesProperties the devices properties that were retrieved, null if some errors occured during retrieve.
	*/
	public DevicesPropertiesException(ErrorCode errorCode,
			ResultContent[] resultSets,
			DeviceProperties[] devicesProperties) {
		currentErrorCode = errorCode;
		currentResultSets = resultSets;
		currentDeviceProperties = devicesProperties;
	}

	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	private DeviceProperties[] currentDeviceProperties;

	/**
		Retrieve the devices properties.
		@return actual devices properties.
	*/
	public final DeviceProperties[] getDeviceProperties() {
		// This is the same array instance given to the constructor, not a copy. It may be null
		// when nothing was retrieved.
		return currentDeviceProperties;
	}

	/**
		Retrieve the error code.
		@return actual error code.
	*/
	public final ErrorCode getErrorCode() {
		return currentErrorCode;
	}

	/**
		Retrieve the resultcontent.
		@return the resultcontent.
	*/
	public final ResultContent[] getResultSets() {
		return currentResultSets;
	}
}
