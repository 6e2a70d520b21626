/*
 * Client-side proxy for the remote SessionCallback object, whose one operation ServerEventRaised
 * sends an array of ServerEvent to the callback. The public synchronous overloads funnel into a
 * private retrying call through a delegate. Each begin_ overload funnels into one private method
 * that marshals the events into an OutgoingAsync request, which end_ServerEventRaised later
 * completes. The static casts and __read wrap a generic Ice proxy in this helper by copying its
 * state; checkedCast asks the remote object for its type first and uncheckedCast does not.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Callback;

public final class SessionCallbackPrxHelper
        extends Ice.ObjectPrxHelperBase
        implements SessionCallbackPrx
{
    /**
     * Operation name sent on the wire; end_ServerEventRaised passes the same string so that __end
     * checks the result against this operation.
     */
    private static final String __ServerEventRaised_name = "ServerEventRaised";
    
    /**
     * Type ids of the remote interface; ice_staticId returns the first entry, which checkedCast
     * sends in ice_isA.
     */
    public static final String[] __ids = {
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionCallback",
            "::Ice::Object"
    };
    
    /**
     * Synchronous call path. __explicitCtx tells whether the caller supplied a context; when it is
     * false a null __ctx is passed on unchanged, so the proxy's default context applies.
     */
    private void
    ServerEventRaised(ServerEvent[] Events, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // A null context that the caller passed explicitly is replaced with an empty map, so it is
        // not treated as absent.
        if (__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Retry counter threaded through __handleException, which returns the updated count for
        // the next attempt.
        int __cnt = 0;
        // The loop ends only by returning after a successful delegate call or when an exception
        // handler rethrows; every other pass tries again with a delegate fetched anew.
        while (true)
        {
            // Declared outside the try so the handlers know which delegate failed; it stays null
            // if __getDelegate itself threw.
            Ice._ObjectDel __delBase = null;
            try
            {
                __delBase = __getDelegate(false);
                _SessionCallbackDel __del = (_SessionCallbackDel) __delBase;
                __del.ServerEventRaised(Events, __ctx);
                return;
            }
            catch (IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch (Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }
    
    /**
     * Unmarshals a proxy: a null proxy on the stream yields null, otherwise a new helper takes a
     * copy of the proxy's state.
     */
    public static SessionCallbackPrx
    __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if (proxy != null)
        {
            SessionCallbackPrxHelper result = new SessionCallbackPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
    
    public static void
    __write(IceInternal.BasicStream __os, SessionCallbackPrx v)
    {
        __os.writeProxy(v);
    }
    
    /**
     * Shared asynchronous path: it builds the request, marshals the events and sends it, and the
     * returned AsyncResult is what end_ServerEventRaised later consumes.
     */
    private Ice.AsyncResult
    begin_ServerEventRaised(ServerEvent[] Events, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __ServerEventRaised_name, __cb);
        try
        {
            __result.__prepare(__ServerEventRaised_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // Events are encoded by ServerEventListHelper; writePendingObjects then writes any
            // class instances queued during that encoding before the encapsulation is closed, so
            // these three calls must stay in this order.
            ServerEventListHelper.write(__os, Events);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch (Ice.LocalException __ex)
        {
            // Local failures while preparing or sending are not thrown here but stored in the
            // AsyncResult, so callers see them through the callback or end_ServerEventRaised.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }
    
    /**
     * Returns the argument unchanged when it already implements SessionCallbackPrx, with no remote
     * call. Otherwise it asks the remote object through ice_isA and returns null if the object is
     * not a SessionCallback. A null argument yields null.
     */
    public static SessionCallbackPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        SessionCallbackPrx __d = null;
        if (__obj != null)
        {
            try
            {
                __d = (SessionCallbackPrx) __obj;
            }
            catch (ClassCastException ex)
            {
                if (__obj.ice_isA(ice_staticId()))
                {
                    SessionCallbackPrxHelper __h = new SessionCallbackPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }
    
    /**
     * The facet form always queries the remote object through a facet proxy; a missing facet is
     * swallowed and gives null, as does a negative ice_isA.
     */
    public static SessionCallbackPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SessionCallbackPrx __d = null;
        if (__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if (__bb.ice_isA(ice_staticId()))
                {
                    SessionCallbackPrxHelper __h = new SessionCallbackPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch (Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }
    
    /**
     * Same as the one-argument form, but the context is sent with ice_isA; when the direct Java
     * cast succeeds the context is not used.
     */
    public static SessionCallbackPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SessionCallbackPrx __d = null;
        if (__obj != null)
        {
            try
            {
                __d = (SessionCallbackPrx) __obj;
            }
            catch (ClassCastException ex)
            {
                if (__obj.ice_isA(ice_staticId(), __ctx))
                {
                    SessionCallbackPrxHelper __h = new SessionCallbackPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }
    
    public static SessionCallbackPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SessionCallbackPrx __d = null;
        if (__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if (__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SessionCallbackPrxHelper __h = new SessionCallbackPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch (Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }
    
    public static String ice_staticId()
    {
        return __ids[0];
    }
    
    /**
     * Wraps the proxy with no remote type check, so a wrong target only shows up when
     * ServerEventRaised is invoked.
     */
    public static SessionCallbackPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        SessionCallbackPrx __d = null;
        if (__obj != null)
        {
            try
            {
                __d = (SessionCallbackPrx) __obj;
            }
            catch (ClassCastException ex)
            {
                SessionCallbackPrxHelper __h = new SessionCallbackPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }
    
    /**
     * Always builds a new helper from the facet proxy, even when the input already implements
     * SessionCallbackPrx.
     */
    public static SessionCallbackPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SessionCallbackPrx __d = null;
        if (__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SessionCallbackPrxHelper __h = new SessionCallbackPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }
    
    /**
     * Without a context argument __explicitCtx is false, so the proxy's default context applies.
     */
    @Override
    public void
    ServerEventRaised(ServerEvent[] Events)
    {
        ServerEventRaised(Events, null, false);
    }
    
    @Override
    public void
    ServerEventRaised(ServerEvent[] Events, java.util.Map<String, String> __ctx)
    {
        ServerEventRaised(Events, __ctx, true);
    }
    
    /**
     * Supplies the delegate classes that __getDelegate hands back, which is why the synchronous
     * path can cast the delegate to _SessionCallbackDel.
     */
    @Override
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _SessionCallbackDelD();
    }
    
    @Override
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _SessionCallbackDelM();
    }
    
    @Override
    public Ice.AsyncResult
    begin_ServerEventRaised(ServerEvent[] Events)
    {
        return begin_ServerEventRaised(Events, null, false, null);
    }
    
    @Override
    public Ice.AsyncResult
    begin_ServerEventRaised(ServerEvent[] Events, java.util.Map<String, String> __ctx)
    {
        return begin_ServerEventRaised(Events, __ctx, true, null);
    }
    
    @Override
    public Ice.AsyncResult
    begin_ServerEventRaised(ServerEvent[] Events, Callback __cb)
    {
        return begin_ServerEventRaised(Events, null, false, __cb);
    }
    
    @Override
    public Ice.AsyncResult
    begin_ServerEventRaised(ServerEvent[] Events, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_ServerEventRaised(Events, __ctx, true, __cb);
    }
    
    @Override
    public Ice.AsyncResult
    begin_ServerEventRaised(ServerEvent[] Events, Callback_SessionCallback_ServerEventRaised __cb)
    {
        return begin_ServerEventRaised(Events, null, false, __cb);
    }
    
    @Override
    public Ice.AsyncResult
    begin_ServerEventRaised(ServerEvent[] Events, java.util.Map<String, String> __ctx,
                            Callback_SessionCallback_ServerEventRaised __cb)
    {
        return begin_ServerEventRaised(Events, __ctx, true, __cb);
    }
    
    /**
     * The operation name lets __end reject an AsyncResult that was started for a different
     * operation.
     */
    @Override
    public void
    end_ServerEventRaised(Ice.AsyncResult __result)
    {
        __end(__result, __ServerEventRaised_name);
    }
}
