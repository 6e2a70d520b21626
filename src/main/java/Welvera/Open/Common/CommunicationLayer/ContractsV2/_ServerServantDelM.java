/*
 * Client-side stubs that send eight server operations over a remote connection and decode their
 * replies. Every method borrows an Outgoing from the inherited __handler, writes any argument into
 * its output stream, calls invoke, and reads a class-typed result back through a Holder. User
 * exceptions from the server become UnknownUserException, and local failures while reading the
 * reply are wrapped in LocalExceptionWrapper. The Outgoing goes back to the handler in a finally
 * block on every path. The methods share no state besides __handler and need no particular call
 * order.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate of ServerServant: marshals each operation into a request on an Outgoing taken
 * from the handler, then decodes the reply.
 */
public final class _ServerServantDelM extends Ice._ObjectDelM implements _ServerServantDel
{
    /**
     * Sends the journal filters and returns the server's ResultContainer; the Map argument is the
     * per-call context handed to getOutgoing.
     */
    public ResultContainer
    ClearJournal(JournalFiltersRequest filters, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // The operation name must match the server's dispatch name exactly, and Normal mode marks
        // the call as not idempotent. The borrowed Outgoing must be reclaimed, which is why every
        // later step sits inside the try whose finally returns it.
        IceInternal.Outgoing __og = __handler.getOutgoing("ClearJournal", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // filters is a class instance, so writeObject writes a reference and queues the
                // instance itself; a null filters is written as a null reference rather than
                // failing here.
                __os.writeObject(filters);
                // Flushes the queued class instances into the stream; without it the request would
                // carry only unresolved references.
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                // Encoding failures surface here, before invoke, while the request has not yet
                // been sent.
                __og.abort(__ex);
            }
            // invoke sends the request and waits for the reply; false means the reply carries a
            // user exception instead of a return value.
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        // Rethrows the user exception decoded from the reply so the catch below
                        // can wrap it.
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
                // The result in the reply sits inside an encapsulation, so reading must be
                // bracketed by startReadEncaps and endReadEncaps.
                __is.startReadEncaps();
                ResultContainerHolder __ret = new ResultContainerHolder();
                // Class results are read through a Holder because the instance is only patched in
                // once pending objects are read; __ret.value is not yet reliable after this line.
                __is.readObject(__ret);
                // Resolves the queued class instances and patches them into the Holder; it must
                // run before endReadEncaps and before __ret.value is returned.
                __is.readPendingObjects();
                __is.endReadEncaps();
                // Can be null if the server replied with a null reference.
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                // Local failures after invoke are wrapped with the retry flag false, so the proxy
                // layer does not treat a request the server may already have processed as safe to
                // resend.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Returns the borrowed Outgoing on every exit path, including each exception thrown
            // above.
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Unlike the other methods that take an argument, this one writes connectionInfo by value
     * through its own __write and needs no writePendingObjects call. connectionInfo must be
     * non-null, because calling __write on null throws NullPointerException, which the
     * LocalException catch below does not intercept.
     */
    public ResultContainer
    ConnectMediaCoupler(ConnectMediaCouplerRequest connectionInfo, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("ConnectMediaCoupler", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                connectionInfo.__write(__os);
            }
            catch(Ice.LocalException __ex)
            {
                // Same encoding-failure path as in ClearJournal, reached only by an
                // Ice.LocalException from __write.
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

    /**
     * Takes no argument, so no request body is written and there is no abort path; the call goes
     * straight to invoke with only the operation name and context.
     */
    public ControllerStatusResult
    GetControllerStatus(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetControllerStatus", Ice.OperationMode.Normal, __ctx);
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
                ControllerStatusResultHolder __ret = new ControllerStatusResultHolder();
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
     * Follows the same parameterless pattern as GetControllerStatus and decodes an
     * EphemerideInfoResult.
     */
    public EphemerideInfoResult
    GetEphemerideInfo(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetEphemerideInfo", Ice.OperationMode.Normal, __ctx);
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
                EphemerideInfoResultHolder __ret = new EphemerideInfoResultHolder();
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
     * Follows the same class-argument pattern as ClearJournal: ephemeridesRequestInfo is queued by
     * writeObject and flushed by writePendingObjects before invoke.
     */
    public GetEphemeridesResult
    GetEphemerides(GetEphemeridesRequest ephemeridesRequestInfo, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetEphemerides", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(ephemeridesRequestInfo);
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
                GetEphemeridesResultHolder __ret = new GetEphemeridesResultHolder();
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
     * Sends the same JournalFiltersRequest type as ClearJournal under a different operation name,
     * so the server tells the two apart only by that name.
     */
    public GetJournalResult
    GetJournal(JournalFiltersRequest filters, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetJournal", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(filters);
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
                GetJournalResultHolder __ret = new GetJournalResultHolder();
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
     * A parameterless request that decodes a ServerInfoDataResult.
     */
    public ServerInfoDataResult
    GetServerInfoData(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetServerInfoData", Ice.OperationMode.Normal, __ctx);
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
                ServerInfoDataResultHolder __ret = new ServerInfoDataResultHolder();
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
     * Takes no parameters yet is sent in Normal mode like the rest, so a local failure after
     * invoke is never marked as retry-safe.
     */
    public ResultContainer
    RestartServer(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("RestartServer", Ice.OperationMode.Normal, __ctx);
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
                ResultContainerHolder __ret = new ResultContainerHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                // Returned only after endReadEncaps succeeds; a decoding error before that point
                // surfaces as LocalExceptionWrapper instead.
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Runs whether RestartServer returns or throws.
            __handler.reclaimOutgoing(__og);
        }
    }
}
