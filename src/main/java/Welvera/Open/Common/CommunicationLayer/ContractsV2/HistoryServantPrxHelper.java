/*
 * Client-side Ice proxy for a remote history servant with five two-way operations: reading one
 * item's data, reading items, and writing one item, item data or several items. Each operation has
 * a blocking form and an asynchronous begin_/end_ pair. The blocking form hands the request to a
 * delegate inside a retry loop. The begin_ method marshals the request itself, and end_ later
 * unmarshals the reply from the returned AsyncResult. Static checkedCast and uncheckedCast turn a
 * generic proxy into this type, and __read and __write move such proxies through an Ice stream.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.AsyncResult;

/**
 * Instances are made by checkedCast, uncheckedCast or __read. Each of these creates an empty
 * helper and copies the source proxy's state into it with __copyFrom, so the helper addresses the
 * same object with the same settings.
 */
public final class HistoryServantPrxHelper extends Ice.ObjectPrxHelperBase implements HistoryServantPrx
{
    /**
     * Operation name used by begin_GetHistoryItemData to prepare the request and by
     * end_GetHistoryItemData to check that an AsyncResult belongs to this operation; the other
     * *_name fields play the same role for their operations.
     */
    private static final String __GetHistoryItemData_name = "GetHistoryItemData";

    /**
     * No caller-supplied context: the map is null and explicitCtx is false, so the private
     * overload leaves it null.
     */
    public GetHistoryItemDataResult GetHistoryItemData(GetHistoryItemDataRequest ds)
    {
        return GetHistoryItemData(ds, null, false);
    }

    /**
     * A null map passed here still counts as explicit and is replaced by the empty context. It is
     * therefore not treated like the no-context overload.
     */
    public GetHistoryItemDataResult GetHistoryItemData(GetHistoryItemDataRequest ds, java.util.Map<String, String> __ctx)
    {
        return GetHistoryItemData(ds, __ctx, true);
    }

