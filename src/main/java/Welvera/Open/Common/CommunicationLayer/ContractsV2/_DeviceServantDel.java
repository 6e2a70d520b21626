/*
 * Declares the six DeviceServant operations that the collocated and marshaling delegates both
 * implement. Each operation takes an explicit context map and reports local failures as
 * IceInternal.LocalExceptionWrapper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _DeviceServantDel extends Ice._ObjectDel
{
	/**
	 * The __ctx map is the per-call context passed along with the call. Operations without a
	 * request object take only this map.
	 */
	DevicesPropertiesResult GetAllDevicesProperties(java.util.Map<java.lang.String, java.lang.String> __ctx)
			throws IceInternal.LocalExceptionWrapper;

	DevicePropertiesResult GetDeviceProperties(GetDevicePropertiesRequest request,
			java.util.Map<java.lang.String, java.lang.String> __ctx) throws IceInternal.LocalExceptionWrapper;

	DevicesPropertiesResult GetDevicesProperties(GetDevicesPropertiesRequest request,
			java.util.Map<java.lang.String, java.lang.String> __ctx) throws IceInternal.LocalExceptionWrapper;

	SecurityStatusResult GetSecurityStatus(java.util.Map<java.lang.String, java.lang.String> __ctx)
			throws IceInternal.LocalExceptionWrapper;

	SendActionResult SendAction(SendDeviceActionRequest action, java.util.Map<java.lang.String, java.lang.String> __ctx)
			throws IceInternal.LocalExceptionWrapper;

	SendActionsResult SendActions(SendDeviceActionsRequest actionlist,
			java.util.Map<java.lang.String, java.lang.String> __ctx) throws IceInternal.LocalExceptionWrapper;
}
