/*
 * Implements the client side of Session's six operations, each in a synchronous form and an
 * asynchronous begin_/end_ pair. Synchronous calls go through a delegate supplied by the base
 * proxy, built from the two factory methods near the end of the class. They loop after each local
 * failure, and the base class decides whether to retry or rethrow, with __cnt carrying the retry
 * count between attempts. The asynchronous forms marshal arguments into an OutgoingAsync and send
 * it; end_ waits, reads the by-value result through a Holder and resolves pending objects before
 * returning. Static helpers turn a generic ObjectPrx into a SessionPrx, checked against the server
 * or unchecked, and read or write Session proxies on a stream.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Client-side proxy for Session, plus the static helpers that cast, read and write Session proxies.
 */
public final class SessionPrxHelper extends Ice.ObjectPrxHelperBase implements SessionPrx
{
    /**
     * Sent as the operation name and checked by __check in end_CloseSession, so it has to match
     * the name the server dispatches on.
     */
    private static final String __CloseSession_name = "CloseSession";

    public ResultContainer CloseSession()
    {
        // false marks the context as not given, so the proxy's own default context is used.
        return CloseSession(null, false);
    }

    public ResultContainer CloseSession(java.util.Map<String, String> __ctx)
    {
        // A context passed here is explicit even when null; the private overload turns null into
        // _emptyContext.
        return CloseSession(__ctx, true);
    }

