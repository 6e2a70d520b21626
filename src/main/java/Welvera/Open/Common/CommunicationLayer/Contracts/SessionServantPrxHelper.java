/*
 * Gives clients a typed handle on a remote session object through the Ice runtime, with each of
 * its five operations offered as a blocking call and as a begin/end asynchronous pair. Every
 * public overload funnels into one private method per operation and style, passing a flag that
 * records whether the caller supplied a context map. Blocking calls get a delegate from the base
 * proxy and loop until it returns or the runtime's exception handlers stop retrying. Asynchronous
 * calls marshal arguments into an OutgoingAsync and send it, and the matching end_ method, given
 * that same handle, waits and decodes the reply. Static cast and stream helpers turn plain proxies
 * into this type.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

import Ice.ObjectPrxHelperBase;

public final class SessionServantPrxHelper extends ObjectPrxHelperBase implements SessionServantPrx
{
    /**
     * Operation name passed to the runtime when invoking and checked again in end_CloseSession; it
     * must match the remote interface's operation exactly.
     */
    private static final String __CloseSession_name = "CloseSession";

    public void CloseSession()
    {
        CloseSession(null, false);
    }

    public void CloseSession(java.util.Map<String, String> __ctx)
    {
        CloseSession(__ctx, true);
    }

    /**
     * Shared body of both CloseSession overloads; __explicitCtx tells apart a caller who passed a
     * map, even a null one, from a caller who passed none.
     */
    private void CloseSession(java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicitly passed null becomes the empty context, so the call carries no entries;
        // when no map was passed at all, null goes on and the proxy's own default context is used.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }

        // Retry counter threaded through __handleException, which returns the updated count when
        // the runtime will retry and rethrows when it will not, so this loop ends only by return
        // or exception.
        int __cnt = 0;
        while(true)
        {
            // Declared outside the try so the handlers can tell the runtime which delegate failed;
            // it stays null if __getDelegate itself threw.
            Ice._ObjectDel __delBase = null;
            try
            {
                // The cast relies on __createDelegateM and __createDelegateD below producing
                // _SessionServantDel instances.
                __delBase = __getDelegate(false);
                _SessionServantDel __del = (_SessionServantDel)__delBase;
                __del.CloseSession(__ctx);
                // No __checkTwowayOnly before this call, unlike the other four operations:
                // CloseSession returns nothing, so it may also go through a proxy that gets no
                // reply.
                return;
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // A wrapped local exception goes to __handleExceptionWrapper, which either
                // rethrows or returns so the loop tries again; the retry counter is not advanced
                // on this path.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // Storing the returned count is what lets the runtime stop retrying once its limit
                // is reached.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    public SessionResult CreateSession(SessionRequest request)
    {
        return CreateSession(request, null, false);
    }

    public SessionResult CreateSession(SessionRequest request, java.util.Map<String, String> __ctx)
    {
        return CreateSession(request, __ctx, true);
    }

    private static final String __CreateSession_name = "CreateSession";

    /**
     * Same retry loop as CloseSession, but the delegate's decoded SessionResult is returned
     * directly.
     */
    private SessionResult CreateSession(SessionRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // Rejects proxies that cannot carry a reply before any delegate is fetched,
                // because a SessionResult has to come back.
                __checkTwowayOnly(__CreateSession_name);
                __delBase = __getDelegate(false);
                _SessionServantDel __del = (_SessionServantDel)__delBase;
                return __del.CreateSession(request, __ctx);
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

    public SessionResult Ping()
    {
        return Ping(null, false);
    }

    public SessionResult Ping(java.util.Map<String, String> __ctx)
    {
        return Ping(__ctx, true);
    }

    private static final String __Ping_name = "Ping";

    /**
     * Same pattern with no request argument; Ping still needs a reply-capable proxy because it
     * returns a SessionResult.
     */
    private SessionResult Ping(java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                _SessionServantDel __del = (_SessionServantDel)__delBase;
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

    public Result SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request)
    {
        return SetSubscriptionConfiguration(request, null, false);
    }

    public Result SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx)
    {
        return SetSubscriptionConfiguration(request, __ctx, true);
    }

    private static final String __SetSubscriptionConfiguration_name = "SetSubscriptionConfiguration";

    /**
     * Returns the generic Result; the request goes to the delegate untouched, so how it is
     * marshalled is decided there.
     */
    private Result SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly(__SetSubscriptionConfiguration_name);
                __delBase = __getDelegate(false);
                _SessionServantDel __del = (_SessionServantDel)__delBase;
                return __del.SetSubscriptionConfiguration(request, __ctx);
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

    public Result SubscribeToEvents(SubscribeToEventsRequest request)
    {
        return SubscribeToEvents(request, null, false);
    }

    public Result SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx)
    {
        return SubscribeToEvents(request, __ctx, true);
    }

    private static final String __SubscribeToEvents_name = "SubscribeToEvents";

    /**
     * Identical in shape to SetSubscriptionConfiguration; only the request type and the delegate
     * method differ.
     */
    private Result SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly(__SubscribeToEvents_name);
                __delBase = __getDelegate(false);
                _SessionServantDel __del = (_SessionServantDel)__delBase;
                return __del.SubscribeToEvents(request, __ctx);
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
     * Returns the argument itself when it already implements SessionServantPrx, with no remote
     * call; otherwise asks the server through ice_isA and wraps a copy only on a yes. A null proxy
     * or a negative answer gives null.
     */
    public static SessionServantPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SessionServantPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A failed Java cast is the signal to fall back to the remote type check.
                __d = (SessionServantPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // This is a remote round trip; a local exception it raises propagates to the
                // caller instead of producing null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    SessionServantPrxHelper __h = new SessionServantPrxHelper();
                    // Copies the source proxy's settings into a fresh helper so the result offers
                    // this class's operations.
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the one-argument form, except the context map is sent with the ice_isA request.
     */
    public static SessionServantPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SessionServantPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SessionServantPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    SessionServantPrxHelper __h = new SessionServantPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always contacts the server, even when __obj already has this type, because the check is made
     * on the facet proxy built from __facet, not on __obj.
     */
    public static SessionServantPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SessionServantPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet yields null through the empty catch below; other local
                // exceptions still propagate.
                if(__bb.ice_isA(ice_staticId()))
                {
                    SessionServantPrxHelper __h = new SessionServantPrxHelper();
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

    public static SessionServantPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SessionServantPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SessionServantPrxHelper __h = new SessionServantPrxHelper();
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
     * Never contacts the server: a proxy that already has this type is returned as is, and
     * anything else is wrapped without checking, so a type mismatch is not detected here.
     */
    public static SessionServantPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SessionServantPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SessionServantPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                SessionServantPrxHelper __h = new SessionServantPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always builds a new helper around the facet proxy, even when __obj already has this type,
     * because the facet changes the target.
     */
    public static SessionServantPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SessionServantPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SessionServantPrxHelper __h = new SessionServantPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Type ids for this interface; ice_staticId returns the first entry, and that is the id
     * checkedCast asks ice_isA about.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::Contracts::SessionServant",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public Ice.AsyncResult begin_CloseSession()
    {
        return begin_CloseSession(null, false, null);
    }

    public Ice.AsyncResult begin_CloseSession(java.util.Map<String, String> __ctx)
    {
        return begin_CloseSession(__ctx, true, null);
    }

    public Ice.AsyncResult begin_CloseSession(Callback_SessionServant_CloseSession __cb)
    {
        return begin_CloseSession(null, false, __cb);
    }

    public Ice.AsyncResult begin_CloseSession(java.util.Map<String, String> __ctx, Callback_SessionServant_CloseSession __cb)
    {
        return begin_CloseSession(__ctx, true, __cb);
    }

    public Ice.AsyncResult begin_CloseSession(Ice.Callback __cb)
    {
        return begin_CloseSession(null, false, __cb);
    }

    public Ice.AsyncResult begin_CloseSession(java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_CloseSession(__ctx, true, __cb);
    }

    /**
     * Common body of the six begin_CloseSession overloads; each one fixes __explicitCtx and passes
     * a typed callback, a generic Ice.Callback or null.
     */
    private Ice.AsyncResult begin_CloseSession(java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // The handle is created before marshalling so that a failure can be recorded on it rather
        // than thrown.
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __CloseSession_name, __cb);
        try
        {
            // Opens the request encapsulation with the operation name, Normal mode and the
            // context, handing __explicitCtx on so the same context rule as in the blocking calls
            // can apply.
            __result.__prepare(__CloseSession_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            // CloseSession has no arguments, so the encapsulation is closed right after it is
            // opened.
            __result.__os().endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Local failures while preparing or sending are stored on the handle and reach the
            // caller through the callback or end_CloseSession, not by a throw from here.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public Ice.AsyncResult begin_CreateSession(SessionRequest request)
    {
        return begin_CreateSession(request, null, false, null);
    }

    public Ice.AsyncResult begin_CreateSession(SessionRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_CreateSession(request, __ctx, true, null);
    }

    public Ice.AsyncResult begin_CreateSession(SessionRequest request, Callback_SessionServant_CreateSession __cb)
    {
        return begin_CreateSession(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_CreateSession(SessionRequest request, java.util.Map<String, String> __ctx, Callback_SessionServant_CreateSession __cb)
    {
        return begin_CreateSession(request, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_CreateSession(SessionRequest request, Ice.Callback __cb)
    {
        return begin_CreateSession(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_CreateSession(SessionRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_CreateSession(request, __ctx, true, __cb);
    }

    /**
     * Unlike begin_CloseSession, the reply check runs before the OutgoingAsync exists and outside
     * the try, so a proxy that cannot carry a reply makes this method throw at once instead of
     * returning a failed handle.
     */
    private Ice.AsyncResult begin_CreateSession(SessionRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__CreateSession_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __CreateSession_name, __cb);
        try
        {
            __result.__prepare(__CreateSession_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // The request is written inline between opening and closing the encapsulation; its
            // layout must match what the server reads on dispatch.
            request.__write(__os);
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public Ice.AsyncResult begin_Ping()
    {
        return begin_Ping(null, false, null);
    }

    public Ice.AsyncResult begin_Ping(java.util.Map<String, String> __ctx)
    {
        return begin_Ping(__ctx, true, null);
    }

    public Ice.AsyncResult begin_Ping(Callback_SessionServant_Ping __cb)
    {
        return begin_Ping(null, false, __cb);
    }

    public Ice.AsyncResult begin_Ping(java.util.Map<String, String> __ctx, Callback_SessionServant_Ping __cb)
    {
        return begin_Ping(__ctx, true, __cb);
    }

    public Ice.AsyncResult begin_Ping(Ice.Callback __cb)
    {
        return begin_Ping(null, false, __cb);
    }

    public Ice.AsyncResult begin_Ping(java.util.Map<String, String> __ctx, Ice.Callback __cb)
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
            // Ping sends only the context, so the encapsulation holds no parameters.
            __result.__os().endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request)
    {
        return begin_SetSubscriptionConfiguration(request, null, false, null);
    }

    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_SetSubscriptionConfiguration(request, __ctx, true, null);
    }

    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, Callback_SessionServant_SetSubscriptionConfiguration __cb)
    {
        return begin_SetSubscriptionConfiguration(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx, Callback_SessionServant_SetSubscriptionConfiguration __cb)
    {
        return begin_SetSubscriptionConfiguration(request, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, Ice.Callback __cb)
    {
        return begin_SetSubscriptionConfiguration(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_SetSubscriptionConfiguration(request, __ctx, true, __cb);
    }

    private Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__SetSubscriptionConfiguration_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __SetSubscriptionConfiguration_name, __cb);
        try
        {
            __result.__prepare(__SetSubscriptionConfiguration_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // SetSubscriptionConfigurationRequest.__write delegates entirely to its
            // eventSubscriptionConfig, so the payload is just that configuration.
            request.__write(__os);
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request)
    {
        return begin_SubscribeToEvents(request, null, false, null);
    }

    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_SubscribeToEvents(request, __ctx, true, null);
    }

    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, Callback_SessionServant_SubscribeToEvents __cb)
    {
        return begin_SubscribeToEvents(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx, Callback_SessionServant_SubscribeToEvents __cb)
    {
        return begin_SubscribeToEvents(request, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, Ice.Callback __cb)
    {
        return begin_SubscribeToEvents(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_SubscribeToEvents(request, __ctx, true, __cb);
    }

    private Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__SubscribeToEvents_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __SubscribeToEvents_name, __cb);
        try
        {
            __result.__prepare(__SubscribeToEvents_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // Unlike the other requests, this one is written as a class instance: writeObject
            // records it, and writePendingObjects must run before endWriteEncaps so the instance
            // data lands inside the encapsulation.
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

    public void end_CloseSession(Ice.AsyncResult __result)
    {
        // Nothing to decode for an operation without a result, so the base proxy's __end is called
        // with the operation name.
        __end(__result, __CloseSession_name);
    }

    public SessionResult end_CreateSession(Ice.AsyncResult __result)
    {
        // Throws if __result did not come from begin_CreateSession on this proxy, so handles
        // cannot be mixed between operations or proxies.
        Ice.AsyncResult.__check(__result, this, __CreateSession_name);
        // Blocks until the reply is there; false means the reply carries a user exception instead
        // of a result.
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // No user exception is expected, so any that arrives is rethrown as
                // UnknownUserException carrying its name and the original as cause.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        // A fresh SessionResult is filled by its own __read from the reply encapsulation, which
        // must then be closed with endReadEncaps.
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        SessionResult __ret;
        __ret = new SessionResult();
        __ret.__read(__is);
        __is.endReadEncaps();
        return __ret;
    }

    public SessionResult end_Ping(Ice.AsyncResult __result)
    {
        // Decodes exactly like end_CreateSession; only the operation name being checked differs.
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
        SessionResult __ret;
        __ret = new SessionResult();
        __ret.__read(__is);
        __is.endReadEncaps();
        return __ret;
    }

    public Result end_SetSubscriptionConfiguration(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, __SetSubscriptionConfiguration_name);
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
        Result __ret;
        __ret = new Result();
        __ret.__read(__is);
        __is.endReadEncaps();
        return __ret;
    }

    /**
     * The reply is read inline as a Result, the same way as for SetSubscriptionConfiguration,
     * although this operation sent its request as a class instance.
     */
    public Result end_SubscribeToEvents(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, __SubscribeToEvents_name);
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
        Result __ret;
        __ret = new Result();
        __ret.__read(__is);
        __is.endReadEncaps();
        return __ret;
    }

    /**
     * Factory the base proxy calls for the delegate that __getDelegate hands out; the blocking
     * calls cast its product to _SessionServantDel.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SessionServantDelM();
    }

    /**
     * Second delegate factory; it too must yield a _SessionServantDel for the casts in the
     * blocking methods to succeed.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SessionServantDelD();
    }

    /**
     * Writes the proxy reference, not the remote object's state; v goes straight to writeProxy,
     * null included.
     */
    public static void __write(IceInternal.BasicStream __os, SessionServantPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy on the stream yields null; otherwise the proxy read is copied into a new helper
     * with no remote type check, as uncheckedCast does.
     */
    public static SessionServantPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SessionServantPrxHelper result = new SessionServantPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
