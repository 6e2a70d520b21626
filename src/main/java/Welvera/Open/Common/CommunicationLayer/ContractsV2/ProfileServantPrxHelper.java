/*
 * Client-side proxy for the ProfileServant interface on the Ice runtime, offering five operations
 * (GetProfileItems, SendAction, SendActions, UpdateProfileItem, UpdateProfileItems), each in a
 * blocking form and as a begin_/end_ asynchronous pair. Blocking calls go through private methods
 * that get a delegate from the base class and run the call on it, looping while the base class's
 * exception handlers allow another attempt. Asynchronous calls marshal the request object into an
 * OutgoingAsync and return it. The matching end_ method must be given that same AsyncResult, waits
 * on it and unmarshals the reply object. Static helpers cast arbitrary proxies to this type and
 * read or write proxies on a stream.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileServantPrxHelper extends Ice.ObjectPrxHelperBase implements ProfileServantPrx
{
    /**
     * Operation name sent with the request; end_GetProfileItems also passes it to
     * AsyncResult.__check to confirm the result came from this operation.
     */
    private static final String __GetProfileItems_name = "GetProfileItems";

    /**
     * Shared body of both public GetProfileItems overloads: the flag tells whether the caller
     * supplied a context map, even a null one.
     */
    private GetProfileItemsResult GetProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsRequest request,
                                                  java.util.Map<String, String> __ctx,
                                                  boolean __explicitCtx)
    {
        // Only an explicitly passed null is replaced by the empty context; the no-context overload
        // passes null with false, and the null goes on to the delegate unchanged.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Retry counter threaded through __handleException, which returns the updated count when
        // another attempt is allowed.
        int __cnt = 0;
        // The loop ends only by returning a result or by an exception thrown from the call or from
        // one of the handlers.
        while(true)
        {
            // Declared outside the try so both handlers learn which delegate failed; it stays null
            // if the failure happens before a delegate is obtained.
            Ice._ObjectDel __delBase = null;
            try
            {
                // Checks that this proxy can carry a reply, since the operation returns a value;
                // it runs again on every retry.
                __checkTwowayOnly(__GetProfileItems_name);
                __delBase = __getDelegate(false);
                _ProfileServantDel __del = (_ProfileServantDel)__delBase;
                // The delegate marshals the request, performs the call and unmarshals the
                // GetProfileItemsResult.
                return __del.GetProfileItems(request, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // Wrapped local exceptions go to their own handler; if it returns instead of
                // throwing, the loop makes another attempt without touching __cnt.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // Either throws the exception on to the caller or returns the new count, after
                // which the loop fetches a delegate and tries again.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    private static final String __SendAction_name = "SendAction";

    /**
     * Same context substitution and retry loop as GetProfileItems, dispatching SendAction on the
     * delegate.
     */
    private SendActionResult SendAction(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionRequest request,
                                        java.util.Map<String, String> __ctx,
                                        boolean __explicitCtx)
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
                __checkTwowayOnly(__SendAction_name);
                __delBase = __getDelegate(false);
                _ProfileServantDel __del = (_ProfileServantDel)__delBase;
                return __del.SendAction(request, __ctx);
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

    private static final String __SendActions_name = "SendActions";

    /**
     * Same context substitution and retry loop as GetProfileItems, dispatching SendActions on the
     * delegate.
     */
    private SendActionsResult SendActions(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionsRequest request,
                                          java.util.Map<String, String> __ctx,
                                          boolean __explicitCtx)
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
                __checkTwowayOnly(__SendActions_name);
                __delBase = __getDelegate(false);
                _ProfileServantDel __del = (_ProfileServantDel)__delBase;
                return __del.SendActions(request, __ctx);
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

    private static final String __UpdateProfileItem_name = "UpdateProfileItem";

    /**
     * Same context substitution and retry loop as GetProfileItems, dispatching UpdateProfileItem
     * and returning a ResultContainer.
     */
    private ResultContainer UpdateProfileItem(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemRequest request,
                                              java.util.Map<String, String> __ctx,
                                              boolean __explicitCtx)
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
                __checkTwowayOnly(__UpdateProfileItem_name);
                __delBase = __getDelegate(false);
                _ProfileServantDel __del = (_ProfileServantDel)__delBase;
                return __del.UpdateProfileItem(request, __ctx);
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

    private static final String __UpdateProfileItems_name = "UpdateProfileItems";

    /**
     * Same context substitution and retry loop as GetProfileItems, dispatching UpdateProfileItems
     * and returning a ResultContainer.
     */
    private ResultContainer UpdateProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemsRequest request,
                                               java.util.Map<String, String> __ctx,
                                               boolean __explicitCtx)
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
                __checkTwowayOnly(__UpdateProfileItems_name);
                __delBase = __getDelegate(false);
                _ProfileServantDel __del = (_ProfileServantDel)__delBase;
                return __del.UpdateProfileItems(request, __ctx);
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
     * Reads a proxy from the stream; a null proxy yields null, otherwise a new helper is built
     * that copies the read proxy's settings, without any remote type check.
     */
    public static ProfileServantPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ProfileServantPrxHelper result = new ProfileServantPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Writes v as a proxy, null included.
     */
    public static void __write(IceInternal.BasicStream __os, ProfileServantPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Shared body of all begin_GetProfileItems overloads; the returned AsyncResult is what
     * end_GetProfileItems expects later.
     */
    private Ice.AsyncResult begin_GetProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsRequest request,
                                                  java.util.Map<String, String> __ctx,
                                                  boolean __explicitCtx,
                                                  IceInternal.CallbackBase __cb)
    {
        // Runs before the OutgoingAsync is created, so a proxy that cannot carry a reply fails
        // here rather than through the result.
        __checkAsyncTwowayOnly(__GetProfileItems_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __GetProfileItems_name, __cb);
        try
        {
            // Starts the request for this operation with Normal mode and the caller's context
            // choice; the stream's encapsulation is closed below by endWriteEncaps.
            __result.__prepare(__GetProfileItems_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // The request is written as a class instance, so writePendingObjects must follow to
            // emit the instances it references before the encapsulation is closed.
            __os.writeObject(request);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Local failures while marshaling or sending are stored on the result instead of
            // thrown, so begin_ still returns and the failure reaches end_ or the callback.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Same steps as begin_GetProfileItems for SendAction, writing a SendProfileActionRequest.
     */
    private Ice.AsyncResult begin_SendAction(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionRequest request,
                                             java.util.Map<String, String> __ctx,
                                             boolean __explicitCtx,
                                             IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__SendAction_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __SendAction_name, __cb);
        try
        {
            __result.__prepare(__SendAction_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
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
     * Same steps as begin_GetProfileItems for SendActions, writing a SendProfileActionsRequest.
     */
    private Ice.AsyncResult begin_SendActions(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionsRequest request,
                                              java.util.Map<String, String> __ctx,
                                              boolean __explicitCtx,
                                              IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__SendActions_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __SendActions_name, __cb);
        try
        {
            __result.__prepare(__SendActions_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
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
     * Same steps as begin_GetProfileItems for UpdateProfileItem.
     */
    private Ice.AsyncResult begin_UpdateProfileItem(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemRequest request,
                                                    java.util.Map<String, String> __ctx,
                                                    boolean __explicitCtx,
                                                    IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__UpdateProfileItem_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __UpdateProfileItem_name, __cb);
        try
        {
            __result.__prepare(__UpdateProfileItem_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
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
     * Same steps as begin_GetProfileItems for UpdateProfileItems.
     */
    private Ice.AsyncResult begin_UpdateProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemsRequest request,
                                                     java.util.Map<String, String> __ctx,
                                                     boolean __explicitCtx,
                                                     IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__UpdateProfileItems_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __UpdateProfileItems_name, __cb);
        try
        {
            __result.__prepare(__UpdateProfileItems_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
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
     * Tries a plain Java cast first, which needs no remote call when the proxy is already a
     * ProfileServantPrx; otherwise it asks the target through ice_isA. Returns null for a null
     * input or when the target does not implement this interface.
     */
    public static ProfileServantPrx checkedCast(Ice.ObjectPrx __obj)
    {
        ProfileServantPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ProfileServantPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // A remote round trip; a false answer leaves __d null, and failures of the call
                // itself propagate to the caller.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ProfileServantPrxHelper __h = new ProfileServantPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the one-argument checkedCast, except that the context map is sent with the ice_isA
     * request.
     */
    public static ProfileServantPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ProfileServantPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ProfileServantPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ProfileServantPrxHelper __h = new ProfileServantPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always asks the target, even when __obj is already a ProfileServantPrx, because the facet
     * proxy addresses a different target than __obj.
     */
    public static ProfileServantPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ProfileServantPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    ProfileServantPrxHelper __h = new ProfileServantPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
                // missing facet: result stays null
            }
        }
        return __d;
    }

    /**
     * Facet variant that also sends the context map with the ice_isA request.
     */
    public static ProfileServantPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ProfileServantPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ProfileServantPrxHelper __h = new ProfileServantPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
                // missing facet: result stays null
            }
        }
        return __d;
    }

    /**
     * No remote check: an object that is already a ProfileServantPrx is returned as is, any other
     * proxy is wrapped in a new helper.
     */
    public static ProfileServantPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ProfileServantPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ProfileServantPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ProfileServantPrxHelper __h = new ProfileServantPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always builds a new helper on the facet proxy, with no remote check, so a wrong facet is
     * only found when an operation is invoked.
     */
    public static ProfileServantPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ProfileServantPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ProfileServantPrxHelper __h = new ProfileServantPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The first entry is this interface's type id, returned by ice_staticId and used by
     * checkedCast in its ice_isA checks.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileServant",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Passes false so no context is treated as explicit.
     */
    public GetProfileItemsResult GetProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsRequest request)
    {
        return GetProfileItems(request, null, false);
    }

    /**
     * Passes true, so a null __ctx becomes the empty context in the shared body.
     */
    public GetProfileItemsResult GetProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsRequest request, java.util.Map<String, String> __ctx)
    {
        return GetProfileItems(request, __ctx, true);
    }

    public SendActionResult SendAction(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionRequest request)
    {
        return SendAction(request, null, false);
    }

    public SendActionResult SendAction(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionRequest request, java.util.Map<String, String> __ctx)
    {
        return SendAction(request, __ctx, true);
    }

    public SendActionsResult SendActions(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionsRequest request)
    {
        return SendActions(request, null, false);
    }

    public SendActionsResult SendActions(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionsRequest request, java.util.Map<String, String> __ctx)
    {
        return SendActions(request, __ctx, true);
    }

    public ResultContainer UpdateProfileItem(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemRequest request)
    {
        return UpdateProfileItem(request, null, false);
    }

    public ResultContainer UpdateProfileItem(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemRequest request, java.util.Map<String, String> __ctx)
    {
        return UpdateProfileItem(request, __ctx, true);
    }

    public ResultContainer UpdateProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemsRequest request)
    {
        return UpdateProfileItems(request, null, false);
    }

    public ResultContainer UpdateProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemsRequest request, java.util.Map<String, String> __ctx)
    {
        return UpdateProfileItems(request, __ctx, true);
    }

    /**
     * Supplies a _ProfileServantDelM for the base class; the blocking calls cast whatever
     * __getDelegate returns to _ProfileServantDel.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _ProfileServantDelM();
    }

    /**
     * Supplies a _ProfileServantDelD, the other delegate kind the blocking calls may receive.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ProfileServantDelD();
    }

    /**
     * With no callback, the result is available only by calling end_GetProfileItems on the
     * returned AsyncResult.
     */
    public Ice.AsyncResult begin_GetProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsRequest request)
    {
        return begin_GetProfileItems(request, null, false, null);
    }

    /**
     * Generic Ice callback; the typed overload below takes a
     * Callback_ProfileServant_GetProfileItems instead.
     */
    public Ice.AsyncResult begin_GetProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsRequest request, Ice.Callback __cb)
    {
        return begin_GetProfileItems(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_GetProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsRequest request, Callback_ProfileServant_GetProfileItems __cb)
    {
        return begin_GetProfileItems(request, null, false, __cb);
    }

    /**
     * Context overloads pass true, so a null map here is sent as the empty context.
     */
    public Ice.AsyncResult begin_GetProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_GetProfileItems(request, __ctx, true, null);
    }

    public Ice.AsyncResult begin_GetProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_GetProfileItems(request, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_GetProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsRequest request, java.util.Map<String, String> __ctx, Callback_ProfileServant_GetProfileItems __cb)
    {
        return begin_GetProfileItems(request, __ctx, true, __cb);
    }

    /**
     * Completes a begin_GetProfileItems call: checks that the result belongs to this proxy and
     * operation, blocks until the reply is in, then decodes it.
     */
    public GetProfileItemsResult end_GetProfileItems(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, __GetProfileItems_name);
        // A false return means the reply carries an exception instead of a result.
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // Any user exception is rethrown as UnknownUserException carrying its name, so
                // none reaches the caller in its own type.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        // The reply object is read through a holder; its value should be taken only after
        // readPendingObjects has run.
        GetProfileItemsResultHolder __ret = new GetProfileItemsResultHolder();
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    public Ice.AsyncResult begin_SendAction(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionRequest request)
    {
        return begin_SendAction(request, null, false, null);
    }

    public Ice.AsyncResult begin_SendAction(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionRequest request, Ice.Callback __cb)
    {
        return begin_SendAction(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_SendAction(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionRequest request, Callback_ProfileServant_SendAction __cb)
    {
        return begin_SendAction(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_SendAction(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_SendAction(request, __ctx, true, null);
    }

    public Ice.AsyncResult begin_SendAction(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_SendAction(request, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_SendAction(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionRequest request, java.util.Map<String, String> __ctx, Callback_ProfileServant_SendAction __cb)
    {
        return begin_SendAction(request, __ctx, true, __cb);
    }

    /**
     * Same completion steps as end_GetProfileItems, decoding a SendActionResult.
     */
    public SendActionResult end_SendAction(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, __SendAction_name);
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
        SendActionResultHolder __ret = new SendActionResultHolder();
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    public Ice.AsyncResult begin_SendActions(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionsRequest request)
    {
        return begin_SendActions(request, null, false, null);
    }

    public Ice.AsyncResult begin_SendActions(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionsRequest request, Ice.Callback __cb)
    {
        return begin_SendActions(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_SendActions(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionsRequest request, Callback_ProfileServant_SendActions __cb)
    {
        return begin_SendActions(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_SendActions(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionsRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_SendActions(request, __ctx, true, null);
    }

    public Ice.AsyncResult begin_SendActions(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionsRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_SendActions(request, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_SendActions(Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionsRequest request, java.util.Map<String, String> __ctx, Callback_ProfileServant_SendActions __cb)
    {
        return begin_SendActions(request, __ctx, true, __cb);
    }

    /**
     * Same completion steps as end_GetProfileItems, decoding a SendActionsResult.
     */
    public SendActionsResult end_SendActions(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, __SendActions_name);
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
        SendActionsResultHolder __ret = new SendActionsResultHolder();
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    public Ice.AsyncResult begin_UpdateProfileItem(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemRequest request)
    {
        return begin_UpdateProfileItem(request, null, false, null);
    }

    public Ice.AsyncResult begin_UpdateProfileItem(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemRequest request, Ice.Callback __cb)
    {
        return begin_UpdateProfileItem(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_UpdateProfileItem(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemRequest request, Callback_ProfileServant_UpdateProfileItem __cb)
    {
        return begin_UpdateProfileItem(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_UpdateProfileItem(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_UpdateProfileItem(request, __ctx, true, null);
    }

    public Ice.AsyncResult begin_UpdateProfileItem(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_UpdateProfileItem(request, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_UpdateProfileItem(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemRequest request, java.util.Map<String, String> __ctx, Callback_ProfileServant_UpdateProfileItem __cb)
    {
        return begin_UpdateProfileItem(request, __ctx, true, __cb);
    }

    /**
     * Same completion steps as end_GetProfileItems, decoding a ResultContainer for
     * UpdateProfileItem.
     */
    public ResultContainer end_UpdateProfileItem(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, __UpdateProfileItem_name);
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
        ResultContainerHolder __ret = new ResultContainerHolder();
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    public Ice.AsyncResult begin_UpdateProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemsRequest request)
    {
        return begin_UpdateProfileItems(request, null, false, null);
    }

    public Ice.AsyncResult begin_UpdateProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemsRequest request, Ice.Callback __cb)
    {
        return begin_UpdateProfileItems(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_UpdateProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemsRequest request, Callback_ProfileServant_UpdateProfileItems __cb)
    {
        return begin_UpdateProfileItems(request, null, false, __cb);
    }

    public Ice.AsyncResult begin_UpdateProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemsRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_UpdateProfileItems(request, __ctx, true, null);
    }

    public Ice.AsyncResult begin_UpdateProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemsRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_UpdateProfileItems(request, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_UpdateProfileItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemsRequest request, java.util.Map<String, String> __ctx, Callback_ProfileServant_UpdateProfileItems __cb)
    {
        return begin_UpdateProfileItems(request, __ctx, true, __cb);
    }

    /**
     * Same completion steps as end_GetProfileItems, decoding a ResultContainer for
     * UpdateProfileItems.
     */
    public ResultContainer end_UpdateProfileItems(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, __UpdateProfileItems_name);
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
        ResultContainerHolder __ret = new ResultContainerHolder();
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }
}
