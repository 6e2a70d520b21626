/*
 * Client-side Ice proxy for the remote ServerServant interface: eight remote operations each get a
 * blocking call and a begin_/end_ asynchronous pair. A blocking call runs a retry loop around a
 * delegate obtained from the proxy base. The delegate's kind comes from __createDelegateM or
 * __createDelegateD at the end of the class. An asynchronous call marshals its parameters into an
 * OutgoingAsync, sends it, and returns that object as the AsyncResult that must later be passed to
 * the matching end_ method to wait, raise errors and unmarshal the reply. Static cast, read and
 * write helpers turn plain object proxies and stream data into proxies of this type, using the
 * type ids in __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.UserException;

import IceInternal.CallbackBase;
import IceInternal.OutgoingAsync;

/**
 * Holds no state of its own; all connection, context and retry state lives in ObjectPrxHelperBase,
 * so one instance can serve every operation below.
 */
public final class ServerServantPrxHelper extends ObjectPrxHelperBase implements ServerServantPrx
{
    /**
     * Operation names as sent on the wire for the asynchronous path; they must match the server's
     * operation names exactly or the server cannot dispatch the request. The blocking path passes
     * literal copies of the same strings to __checkTwowayOnly.
     */
    private static final String __ClearJournal_name = "ClearJournal";

    private static final String __ConnectMediaCoupler_name = "ConnectMediaCoupler";

    private static final String __GetControllerStatus_name = "GetControllerStatus";

    private static final String __GetEphemerideInfo_name = "GetEphemerideInfo";

    private static final String __GetEphemerides_name = "GetEphemerides";

    private static final String __GetJournal_name = "GetJournal";

    private static final String __GetServerInfoData_name = "GetServerInfoData";

    private static final String __RestartServer_name = "RestartServer";

    /**
     * Overload without a context argument: it passes null with explicitCtx false, so no explicit
     * per-call context is supplied.
     */
    public ResultContainer ClearJournal(JournalFiltersRequest request)
    {
        return ClearJournal(request, null, false);
    }

    /**
     * Overload with an explicit context: explicitCtx is true even when the caller passes null,
     * which the private overload below turns into the empty context.
     */
    public ResultContainer ClearJournal(JournalFiltersRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return ClearJournal(request, __ctx, true);
    }