    private GetHistoryItemDataResult GetHistoryItemData(GetHistoryItemDataRequest ds, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // __cnt is the retry count carried across attempts. The loop only ends through the return
        // or through an exception thrown out of a handler.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Checked on every attempt, before a delegate is fetched, because the operation
                // returns a value and needs a reply.
                __checkTwowayOnly("GetHistoryItemData");
                // If __getDelegate throws, __delBase is still null and the handlers below receive
                // that null. The base class builds the delegate through __createDelegateM or
                // __createDelegateD.
                __delBase = __getDelegate(false);
                _HistoryServantDel __del = (_HistoryServantDel)__delBase;
                return __del.GetHistoryItemData(ds, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // The handler either rethrows or returns to let the loop try again, and __cnt is
                // not advanced on this path.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // The updated count returned by __handleException is stored, so repeated failures
                // eventually make the handler rethrow instead of retrying.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    private static final String __GetHistoryItems_name = "GetHistoryItems";

    /**
     * Same blocking pattern as GetHistoryItemData, but for the item-list operation.
     */
    public GetHistoryItemsResult GetHistoryItems(GetHistoryItemsRequest get)
    {
        return GetHistoryItems(get, null, false);
    }

    public GetHistoryItemsResult GetHistoryItems(GetHistoryItemsRequest get, java.util.Map<String, String> __ctx)
    {
        return GetHistoryItems(get, __ctx, true);
    }

    /**
     * The shared body follows the same steps as the private GetHistoryItemData: an empty context
     * for an explicit null, the two-way check, the delegate call, and a retry on local exceptions.
     */
    private GetHistoryItemsResult GetHistoryItems(GetHistoryItemsRequest get, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("GetHistoryItems");
                __delBase = __getDelegate(false);
                _HistoryServantDel __del = (_HistoryServantDel)__delBase;
                return __del.GetHistoryItems(get, __ctx);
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
     * SetHistoryItem, SetHistoryItemData and SetHistoryItems all return a ResultContainer rather
     * than an operation-specific result type.
     */
    private static final String __SetHistoryItem_name = "SetHistoryItem";

    public ResultContainer SetHistoryItem(SetHistoryItemRequest r)
    {
        return SetHistoryItem(r, null, false);
    }

    public ResultContainer SetHistoryItem(SetHistoryItemRequest r, java.util.Map<String, String> __ctx)
    {
        return SetHistoryItem(r, __ctx, true);
    }

    /**
     * The retry loop is the same as in the read operations. A write may therefore be sent more
     * than once if a handler decides to retry.
     */
    private ResultContainer SetHistoryItem(SetHistoryItemRequest r, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("SetHistoryItem");
                __delBase = __getDelegate(false);
                _HistoryServantDel __del = (_HistoryServantDel)__delBase;
                return __del.SetHistoryItem(r, __ctx);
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

    private static final String __SetHistoryItemData_name = "SetHistoryItemData";

    public ResultContainer SetHistoryItemData(SetHistoryItemDataRequest r)
    {
        return SetHistoryItemData(r, null, false);
    }

    public ResultContainer SetHistoryItemData(SetHistoryItemDataRequest r, java.util.Map<String, String> __ctx)
    {
        return SetHistoryItemData(r, __ctx, true);
    }

    /**
     * Same retry structure; only the request type and the delegate method differ.
     */
    private ResultContainer SetHistoryItemData(SetHistoryItemDataRequest r, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("SetHistoryItemData");
                __delBase = __getDelegate(false);
                _HistoryServantDel __del = (_HistoryServantDel)__delBase;
                return __del.SetHistoryItemData(r, __ctx);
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

    private static final String __SetHistoryItems_name = "SetHistoryItems";

    public ResultContainer SetHistoryItems(SetHistoryItemsRequest s)
    {
        return SetHistoryItems(s, null, false);
    }

    public ResultContainer SetHistoryItems(SetHistoryItemsRequest s, java.util.Map<String, String> __ctx)
    {
        return SetHistoryItems(s, __ctx, true);
    }

    /**
     * Same retry structure, used for the operation that writes several items in one request.
     */
    private ResultContainer SetHistoryItems(SetHistoryItemsRequest s, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("SetHistoryItems");
                __delBase = __getDelegate(false);
                _HistoryServantDel __del = (_HistoryServantDel)__delBase;
                return __del.SetHistoryItems(s, __ctx);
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
     * Returns b itself when it already implements HistoryServantPrx, with no network call.
     * Otherwise it asks the remote object with ice_isA whether it supports ice_staticId(), which
     * costs a round trip. Null input or a negative answer yields null.
     */
    public static HistoryServantPrx checkedCast(Ice.ObjectPrx b)
    {
        if(b == null)
        {
            return null;
        }
        try
        {
            // A ClassCastException here only means b is another proxy type; it triggers the remote
            // check and is not an error.
            return (HistoryServantPrx)b;
        }
        catch(ClassCastException ex)
        {
            if(b.ice_isA(ice_staticId()))
            {
                HistoryServantPrxHelper h = new HistoryServantPrxHelper();
                // __copyFrom gives the new helper b's target and settings, so the result addresses
                // the same object as b.
                h.__copyFrom(b);
                return h;
            }
        }
        return null;
    }

    /**
     * Same as the one-argument checkedCast, except __ctx is sent with the ice_isA request.
     */
    public static HistoryServantPrx checkedCast(Ice.ObjectPrx b, java.util.Map<String, String> __ctx)
    {
        if(b == null)
        {
            return null;
        }
        try
        {
            return (HistoryServantPrx)b;
        }
        catch(ClassCastException ex)
        {
            if(b.ice_isA(ice_staticId(), __ctx))
            {
                HistoryServantPrxHelper h = new HistoryServantPrxHelper();
                h.__copyFrom(b);
                return h;
            }
        }
        return null;
    }

    /**
     * Always asks the remote side, even when b is already of this type, because ice_facet yields a
     * proxy to a possibly different facet. A missing facet becomes null instead of an exception.
     */
    public static HistoryServantPrx checkedCast(Ice.ObjectPrx b, String f)
    {
        if(b == null)
        {
            return null;
        }
        // bb targets facet f of the same object, and b itself is left unchanged.
        Ice.ObjectPrx bb = b.ice_facet(f);
        try
        {
            if(bb.ice_isA(ice_staticId()))
            {
                HistoryServantPrxHelper h = new HistoryServantPrxHelper();
                h.__copyFrom(bb);
                return h;
            }
        }
        catch(Ice.FacetNotExistException ex)
        {
        }
        // Reached when the facet does not exist or does not implement this interface.
        return null;
    }

    /**
     * Facet variant that also passes __ctx to ice_isA. Other local exceptions from the remote
     * check still propagate.
     */
    public static HistoryServantPrx checkedCast(Ice.ObjectPrx b, String f, java.util.Map<String, String> __ctx)
    {
        if(b == null)
        {
            return null;
        }
        Ice.ObjectPrx bb = b.ice_facet(f);
        try
        {
            if(bb.ice_isA(ice_staticId(), __ctx))
            {
                HistoryServantPrxHelper h = new HistoryServantPrxHelper();
                h.__copyFrom(bb);
                return h;
            }
        }
        catch(Ice.FacetNotExistException ex)
        {
        }
        return null;
    }

    /**
     * Makes no remote check, so a wrong target type only shows when an operation is invoked. Null
     * in gives null out.
     */
    public static HistoryServantPrx uncheckedCast(Ice.ObjectPrx b)
    {
        if(b == null)
        {
            return null;
        }
        try
        {
            return (HistoryServantPrx)b;
        }
        catch(ClassCastException ex)
        {
            HistoryServantPrxHelper h = new HistoryServantPrxHelper();
            h.__copyFrom(b);
            return h;
        }
    }

    /**
     * Always builds a new helper from the facet proxy, without first checking whether b was
     * already of this type, and without contacting the server.
     */
    public static HistoryServantPrx uncheckedCast(Ice.ObjectPrx b, String f)
    {
        if(b == null)
        {
            return null;
        }
        Ice.ObjectPrx bb = b.ice_facet(f);
        HistoryServantPrxHelper h = new HistoryServantPrxHelper();
        h.__copyFrom(bb);
        return h;
    }

    /**
     * Index 0 is this interface's type id, which ice_staticId returns and checkedCast passes to
     * ice_isA. The other entry is the base Ice::Object id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryServant",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }
    
    /**
     * Writes the proxy in Ice's stream form; __read is its counterpart on the receiving side.
     */
    public static void __write(IceInternal.BasicStream __os, HistoryServantPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Rewraps the generic proxy as this type without a remote check, like uncheckedCast. A null
     * proxy in the stream yields null.
     */
    public static HistoryServantPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            HistoryServantPrxHelper result = new HistoryServantPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
    
    /**
     * Factory the base class calls when it needs a delegate that sends requests over a connection.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _HistoryServantDelM();
    }

    /**
     * Factory the base class calls when it needs a delegate for a servant collocated with this
     * proxy.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _HistoryServantDelD();
    }

    /**
     * The six public begin_ overloads for each operation differ only in whether a context is given
     * and which callback kind is passed. A null callback means the caller must collect the outcome
     * with end_GetHistoryItemData.
     */
    public Ice.AsyncResult begin_GetHistoryItemData(GetHistoryItemDataRequest ds)
    {
        return begin_GetHistoryItemData(ds, null, false, null);
    }

    public Ice.AsyncResult begin_GetHistoryItemData(GetHistoryItemDataRequest ds, Ice.Callback __cb)
    {
        return begin_GetHistoryItemData(ds, null, false, __cb);
    }

    /**
     * The operation-specific callback type and the generic Ice.Callback both reach the private
     * overload as an IceInternal.CallbackBase.
     */
    public Ice.AsyncResult begin_GetHistoryItemData(GetHistoryItemDataRequest ds, Callback_HistoryServant_GetHistoryItemData __cb)
    {
        return begin_GetHistoryItemData(ds, null, false, __cb);
    }

    public Ice.AsyncResult begin_GetHistoryItemData(GetHistoryItemDataRequest ds, java.util.Map<String, String> __ctx)
    {
        return begin_GetHistoryItemData(ds, __ctx, true, null);
    }

    public Ice.AsyncResult begin_GetHistoryItemData(GetHistoryItemDataRequest ds, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_GetHistoryItemData(ds, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_GetHistoryItemData(GetHistoryItemDataRequest ds, java.util.Map<String, String> __ctx, Callback_HistoryServant_GetHistoryItemData __cb)
    {
        return begin_GetHistoryItemData(ds, __ctx, true, __cb);
    }

    /**
     * Unlike the blocking path, which hands arguments to a delegate, this method marshals the
     * request itself into the OutgoingAsync's stream.
     */
    private Ice.AsyncResult begin_GetHistoryItemData(GetHistoryItemDataRequest ds, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Runs before the OutgoingAsync exists, so a proxy that cannot receive replies fails
        // synchronously here instead of through the AsyncResult.
        __checkAsyncTwowayOnly("GetHistoryItemData");
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __GetHistoryItemData_name, __cb);
        try
        {
            // __prepare starts the request and opens the parameter encapsulation that
            // endWriteEncaps closes below. OperationMode.Normal means the call is not marked
            // idempotent.
            __result.__prepare(__GetHistoryItemData_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // The request is written as a class instance, so its data follows in
            // writePendingObjects, which must run before the encapsulation is closed.
            __os.writeObject(ds);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Local failures during marshalling or sending are recorded on the result rather than
            // thrown. They reach the caller through end_GetHistoryItemData or the callback.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * May block until the outcome is in. It must be given the AsyncResult returned by a
     * begin_GetHistoryItemData call on this proxy.
     */
    public GetHistoryItemDataResult end_GetHistoryItemData(Ice.AsyncResult __result)
    {
        // Throws if the AsyncResult came from another proxy or another operation, so results from
        // different begin_ calls cannot be mixed up.
        AsyncResult.__check(__result, this, __GetHistoryItemData_name);
        // false means the reply carried a user exception. This operation declares none, so any
        // such exception is rethrown as UnknownUserException with its name.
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
        // readObject fills the holder through a callback rather than returning a value, so
        // __ret.value is only reliably set after readPendingObjects has read the object data.
        GetHistoryItemDataResultHolder __ret = new GetHistoryItemDataResultHolder();
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Same overload family as begin_GetHistoryItemData, routing to the private
     * begin_GetHistoryItems.
     */
    public Ice.AsyncResult begin_GetHistoryItems(GetHistoryItemsRequest get)
    {
        return begin_GetHistoryItems(get, null, false, null);
    }

    public Ice.AsyncResult begin_GetHistoryItems(GetHistoryItemsRequest get, Ice.Callback __cb)
    {
        return begin_GetHistoryItems(get, null, false, __cb);
    }

    public Ice.AsyncResult begin_GetHistoryItems(GetHistoryItemsRequest get, Callback_HistoryServant_GetHistoryItems __cb)
    {
        return begin_GetHistoryItems(get, null, false, __cb);
    }

    public Ice.AsyncResult begin_GetHistoryItems(GetHistoryItemsRequest get, java.util.Map<String, String> __ctx)
    {
        return begin_GetHistoryItems(get, __ctx, true, null);
    }

    public Ice.AsyncResult begin_GetHistoryItems(GetHistoryItemsRequest get, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_GetHistoryItems(get, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_GetHistoryItems(GetHistoryItemsRequest get, java.util.Map<String, String> __ctx, Callback_HistoryServant_GetHistoryItems __cb)
    {
        return begin_GetHistoryItems(get, __ctx, true, __cb);
    }

    /**
     * Same marshalling sequence as begin_GetHistoryItemData; the order __prepare, writeObject,
     * writePendingObjects, endWriteEncaps, __send must be kept.
     */
    private Ice.AsyncResult begin_GetHistoryItems(GetHistoryItemsRequest get, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("GetHistoryItems");
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __GetHistoryItems_name, __cb);
        try
        {
            __result.__prepare(__GetHistoryItems_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            __os.writeObject(get);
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
     * Rejects AsyncResults from other operations, maps user exceptions to UnknownUserException,
     * and reads the GetHistoryItemsResult through a holder.
     */
    public GetHistoryItemsResult end_GetHistoryItems(Ice.AsyncResult __result)
    {
        AsyncResult.__check(__result, this, __GetHistoryItems_name);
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
        GetHistoryItemsResultHolder __ret = new GetHistoryItemsResultHolder();
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        __is.readObject(__ret);
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Entry points for the asynchronous single-item write; a null context with explicitCtx false
     * means no caller-supplied context.
     */
    public Ice.AsyncResult begin_SetHistoryItem(SetHistoryItemRequest r)
    {
        return begin_SetHistoryItem(r, null, false, null);
    }

    public Ice.AsyncResult begin_SetHistoryItem(SetHistoryItemRequest r, Ice.Callback __cb)
    {
        return begin_SetHistoryItem(r, null, false, __cb);
    }

    public Ice.AsyncResult begin_SetHistoryItem(SetHistoryItemRequest r, Callback_HistoryServant_SetHistoryItem __cb)
    {
        return begin_SetHistoryItem(r, null, false, __cb);
    }

    public Ice.AsyncResult begin_SetHistoryItem(SetHistoryItemRequest r, java.util.Map<String, String> __ctx)
    {
        return begin_SetHistoryItem(r, __ctx, true, null);
    }

    public Ice.AsyncResult begin_SetHistoryItem(SetHistoryItemRequest r, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_SetHistoryItem(r, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_SetHistoryItem(SetHistoryItemRequest r, java.util.Map<String, String> __ctx, Callback_HistoryServant_SetHistoryItem __cb)
    {
        return begin_SetHistoryItem(r, __ctx, true, __cb);
    }

    /**
     * Same sequence as the other private begin_ methods; a failure before __send still returns an
     * AsyncResult that carries the error.
     */
    private Ice.AsyncResult begin_SetHistoryItem(SetHistoryItemRequest r, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("SetHistoryItem");
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __SetHistoryItem_name, __cb);
        try
        {
            __result.__prepare(__SetHistoryItem_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            __os.writeObject(r);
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
     * Decodes a ResultContainer; the same holder pattern is used by the other two write
     * operations.
     */
    public ResultContainer end_SetHistoryItem(Ice.AsyncResult __result)
    {
        AsyncResult.__check(__result, this, __SetHistoryItem_name);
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

    /**
     * Asynchronous form of SetHistoryItemData, with the same six overload shapes.
     */
    public Ice.AsyncResult begin_SetHistoryItemData(SetHistoryItemDataRequest r)
    {
        return begin_SetHistoryItemData(r, null, false, null);
    }

    public Ice.AsyncResult begin_SetHistoryItemData(SetHistoryItemDataRequest r, Ice.Callback __cb)
    {
        return begin_SetHistoryItemData(r, null, false, __cb);
    }

    public Ice.AsyncResult begin_SetHistoryItemData(SetHistoryItemDataRequest r, Callback_HistoryServant_SetHistoryItemData __cb)
    {
        return begin_SetHistoryItemData(r, null, false, __cb);
    }

    public Ice.AsyncResult begin_SetHistoryItemData(SetHistoryItemDataRequest r, java.util.Map<String, String> __ctx)
    {
        return begin_SetHistoryItemData(r, __ctx, true, null);
    }

    public Ice.AsyncResult begin_SetHistoryItemData(SetHistoryItemDataRequest r, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_SetHistoryItemData(r, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_SetHistoryItemData(SetHistoryItemDataRequest r, java.util.Map<String, String> __ctx, Callback_HistoryServant_SetHistoryItemData __cb)
    {
        return begin_SetHistoryItemData(r, __ctx, true, __cb);
    }

    /**
     * Same marshalling sequence; the request object is written with writeObject so its class data
     * travels in the pending-objects section.
     */
    private Ice.AsyncResult begin_SetHistoryItemData(SetHistoryItemDataRequest r, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("SetHistoryItemData");
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __SetHistoryItemData_name, __cb);
        try
        {
            __result.__prepare(__SetHistoryItemData_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            __os.writeObject(r);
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
     * Must be paired with an AsyncResult from begin_SetHistoryItemData on this proxy, otherwise
     * __check throws.
     */
    public ResultContainer end_SetHistoryItemData(Ice.AsyncResult __result)
    {
        AsyncResult.__check(__result, this, __SetHistoryItemData_name);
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

    /**
     * Asynchronous form of SetHistoryItems, routing every overload to the private method below.
     */
    public Ice.AsyncResult begin_SetHistoryItems(SetHistoryItemsRequest s)
    {
        return begin_SetHistoryItems(s, null, false, null);
    }

    public Ice.AsyncResult begin_SetHistoryItems(SetHistoryItemsRequest s, Ice.Callback __cb)
    {
        return begin_SetHistoryItems(s, null, false, __cb);
    }

    public Ice.AsyncResult begin_SetHistoryItems(SetHistoryItemsRequest s, Callback_HistoryServant_SetHistoryItems __cb)
    {
        return begin_SetHistoryItems(s, null, false, __cb);
    }

    public Ice.AsyncResult begin_SetHistoryItems(SetHistoryItemsRequest s, java.util.Map<String, String> __ctx)
    {
        return begin_SetHistoryItems(s, __ctx, true, null);
    }

    public Ice.AsyncResult begin_SetHistoryItems(SetHistoryItemsRequest s, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_SetHistoryItems(s, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_SetHistoryItems(SetHistoryItemsRequest s, java.util.Map<String, String> __ctx, Callback_HistoryServant_SetHistoryItems __cb)
    {
        return begin_SetHistoryItems(s, __ctx, true, __cb);
    }

    /**
     * Same marshalling and error capture as the other private begin_ methods, for a
     * SetHistoryItemsRequest.
     */
    private Ice.AsyncResult begin_SetHistoryItems(SetHistoryItemsRequest s, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("SetHistoryItems");
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __SetHistoryItems_name, __cb);
        try
        {
            __result.__prepare(__SetHistoryItems_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            __os.writeObject(s);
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
     * Last end_ method; like the others, it reads the ResultContainer only after
     * readPendingObjects has completed the holder.
     */
    public ResultContainer end_SetHistoryItems(Ice.AsyncResult __result)
    {
        AsyncResult.__check(__result, this, __SetHistoryItems_name);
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
