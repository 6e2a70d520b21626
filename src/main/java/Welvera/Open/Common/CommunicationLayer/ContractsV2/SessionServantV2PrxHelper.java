/*
 * Client-side proxy for a remote session service, offering create, ping, close, subscription and
 * query operations over the Ice runtime. Each synchronous public method sets a context flag and
 * forwards to a private method. That private method loops: it fetches a delegate from the base
 * class and hands any local failure to the base class's handlers, until the call returns or a
 * handler throws. Each begin_ method marshals its arguments into an OutgoingAsync and sends it,
 * and the matching end_ method waits on that same AsyncResult and unmarshals the reply. The static
 * casts and __read wrap an untyped proxy into this class by copying its state into a new helper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Welvera.Open.Common.CommunicationLayer.Contracts.Callback_SessionServant_CloseSession;
import Welvera.Open.Common.CommunicationLayer.Contracts.Callback_SessionServant_CreateSession;
import Welvera.Open.Common.CommunicationLayer.Contracts.Callback_SessionServant_Ping;
import Welvera.Open.Common.CommunicationLayer.Contracts.Callback_SessionServant_SetSubscriptionConfiguration;
import Welvera.Open.Common.CommunicationLayer.Contracts.Callback_SessionServant_SubscribeToEvents;
import Welvera.Open.Common.CommunicationLayer.Contracts.Result;
import Welvera.Open.Common.CommunicationLayer.Contracts.SessionRequest;
import Welvera.Open.Common.CommunicationLayer.Contracts.SessionResult;
import Welvera.Open.Common.CommunicationLayer.Contracts.SetSubscriptionConfigurationRequest;
import Welvera.Open.Common.CommunicationLayer.Contracts.SubscribeToEventsRequest;

import Ice.LocalException;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDel;

/**
 * The proxy holds no fields of its own; all connection, context and retry state lives in
 * ObjectPrxHelperBase and is shared by the synchronous, asynchronous and cast paths.
 */
public final class SessionServantV2PrxHelper extends ObjectPrxHelperBase implements SessionServantV2Prx
{
    /**
     * Operation names used by the two-way guards, by OutgoingAsync and by AsyncResult.__check. A
     * begin_ method and its end_ method must pass the same constant, or __check rejects the
     * result.
     */
    private static final String CloseSession_name = "CloseSession";
    private static final String CreateSessionProxy_name = "CreateSessionProxy";
    private static final String CreateSession_name = "CreateSession";
    private static final String GetServantVersions_name = "GetServantVersions";
    private static final String GetSessionsData_name = "GetSessionsData";
    private static final String Ping_name = "Ping";
    private static final String SetSubscriptionConfiguration_name = "SetSubscriptionConfiguration";
    private static final String SubscribeToEvents_name = "SubscribeToEvents";
    
