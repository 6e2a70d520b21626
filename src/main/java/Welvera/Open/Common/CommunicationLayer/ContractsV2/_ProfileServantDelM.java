/*
 * Sends each of the five profile operations to a servant over the wire and decodes its reply.
 * Every method borrows an Outgoing from __handler, writes the request object and then any pending
 * class instances, and invokes the call. It then rejects a user-exception reply and reads the
 * result object inside an encapsulation. A finally block returns the Outgoing to the handler on
 * every path. Failures while encoding go to Outgoing.abort, and local failures while reading the
 * reply are wrapped in LocalExceptionWrapper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.LocalException;
import Ice.OperationMode;
import Ice.UnknownUserException;
import Ice.UserException;
import Ice._ObjectDelM;

import IceInternal.BasicStream;
import IceInternal.LocalExceptionWrapper;
import IceInternal.Outgoing;

/**
 * Marshaling counterpart of _ProfileServantDelD, and both implement _ProfileServantDel for the
 * same five operations.
 */
public final class 
_ProfileServantDelM extends _ObjectDelM implements _ProfileServantDel
{
    public GetProfileItemsResult 
    GetProfileItems(GetProfileItemsRequest profileItemsRequest, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        // The operation name must match an entry in the receiving dispatch table exactly, as
        // _ProfileServantDisp looks names up in __all, or the call is rejected as a missing
        // operation.
        Outgoing __og = __handler.getOutgoing("GetProfileItems", OperationMode.Normal, __ctx);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                //First argument
                __os.writeObject(profileItemsRequest);
                // writeObject only queues the class instance, and writePendingObjects writes the
                // queued instances, so it must follow the last argument.
                __os.writePendingObjects();
            }
            catch(LocalException __ex)
            {
                // Encoding failed before the request was invoked, and abort takes the error on
                // behalf of this Outgoing.
                __og.abort(__ex);
            }
            // Returns false when the reply carries a user exception instead of a result.
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        // Decodes the user exception from the reply and throws it.
                        __og.throwUserException();
                    }
                    catch(UserException __ex)
                    {
                        // None of these operations declares a user exception, so any one received
                        // is reported as UnknownUserException carrying its type name.
                        throw new UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.is();
                __is.startReadEncaps();
                GetProfileItemsResultHolder __ret = new GetProfileItemsResultHolder();
                // readObject only registers the holder, and readPendingObjects fills in its value,
                // so __ret.value must not be read before that call.
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(LocalException __ex)
            {
                // Local failures while decoding the reply happen after invoke has run, and they
                // are wrapped with the flag set to false.
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Returns the Outgoing to the handler on every path, including thrown exceptions.
            __handler.reclaimOutgoing(__og);
        }
    }
    
    /**
     * Same encode, invoke and decode sequence for SendAction, with a SendActionResult reply.
     */
    public SendActionResult 
    SendAction(SendProfileActionRequest profileActionRequest, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("SendAction", OperationMode.Normal, __ctx);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                //First argument
                __os.writeObject(profileActionRequest);
                __os.writePendingObjects();
            }
            catch(LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.is();
                __is.startReadEncaps();
                SendActionResultHolder __ret = new SendActionResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }
    
    /**
     * Multi-action variant, where only the operation name, the request type and
     * SendActionsResultHolder differ.
     */
    public SendActionsResult 
    SendActions(SendProfileActionsRequest profileActionsRequest, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("SendActions", OperationMode.Normal, __ctx);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                //First argument
                __os.writeObject(profileActionsRequest);
                __os.writePendingObjects();
            }
            catch(LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.is();
                __is.startReadEncaps();
                SendActionsResultHolder __ret = new SendActionsResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }
    
    /**
     * Single-item update whose reply is decoded as a ResultContainer.
     */
    public ResultContainer 
    UpdateProfileItem(UpdateProfileItemRequest profileRequest, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("UpdateProfileItem", OperationMode.Normal, __ctx);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                //First argument
                __os.writeObject(profileRequest);
                __os.writePendingObjects();
            }
            catch(LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.is();
                __is.startReadEncaps();
                ResultContainerHolder __ret = new ResultContainerHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }
    
    /**
     * Batch update that shares the ResultContainer reply type with UpdateProfileItem.
     */
    public ResultContainer 
    UpdateProfileItems(UpdateProfileItemsRequest profilesRequest, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("UpdateProfileItems", OperationMode.Normal, __ctx);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                //First argument
                __os.writeObject(profilesRequest);
                __os.writePendingObjects();
            }
            catch(LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.is();
                __is.startReadEncaps();
                ResultContainerHolder __ret = new ResultContainerHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }
}
