/*
 * Sends the six time-program operations from a client to a remote servant over Ice and decodes
 * each reply. Every method follows one path. It borrows an Outgoing from the inherited __handler
 * under the operation's name, writes the argument object if there is one, and invokes. A
 * user-exception reply becomes UnknownUserException, the result object is read from the reply
 * encapsulation, and the Outgoing is handed back in a finally block. Nothing is shared between
 * calls except the handler.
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

import java.util.Map;

/**
 * Fulfils the delegate interface with marshaled calls; the __handler it uses comes from
 * _ObjectDelM, since nothing here declares it.
 */
public final class _TimeProgramServantDelM extends _ObjectDelM
    implements _TimeProgramServantDel
{
    /**
     * Takes no request arguments, so unlike the other five methods it writes nothing to the output
     * stream and has no abort step.
     */
    public GetCalendarDefinitionResult
    GetCalendarDefinition(Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        // The name string must match an entry in the server dispatcher's sorted operation table,
        // and Normal is the mode that dispatcher's helper checks for; a mismatch in either makes
        // the server reject the call.
        Outgoing __og = __handler.getOutgoing("GetCalendarDefinition", OperationMode.Normal, __ctx);
        try
        {
            // Blocks until the reply arrives; false means the reply holds a user exception instead
            // of a result.
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        // Rethrows the exception decoded from the reply; this operation declares
                        // no user exceptions, so whatever arrives is reported as
                        // UnknownUserException carrying its Ice type name and the original as
                        // cause.
                        __og.throwUserException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name(), __ex);
                    }
                }

                BasicStream __is = __og.is();
                __is.startReadEncaps();
                // The result is a class instance, so readObject only registers the holder to be
                // patched; __ret.value is filled in by readPendingObjects, and reading it before
                // that line would give null.
                GetCalendarDefinitionResultHolder __ret = new GetCalendarDefinitionResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(LocalException __ex)
            {
                // Failures while decoding the reply come after the request went out, so the
                // wrapper is marked with retry false rather than resending it.
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Runs on every exit, including the exceptions above, so the handler always gets its
            // Outgoing back for reuse.
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Same flow as GetCalendarDefinition, with the request object written before invoking.
     */
    public GetTimeProgramItemsResult
    GetTimeProgramItems(GetTimeProgramItemsRequest req, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("GetTimeProgramItems", OperationMode.Normal, __ctx);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                // writeObject only queues the class instance; writePendingObjects must follow to
                // put queued instances into the request, or the instance is never written.
                __os.writeObject(req);
                __os.writePendingObjects();
            }
            catch(LocalException __ex)
            {
                // A marshaling failure happens before anything is sent and goes to abort, unlike
                // reply-side failures, which are wrapped with retry false below.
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
                GetTimeProgramItemsResultHolder __ret = new GetTimeProgramItemsResultHolder();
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
     * Same steps as GetTimeProgramItems with a single action as argument; only the name, argument
     * type and holder type differ.
     */
    public SendActionResult
    SendAction(SendTimeProgramAction action, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("SendAction", OperationMode.Normal, __ctx);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeObject(action);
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
     * Plural counterpart of SendAction; the operation name must stay distinct, since the
     * dispatcher tells them apart only by exact string.
     */
    public SendActionsResult
    SendActions(SendTimeProgramActions actions, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("SendActions", OperationMode.Normal, __ctx);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeObject(actions);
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
     * Same steps as GetTimeProgramItems for one item update; a change to the shared flow belongs
     * in all six methods.
     */
    public UpdateTimeProgramItemResult
    UpdateTimeProgramItem(UpdateTimeProgramItemRequest req, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("UpdateTimeProgramItem", OperationMode.Normal, __ctx);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeObject(req);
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
                UpdateTimeProgramItemResultHolder __ret = new UpdateTimeProgramItemResultHolder();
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
     * Same steps again for the batch update, differing only in names and types.
     */
    public UpdateTimeProgramItemsResult
    UpdateTimeProgramItems(UpdateTimeProgramItemsRequest req, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("UpdateTimeProgramItems", OperationMode.Normal, __ctx);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeObject(req);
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
                UpdateTimeProgramItemsResultHolder __ret = new UpdateTimeProgramItemsResultHolder();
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