    private ResultContainer CloseSession(java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Example: CloseSession((Map)null) gives __explicitCtx true and __ctx null, so an empty
        // context is sent instead of the proxy's default.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // __cnt counts failed attempts. __handleException returns the new count, or throws once no
        // more retries are allowed, and that throw or the return below are the only ways out of
        // this loop.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // CloseSession returns a result, so the proxy must be twoway; this check rejects
                // other modes before a delegate is fetched.
                __checkTwowayOnly(__CloseSession_name);
                __delBase = __getDelegate(false);
                // The cast holds because this class creates only Session delegates.
                _SessionDel __del = (_SessionDel)__delBase;
                return __del.CloseSession(__ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // __handleExceptionWrapper either rethrows or lets the loop try again, and __cnt
                // is not advanced on this path.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // The updated count is kept so the next failure is judged against all earlier
                // ones.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    public Ice.AsyncResult begin_CloseSession()
    {
        // Overloads without a context pass false and those with one pass true, as in the
        // synchronous forms. Both Ice.Callback and the typed Callback_Session_CloseSession are
        // accepted as CallbackBase.
        return begin_CloseSession(null, false, null);
    }

    public Ice.AsyncResult begin_CloseSession(Ice.Callback __cb)
    {
        return begin_CloseSession(null, false, __cb);
    }

    public Ice.AsyncResult begin_CloseSession(Callback_Session_CloseSession __cb)
    {
        return begin_CloseSession(null, false, __cb);
    }

    public Ice.AsyncResult begin_CloseSession(java.util.Map<String, String> __ctx)
    {
        return begin_CloseSession(__ctx, true, null);
    }

    public Ice.AsyncResult begin_CloseSession(java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_CloseSession(__ctx, true, __cb);
    }

    public Ice.AsyncResult begin_CloseSession(java.util.Map<String, String> __ctx, Callback_Session_CloseSession __cb)
    {
        return begin_CloseSession(__ctx, true, __cb);
    }

    private Ice.AsyncResult begin_CloseSession(java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // This runs outside the try, so a proxy in the wrong mode throws straight to the caller
        // instead of failing through the AsyncResult.
        __checkAsyncTwowayOnly(__CloseSession_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __CloseSession_name, __cb);
        try
        {
            // __prepare opens the request encapsulation. CloseSession has no in-parameters, so it
            // is closed at once on the next lines.
            __result.__prepare(__CloseSession_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Local failures while marshalling or sending are stored on the result rather than
            // thrown, and surface later through the returned AsyncResult.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public ResultContainer end_CloseSession(Ice.AsyncResult __result)
    {
        // Rejects an AsyncResult from another proxy or another operation, for example one returned
        // by begin_Ping.
        Ice.AsyncResult.__check(__result, this, __CloseSession_name);
        // __wait blocks until the reply arrives; false means the reply carries a user exception.
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // This method lists no user exceptions, so any that arrives is rethrown wrapped in
                // UnknownUserException, keeping its name and cause.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // The result is a class and comes back as an object reference, so it is read into a Holder
        // that patch fills later.
        ResultContainerHolder __ret = new ResultContainerHolder();
        __is.readObject(__ret);
        // Decodes the instances that references point to, which fills __ret; without it
        // __ret.value would still be null at the return.
        __is.readPendingObjects();
        __is.endReadEncaps();
        // Null when the server sent a null reference.
        return __ret.value;
    }

    /**
     * Operation name used for dispatch and by __check in end_GetPendingEvents.
     */
    private static final String __GetPendingEvents_name = "GetPendingEvents";

    public GetPendingEventsResult GetPendingEvents()
    {
        return GetPendingEvents(null, false);
    }

    public GetPendingEventsResult GetPendingEvents(java.util.Map<String, String> __ctx)
    {
        return GetPendingEvents(__ctx, true);
    }

    /**
     * Same retry loop and context handling as CloseSession; only the delegate call differs.
     */
    private GetPendingEventsResult GetPendingEvents(java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly(__GetPendingEvents_name);
                __delBase = __getDelegate(false);
                _SessionDel __del = (_SessionDel)__delBase;
                return __del.GetPendingEvents(__ctx);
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

    public Ice.AsyncResult begin_GetPendingEvents()
    {
        return begin_GetPendingEvents(null, false, null);
    }

    public Ice.AsyncResult begin_GetPendingEvents(Ice.Callback __cb)
    {
        return begin_GetPendingEvents(null, false, __cb);
    }

    public Ice.AsyncResult begin_GetPendingEvents(Callback_Session_GetPendingEvents __cb)
    {
        return begin_GetPendingEvents(null, false, __cb);
    }

    public Ice.AsyncResult begin_GetPendingEvents(java.util.Map<String, String> __ctx)
    {
        return begin_GetPendingEvents(__ctx, true, null);
    }

    public Ice.AsyncResult begin_GetPendingEvents(java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_GetPendingEvents(__ctx, true, __cb);
    }

    public Ice.AsyncResult begin_GetPendingEvents(java.util.Map<String, String> __ctx, Callback_Session_GetPendingEvents __cb)
    {
        return begin_GetPendingEvents(__ctx, true, __cb);
    }

    private Ice.AsyncResult begin_GetPendingEvents(java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Runs before the try, so a mode error is thrown directly rather than through the
        // AsyncResult.
        __checkAsyncTwowayOnly(__GetPendingEvents_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __GetPendingEvents_name, __cb);
        try
        {
            __result.__prepare(__GetPendingEvents_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // No in-parameters, so the encapsulation is closed straight after __prepare.
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public GetPendingEventsResult end_GetPendingEvents(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, __GetPendingEvents_name);
        // false means the reply holds a user exception, which is rethrown wrapped as
        // UnknownUserException.
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // The GetPendingEventsResult arrives as a reference and is filled in when pending objects
        // are read on the next lines.
        GetPendingEventsResultHolder __ret = new GetPendingEventsResultHolder();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Operation name for GetServantProxies, also checked by __check in end_GetServantProxies.
     */
    private static final String __GetServantProxies_name = "GetServantProxies";

    public GetServantProxiesResult GetServantProxies(GetServantProxiesRequest request)
    {
        return GetServantProxies(request, null, false);
    }

    public GetServantProxiesResult GetServantProxies(GetServantProxiesRequest request, java.util.Map<String, String> __ctx)
    {
        return GetServantProxies(request, __ctx, true);
    }

    /**
     * The same request object is passed to the delegate on every retry, so it must not be changed
     * by the caller while a call is in progress.
     */
    private GetServantProxiesResult GetServantProxies(GetServantProxiesRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly(__GetServantProxies_name);
                __delBase = __getDelegate(false);
                _SessionDel __del = (_SessionDel)__delBase;
                // The delegate marshals request itself; this loop only handles failure and retry.
                return __del.GetServantProxies(request, __ctx);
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

    public Ice.AsyncResult begin_GetServantProxies(GetServantProxiesRequest request)
    {
        return begin_GetServantProxies(request, null, false, null);
    }

    public Ice.AsyncResult begin_GetServantProxies(GetServantProxiesRequest request, Ice.Callback __cb)
    {
        return begin_GetServantProxies(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_GetServantProxies(GetServantProxiesRequest request, Callback_Session_GetServantProxies __cb)
    {
        return begin_GetServantProxies(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_GetServantProxies(GetServantProxiesRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_GetServantProxies(request, __ctx, true, null);
    }

    public Ice.AsyncResult begin_GetServantProxies(GetServantProxiesRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_GetServantProxies(request, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_GetServantProxies(GetServantProxiesRequest request, java.util.Map<String, String> __ctx, Callback_Session_GetServantProxies __cb)
    {
        return begin_GetServantProxies(request, __ctx, true, __cb);
    }

    private Ice.AsyncResult begin_GetServantProxies(GetServantProxiesRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__GetServantProxies_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __GetServantProxies_name, __cb);
        try
        {
            __result.__prepare(__GetServantProxies_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // writeObject puts only a reference in the message. writePendingObjects then encodes
            // the request instance before the encapsulation closes, and without it the request's
            // data would be missing.
            __os.writeObject(request);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // A marshalling failure of request ends up here and is reported through the result.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public GetServantProxiesResult end_GetServantProxies(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, __GetServantProxies_name);
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // Result read by reference, then resolved by readPendingObjects before endReadEncaps.
        GetServantProxiesResultHolder __ret = new GetServantProxiesResultHolder();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Operation name for GetServantProxy, also checked by __check in end_GetServantProxy.
     */
    private static final String __GetServantProxy_name = "GetServantProxy";

    public GetServantProxyResult GetServantProxy(GetServantProxyRequest request)
    {
        return GetServantProxy(request, null, false);
    }

    public GetServantProxyResult GetServantProxy(GetServantProxyRequest request, java.util.Map<String, String> __ctx)
    {
        return GetServantProxy(request, __ctx, true);
    }

    /**
     * Same as GetServantProxies in shape: one class argument, the same retry loop, and a context
     * of null turned into _emptyContext when it is explicit.
     */
    private GetServantProxyResult GetServantProxy(GetServantProxyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly(__GetServantProxy_name);
                __delBase = __getDelegate(false);
                _SessionDel __del = (_SessionDel)__delBase;
                return __del.GetServantProxy(request, __ctx);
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

    public Ice.AsyncResult begin_GetServantProxy(GetServantProxyRequest request)
    {
        return begin_GetServantProxy(request, null, false, null);
    }

    public Ice.AsyncResult begin_GetServantProxy(GetServantProxyRequest request, Ice.Callback __cb)
    {
        return begin_GetServantProxy(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_GetServantProxy(GetServantProxyRequest request, Callback_Session_GetServantProxy __cb)
    {
        return begin_GetServantProxy(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_GetServantProxy(GetServantProxyRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_GetServantProxy(request, __ctx, true, null);
    }

    public Ice.AsyncResult begin_GetServantProxy(GetServantProxyRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_GetServantProxy(request, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_GetServantProxy(GetServantProxyRequest request, java.util.Map<String, String> __ctx, Callback_Session_GetServantProxy __cb)
    {
        return begin_GetServantProxy(request, __ctx, true, __cb);
    }

    private Ice.AsyncResult begin_GetServantProxy(GetServantProxyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__GetServantProxy_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __GetServantProxy_name, __cb);
        try
        {
            __result.__prepare(__GetServantProxy_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // As in begin_GetServantProxies, the reference and then the pending request instance
            // are written before the encapsulation ends.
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

    public GetServantProxyResult end_GetServantProxy(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, __GetServantProxy_name);
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // The holder is filled when pending objects are read.
        GetServantProxyResultHolder __ret = new GetServantProxyResultHolder();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Operation name for GetSessionData, also checked by __check in end_GetSessionData.
     */
    private static final String __GetSessionData_name = "GetSessionData";

    public GetSessionDataResult GetSessionData()
    {
        return GetSessionData(null, false);
    }

    public GetSessionDataResult GetSessionData(java.util.Map<String, String> __ctx)
    {
        return GetSessionData(__ctx, true);
    }

    /**
     * No arguments; retries follow the CloseSession pattern.
     */
    private GetSessionDataResult GetSessionData(java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly(__GetSessionData_name);
                __delBase = __getDelegate(false);
                _SessionDel __del = (_SessionDel)__delBase;
                return __del.GetSessionData(__ctx);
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

    public Ice.AsyncResult begin_GetSessionData()
    {
        return begin_GetSessionData(null, false, null);
    }

    public Ice.AsyncResult begin_GetSessionData(Ice.Callback __cb)
    {
        return begin_GetSessionData(null, false, __cb);
    }

    public Ice.AsyncResult begin_GetSessionData(Callback_Session_GetSessionData __cb)
    {
        return begin_GetSessionData(null, false, __cb);
    }

    public Ice.AsyncResult begin_GetSessionData(java.util.Map<String, String> __ctx)
    {
        return begin_GetSessionData(__ctx, true, null);
    }

    public Ice.AsyncResult begin_GetSessionData(java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_GetSessionData(__ctx, true, __cb);
    }

    public Ice.AsyncResult begin_GetSessionData(java.util.Map<String, String> __ctx, Callback_Session_GetSessionData __cb)
    {
        return begin_GetSessionData(__ctx, true, __cb);
    }

    private Ice.AsyncResult begin_GetSessionData(java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__GetSessionData_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __GetSessionData_name, __cb);
        try
        {
            __result.__prepare(__GetSessionData_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // Empty request body, since GetSessionData takes no parameters.
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public GetSessionDataResult end_GetSessionData(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, __GetSessionData_name);
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // GetSessionDataResult is resolved through the holder after readPendingObjects.
        GetSessionDataResultHolder __ret = new GetSessionDataResultHolder();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Operation name for Ping, also checked by __check in end_Ping.
     */
    private static final String __Ping_name = "Ping";

    public PingResult Ping()
    {
        return Ping(null, false);
    }

    public PingResult Ping(java.util.Map<String, String> __ctx)
    {
        return Ping(__ctx, true);
    }

    /**
     * Ping returns a PingResult, so it needs a twoway proxy and uses the same retry loop as the
     * other operations.
     */
    private PingResult Ping(java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly(__Ping_name);
                __delBase = __getDelegate(false);
                _SessionDel __del = (_SessionDel)__delBase;
                return __del.Ping(__ctx);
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

    public Ice.AsyncResult begin_Ping()
    {
        return begin_Ping(null, false, null);
    }

    public Ice.AsyncResult begin_Ping(Ice.Callback __cb)
    {
        return begin_Ping(null, false, __cb);
    }

    public Ice.AsyncResult begin_Ping(Callback_Session_Ping __cb)
    {
        return begin_Ping(null, false, __cb);
    }

    public Ice.AsyncResult begin_Ping(java.util.Map<String, String> __ctx)
    {
        return begin_Ping(__ctx, true, null);
    }

    public Ice.AsyncResult begin_Ping(java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_Ping(__ctx, true, __cb);
    }

    public Ice.AsyncResult begin_Ping(java.util.Map<String, String> __ctx, Callback_Session_Ping __cb)
    {
        return begin_Ping(__ctx, true, __cb);
    }

    private Ice.AsyncResult begin_Ping(java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__Ping_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __Ping_name, __cb);
        try
        {
            __result.__prepare(__Ping_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // No in-parameters; the encapsulation is closed right away.
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public PingResult end_Ping(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, __Ping_name);
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        PingResultHolder __ret = new PingResultHolder();
        // As in the other end_ methods, value is set only after the pending objects are read.
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * A proxy that already is a SessionPrx is returned as is, with no remote call. Otherwise
     * ice_isA asks the target, which costs a round trip, and a new helper is made only if the
     * target answers yes. Null in gives null out.
     */
    public static SessionPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SessionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SessionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // A negative answer leaves __d null rather than throwing.
                if(__obj.ice_isA(ice_staticId()))
                {
                    SessionPrxHelper __h = new SessionPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the one-argument form, but the context goes along with the ice_isA request.
     */
    public static SessionPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SessionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SessionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The context is used only for this type check.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    SessionPrxHelper __h = new SessionPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The target is always asked, even when __obj is already a SessionPrx, because the facet proxy
     * addresses a different target. A missing facet gives null.
     */
    public static SessionPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SessionPrx __d = null;
        if(__obj != null)
        {
            // ice_facet gives a proxy for the named facet, and the helper is copied from that
            // proxy rather than from __obj.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    SessionPrxHelper __h = new SessionPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
                // missing facet: the result stays null
            }
        }
        return __d;
    }

    /**
     * Facet form with a context sent along on the ice_isA check.
     */
    public static SessionPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SessionPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SessionPrxHelper __h = new SessionPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
                // missing facet: the result stays null
            }
        }
        return __d;
    }

    /**
     * No remote call: any non-null proxy becomes a SessionPrx, so a target that is not a Session
     * shows up only when an operation is invoked.
     */
    public static SessionPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SessionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SessionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                SessionPrxHelper __h = new SessionPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always builds a new helper from the facet proxy, even when __obj is already a SessionPrx,
     * since the facet changes the target.
     */
    public static SessionPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SessionPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SessionPrxHelper __h = new SessionPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Sorted like the servant's ids; ice_staticId reads index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Session"
    };

    /**
     * The id that checkedCast asks the target about through ice_isA.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * The base class calls these two factories to build the delegate that __getDelegate hands to
     * the synchronous methods; which one it uses is decided there.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SessionDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SessionDelD();
    }

    public static void __write(IceInternal.BasicStream __os, SessionPrx v)
    {
        // Writes the proxy reference; __read below turns a null proxy read back into null.
        __os.writeProxy(v);
    }

    public static SessionPrx __read(IceInternal.BasicStream __is)
    {
        // readProxy yields a generic ObjectPrx. Copying it into a new helper gives it the Session
        // operations without a remote type check, as uncheckedCast does.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SessionPrxHelper result = new SessionPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        // A null proxy on the stream comes back as null, not as an empty helper.
        return null;
    }
}
