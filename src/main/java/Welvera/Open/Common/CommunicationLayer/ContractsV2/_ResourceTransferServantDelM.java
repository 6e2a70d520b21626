/*
 * Gives a client proxy the remote path for ResourceTransferServant's seven operations. Every
 * method follows one sequence: borrow an Outgoing for the named operation in Normal mode with the
 * caller's context, write the single request object plus the class instances it references, invoke
 * and wait for the reply, then read the result object from the reply encapsulation. Local failures
 * that occur once the request is under way are wrapped in LocalExceptionWrapper for the proxy.
 * Each Outgoing goes back to the handler however the method ends. The delegate keeps no state
 * besides the handler it inherits.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate of ResourceTransferServant: marshals each operation into a request on an Outgoing
 * taken from the handler, then decodes the reply.
 */
public final class _ResourceTransferServantDelM extends Ice._ObjectDelM implements _ResourceTransferServantDel
{
    public ResultContainer
    DeleteResource(DeleteResourceRequest Request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // The operation name must match the server's table exactly, because the server finds the
        // routine by a binary search on this string; the context map travels with the request.
        IceInternal.Outgoing __og = __handler.getOutgoing("DeleteResource", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // writeObject only writes a reference to the request; the following
                // writePendingObjects marshals the instance and every class object reachable from
                // it, so without that second call the request body would be incomplete.
                __os.writeObject(Request);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                // A failure here happens while marshalling, before invoke is reached, so it goes
                // to abort instead of being wrapped like the failures after invoke.
                __og.abort(__ex);
            }
            // invoke sends the request and waits; false means the reply carries a user exception
            // instead of a result.
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        // Rethrows the exception decoded from the reply so the catch below can
                        // convert it.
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
                // The result sits inside an encapsulation, so reading must be bracketed by
                // startReadEncaps and endReadEncaps.
                __is.startReadEncaps();
                ResultContainerHolder __ret = new ResultContainerHolder();
                // readObject fills the holder through a callback instead of returning the value,
                // because the instance is only complete after readPendingObjects; __ret.value is
                // read only after that step.
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                // The false flag tells the proxy the request was already sent, so a resend is not
                // assumed to be harmless; this covers failures while decoding the reply as well as
                // the converted user exception.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Runs on every exit, including the abort and exception paths, so the borrowed
            // Outgoing is always handed back to the handler for reuse.
            __handler.reclaimOutgoing(__og);
        }
    }

    public ResultContainer
    DeleteResources(DeleteResourcesRequest Request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // Same sequence as DeleteResource with the plural request type; the reply is again a
        // ResultContainer.
        IceInternal.Outgoing __og = __handler.getOutgoing("DeleteResources", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(Request);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                // As in DeleteResource, a marshalling failure goes to abort before anything is
                // invoked.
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
                // The holder type follows the declared result type; ResultContainerHolder is used
                // for every operation here that returns a ResultContainer.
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
            // Returned to the handler on every exit path, as in the other operations.
            __handler.reclaimOutgoing(__og);
        }
    }

    public ResourceResult
    GetResource(GetResourceRequest Request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // Requests one resource; apart from the name and types the steps are identical to
        // DeleteResource.
        IceInternal.Outgoing __og = __handler.getOutgoing("GetResource", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(Request);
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
                // ResourceResultHolder matches this method's return type, so the decoded instance
                // is delivered as a ResourceResult.
                ResourceResultHolder __ret = new ResourceResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                // Decoding failures after the send are wrapped with retry disallowed, as in the
                // other operations.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    public ResourceInfoListResult
    GetResourceInfoList(ResourceInfoListRequest Request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // Fetches a list of resource descriptions; the request and result are single class
        // instances like the other operations.
        IceInternal.Outgoing __og = __handler.getOutgoing("GetResourceInfoList", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(Request);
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
                // The list arrives inside one ResourceInfoListResult object, so one holder and one
                // readPendingObjects call decode it whole.
                ResourceInfoListResultHolder __ret = new ResourceInfoListResultHolder();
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

    public ServerCapabilitiesResult
    GetServerCapabilities(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetServerCapabilities", Ice.OperationMode.Normal, __ctx);
        try
        {
            // The operation takes no arguments, so nothing is marshalled before invoke and there
            // is no abort branch; on the server this empty body is consumed by skipEmptyEncaps.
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
                // Only the result is decoded; the steps after invoke match the operations that do
                // take a request.
                ServerCapabilitiesResultHolder __ret = new ServerCapabilitiesResultHolder();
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
            // The Outgoing is reclaimed here too, although no marshalling step precedes invoke.
            __handler.reclaimOutgoing(__og);
        }
    }

    public ResultContainer
    SetResourceMetadata(SetResourceMetadataRequest Request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // Sets metadata on a single resource; the reply is a ResultContainer like the delete
        // operations.
        IceInternal.Outgoing __og = __handler.getOutgoing("SetResourceMetadata", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(Request);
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
                // Same holder as DeleteResource, since both return a ResultContainer.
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
    SetResourcesMetadata(SetResourcesMetadataRequest Request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // Plural form of SetResourceMetadata; only the operation name and request type differ.
        IceInternal.Outgoing __og = __handler.getOutgoing("SetResourcesMetadata", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(Request);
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
                // The value is read from the holder only after readPendingObjects and
                // endReadEncaps have run.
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
            // Last reclaim point; every operation in this delegate ends by returning its Outgoing
            // here.
            __handler.reclaimOutgoing(__og);
        }
    }
}