    /**
     * Shared blocking implementation for both public overloads: it loops until the delegate
     * returns a result or one of the base-class handlers rethrows.
     */
    private ResultContainer ClearJournal(JournalFiltersRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx)
    {
        // An explicit null context becomes _emptyContext, so only the no-context overload reaches
        // the delegate with null; a caller passing null on purpose still gets the explicit-context
        // behaviour.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Retry counter kept across loop turns; __handleException receives it and returns the
        // updated value, so the retry limit it enforces spans every attempt of this call.
        int __cnt = 0;
        // The loop ends only by the return below or by an exception escaping one of the handlers;
        // a handled failure simply starts another attempt with a fresh delegate.
        while(true)
        {
            // Reset to null on each turn so a failure inside __getDelegate itself reaches the
            // handlers with no delegate from an earlier attempt.
            Ice._ObjectDel __delBase = null;
            try
            {
                // The operation returns a value, so it cannot run over a oneway or datagram proxy;
                // this check throws before any delegate is fetched or any data is sent.
                __checkTwowayOnly("ClearJournal");
                // The delegate either marshals the call over a connection or dispatches it to a
                // servant in the same process, depending on which of the two delegate factories at
                // the end of the class the base uses.
                __delBase = __getDelegate(false);
                _ServerServantDel __del = (_ServerServantDel)__delBase;
                // The typed delegate does the actual request and reply; its result is returned as
                // is, ending the retry loop.
                return __del.ClearJournal(request, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // A wrapped local exception carries a flag telling whether the request may be
                // retried without running twice; the base handler either returns, so the loop
                // retries, or throws.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // Passing null leaves the base to decide retry or rethrow from the exception and
                // the current count alone; the operation is declared Normal (not idempotent) on
                // the asynchronous path, so a request that may already have reached the server is
                // not silently repeated.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * The six public begin_ overloads differ only in whether a context and which kind of callback
     * are given; all funnel into the private overload with explicitCtx set to whether a context
     * parameter exists.
     */
    public AsyncResult begin_ClearJournal(JournalFiltersRequest request)
    {
        return begin_ClearJournal(request, null, false, null);
    }

    public AsyncResult begin_ClearJournal(JournalFiltersRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_ClearJournal(request, __ctx, true, null);
    }

    /**
     * A generic Callback receives the AsyncResult and must itself call end_ClearJournal to obtain
     * the result or the exception.
     */
    public AsyncResult begin_ClearJournal(JournalFiltersRequest request, Callback __cb)
    {
        return begin_ClearJournal(request, null, false, __cb);
    }

    public AsyncResult begin_ClearJournal(JournalFiltersRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback __cb)
    {
        return begin_ClearJournal(request, __ctx, true, __cb);
    }

    /**
     * The operation-specific callback type is also a CallbackBase, so it is accepted by the same
     * private overload as the generic one.
     */
    public AsyncResult begin_ClearJournal(JournalFiltersRequest request, Callback_ServerServant_ClearJournal __cb)
    {
        return begin_ClearJournal(request, null, false, __cb);
    }

    public AsyncResult begin_ClearJournal(JournalFiltersRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_ServerServant_ClearJournal __cb)
    {
        return begin_ClearJournal(request, __ctx, true, __cb);
    }

    /**
     * Shared asynchronous implementation: local failures while marshaling or sending are stored in
     * the returned object instead of thrown, so they surface only when end_ClearJournal is called
     * or the callback runs.
     */
    private AsyncResult begin_ClearJournal(JournalFiltersRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, CallbackBase __cb)
    {
        // Unlike the blocking path, this check runs outside the try block, so a proxy that is not
        // twoway fails at once in the caller's thread rather than through the AsyncResult.
        __checkAsyncTwowayOnly("ClearJournal");
        // The operation name and callback are fixed here; end_ClearJournal later checks the name
        // to reject results from other operations.
        OutgoingAsync __result = new OutgoingAsync(this, __ClearJournal_name, __cb);
        try
        {
            // Writes the request header and opens the parameter encapsulation; Normal mode marks
            // the operation as not idempotent, and explicitCtx controls whether the given context
            // replaces the proxy's own.
            __result.__prepare(__ClearJournal_name, OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // The request is written as a class instance, which may only record a reference;
            // writePendingObjects then emits the instance data, and both must come before the
            // encapsulation is closed.
            __os.writeObject(request);
            __os.writePendingObjects();
            // Closing the encapsulation fixes its size field; sending before this would produce a
            // malformed request.
            __os.endWriteEncaps();
            // Sends or queues the request; the callback, if any, runs when the reply arrives or
            // the request fails.
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Records the failure in the result, which completes it with that exception, so
            // end_ClearJournal rethrows it instead of waiting forever.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Blocks until the reply for a result returned by begin_ClearJournal is available, then
     * unmarshals the ResultContainer; passing a result from another proxy or operation is rejected
     * by the check below.
     */
    public ResultContainer end_ClearJournal(AsyncResult __iresult)
    {
        // Confirms the AsyncResult was created by this proxy for this operation name, so a result
        // from a different call cannot be decoded with the wrong reply layout.
        AsyncResult.__check(__iresult, this, __ClearJournal_name);
        // A false return means the reply carried a user exception rather than a result; local
        // failures are raised from __wait itself.
        if(!__iresult.__wait())
        {
            try
            {
                __iresult.__throwUserException();
            }
            catch(UserException __ex)
            {
                // No user exceptions are expected here, so any one that arrives is rethrown
                // wrapped as UnknownUserException, keeping its type id and the original as the
                // cause.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        // Class-typed results are read through a holder because readObject may only register the
        // instance and assign it once pending objects are resolved.
        ResultContainerHolder __ret = new ResultContainerHolder();
        IceInternal.BasicStream __is = __iresult.__is();
        // Reading must stay in the same order as the server wrote: open encapsulation, object
        // reference, pending objects, close.
        __is.startReadEncaps();
        __is.readObject(__ret);
        // Only after this call is the holder's value guaranteed to be set; returning __ret.value
        // before it could yield null.
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Blocking form without a context; the same null context and explicitCtx false convention as
     * ClearJournal applies here.
     */
    public ResultContainer ConnectMediaCoupler(ConnectMediaCouplerRequest request)
    {
        return ConnectMediaCoupler(request, null, false);
    }

    public ResultContainer ConnectMediaCoupler(ConnectMediaCouplerRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return ConnectMediaCoupler(request, __ctx, true);
    }

    /**
     * Same retry loop as ClearJournal, differing only in the delegate method and the request type
     * passed to it.
     */
    private ResultContainer ConnectMediaCoupler(ConnectMediaCouplerRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Throws before any delegate is fetched when the proxy cannot receive a reply.
                __checkTwowayOnly("ConnectMediaCoupler");
                __delBase = __getDelegate(false);
                _ServerServantDel __del = (_ServerServantDel)__delBase;
                return __del.ConnectMediaCoupler(request, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Every begin_ConnectMediaCoupler overload routes to the private one; explicitCtx is true
     * exactly for those taking a context map.
     */
    public AsyncResult begin_ConnectMediaCoupler(ConnectMediaCouplerRequest request)
    {
        return begin_ConnectMediaCoupler(request, null, false, null);
    }

    public AsyncResult begin_ConnectMediaCoupler(ConnectMediaCouplerRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_ConnectMediaCoupler(request, __ctx, true, null);
    }

    public AsyncResult begin_ConnectMediaCoupler(ConnectMediaCouplerRequest request, Callback __cb)
    {
        return begin_ConnectMediaCoupler(request, null, false, __cb);
    }

    public AsyncResult begin_ConnectMediaCoupler(ConnectMediaCouplerRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback __cb)
    {
        return begin_ConnectMediaCoupler(request, __ctx, true, __cb);
    }

    public AsyncResult begin_ConnectMediaCoupler(ConnectMediaCouplerRequest request, Callback_ServerServant_ConnectMediaCoupler __cb)
    {
        return begin_ConnectMediaCoupler(request, null, false, __cb);
    }

    public AsyncResult begin_ConnectMediaCoupler(ConnectMediaCouplerRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_ServerServant_ConnectMediaCoupler __cb)
    {
        return begin_ConnectMediaCoupler(request, __ctx, true, __cb);
    }

    /**
     * Asynchronous core for ConnectMediaCoupler; stored local failures surface from
     * end_ConnectMediaCoupler or the callback, not from this method.
     */
    private AsyncResult begin_ConnectMediaCoupler(ConnectMediaCouplerRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("ConnectMediaCoupler");
        OutgoingAsync __result = new OutgoingAsync(this, __ConnectMediaCoupler_name, __cb);
        try
        {
            __result.__prepare(__ConnectMediaCoupler_name, OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // This request is marshaled by its own __write method straight into the encapsulation,
            // with no writePendingObjects step, unlike the requests written with writeObject in
            // the other operations.
            request.__write(__os);
            __os.endWriteEncaps();
            // The request goes out only after the encapsulation is closed above.
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Result decoding matches end_ClearJournal: same ResultContainer type, same read sequence and
     * same wrapping of unexpected user exceptions.
     */
    public ResultContainer end_ConnectMediaCoupler(AsyncResult __iresult)
    {
        AsyncResult.__check(__iresult, this, __ConnectMediaCoupler_name);
        if(!__iresult.__wait())
        {
            try
            {
                __iresult.__throwUserException();
            }
            catch(UserException __ex)
            {
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        // The reply is still a class instance, so it needs the holder and pending-object pass even
        // though the request was marshaled directly.
        ResultContainerHolder __ret = new ResultContainerHolder();
        IceInternal.BasicStream __is = __iresult.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Parameterless operation: only the optional context distinguishes the two public blocking
     * overloads.
     */
    public ControllerStatusResult GetControllerStatus()
    {
        return GetControllerStatus(null, false);
    }

    public ControllerStatusResult GetControllerStatus(java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return GetControllerStatus(__ctx, true);
    }

    /**
     * Retry loop as in the other operations; with no request object, only the context is forwarded
     * to the delegate.
     */
    private ControllerStatusResult GetControllerStatus(java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                __checkTwowayOnly("GetControllerStatus");
                __delBase = __getDelegate(false);
                _ServerServantDel __del = (_ServerServantDel)__delBase;
                return __del.GetControllerStatus(__ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * The begin_GetControllerStatus overloads map onto the private core with a null context and
     * explicitCtx false whenever no context map is supplied.
     */
    public AsyncResult begin_GetControllerStatus()
    {
        return begin_GetControllerStatus(null, false, null);
    }

    public AsyncResult begin_GetControllerStatus(java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_GetControllerStatus(__ctx, true, null);
    }

    public AsyncResult begin_GetControllerStatus(Callback __cb)
    {
        return begin_GetControllerStatus(null, false, __cb);
    }

    public AsyncResult begin_GetControllerStatus(java.util.Map<java.lang.String, java.lang.String> __ctx, Callback __cb)
    {
        return begin_GetControllerStatus(__ctx, true, __cb);
    }

    public AsyncResult begin_GetControllerStatus(Callback_ServerServant_GetControllerStatus __cb)
    {
        return begin_GetControllerStatus(null, false, __cb);
    }

    public AsyncResult begin_GetControllerStatus(java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_ServerServant_GetControllerStatus __cb)
    {
        return begin_GetControllerStatus(__ctx, true, __cb);
    }

    /**
     * Asynchronous core for a parameterless operation.
     */
    private AsyncResult begin_GetControllerStatus(java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("GetControllerStatus");
        OutgoingAsync __result = new OutgoingAsync(this, __GetControllerStatus_name, __cb);
        try
        {
            __result.__prepare(__GetControllerStatus_name, OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // With no parameters the encapsulation opened by __prepare is closed at once; it must
            // still be closed, or the request would be malformed.
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Decodes a ControllerStatusResult from the reply using the holder and pending-object
     * sequence; a result begun for any other operation fails the check.
     */
    public ControllerStatusResult end_GetControllerStatus(AsyncResult __iresult)
    {
        AsyncResult.__check(__iresult, this, __GetControllerStatus_name);
        if(!__iresult.__wait())
        {
            try
            {
                __iresult.__throwUserException();
            }
            catch(UserException __ex)
            {
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        // The holder's value stays null until readPendingObjects below resolves the instance.
        ControllerStatusResultHolder __ret = new ControllerStatusResultHolder();
        IceInternal.BasicStream __is = __iresult.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Parameterless blocking call returning EphemerideInfoResult, with the same context handling
     * as the other operations.
     */
    public EphemerideInfoResult GetEphemerideInfo()
    {
        return GetEphemerideInfo(null, false);
    }

    public EphemerideInfoResult GetEphemerideInfo(java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return GetEphemerideInfo(__ctx, true);
    }

    /**
     * Each retry fetches the delegate anew, so a connection replaced after a failure is picked up
     * on the next turn.
     */
    private EphemerideInfoResult GetEphemerideInfo(java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                __checkTwowayOnly("GetEphemerideInfo");
                __delBase = __getDelegate(false);
                _ServerServantDel __del = (_ServerServantDel)__delBase;
                return __del.GetEphemerideInfo(__ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * The six begin_GetEphemerideInfo overloads differ only in context and callback, and all
     * return the OutgoingAsync created by the private core.
     */
    public AsyncResult begin_GetEphemerideInfo()
    {
        return begin_GetEphemerideInfo(null, false, null);
    }

    public AsyncResult begin_GetEphemerideInfo(java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_GetEphemerideInfo(__ctx, true, null);
    }

    public AsyncResult begin_GetEphemerideInfo(Callback __cb)
    {
        return begin_GetEphemerideInfo(null, false, __cb);
    }

    public AsyncResult begin_GetEphemerideInfo(java.util.Map<java.lang.String, java.lang.String> __ctx, Callback __cb)
    {
        return begin_GetEphemerideInfo(__ctx, true, __cb);
    }

    public AsyncResult begin_GetEphemerideInfo(Callback_ServerServant_GetEphemerideInfo __cb)
    {
        return begin_GetEphemerideInfo(null, false, __cb);
    }

    public AsyncResult begin_GetEphemerideInfo(java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_ServerServant_GetEphemerideInfo __cb)
    {
        return begin_GetEphemerideInfo(__ctx, true, __cb);
    }

    /**
     * No parameters are written; the empty encapsulation is closed right after __prepare.
     */
    private AsyncResult begin_GetEphemerideInfo(java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("GetEphemerideInfo");
        OutgoingAsync __result = new OutgoingAsync(this, __GetEphemerideInfo_name, __cb);
        try
        {
            __result.__prepare(__GetEphemerideInfo_name, OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Waits for and decodes the EphemerideInfoResult; user exceptions are wrapped, local
     * exceptions come from __wait.
     */
    public EphemerideInfoResult end_GetEphemerideInfo(AsyncResult __iresult)
    {
        AsyncResult.__check(__iresult, this, __GetEphemerideInfo_name);
        if(!__iresult.__wait())
        {
            try
            {
                __iresult.__throwUserException();
            }
            catch(UserException __ex)
            {
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        EphemerideInfoResultHolder __ret = new EphemerideInfoResultHolder();
        IceInternal.BasicStream __is = __iresult.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Blocking call that takes a GetEphemeridesRequest and returns GetEphemeridesResult.
     */
    public GetEphemeridesResult GetEphemerides(GetEphemeridesRequest request)
    {
        return GetEphemerides(request, null, false);
    }

    public GetEphemeridesResult GetEphemerides(GetEphemeridesRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return GetEphemerides(request, __ctx, true);
    }

    /**
     * Same retry structure as the other operations; only the request type and the delegate method
     * change.
     */
    private GetEphemeridesResult GetEphemerides(GetEphemeridesRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                __checkTwowayOnly("GetEphemerides");
                __delBase = __getDelegate(false);
                _ServerServantDel __del = (_ServerServantDel)__delBase;
                return __del.GetEphemerides(request, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Asynchronous overloads for GetEphemerides; passing a typed or generic callback makes no
     * difference to how the request is marshaled.
     */
    public AsyncResult begin_GetEphemerides(GetEphemeridesRequest request)
    {
        return begin_GetEphemerides(request, null, false, null);
    }

    public AsyncResult begin_GetEphemerides(GetEphemeridesRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_GetEphemerides(request, __ctx, true, null);
    }

    public AsyncResult begin_GetEphemerides(GetEphemeridesRequest request, Callback __cb)
    {
        return begin_GetEphemerides(request, null, false, __cb);
    }

    public AsyncResult begin_GetEphemerides(GetEphemeridesRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback __cb)
    {
        return begin_GetEphemerides(request, __ctx, true, __cb);
    }

    public AsyncResult begin_GetEphemerides(GetEphemeridesRequest request, Callback_ServerServant_GetEphemerides __cb)
    {
        return begin_GetEphemerides(request, null, false, __cb);
    }

    public AsyncResult begin_GetEphemerides(GetEphemeridesRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_ServerServant_GetEphemerides __cb)
    {
        return begin_GetEphemerides(request, __ctx, true, __cb);
    }

    /**
     * Marshaling order is fixed: prepare, object reference, pending objects, close, send;
     * reordering any step would corrupt the request.
     */
    private AsyncResult begin_GetEphemerides(GetEphemeridesRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("GetEphemerides");
        OutgoingAsync __result = new OutgoingAsync(this, __GetEphemerides_name, __cb);
        try
        {
            __result.__prepare(__GetEphemerides_name, OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // The request is written as a class instance, and writePendingObjects below emits its
            // data before the encapsulation is closed.
            __os.writeObject(request);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Unmarshals the GetEphemeridesResult; reading before __wait reports success would find no
     * reply data.
     */
    public GetEphemeridesResult end_GetEphemerides(AsyncResult __iresult)
    {
        AsyncResult.__check(__iresult, this, __GetEphemerides_name);
        if(!__iresult.__wait())
        {
            try
            {
                __iresult.__throwUserException();
            }
            catch(UserException __ex)
            {
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        GetEphemeridesResultHolder __ret = new GetEphemeridesResultHolder();
        IceInternal.BasicStream __is = __iresult.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Takes the same JournalFiltersRequest type as ClearJournal but returns GetJournalResult.
     */
    public GetJournalResult GetJournal(JournalFiltersRequest request)
    {
        return GetJournal(request, null, false);
    }

    public GetJournalResult GetJournal(JournalFiltersRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return GetJournal(request, __ctx, true);
    }

    /**
     * Blocking core with the shared retry counter; a failure that the base handlers decide to
     * retry sends the request again.
     */
    private GetJournalResult GetJournal(JournalFiltersRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                __checkTwowayOnly("GetJournal");
                __delBase = __getDelegate(false);
                _ServerServantDel __del = (_ServerServantDel)__delBase;
                return __del.GetJournal(request, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Asynchronous overloads for GetJournal; all go through the private core below.
     */
    public AsyncResult begin_GetJournal(JournalFiltersRequest request)
    {
        return begin_GetJournal(request, null, false, null);
    }

    public AsyncResult begin_GetJournal(JournalFiltersRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_GetJournal(request, __ctx, true, null);
    }

    public AsyncResult begin_GetJournal(JournalFiltersRequest request, Callback __cb)
    {
        return begin_GetJournal(request, null, false, __cb);
    }

    public AsyncResult begin_GetJournal(JournalFiltersRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback __cb)
    {
        return begin_GetJournal(request, __ctx, true, __cb);
    }

    public AsyncResult begin_GetJournal(JournalFiltersRequest request, Callback_ServerServant_GetJournal __cb)
    {
        return begin_GetJournal(request, null, false, __cb);
    }

    public AsyncResult begin_GetJournal(JournalFiltersRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_ServerServant_GetJournal __cb)
    {
        return begin_GetJournal(request, __ctx, true, __cb);
    }

    /**
     * Marshals the filter request as a class instance with its pending objects, the same way as
     * begin_ClearJournal.
     */
    private AsyncResult begin_GetJournal(JournalFiltersRequest request, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("GetJournal");
        OutgoingAsync __result = new OutgoingAsync(this, __GetJournal_name, __cb);
        try
        {
            __result.__prepare(__GetJournal_name, OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            __os.writeObject(request);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Decodes the GetJournalResult from the reply, with the same check, wait and error wrapping as
     * the other end_ methods.
     */
    public GetJournalResult end_GetJournal(AsyncResult __iresult)
    {
        AsyncResult.__check(__iresult, this, __GetJournal_name);
        if(!__iresult.__wait())
        {
            try
            {
                __iresult.__throwUserException();
            }
            catch(UserException __ex)
            {
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        GetJournalResultHolder __ret = new GetJournalResultHolder();
        IceInternal.BasicStream __is = __iresult.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Parameterless blocking call returning ServerInfoDataResult.
     */
    public ServerInfoDataResult GetServerInfoData()
    {
        return GetServerInfoData(null, false);
    }

    public ServerInfoDataResult GetServerInfoData(java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return GetServerInfoData(__ctx, true);
    }

    /**
     * The private overload holds the retry loop; the public overloads only fix the context and
     * explicitCtx values.
     */
    private ServerInfoDataResult GetServerInfoData(java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                __checkTwowayOnly("GetServerInfoData");
                __delBase = __getDelegate(false);
                _ServerServantDel __del = (_ServerServantDel)__delBase;
                return __del.GetServerInfoData(__ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Asynchronous overloads for GetServerInfoData; without a context map, explicitCtx is false
     * and the proxy's own context applies.
     */
    public AsyncResult begin_GetServerInfoData()
    {
        return begin_GetServerInfoData(null, false, null);
    }

    public AsyncResult begin_GetServerInfoData(java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_GetServerInfoData(__ctx, true, null);
    }

    public AsyncResult begin_GetServerInfoData(Callback __cb)
    {
        return begin_GetServerInfoData(null, false, __cb);
    }

    public AsyncResult begin_GetServerInfoData(java.util.Map<java.lang.String, java.lang.String> __ctx, Callback __cb)
    {
        return begin_GetServerInfoData(__ctx, true, __cb);
    }

    public AsyncResult begin_GetServerInfoData(Callback_ServerServant_GetServerInfoData __cb)
    {
        return begin_GetServerInfoData(null, false, __cb);
    }

    public AsyncResult begin_GetServerInfoData(java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_ServerServant_GetServerInfoData __cb)
    {
        return begin_GetServerInfoData(__ctx, true, __cb);
    }

    /**
     * Sends an empty parameter encapsulation; failures are recorded in the result instead of
     * thrown.
     */
    private AsyncResult begin_GetServerInfoData(java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("GetServerInfoData");
        OutgoingAsync __result = new OutgoingAsync(this, __GetServerInfoData_name, __cb);
        try
        {
            __result.__prepare(__GetServerInfoData_name, OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Waits for the reply, wraps any user exception and reads the ServerInfoDataResult through its
     * holder.
     */
    public ServerInfoDataResult end_GetServerInfoData(AsyncResult __iresult)
    {
        AsyncResult.__check(__iresult, this, __GetServerInfoData_name);
        if(!__iresult.__wait())
        {
            try
            {
                __iresult.__throwUserException();
            }
            catch(UserException __ex)
            {
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        ServerInfoDataResultHolder __ret = new ServerInfoDataResultHolder();
        IceInternal.BasicStream __is = __iresult.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Parameterless blocking call that returns a ResultContainer, the same result type as
     * ClearJournal and ConnectMediaCoupler.
     */
    public ResultContainer RestartServer()
    {
        return RestartServer(null, false);
    }

    public ResultContainer RestartServer(java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return RestartServer(__ctx, true);
    }

    /**
     * If a failure occurs after the request may have reached the server, the base handlers decide
     * from the wrapper flag or the count whether to send it again.
     */
    private ResultContainer RestartServer(java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                __checkTwowayOnly("RestartServer");
                __delBase = __getDelegate(false);
                _ServerServantDel __del = (_ServerServantDel)__delBase;
                // The delegate performs the round trip; whatever it returns ends the loop.
                return __del.RestartServer(__ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Asynchronous overloads for RestartServer, with the same context and callback rules as the
     * other operations.
     */
    public AsyncResult begin_RestartServer()
    {
        return begin_RestartServer(null, false, null);
    }

    public AsyncResult begin_RestartServer(java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_RestartServer(__ctx, true, null);
    }

    public AsyncResult begin_RestartServer(Callback __cb)
    {
        return begin_RestartServer(null, false, __cb);
    }

    public AsyncResult begin_RestartServer(java.util.Map<java.lang.String, java.lang.String> __ctx, Callback __cb)
    {
        return begin_RestartServer(__ctx, true, __cb);
    }

    public AsyncResult begin_RestartServer(Callback_ServerServant_RestartServer __cb)
    {
        return begin_RestartServer(null, false, __cb);
    }

    public AsyncResult begin_RestartServer(java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_ServerServant_RestartServer __cb)
    {
        return begin_RestartServer(__ctx, true, __cb);
    }

    /**
     * No parameters; the request consists only of the header and an empty encapsulation.
     */
    private AsyncResult begin_RestartServer(java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("RestartServer");
        OutgoingAsync __result = new OutgoingAsync(this, __RestartServer_name, __cb);
        try
        {
            __result.__prepare(__RestartServer_name, OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Decodes the ResultContainer from the reply, exactly as end_ClearJournal does.
     */
    public ResultContainer end_RestartServer(AsyncResult __iresult)
    {
        AsyncResult.__check(__iresult, this, __RestartServer_name);
        if(!__iresult.__wait())
        {
            try
            {
                __iresult.__throwUserException();
            }
            catch(UserException __ex)
            {
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        ResultContainerHolder __ret = new ResultContainerHolder();
        IceInternal.BasicStream __is = __iresult.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Returns a typed proxy only if the target confirms it implements this interface, or null when
     * the object is null or does not; a proxy already of this type is returned as is without a
     * remote call.
     */
    public static ServerServantPrx checkedCast(Ice.ObjectPrx __obj)
    {
        ServerServantPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // The Java cast succeeds when the object is already a ServerServantPrx, which
                // skips the remote ice_isA check entirely.
                __d = (ServerServantPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Remote check: asks the target whether it supports this type id; network or other
                // local failures propagate to the caller.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ServerServantPrxHelper __h = new ServerServantPrxHelper();
                    // The new helper takes over the reference, connection settings and context of
                    // the original proxy, so the result addresses the same object.
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        // Null here means either a null input or a target that answered no to ice_isA.
        return __d;
    }

    /**
     * Same as the plain checkedCast, but the given context accompanies the remote ice_isA request.
     */
    public static ServerServantPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        ServerServantPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ServerServantPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ServerServantPrxHelper __h = new ServerServantPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Checks a named facet of the target: ice_isA runs on the facet proxy even when the input is
     * already of this type, because the facet differs from the one the input addresses.
     */
    public static ServerServantPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerServantPrx __d = null;
        if(__obj != null)
        {
            // ice_facet yields a new proxy for the named facet; the original proxy is left
            // unchanged.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet raises FacetNotExistException, which is caught and turns into a
                // null result; any other local exception propagates.
                if(__bb.ice_isA(ice_staticId()))
                {
                    ServerServantPrxHelper __h = new ServerServantPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * Facet check with an explicit context sent along with the ice_isA request; a missing facet
     * again yields null.
     */
    public static ServerServantPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        ServerServantPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ServerServantPrxHelper __h = new ServerServantPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * Converts without contacting the target: any non-null proxy becomes a ServerServantPrx, so a
     * mismatch only shows up when an operation is invoked.
     */
    public static ServerServantPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ServerServantPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // An input already of this type is returned as the same instance, not copied.
                __d = (ServerServantPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ServerServantPrxHelper __h = new ServerServantPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Unchecked facet conversion: it always builds a new helper for the facet proxy and makes no
     * remote call, so a missing facet shows up only on first use.
     */
    public static ServerServantPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerServantPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ServerServantPrxHelper __h = new ServerServantPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Type ids this proxy answers to: the interface id first, which ice_staticId returns and the
     * checked casts send to ice_isA, then the base object id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerServant",
        "::Ice::Object"
    };

    /**
     * Used by the checked casts as the id the remote object must confirm through ice_isA.
     */
    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Marshals a proxy of this type by its reference only; a null proxy is written as a null
     * reference.
     */
    public static void __write(IceInternal.BasicStream __os, ServerServantPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Unmarshals a proxy reference and wraps it in this helper without any remote check, like
     * uncheckedCast.
     */
    public static ServerServantPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null reference on the stream yields null instead of an empty helper.
        if(proxy != null)
        {
            ServerServantPrxHelper result = new ServerServantPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Factory for the delegate that marshals requests over a connection; __getDelegate in the base
     * calls it when the target is remote.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _ServerServantDelM();
    }

    /**
     * Factory for the delegate that dispatches directly to a servant in the same process when the
     * base finds the target collocated.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ServerServantDelD();
    }
}
