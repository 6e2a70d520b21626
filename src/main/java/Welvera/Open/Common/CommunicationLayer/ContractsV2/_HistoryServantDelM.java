/*
 * Client-side calls for the five HistoryServant operations. Each method follows one fixed order:
 * borrow an Outgoing from the inherited __handler, write its single request object, invoke, turn a
 * failed reply into an exception, read one result object from the reply encapsulation, and give
 * the Outgoing back in a finally block. The methods differ only in operation name, request type
 * and result holder, and share no state besides the handler.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate of HistoryServant: marshals each operation into a request on an Outgoing taken
 * from the handler, then decodes the reply.
 */
public final class _HistoryServantDelM extends Ice._ObjectDelM implements _HistoryServantDel
{
    public GetHistoryItemDataResult
    GetHistoryItemData(GetHistoryItemDataRequest getHistoryItemDataRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // The Outgoing carries the operation name, Normal mode and the caller's context map. This
        // call owns it until reclaimOutgoing, so every path below must reach the finally block.
        IceInternal.Outgoing __og = __handler.getOutgoing("GetHistoryItemData", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // writeObject may only queue a class instance, and writePendingObjects writes
                // every queued instance. It has to run before invoke, or the request object is not
                // in the request.
                __os.writeObject(getHistoryItemDataRequest);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                // Marshaling failures are handed to the Outgoing before anything has been invoked.
                __og.abort(__ex);
            }
            // Sends the request and waits for the reply; false means the reply carries a user
            // exception instead of a result.
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                // The result sits inside an encapsulation, so every read is bracketed by
                // startReadEncaps and endReadEncaps.
                __is.startReadEncaps();
                // A holder is used because a class instance named by readObject may only be filled
                // in by readPendingObjects, so its value is taken after that call, not before.
                GetHistoryItemDataResultHolder __ret = new GetHistoryItemDataResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                // Catches decoding failures and also the UnknownUserException thrown above, which
                // is itself an Ice.LocalException. Both are rethrown as LocalExceptionWrapper with
                // retry set to false, because the request has already been invoked.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Runs on every exit, normal or exceptional, so the handler always gets its Outgoing
            // back.
            __handler.reclaimOutgoing(__og);
        }
    }

    public ResultContainer
    SetHistoryItemData(SetHistoryItemDataRequest setHistoryItemDataRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // Same sequence as GetHistoryItemData. The operation string must match an entry of the
        // server's __all table exactly, or dispatch answers with OperationNotExistException.
        IceInternal.Outgoing __og = __handler.getOutgoing("SetHistoryItemData", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(setHistoryItemDataRequest);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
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
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                // SetHistoryItemData, SetHistoryItem and SetHistoryItems all decode their reply
                // through a ResultContainerHolder.
                ResultContainerHolder __ret = new ResultContainerHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                // As in the other methods, a local failure after invoke is wrapped with retry
                // false.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    public GetHistoryItemsResult
    GetHistoryItems(GetHistoryItemsRequest getHistoryItemsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // Sent under the name GetHistoryItems, with the same marshal, invoke and decode order.
        IceInternal.Outgoing __og = __handler.getOutgoing("GetHistoryItems", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(getHistoryItemsRequest);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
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
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                // The result type here is GetHistoryItemsResult, read into its own holder.
                GetHistoryItemsResultHolder __ret = new GetHistoryItemsResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    public ResultContainer
    SetHistoryItem(SetHistoryItemRequest setHistoryItemRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // SetHistoryItem and SetHistoryItems differ only in the name and request type they send.
        IceInternal.Outgoing __og = __handler.getOutgoing("SetHistoryItem", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(setHistoryItemRequest);
                // As above, pending objects are written before invoke.
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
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
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                ResultContainerHolder __ret = new ResultContainerHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    public ResultContainer
    SetHistoryItems(SetHistoryItemsRequest setHistoryItemsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // Sent under the name SetHistoryItems with a SetHistoryItemsRequest; order and error
        // handling match the other four methods.
        IceInternal.Outgoing __og = __handler.getOutgoing("SetHistoryItems", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(setHistoryItemsRequest);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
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
                        // Any user exception in the reply is rethrown here and then converted to
                        // UnknownUserException.
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                ResultContainerHolder __ret = new ResultContainerHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Because the reclaim sits in finally, it also covers an exception thrown by abort or
            // invoke.
            __handler.reclaimOutgoing(__og);
        }
    }
}