    /**
     * Unlike every other operation here, this one does not call __checkTwowayOnly, so it can be
     * invoked through a oneway proxy. The delegate call has no reply value to read.
     */
    private void CloseSession(java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // With a false flag, __ctx stays null and the proxy's own default context applies. An
        // explicitly passed null becomes the empty context instead, so the caller's "send no
        // context" choice is kept rather than silently replaced by the default.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // The attempt count survives across passes of the loop. It is what lets __handleException
        // decide when to stop retrying.
        int __cnt = 0;
        // The loop ends only when the delegate call returns or when one of the two handlers
        // throws. Each pass fetches the delegate again, because a failed attempt can make the base
        // class discard the old one.
        while(true)
        {
            _ObjectDel __delBase = null;
            try
            {
                // The delegate comes from __createDelegateD or __createDelegateM below, depending
                // on whether the servant is collocated. Both build SessionServantV2 delegates,
                // which is why the cast on the next line holds.
                __delBase = __getDelegate(false);
                _SessionServantV2Del __del = (_SessionServantV2Del)__delBase;
                __del.CloseSession(__ctx);
                return;
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // The wrapper marks a failure where the runtime decides whether resending is
                // allowed. __handleExceptionWrapper either rethrows or returns so the loop tries
                // again, and this branch leaves __cnt unchanged.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(LocalException __ex)
            {
                // __handleException either throws once retrying is no longer allowed, or returns
                // the updated attempt count. Storing that count back into __cnt is what bounds the
                // number of passes.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }
    
    /**
     * Same retry loop as CloseSession, except that a reply must be read. For that reason
     * __checkTwowayOnly runs first, and a oneway proxy fails before any delegate is fetched.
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
            _ObjectDel __delBase = null;
            try
            {
                __checkTwowayOnly(CreateSession_name);
                __delBase = __getDelegate(false);
                _SessionServantV2Del __del = (_SessionServantV2Del)__delBase;
                return __del.CreateSession(request, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }
    
    /**
     * Same retry loop. The delegate returns the result object directly; its wire form is a class
     * instance, which end_CreateSessionProxy below reads through a holder.
     */
    private CreateSessionProxyResult CreateSessionProxy(SessionProxyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        while(true)
        {
            _ObjectDel __delBase = null;
            try
            {
                __checkTwowayOnly(CreateSessionProxy_name);
                __delBase = __getDelegate(false);
                _SessionServantV2Del __del = (_SessionServantV2Del)__delBase;
                return __del.CreateSessionProxy(request, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }
    
    /**
     * Parameterless two-way query. Only the context, if any, travels with the request.
     */
    private GetServantVersionsResult GetServantVersions(java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        while(true)
        {
            _ObjectDel __delBase = null;
            try
            {
                __checkTwowayOnly(GetServantVersions_name);
                __delBase = __getDelegate(false);
                _SessionServantV2Del __del = (_SessionServantV2Del)__delBase;
                return __del.GetServantVersions(__ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }
    
    /**
     * Parameterless two-way query following the same pattern as GetServantVersions.
     */
    private GetSessionsDataResult GetSessionsData(java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        while(true)
        {
            _ObjectDel __delBase = null;
            try
            {
                __checkTwowayOnly(GetSessionsData_name);
                __delBase = __getDelegate(false);
                _SessionServantV2Del __del = (_SessionServantV2Del)__delBase;
                return __del.GetSessionsData(__ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }
    
    /**
     * Two-way so that the caller gets a SessionResult back. It takes no arguments other than the
     * context.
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
            _ObjectDel __delBase = null;
            try
            {
                __checkTwowayOnly(Ping_name);
                __delBase = __getDelegate(false);
                _SessionServantV2Del __del = (_SessionServantV2Del)__delBase;
                return __del.Ping(__ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }
    
    /**
     * Two-way call whose Result reply is read as a struct, like CreateSession's reply.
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
            _ObjectDel __delBase = null;
            try
            {
                __checkTwowayOnly(SetSubscriptionConfiguration_name);
                __delBase = __getDelegate(false);
                _SessionServantV2Del __del = (_SessionServantV2Del)__delBase;
                return __del.SetSubscriptionConfiguration(request, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }
    
    /**
     * Same loop again. The request object is handed to the delegate unchanged; how it is marshaled
     * is the delegate's concern.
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
            _ObjectDel __delBase = null;
            try
            {
                __checkTwowayOnly(SubscribeToEvents_name);
                __delBase = __getDelegate(false);
                _SessionServantV2Del __del = (_SessionServantV2Del)__delBase;
                return __del.SubscribeToEvents(request, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }
    
    /**
     * A null proxy on the stream yields null. Any other proxy is copied into a new helper without
     * contacting the server, so its type is assumed here rather than checked.
     */
    public static SessionServantV2Prx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SessionServantV2PrxHelper result = new SessionServantV2PrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
    
    public static void __write(IceInternal.BasicStream __os, SessionServantV2Prx v)
    {
        // Writes through the untyped proxy writer, so __read above is its counterpart when
        // decoding.
        __os.writeProxy(v);
    }
    
    /**
     * There is no async two-way check here, matching the synchronous CloseSession, so this can
     * also be started on a oneway proxy.
     */
    private Ice.AsyncResult begin_CloseSession(java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, CloseSession_name, __cb);
        try
        {
            // __prepare starts the request and its parameter encapsulation. CloseSession has no
            // parameters, so the encapsulation is closed immediately after.
            __result.__prepare(CloseSession_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            __result.__os().endWriteEncaps();
            __result.__send(true);
        }
        catch(LocalException __ex)
        {
            // A local failure while marshaling or sending is stored in the result and reported
            // through the callback or the end_ call. The method therefore still returns an
            // AsyncResult instead of throwing.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }
    
    private Ice.AsyncResult begin_CreateSession(SessionRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // This check sits outside the try block. Whatever it throws reaches the caller directly
        // instead of being stored in the AsyncResult.
        __checkAsyncTwowayOnly(CreateSession_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, CreateSession_name, __cb);
        try
        {
            __result.__prepare(CreateSession_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // The request is written as a struct through its own __write. CreateSessionProxy and
            // SubscribeToEvents instead send theirs as class instances.
            request.__write(__os);
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }
    
    private Ice.AsyncResult begin_CreateSessionProxy(SessionProxyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Guarded like the other two-way operations, before the OutgoingAsync is even created.
        __checkAsyncTwowayOnly(CreateSessionProxy_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, CreateSessionProxy_name, __cb);
        try
        {
            __result.__prepare(CreateSessionProxy_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // Written as a class instance. writeObject queues it, and writePendingObjects must run
            // before endWriteEncaps so that the queued instance data lands inside the
            // encapsulation.
            __os.writeObject(request);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }
    
    private Ice.AsyncResult begin_GetServantVersions(java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // No parameters, so after __prepare the encapsulation is closed at once and the request is
        // sent.
        __checkAsyncTwowayOnly(GetServantVersions_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, GetServantVersions_name, __cb);
        try
        {
            __result.__prepare(GetServantVersions_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            __result.__os().endWriteEncaps();
            __result.__send(true);
        }
        catch(LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }
    
    private Ice.AsyncResult begin_GetSessionsData(java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Same parameterless shape as begin_GetServantVersions. Only the operation name differs.
        __checkAsyncTwowayOnly(GetSessionsData_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, GetSessionsData_name, __cb);
        try
        {
            __result.__prepare(GetSessionsData_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            __result.__os().endWriteEncaps();
            __result.__send(true);
        }
        catch(LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }
    
    private Ice.AsyncResult begin_Ping(java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Even though Ping carries no arguments, it is two-way, so it is rejected here on a oneway
        // proxy.
        __checkAsyncTwowayOnly(Ping_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, Ping_name, __cb);
        try
        {
            __result.__prepare(Ping_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            __result.__os().endWriteEncaps();
            __result.__send(true);
        }
        catch(LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }
    
    private Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(SetSubscriptionConfiguration_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, SetSubscriptionConfiguration_name, __cb);
        try
        {
            __result.__prepare(SetSubscriptionConfiguration_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // Struct marshaling, mirroring begin_CreateSession. The reply is read as a Result
            // struct in end_SetSubscriptionConfiguration.
            request.__write(__os);
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }
    
    private Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(SubscribeToEvents_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, SubscribeToEvents_name, __cb);
        try
        {
            __result.__prepare(SubscribeToEvents_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // Class-instance marshaling, mirroring begin_CreateSessionProxy. The pending-objects
            // step must stay before endWriteEncaps.
            __os.writeObject(request);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }
    
    /**
     * If the proxy already implements SessionServantV2Prx, the Java cast succeeds and no remote
     * call is made. Otherwise ice_isA asks the server whether the object supports the V2 type id,
     * and null is returned when it does not.
     */
    public static SessionServantV2Prx checkedCast(Ice.ObjectPrx __obj)
    {
        SessionServantV2Prx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SessionServantV2Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    SessionServantV2PrxHelper __h = new SessionServantV2PrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }
    
    /**
     * Same as the one-argument form, except that the given context map is sent with the ice_isA
     * request.
     */
    public static SessionServantV2Prx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SessionServantV2Prx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SessionServantV2Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    SessionServantV2PrxHelper __h = new SessionServantV2PrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }
    
    /**
     * ice_facet returns an untyped proxy, so there is no cast shortcut here and ice_isA always
     * runs. A missing facet yields null rather than an exception.
     */
    public static SessionServantV2Prx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SessionServantV2Prx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    SessionServantV2PrxHelper __h = new SessionServantV2PrxHelper();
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
     * Facet form with a context. The context is passed only to ice_isA, not stored in the returned
     * proxy.
     */
    public static SessionServantV2Prx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SessionServantV2Prx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SessionServantV2PrxHelper __h = new SessionServantV2PrxHelper();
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
     * Index 1 of __ids is the V2 type id. Reordering __ids would change the id that checkedCast
     * asks the server about.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }
    
    /**
     * Makes no remote call. An object that fails the Java cast is wrapped whatever the server
     * implements, so a type mismatch shows up only on the first real invocation.
     */
    public static SessionServantV2Prx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SessionServantV2Prx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SessionServantV2Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                SessionServantV2PrxHelper __h = new SessionServantV2PrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }
    
    /**
     * Always builds a new helper, even when __obj is already typed, because the facet proxy is
     * untyped.
     */
    public static SessionServantV2Prx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SessionServantV2Prx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SessionServantV2PrxHelper __h = new SessionServantV2PrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }
    
    /**
     * Passes null with a false flag, so the proxy's default context applies. The overload taking a
     * map passes true, so even a null map is sent as the empty context.
     */
    public void CloseSession()
    {
        CloseSession(null, false);
    }
    
    public void CloseSession(java.util.Map<String, String> __ctx)
    {
        CloseSession(__ctx, true);
    }
    
    /**
     * The convenience pairs below all follow that rule. The one without a map uses the default
     * context; the one with a map makes the map explicit.
     */
    public SessionResult CreateSession(SessionRequest request)
    {
        return CreateSession(request, null, false);
    }
    
    public SessionResult CreateSession(SessionRequest request, java.util.Map<String, String> __ctx)
    {
        return CreateSession(request, __ctx, true);
    }
    
    /**
     * Returns the V2 result object. The request type is the one the private CreateSessionProxy
     * hands to the delegate.
     */
    public CreateSessionProxyResult CreateSessionProxy(SessionProxyRequest request)
    {
        return CreateSessionProxy(request, null, false);
    }
    
    public CreateSessionProxyResult CreateSessionProxy(SessionProxyRequest request, java.util.Map<String, String> __ctx)
    {
        return CreateSessionProxy(request, __ctx, true);
    }
    
    public GetServantVersionsResult GetServantVersions()
    {
        return GetServantVersions(null, false);
    }
    
    public GetServantVersionsResult GetServantVersions(java.util.Map<String, String> __ctx)
    {
        return GetServantVersions(__ctx, true);
    }
    
    public GetSessionsDataResult GetSessionsData()
    {
        return GetSessionsData(null, false);
    }
    
    public GetSessionsDataResult GetSessionsData(java.util.Map<String, String> __ctx)
    {
        return GetSessionsData(__ctx, true);
    }
    
    /**
     * Blocking ping. It goes through the same retry loop, so it can be resent after a retryable
     * local failure.
     */
    public SessionResult Ping()
    {
        return Ping(null, false);
    }
    
    public SessionResult Ping(java.util.Map<String, String> __ctx)
    {
        return Ping(__ctx, true);
    }
    
    public Result SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request)
    {
        return SetSubscriptionConfiguration(request, null, false);
    }
    
    public Result SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx)
    {
        return SetSubscriptionConfiguration(request, __ctx, true);
    }
    
    public Result SubscribeToEvents(SubscribeToEventsRequest request)
    {
        return SubscribeToEvents(request, null, false);
    }
    
    public Result SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx)
    {
        return SubscribeToEvents(request, __ctx, true);
    }
    
    /**
     * Direct delegate used when the servant is collocated in this process. The private operation
     * methods cast it to _SessionServantV2Del.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SessionServantV2DelD();
    }
    
    /**
     * Marshaling delegate used for remote servants. It must implement the same operations, because
     * the callers cast it the same way.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SessionServantV2DelM();
    }
    
    /**
     * Type ids the V2 interface reports. They include the base SessionServant id, matching the
     * base-contract callback types accepted by the begin_ overloads for inherited operations.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::Contracts::SessionServant",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionServantV2",
        "::Ice::Object"
    };
    
    /**
     * A null callback means the caller must collect the outcome with end_CloseSession. The typed
     * and Ice.Callback overloads both reach the private method as a CallbackBase.
     */
    public Ice.AsyncResult begin_CloseSession()
    {
        return begin_CloseSession(null, false, null);
    }
    
    public Ice.AsyncResult begin_CloseSession(Callback_SessionServant_CloseSession __cb)
    {
        return begin_CloseSession(null, false, __cb);
    }
    
    public Ice.AsyncResult begin_CloseSession(Ice.Callback __cb)
    {
        return begin_CloseSession(null, false, __cb);
    }
    
    /**
     * Passing a map, even a null one, sets the explicit flag, following the same context rule as
     * the synchronous overloads.
     */
    public Ice.AsyncResult begin_CloseSession(java.util.Map<String, String> __ctx)
    {
        return begin_CloseSession(__ctx, true, null);
    }
    
    public Ice.AsyncResult begin_CloseSession(java.util.Map<String, String> __ctx, Callback_SessionServant_CloseSession __cb)
    {
        return begin_CloseSession(__ctx, true, __cb);
    }
    
    public Ice.AsyncResult begin_CloseSession(java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_CloseSession(__ctx, true, __cb);
    }
    
    /**
     * These overloads only vary the context flag and the callback. The two-way check and
     * marshaling happen once, in the private begin_CreateSession.
     */
    public Ice.AsyncResult begin_CreateSession(SessionRequest request)
    {
        return begin_CreateSession(request, null, false, null);
    }
    
    public Ice.AsyncResult begin_CreateSession(SessionRequest request, Callback_SessionServant_CreateSession __cb)
    {
        return begin_CreateSession(request, null, false, __cb);
    }
    
    public Ice.AsyncResult begin_CreateSession(SessionRequest request, Ice.Callback __cb)
    {
        return begin_CreateSession(request, null, false, __cb);
    }
    
    public Ice.AsyncResult begin_CreateSession(SessionRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_CreateSession(request, __ctx, true, null);
    }
    
    public Ice.AsyncResult begin_CreateSession(SessionRequest request, java.util.Map<String, String> __ctx, Callback_SessionServant_CreateSession __cb)
    {
        return begin_CreateSession(request, __ctx, true, __cb);
    }
    
    public Ice.AsyncResult begin_CreateSession(SessionRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_CreateSession(request, __ctx, true, __cb);
    }
    
    public Ice.AsyncResult begin_CreateSessionProxy(SessionProxyRequest request)
    {
        return begin_CreateSessionProxy(request, null, false, null);
    }
    
    /**
     * CreateSessionProxy belongs to the V2 interface, so its typed callback comes from this
     * package rather than from the base contract.
     */
    public Ice.AsyncResult begin_CreateSessionProxy(SessionProxyRequest request, Callback_SessionServantV2_CreateSessionProxy __cb)
    {
        return begin_CreateSessionProxy(request, null, false, __cb);
    }
    
    public Ice.AsyncResult begin_CreateSessionProxy(SessionProxyRequest request, Ice.Callback __cb)
    {
        return begin_CreateSessionProxy(request, null, false, __cb);
    }
    
    public Ice.AsyncResult begin_CreateSessionProxy(SessionProxyRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_CreateSessionProxy(request, __ctx, true, null);
    }
    
    public Ice.AsyncResult begin_CreateSessionProxy(SessionProxyRequest request, java.util.Map<String, String> __ctx, Callback_SessionServantV2_CreateSessionProxy __cb)
    {
        return begin_CreateSessionProxy(request, __ctx, true, __cb);
    }
    
    public Ice.AsyncResult begin_CreateSessionProxy(SessionProxyRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_CreateSessionProxy(request, __ctx, true, __cb);
    }
    
    public Ice.AsyncResult begin_GetServantVersions()
    {
        return begin_GetServantVersions(null, false, null);
    }
    
    /**
     * Like CreateSessionProxy, GetServantVersions and GetSessionsData take V2 callback types,
     * while the inherited operations keep the base contract's callbacks.
     */
    public Ice.AsyncResult begin_GetServantVersions(Callback_SessionServantV2_GetServantVersions __cb)
    {
        return begin_GetServantVersions(null, false, __cb);
    }
    
    public Ice.AsyncResult begin_GetServantVersions(Ice.Callback __cb)
    {
        return begin_GetServantVersions(null, false, __cb);
    }
    
    public Ice.AsyncResult begin_GetServantVersions(java.util.Map<String, String> __ctx)
    {
        return begin_GetServantVersions(__ctx, true, null);
    }
    
    public Ice.AsyncResult begin_GetServantVersions(java.util.Map<String, String> __ctx, Callback_SessionServantV2_GetServantVersions __cb)
    {
        return begin_GetServantVersions(__ctx, true, __cb);
    }
    
    public Ice.AsyncResult begin_GetServantVersions(java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_GetServantVersions(__ctx, true, __cb);
    }
    
    public Ice.AsyncResult begin_GetSessionsData()
    {
        return begin_GetSessionsData(null, false, null);
    }
    
    public Ice.AsyncResult begin_GetSessionsData(Callback_SessionServantV2_GetSessionsData __cb)
    {
        return begin_GetSessionsData(null, false, __cb);
    }
    
    public Ice.AsyncResult begin_GetSessionsData(Ice.Callback __cb)
    {
        return begin_GetSessionsData(null, false, __cb);
    }
    
    public Ice.AsyncResult begin_GetSessionsData(java.util.Map<String, String> __ctx)
    {
        return begin_GetSessionsData(__ctx, true, null);
    }
    
    public Ice.AsyncResult begin_GetSessionsData(java.util.Map<String, String> __ctx, Callback_SessionServantV2_GetSessionsData __cb)
    {
        return begin_GetSessionsData(__ctx, true, __cb);
    }
    
    public Ice.AsyncResult begin_GetSessionsData(java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_GetSessionsData(__ctx, true, __cb);
    }
    
    /**
     * A begin_Ping without a callback still needs end_Ping to retrieve the SessionResult.
     */
    public Ice.AsyncResult begin_Ping()
    {
        return begin_Ping(null, false, null);
    }
    
    public Ice.AsyncResult begin_Ping(Callback_SessionServant_Ping __cb)
    {
        return begin_Ping(null, false, __cb);
    }
    
    public Ice.AsyncResult begin_Ping(Ice.Callback __cb)
    {
        return begin_Ping(null, false, __cb);
    }
    
    public Ice.AsyncResult begin_Ping(java.util.Map<String, String> __ctx)
    {
        return begin_Ping(__ctx, true, null);
    }
    
    public Ice.AsyncResult begin_Ping(java.util.Map<String, String> __ctx, Callback_SessionServant_Ping __cb)
    {
        return begin_Ping(__ctx, true, __cb);
    }
    
    public Ice.AsyncResult begin_Ping(java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_Ping(__ctx, true, __cb);
    }
    
    /**
     * Every begin_ overload for this operation ends in the private method, which writes the
     * request as a struct.
     */
    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request)
    {
        return begin_SetSubscriptionConfiguration(request, null, false, null);
    }
    
    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, Callback_SessionServant_SetSubscriptionConfiguration __cb)
    {
        return begin_SetSubscriptionConfiguration(request, null, false, __cb);
    }
    
    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, Ice.Callback __cb)
    {
        return begin_SetSubscriptionConfiguration(request, null, false, __cb);
    }
    
    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_SetSubscriptionConfiguration(request, __ctx, true, null);
    }
    
    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx, Callback_SessionServant_SetSubscriptionConfiguration __cb)
    {
        return begin_SetSubscriptionConfiguration(request, __ctx, true, __cb);
    }
    
    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_SetSubscriptionConfiguration(request, __ctx, true, __cb);
    }
    
    /**
     * These overloads route to the private method, which writes the request as a class instance.
     */
    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request)
    {
        return begin_SubscribeToEvents(request, null, false, null);
    }
    
    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, Callback_SessionServant_SubscribeToEvents __cb)
    {
        return begin_SubscribeToEvents(request, null, false, __cb);
    }
    
    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, Ice.Callback __cb)
    {
        return begin_SubscribeToEvents(request, null, false, __cb);
    }
    
    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_SubscribeToEvents(request, __ctx, true, null);
    }
    
    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx, Callback_SessionServant_SubscribeToEvents __cb)
    {
        return begin_SubscribeToEvents(request, __ctx, true, __cb);
    }
    
    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_SubscribeToEvents(request, __ctx, true, __cb);
    }
    
    /**
     * The base __end checks and waits on the result. No reply payload is read, because
     * CloseSession returns nothing.
     */
    public void end_CloseSession(Ice.AsyncResult __result)
    {
        __end(__result, CloseSession_name);
    }
    
    public SessionResult end_CreateSession(Ice.AsyncResult __result)
    {
        // The AsyncResult must come from begin_CreateSession on this proxy, and __check verifies
        // both. __wait blocks until the reply arrives and returns false when the reply carries a
        // user exception.
        Ice.AsyncResult.__check(__result, this, CreateSession_name);
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // The operation declares no user exceptions, so any that arrives is rethrown as
                // UnknownUserException, carrying its type name and the original as cause.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        // The reply is read inside its encapsulation. The struct is filled in place by __read, and
        // endReadEncaps must follow.
        __is.startReadEncaps();
        SessionResult __ret = new SessionResult();
        __ret.__read(__is);
        __is.endReadEncaps();
        return __ret;
    }
    
    public CreateSessionProxyResult end_CreateSessionProxy(Ice.AsyncResult __result)
    {
        // Same check and wait as end_CreateSession. Only the reply decoding below differs.
        Ice.AsyncResult.__check(__result, this, CreateSessionProxy_name);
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
        // The result is a class instance, so a holder receives it. readObject may only register
        // the holder, and readPendingObjects fills in __ret.value before endReadEncaps.
        CreateSessionProxyResultHolder __ret = new CreateSessionProxyResultHolder();
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }
    
    public GetServantVersionsResult end_GetServantVersions(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, GetServantVersions_name);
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
        // Holder pattern as in end_CreateSessionProxy. Returning __ret.value before
        // readPendingObjects could give an unset value.
        GetServantVersionsResultHolder __ret = new GetServantVersionsResultHolder();
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }
    
    public GetSessionsDataResult end_GetSessionsData(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, GetSessionsData_name);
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
        // Decoded the same way as GetServantVersions, because its result is also a class instance.
        GetSessionsDataResultHolder __ret = new GetSessionsDataResultHolder();
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }
    
    public SessionResult end_Ping(Ice.AsyncResult __result)
    {
        // Ping's reply is a SessionResult struct, read exactly as in end_CreateSession.
        Ice.AsyncResult.__check(__result, this, Ping_name);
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
        SessionResult __ret = new SessionResult();
        __ret.__read(__is);
        __is.endReadEncaps();
        return __ret;
    }
    
    public Result end_SetSubscriptionConfiguration(Ice.AsyncResult __result)
    {
        // The reply Result is a struct read with __read. Any user exception is converted as in the
        // other end_ methods.
        Ice.AsyncResult.__check(__result, this, SetSubscriptionConfiguration_name);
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
        Result __ret = new Result();
        __ret.__read(__is);
        __is.endReadEncaps();
        return __ret;
    }
    
    public Result end_SubscribeToEvents(Ice.AsyncResult __result)
    {
        // Same decoding as end_SetSubscriptionConfiguration, even though the request went out as a
        // class instance. Only the request side uses object marshaling.
        Ice.AsyncResult.__check(__result, this, SubscribeToEvents_name);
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
        Result __ret = new Result();
        __ret.__read(__is);
        __is.endReadEncaps();
        return __ret;
    }
}
