package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DevicePropertiesChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DevicePropertiesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceServantPrx;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceServantPrxHelper;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DevicesPropertiesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetDevicePropertiesRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetDevicesPropertiesRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SecurityStatusChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SecurityStatusData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SecurityStatusResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendDeviceActionRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendDeviceActionsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;

import Ice.ObjectPrx;

import com.welvera.open.client.IServantProxy;
import com.welvera.open.client.event.EventListenerList;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.DevicesPropertiesException;
import com.welvera.open.client.exceptions.ExceptionManager;
import com.welvera.open.client.exceptions.SendActionsException;

/**
 * Wraps the Ice device proxy. Requests map a non-zero error code to an exception through
 * ExceptionManager, and device property and security status events are forwarded to listeners.
 */
public class DeviceServantProxy implements IServantProxy {
    
    private final EventListenerList listeners = new EventListenerList();
    private DeviceServantPrx iceDeviceServantPrx;
    
    /**
     * Creates a proxy around the given Ice device servant proxy.
     */
    public DeviceServantProxy(DeviceServantPrx pIDeviceServantPrx) {
        this.iceDeviceServantPrx = pIDeviceServantPrx;
    }
    
    /**
     * checkedCast returns null when the remote object is not a device servant. The resulting proxy
     * then throws NullPointerException on every request.
     */
    public DeviceServantProxy(ObjectPrx pIObjectPrx) {
        this(DeviceServantPrxHelper.checkedCast(pIObjectPrx));
    }
    
