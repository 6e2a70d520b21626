/*
 * Each Session call makes one request and reads one class-typed result back, in this order: take
 * an Outgoing for the operation name with Normal mode and the caller's context, write the request
 * object if the operation has one, invoke, turn a user-exception reply into UnknownUserException,
 * then decode the reply. A local failure while decoding the reply is wrapped in
 * LocalExceptionWrapper for the calling proxy. A failure while writing the request is handed to
 * the Outgoing's abort. The Outgoing is returned to __handler in a finally block on every path.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate of Session: marshals each operation into a request on an Outgoing taken from the
 * handler, then decodes the reply.
 */
public final class _SessionDelM extends Ice._ObjectDelM implements _SessionDel
{
    /**
     * CloseSession sends no parameters, so invoke follows getOutgoing directly, and the reply
     * carries a single ResultContainer instance.
     */
    public ResultContainer
    CloseSession(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // __og belongs to this call until reclaimOutgoing in the finally block, so it must not be
        // stored or used after the method ends.
        IceInternal.Outgoing __og = __handler.getOutgoing("CloseSession", Ice.OperationMode.Normal, __ctx);
        try
        {
            // invoke sits outside the inner try, so anything it throws passes up without being
            // wrapped by this method. Only failures after it returns reach the
            // LocalExceptionWrapper below. A false result leads to the user-exception branch.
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
                // The reply parameters sit in one encapsulation on __og.is(), which is opened here
                // and closed only after the result is read.
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                ResultContainerHolder __ret = new ResultContainerHolder();
                // readObject only registers the holder. __ret.value is set once readPendingObjects
                // has decoded the class instances, so __ret.value must not be read before that
                // call.
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                // Built with retry set to false, because the request has already been invoked by
                // this point.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Runs after success and after every exception, handing __og back to __handler for
            // reuse.
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * This is the same flow as CloseSession, with no request parameters, and the reply is decoded
     * into a GetPendingEventsResult through its holder.
     */
    public GetPendingEventsResult
    GetPendingEvents(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetPendingEvents", Ice.OperationMode.Normal, __ctx);
        try
        {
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
                GetPendingEventsResultHolder __ret = new GetPendingEventsResultHolder();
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

    /**
     * Unlike the parameterless operations, this one writes request into the Outgoing's stream
     * before invoke, as a class instance.
     */
    public GetServantProxiesResult
    GetServantProxies(GetServantProxiesRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetServantProxies", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(request);
                // Emits the instances that writeObject queued. It must run before invoke so that
                // the request is complete.
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                // A local failure while writing is handed to abort before invoke is reached. It
                // does not take the LocalExceptionWrapper path that is used for failures in reply
                // decoding.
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
                // The reply is decoded exactly as for the parameterless operations, and writing a
                // request does not change this part.
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                GetServantProxiesResultHolder __ret = new GetServantProxiesResultHolder();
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

    /**
     * This mirrors GetServantProxies: one request object goes out and one GetServantProxyResult
     * comes back.
     */
    public GetServantProxyResult
    GetServantProxy(GetServantProxyRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetServantProxy", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(request);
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
                GetServantProxyResultHolder __ret = new GetServantProxyResultHolder();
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

    /**
     * This operation is parameterless, and only the reply encapsulation is read, yielding a
     * GetSessionDataResult.
     */
    public GetSessionDataResult
    GetSessionData(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetSessionData", Ice.OperationMode.Normal, __ctx);
        try
        {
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
                GetSessionDataResultHolder __ret = new GetSessionDataResultHolder();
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

    /**
     * Ping follows the same steps as GetSessionData and returns the PingResult decoded from the
     * reply.
     */
    public PingResult
    Ping(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("Ping", Ice.OperationMode.Normal, __ctx);
        try
        {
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
                PingResultHolder __ret = new PingResultHolder();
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
}
