/*
 * Client-side marshalling for the eight SessionServantV2 operations over Ice. Each method borrows
 * an Outgoing from the inherited __handler, using the operation's name, Normal mode and the
 * caller's context. It writes any argument into the Outgoing's output stream, invokes the call and
 * decodes the reply from the input stream. Struct values travel through their own __write and
 * __read, while class values go through writeObject or readObject followed by the pending-objects
 * step. Every Outgoing is handed back to the handler in a finally block, so a method holds one
 * only for the length of its call.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate of SessionServantV2: marshals each operation into a request on an Outgoing taken
 * from the handler, then decodes the reply.
 */
public final class _SessionServantV2DelM extends Ice._ObjectDelM implements _SessionServantV2Del
{
    /**
     * Sends the request struct and decodes a SessionResult. Unlike the class-valued operations
     * below, the argument is written inline with __write rather than as an object graph.
     */
    public Welvera.Open.Common.CommunicationLayer.Contracts.SessionResult
    CreateSession(Welvera.Open.Common.CommunicationLayer.Contracts.SessionRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // The operation name must match an entry in the server's dispatch table exactly, because
        // the server looks up its handler by this string; a mismatch comes back as an
        // operation-not-exist failure.
        IceInternal.Outgoing __og = __handler.getOutgoing("CreateSession", Ice.OperationMode.Normal, __ctx);
        try
        {
            // Marshalling failures happen before anything is sent, so they go to abort instead of
            // being wrapped like the reply-side failures below.
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // The server side reads these fields back with the matching __read, so both ends
                // must share the same SessionRequest definition.
                request.__write(__os);
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            // For a twoway call, invoke waits for the reply and returns false when the reply
            // carries a user exception instead of a result. It sits outside the wrapping try, so
            // its own failures reach the caller unchanged.
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        // Rethrows the exception decoded from the reply, which the catch below
                        // converts.
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                // The result sits inside an encapsulation, so startReadEncaps and endReadEncaps
                // must bracket the __read.
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                Welvera.Open.Common.CommunicationLayer.Contracts.SessionResult __ret = new Welvera.Open.Common.CommunicationLayer.Contracts.SessionResult();
                __ret.__read(__is);
                __is.endReadEncaps();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                // A local failure here comes after the request has gone out. It is wrapped with
                // false, which tells the caller's retry logic not to resend a request that may
                // already have run.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Runs on every path, including the abort and unknown-exception paths, so the handler
            // can reuse the Outgoing.
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Takes no argument and returns no result, so the only reply content is a possible user
     * exception or an empty encapsulation.
     */
    public void
    CloseSession(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("CloseSession", Ice.OperationMode.Normal, __ctx);
        try
        {
            boolean __ok = __og.invoke();
            // No return value: a oneway call has no reply, and a twoway reply is an empty
            // encapsulation.
            if(!__og.is().isEmpty())
            {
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
                            throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                        }
                    }
                    // Consumes the empty result encapsulation so that the reply is fully read.
                    __og.is().skipEmptyEncaps();
                }
                catch(Ice.LocalException __ex)
                {
                    throw new IceInternal.LocalExceptionWrapper(__ex, false);
                }
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Uses the same reply path as CreateSession, but there is no argument, so there is no
     * marshalling block or abort step and invoke follows directly.
     */
    public Welvera.Open.Common.CommunicationLayer.Contracts.SessionResult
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
                Welvera.Open.Common.CommunicationLayer.Contracts.SessionResult __ret = new Welvera.Open.Common.CommunicationLayer.Contracts.SessionResult();
                __ret.__read(__is);
                __is.endReadEncaps();
                return __ret;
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
     * SubscribeToEventsRequest is sent as a class instance. The stream carries a reference to it,
     * and the instance itself follows in the pending-objects section.
     */
    public Welvera.Open.Common.CommunicationLayer.Contracts.Result
    SubscribeToEvents(Welvera.Open.Common.CommunicationLayer.Contracts.SubscribeToEventsRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("SubscribeToEvents", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(request);
                // Without this call the instance referenced by writeObject is never written, and
                // the server's readPendingObjects has nothing to fill in.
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
                Welvera.Open.Common.CommunicationLayer.Contracts.Result __ret = new Welvera.Open.Common.CommunicationLayer.Contracts.Result();
                __ret.__read(__is);
                __is.endReadEncaps();
                return __ret;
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
     * Like CreateSession, the request travels inline via __write and a Result struct comes back.
     */
    public Welvera.Open.Common.CommunicationLayer.Contracts.Result
    SetSubscriptionConfiguration(Welvera.Open.Common.CommunicationLayer.Contracts.SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("SetSubscriptionConfiguration", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                request.__write(__os);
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
                Welvera.Open.Common.CommunicationLayer.Contracts.Result __ret = new Welvera.Open.Common.CommunicationLayer.Contracts.Result();
                __ret.__read(__is);
                __is.endReadEncaps();
                return __ret;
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
     * Both the request and the result are class instances, so both directions use the object-graph
     * path.
     */
    public CreateSessionProxyResult
    CreateSessionProxy(SessionProxyRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("CreateSessionProxy", Ice.OperationMode.Normal, __ctx);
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
                // readObject fills the holder's value only once the instance is unmarshalled. That
                // is why the value is taken after readPendingObjects, not straight after
                // readObject.
                CreateSessionProxyResultHolder __ret = new CreateSessionProxyResultHolder();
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
     * Takes no argument; the class result is read through a holder, as in CreateSessionProxy.
     */
    public GetServantVersionsResult
    GetServantVersions(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetServantVersions", Ice.OperationMode.Normal, __ctx);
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
                GetServantVersionsResultHolder __ret = new GetServantVersionsResultHolder();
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
     * Same shape as GetServantVersions, but decodes a GetSessionsDataResult.
     */
    public GetSessionsDataResult
    GetSessionsData(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetSessionsData", Ice.OperationMode.Normal, __ctx);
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
                GetSessionsDataResultHolder __ret = new GetSessionsDataResultHolder();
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