    public final void addEventListener(IDeviceServantEventListener pIDeviceServantEventListener) {
        this.listeners.add(IDeviceServantEventListener.class, pIDeviceServantEventListener);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.welvera.open.client.IServantProxy#clean()
     */
    @Override
    public final void clean() {
        // Listeners are kept. Every request method called after this throws NullPointerException.
        iceDeviceServantPrx = null;
    }
    
    /**
     * The same array instance is handed to every listener, so changes one listener makes to it are
     * seen by the listeners after it.
     */
    protected final void fireDevicePropertiesChanged(DeviceProperties[] pDeviceProperties) {
        for (IDeviceServantEventListener lIDeviceServantEventListener : getEventListeners()) {
            lIDeviceServantEventListener.onDevicePropertiesChanged(pDeviceProperties);
        }
    }
    
    /**
     * Each listener is called synchronously in turn. An exception from one skips the rest and
     * propagates out of processServerEvents.
     */
    protected final void fireSecurityStatusChanged(final SecurityStatusData pSecurityStatusData) {
        for (IDeviceServantEventListener lIDeviceServantEventListener : getEventListeners()) {
            lIDeviceServantEventListener.onSecurityStatusChanged(pSecurityStatusData);
        }
    }
    
    /**
     * Gets the properties of all devices.
     * 
     * @return an array of DeviceProperties structures.
     * @throws CommunicationException
     *             a communication problem occured.
     * @throws DevicesPropertiesException
     *             if one or all the requested devices properties could not be fetched.
     *
     */
    public final DeviceProperties[] getAllDevicesProperties() throws CommunicationException, DevicesPropertiesException {
        // Unlike the single-device call, failures here are reported with the whole
        // DevicesPropertiesResult rather than only its RequestResult.
        final DevicesPropertiesResult lDevicesPropertiesResult = iceDeviceServantPrx.GetAllDevicesProperties();
        
        if (lDevicesPropertiesResult.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireDevicesPropertiesException(lDevicesPropertiesResult);
            // Reached only if fireDevicesPropertiesException returns without throwing.
            return null;
        } else {
            return lDevicesPropertiesResult.DevicePropertiesResponse.Properties;
        }
    }
    
    /**
     * Gets the properties of a device.
     * 
     * @param pDeviceId
     *            the ID of the device whose properties should be retrieved.
     * @param pIncludeMetadata
     *            specifies if the state metadata should be retrieved along with the properties.
     * @return the properties of the device.
     * @throws CommunicationException
     *             a communication problem occured.
     * @throws CommunicationActionException
     *             the action could not be performed.
     *
     */
    public final DeviceProperties getDeviceProperties(String pDeviceId, boolean pIncludeMetadata) throws CommunicationException, CommunicationActionException {
        final GetDevicePropertiesRequest lGetDevicePropertiesRequest = new GetDevicePropertiesRequest();
        final DevicePropertiesResult lDevicePropertiesResult;
        
        lGetDevicePropertiesRequest.DeviceId = pDeviceId;
        lGetDevicePropertiesRequest.IncludeMetadata = pIncludeMetadata;
        
        lDevicePropertiesResult = iceDeviceServantPrx.GetDeviceProperties(lGetDevicePropertiesRequest);
        
        if (lDevicePropertiesResult.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireResultException(lDevicePropertiesResult.RequestResult);
            return null;
        } else {
            return lDevicePropertiesResult.DeviceProperties.Properties;
        }
    }
    
    /**
     * Gets the properties of the specified devices.
     * 
     * @param pDeviceIds
     *            an array containing the IDs of the devices whose properties should be
     *            retrieved.
     * @param pIncludeMetadata
     *            specifies if the state metadata should be retrieved along with the properties.
     * @return an array of DeviceProperties structures.
     * @throws CommunicationException
     *             a communication problem occured.
     * @throws DevicesPropertiesException
     *             if one or all the requested devices properties could not be fetched.
     *
     */
    public final DeviceProperties[] getDevicesProperties(String[] pDeviceIds, boolean pIncludeMetadata) throws CommunicationException, DevicesPropertiesException {
        // Error reporting matches getAllDevicesProperties: a non-zero code passes the whole result
        // to fireDevicesPropertiesException.
        final GetDevicesPropertiesRequest lGetDevicesPropertiesRequest = new GetDevicesPropertiesRequest();
        final DevicesPropertiesResult lDevicesPropertiesResult;
        
        lGetDevicesPropertiesRequest.IncludeMetadata = pIncludeMetadata;
        lGetDevicesPropertiesRequest.DeviceIds = pDeviceIds;
        
        lDevicesPropertiesResult = iceDeviceServantPrx.GetDevicesProperties(lGetDevicesPropertiesRequest);
        
        if (lDevicesPropertiesResult.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireDevicesPropertiesException(lDevicesPropertiesResult);
            return null;
        } else {
            return lDevicesPropertiesResult.DevicePropertiesResponse.Properties;
        }
    }
    
    /**
     * @return the registered event listeners
     */
    public final IDeviceServantEventListener[] getEventListeners() {
        return listeners.getListeners(IDeviceServantEventListener.class);
    }
    
    /**
     * Gets the security status of the installation.
     * 
     * @return the current security status, with the associated extended notification if it
     *         exists.
     * @throws CommunicationException
     *             a communication problem occured.
     * @throws CommunicationActionException
     *             the action could not be performed.
     *
     */
    public final SecurityStatusData getSecurityStatus() throws CommunicationException, CommunicationActionException {
        // Success is judged only by RequestResult.ErrorCode. SecurityStatusInfo is returned
        // exactly as the server sent it.
        final SecurityStatusResult lSecurityStatusResult = iceDeviceServantPrx.GetSecurityStatus();
        
        if (lSecurityStatusResult.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireResultException(lSecurityStatusResult.RequestResult);
            return null;
        } else {
            return lSecurityStatusResult.SecurityStatusInfo;
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.welvera.open.client.IServantProxy#getServantIdentity()
     */
    @Override
    public final String getServantIdentity() {
        return "DeviceServant";
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvera.open.client.IServantProxy#processServerEvents(ServerEvent[])
     */
    @Override
    public final void processServerEvents(ServerEvent[] pServerEvents) {
        // Only the two event types handled here reach listeners, and all others are ignored.
        // Events are dispatched one at a time in array order, and a null array throws
        // NullPointerException.
        for (ServerEvent lServerEvent : pServerEvents) {
            if (lServerEvent instanceof DevicePropertiesChangedServerEvent) {
                fireDevicePropertiesChanged(((DevicePropertiesChangedServerEvent) lServerEvent).DeviceProperties);
            } else if (lServerEvent instanceof SecurityStatusChangedServerEvent) {
                fireSecurityStatusChanged(((SecurityStatusChangedServerEvent) lServerEvent).SecurityStatusInfo);
            }
        }
    }
    
    public final void removeEventListener(IDeviceServantEventListener pIDeviceServantEventListener) {
        this.listeners.remove(IDeviceServantEventListener.class, pIDeviceServantEventListener);
    }
    
    /**
     * Sends a device action to the server.
     * 
     * @param pDeviceAction
     *            the device action to send.
     * @return a MethodResult structure containing the resulting value of the action.
     * @throws CommunicationException
     *             a communication problem occured.
     * @throws CommunicationActionException
     *             the action could not be performed.
     *
     */
    public final MethodResult sendAction(DeviceAction pDeviceAction) throws CommunicationException, CommunicationActionException {
        final SendDeviceActionRequest lSendDeviceActionRequest = new SendDeviceActionRequest();
        final SendActionResult lSendActionResult;
        
        lSendDeviceActionRequest.Action = pDeviceAction;
        
        lSendActionResult = iceDeviceServantPrx.SendAction(lSendDeviceActionRequest);
        
        // Single actions report their status in ActionResult, not in RequestResult as the read
        // methods do.
        if (lSendActionResult.ActionResult.ErrorCode != 0) {
            ExceptionManager.fireResultException(lSendActionResult.ActionResult);
            return null;
        } else {
            // The response wrapper is unwrapped so callers get the MethodResult directly.
            return lSendActionResult.ActionResponse.Result;
        }
    }
    
    /**
     * Sends a list of device actions to the server.
     * 
     * @param pDeviceActions
     *            an array containing the actions to send.
     * @return an array of MethodResult structures containing the resulting values of the
     *         actions.
     * @throws CommunicationException
     *             a communication problem occured.
     * @throws SendActionsException
     *             a problem occured while trying to performed the actions.
     * 
     */
    public final MethodResult[] sendActions(DeviceAction[] pDeviceActions) throws CommunicationException, SendActionsException {
        // All actions go out in one request, and their results come back together as one
        // MethodResult array.
        final SendDeviceActionsRequest lSendDeviceActionsRequest = new SendDeviceActionsRequest();
        final SendActionsResult lSendActionsResult;
        
        lSendDeviceActionsRequest.DeviceActions = pDeviceActions;
        
        lSendActionsResult = iceDeviceServantPrx.SendActions(lSendDeviceActionsRequest);
        
        // The whole SendActionsResult, not only ActionResult, is passed to
        // fireSendActionsException. Null is returned only if that call does not throw.
        if (lSendActionsResult.ActionResult.ErrorCode != 0) {
            ExceptionManager.fireSendActionsException(lSendActionsResult);
            return null;
        } else {
            return lSendActionsResult.ActionResponse.Results;
        }
    }
}
