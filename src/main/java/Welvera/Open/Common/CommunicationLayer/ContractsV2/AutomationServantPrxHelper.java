/*
 * Turns calls on an AutomationServant proxy into remote invocations named by the private
 * operation-name constants, and adds static helpers that cast, read and write such proxies. The
 * public overloads of each operation funnel into a private method that takes the request, an
 * optional context map and a flag saying whether the map was passed explicitly. The synchronous
 * path loops, handing the call to a _AutomationServantDel delegate until it returns or a
 * base-class handler throws. The begin_ path marshals the request into an
 * IceInternal.OutgoingAsync and returns it at once; the matching end_ method must later receive
 * that same AsyncResult to wait for and decode the reply.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Client-side proxy for AutomationServant, plus the static helpers that cast, read and write
 * AutomationServant proxies.
 */
public final class AutomationServantPrxHelper extends Ice.ObjectPrxHelperBase implements AutomationServantPrx
{
    /**
     * Operation name sent with the request and reused by the two-way checks and by
     * AsyncResult.__check, so every method of this operation must use this one constant.
     */
    private static final String __GetAllAutomationProperties_name = "GetAllAutomationProperties";

    public AutomationsPropertiesResult GetAllAutomationProperties()
    {
        // No context argument: null is passed with the flag false, so the private overload leaves
        // __ctx null and does not substitute the empty context.
        return GetAllAutomationProperties(null, false);
    }

    public AutomationsPropertiesResult GetAllAutomationProperties(java.util.Map<String, String> __ctx)
    {
        // A context was given, so the flag is true and even a null map is later replaced by
        // _emptyContext.
        return GetAllAutomationProperties(__ctx, true);
    }

    private AutomationsPropertiesResult GetAllAutomationProperties(java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Example: GetAllAutomationProperties(null) takes this branch and sends _emptyContext,
        // while GetAllAutomationProperties() arrives with the flag false and keeps null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Retry count for this call only; it starts at zero and only __handleException changes it,
        // so its value carries over between loop passes.
        int __cnt = 0;
        // The loop has no exit test: it ends only through the return in the try or through an
        // exception that escapes the try or one of the handlers.
        while(true)
        {
            // Reset each pass so that a failure before __getDelegate assigns it reaches the
            // handlers with a null delegate rather than a stale one.
            Ice._ObjectDel __delBase = null;
            try
            {
                // Sits inside the try, so it runs again on every pass; this operation returns a
                // value, so a proxy that cannot carry a reply is rejected here.
                __checkTwowayOnly(__GetAllAutomationProperties_name);
                // The delegate comes from __createDelegateM or __createDelegateD below; the cast
                // gives access to the per-operation methods.
                __delBase = __getDelegate(false);
                _AutomationServantDel __del = (_AutomationServantDel)__delBase;
                // A successful reply returns straight out of the loop; the context goes to the
                // delegate as received, null included.
                return __del.GetAllAutomationProperties(__ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // A wrapped local failure goes to __handleExceptionWrapper, which does not touch
                // __cnt; if it returns normally, the next pass asks __getDelegate again.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // Any other local failure: the handler receives the delegate, the exception and
                // the current count and returns the count for the next pass; the failure reaches
                // the caller only if the handler throws.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Async form without context or callback: completion is collected only by passing the returned
     * AsyncResult to end_GetAllAutomationProperties.
     */
    public Ice.AsyncResult begin_GetAllAutomationProperties()
    {
        return begin_GetAllAutomationProperties(null, false, null);
    }

    /**
     * A plain Ice.Callback is handed on unchanged as the IceInternal.CallbackBase of the private
     * overload.
     */
    public Ice.AsyncResult begin_GetAllAutomationProperties(Ice.Callback __cb)
    {
        return begin_GetAllAutomationProperties(null, false, __cb);
    }

    /**
     * The operation-specific callback type takes the same route as the plain one; only the static
     * type differs.
     */
    public Ice.AsyncResult begin_GetAllAutomationProperties(Callback_AutomationServant_GetAllAutomationProperties __cb)
    {
        return begin_GetAllAutomationProperties(null, false, __cb);
    }

    /**
     * Explicit context with no callback; the flag is true, so the map is treated as given even
     * when it is null.
     */
    public Ice.AsyncResult begin_GetAllAutomationProperties(java.util.Map<String, String> __ctx)
    {
        return begin_GetAllAutomationProperties(__ctx, true, null);
    }

    public Ice.AsyncResult begin_GetAllAutomationProperties(java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_GetAllAutomationProperties(__ctx, true, __cb);
    }

    public Ice.AsyncResult begin_GetAllAutomationProperties(java.util.Map<String, String> __ctx, Callback_AutomationServant_GetAllAutomationProperties __cb)
    {
        return begin_GetAllAutomationProperties(__ctx, true, __cb);
    }

    /**
     * All six public begin_ overloads end here; they differ only in the context, the flag and the
     * callback they pass.
     */
    private Ice.AsyncResult begin_GetAllAutomationProperties(java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Outside the try, so a proxy that cannot carry a reply makes begin_ throw in the caller's
        // thread instead of returning an AsyncResult.
        __checkAsyncTwowayOnly(__GetAllAutomationProperties_name);
        // The result records this proxy, the operation name and the callback; end_ later checks
        // the same proxy and name.
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __GetAllAutomationProperties_name, __cb);
        try
        {
            // Unlike the synchronous path, a null map is not swapped for _emptyContext here;
            // __prepare receives the raw map together with the flag, and Normal marks the call as
            // not idempotent.
            __result.__prepare(__GetAllAutomationProperties_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // The operation has no parameters, so the parameter encapsulation is closed with
            // nothing written in it.
            __os.endWriteEncaps();
            // Sent only after the encapsulation is closed, so the request is complete before it
            // leaves.
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Local failures from preparing or sending are handed to the AsyncResult instead of
            // being thrown, so the caller still receives a result to end.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public AutomationsPropertiesResult end_GetAllAutomationProperties(Ice.AsyncResult __result)
    {
        // Rejects an AsyncResult that belongs to another proxy or another operation before
        // anything is read from it.
        Ice.AsyncResult.__check(__result, this, __GetAllAutomationProperties_name);
        // __wait blocks until the reply has arrived; a false result means the reply carries a user
        // exception instead of a return value.
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // Every user exception from this reply is rethrown as Ice.UnknownUserException
                // carrying the exception's name and the original as cause.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        // The stream is read only on the success path, after __wait returned true.
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // The result is read as a class instance, so a holder receives it through patch rather
        // than a direct return from the stream.
        AutomationsPropertiesResultHolder __ret = new AutomationsPropertiesResultHolder();
        // readObject only registers the holder; value is not yet set after this call.
        __is.readObject(__ret);
        // Reading the pending instances is what supplies the decoded instance to the holder, so it
        // must come before value is read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        // value stays null when no instance was patched in, for example when the reply held a null
        // reference.
        return __ret.value;
    }

    /**
     * Differs from __GetAutomationsProperties_name by one letter; each end_ method checks against
     * its own constant, so the two must not be swapped.
     */
    private static final String __GetAutomationProperties_name = "GetAutomationProperties";

    public AutomationPropertiesResult GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest)
    {
        // Request only: forwarded with a null map and the flag false, so no empty context is
        // substituted.
        return GetAutomationProperties(getAutomationPropertiesRequest, null, false);
    }

    public AutomationPropertiesResult GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, java.util.Map<String, String> __ctx)
    {
        // Trace: GetAutomationProperties(req, null) arrives below with the flag true and leaves
        // the check holding _emptyContext.
        return GetAutomationProperties(getAutomationPropertiesRequest, __ctx, true);
    }

    private AutomationPropertiesResult GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Only an explicit null is replaced; a non-null map, empty or not, is passed on unchanged.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // The count lives on this method's stack, so concurrent calls on the same proxy each keep
        // their own.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                __checkTwowayOnly(__GetAutomationProperties_name);
                __delBase = __getDelegate(false);
                _AutomationServantDel __del = (_AutomationServantDel)__delBase;
                // The request object goes to the delegate unchanged; this method neither reads nor
                // copies it.
                return __del.GetAutomationProperties(getAutomationPropertiesRequest, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // A wrapped failure never raises __cnt; only the plain LocalException branch feeds
                // the count.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // The returned count is passed back in on the next failure, so repeated failures
                // add up until the handler throws.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * The request is the only argument; a null context with the flag false and a null callback are
     * filled in.
     */
    public Ice.AsyncResult begin_GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest)
    {
        return begin_GetAutomationProperties(getAutomationPropertiesRequest, null, false, null);
    }

    public Ice.AsyncResult begin_GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, Ice.Callback __cb)
    {
        return begin_GetAutomationProperties(getAutomationPropertiesRequest, null, false, __cb);
    }

    public Ice.AsyncResult begin_GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, Callback_AutomationServant_GetAutomationProperties __cb)
    {
        return begin_GetAutomationProperties(getAutomationPropertiesRequest, null, false, __cb);
    }

    /**
     * Given context, no callback; the map reaches __prepare together with the flag true.
     */
    public Ice.AsyncResult begin_GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, java.util.Map<String, String> __ctx)
    {
        return begin_GetAutomationProperties(getAutomationPropertiesRequest, __ctx, true, null);
    }

    public Ice.AsyncResult begin_GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_GetAutomationProperties(getAutomationPropertiesRequest, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_GetAutomationProperties __cb)
    {
        return begin_GetAutomationProperties(getAutomationPropertiesRequest, __ctx, true, __cb);
    }

    private Ice.AsyncResult begin_GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Runs before the OutgoingAsync exists, so a failure here allocates nothing.
        __checkAsyncTwowayOnly(__GetAutomationProperties_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __GetAutomationProperties_name, __cb);
        try
        {
            // Writes the request header, including the context chosen by the map and flag, before
            // any parameter is written.
            __result.__prepare(__GetAutomationProperties_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // The request is written as a class reference; writePendingObjects then writes the
            // referenced instances, and both must come before endWriteEncaps so they fall inside
            // the parameter encapsulation.
            __os.writeObject(getAutomationPropertiesRequest);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // The failure is stored on the result, so begin_GetAutomationProperties returns
            // normally even when nothing was sent.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public AutomationPropertiesResult end_GetAutomationProperties(Ice.AsyncResult __result)
    {
        // Passing the AsyncResult of, say, begin_GetAutomationsProperties here fails this check,
        // because the names differ.
        Ice.AsyncResult.__check(__result, this, __GetAutomationProperties_name);
        if(!__result.__wait())
        {
            try
            {
                // Called only when __wait returned false, so an exception is expected from it.
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // AutomationPropertiesResultHolder.patch casts the decoded instance; a reply instance of
        // another class fails there with both type ids.
        AutomationPropertiesResultHolder __ret = new AutomationPropertiesResultHolder();
        __is.readObject(__ret);
        // Without this step the holder would still be empty when value is returned.
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Operation name for the request-driven query whose result type is shared with
     * GetAllAutomationProperties.
     */
    private static final String __GetAutomationsProperties_name = "GetAutomationsProperties";

    public AutomationsPropertiesResult GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest)
    {
        // Forwards with no context: null and the flag false.
        return GetAutomationsProperties(getAutomationsPropertiesRequest, null, false);
    }

    public AutomationsPropertiesResult GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, java.util.Map<String, String> __ctx)
    {
        // Forwards the caller's map with the flag true, so a null map later becomes _emptyContext.
        return GetAutomationsProperties(getAutomationsPropertiesRequest, __ctx, true);
    }

    private AutomationsPropertiesResult GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Example: a null map with the flag true becomes _emptyContext; a null map with the flag
        // false stays null and reaches the delegate as null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Starts at zero each call; the only writer is the __handleException branch.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Repeated on every pass because it sits inside the try block.
                __checkTwowayOnly(__GetAutomationsProperties_name);
                __delBase = __getDelegate(false);
                _AutomationServantDel __del = (_AutomationServantDel)__delBase;
                // Takes a GetAutomationsPropertiesRequest yet returns the same
                // AutomationsPropertiesResult type as GetAllAutomationProperties.
                return __del.GetAutomationsProperties(getAutomationsPropertiesRequest, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // After this handler returns, the loop runs again without changing the count.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // Each plain local failure goes through the handler with the latest count; the
                // loop continues only if the handler returns.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Shortest async form; all six begin_ overloads end in the private one below.
     */
    public Ice.AsyncResult begin_GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest)
    {
        return begin_GetAutomationsProperties(getAutomationsPropertiesRequest, null, false, null);
    }

    public Ice.AsyncResult begin_GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, Ice.Callback __cb)
    {
        return begin_GetAutomationsProperties(getAutomationsPropertiesRequest, null, false, __cb);
    }

    public Ice.AsyncResult begin_GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, Callback_AutomationServant_GetAutomationsProperties __cb)
    {
        return begin_GetAutomationsProperties(getAutomationsPropertiesRequest, null, false, __cb);
    }

    /**
     * Context given: the flag true travels to __prepare.
     */
    public Ice.AsyncResult begin_GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, java.util.Map<String, String> __ctx)
    {
        return begin_GetAutomationsProperties(getAutomationsPropertiesRequest, __ctx, true, null);
    }

    public Ice.AsyncResult begin_GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_GetAutomationsProperties(getAutomationsPropertiesRequest, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_GetAutomationsProperties __cb)
    {
        return begin_GetAutomationsProperties(getAutomationsPropertiesRequest, __ctx, true, __cb);
    }

    /**
     * Takes the callback as IceInternal.CallbackBase, the common type of both public callback
     * kinds.
     */
    private Ice.AsyncResult begin_GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // A failure here is thrown directly, since it happens before the try.
        __checkAsyncTwowayOnly(__GetAutomationsProperties_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __GetAutomationsProperties_name, __cb);
        try
        {
            // Normal mode, the same mode every operation of this proxy uses.
            __result.__prepare(__GetAutomationsProperties_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // writePendingObjects must follow writeObject, or the request's instance state would
            // not be written into the encapsulation.
            __os.writeObject(getAutomationsPropertiesRequest);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            // The encapsulation is closed first, so the request goes out complete.
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Local failures are stored on the result instead of being thrown.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public AutomationsPropertiesResult end_GetAutomationsProperties(Ice.AsyncResult __result)
    {
        // Validates that the result came from this proxy and from begin_GetAutomationsProperties.
        Ice.AsyncResult.__check(__result, this, __GetAutomationsProperties_name);
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // A user exception is turned into Ice.UnknownUserException with its name kept.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // AutomationsPropertiesResultHolder also serves end_GetAllAutomationProperties, since both
        // operations return AutomationsPropertiesResult.
        AutomationsPropertiesResultHolder __ret = new AutomationsPropertiesResultHolder();
        __is.readObject(__ret);
        // Patches the holder; the read order start, readObject, readPendingObjects, end must not
        // be changed.
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Name of the operation taking a GetSchedulationDefinitionsRequest and returning
     * GetSchedulationDefinitionsResult.
     */
    private static final String __GetSchedulationDefinitions_name = "GetSchedulationDefinitions";

    public GetSchedulationDefinitionsResult GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest)
    {
        // Null context with the flag false: the private overload leaves __ctx untouched.
        return GetSchedulationDefinitions(getSchedulationDefinitionsRequest, null, false);
    }

    public GetSchedulationDefinitionsResult GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx)
    {
        // Explicit context, flag true; a null map becomes _emptyContext.
        return GetSchedulationDefinitions(getSchedulationDefinitionsRequest, __ctx, true);
    }

    private GetSchedulationDefinitionsResult GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Only the combination of flag true and a null map is changed; the other three
        // combinations pass through unchanged.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Retry counter, zero on entry, updated only from __handleException.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Inside the try, so the check repeats on each retry.
                __checkTwowayOnly(__GetSchedulationDefinitions_name);
                __delBase = __getDelegate(false);
                _AutomationServantDel __del = (_AutomationServantDel)__delBase;
                // Return value comes straight from the delegate and ends the loop.
                return __del.GetSchedulationDefinitions(getSchedulationDefinitionsRequest, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // A handler that returns lets the loop take another pass with the same count.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // The count returned here is what the next failure will pass in.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * No context, no callback: null, false and null are filled in.
     */
    public Ice.AsyncResult begin_GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest)
    {
        return begin_GetSchedulationDefinitions(getSchedulationDefinitionsRequest, null, false, null);
    }

    public Ice.AsyncResult begin_GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, Ice.Callback __cb)
    {
        return begin_GetSchedulationDefinitions(getSchedulationDefinitionsRequest, null, false, __cb);
    }

    public Ice.AsyncResult begin_GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, Callback_AutomationServant_GetSchedulationDefinitions __cb)
    {
        return begin_GetSchedulationDefinitions(getSchedulationDefinitionsRequest, null, false, __cb);
    }

    /**
     * Context supplied, no callback.
     */
    public Ice.AsyncResult begin_GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx)
    {
        return begin_GetSchedulationDefinitions(getSchedulationDefinitionsRequest, __ctx, true, null);
    }

    public Ice.AsyncResult begin_GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_GetSchedulationDefinitions(getSchedulationDefinitionsRequest, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_GetSchedulationDefinitions __cb)
    {
        return begin_GetSchedulationDefinitions(getSchedulationDefinitionsRequest, __ctx, true, __cb);
    }

    /**
     * Shared end point of the six public begin_ overloads.
     */
    private Ice.AsyncResult begin_GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Rejects, before any allocation, a proxy that cannot carry the reply this operation
        // needs.
        __checkAsyncTwowayOnly(__GetSchedulationDefinitions_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __GetSchedulationDefinitions_name, __cb);
        try
        {
            // The header takes the raw map and the flag; the null-to-empty swap happens only on
            // the synchronous path.
            __result.__prepare(__GetSchedulationDefinitions_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // Class reference for the request, resolved by the following writePendingObjects
            // inside the encapsulation.
            __os.writeObject(getSchedulationDefinitionsRequest);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Stored on the result; the caller still gets the AsyncResult back.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public GetSchedulationDefinitionsResult end_GetSchedulationDefinitions(Ice.AsyncResult __result)
    {
        // Only results from begin_GetSchedulationDefinitions on this proxy are accepted.
        Ice.AsyncResult.__check(__result, this, __GetSchedulationDefinitions_name);
        // Blocks until the reply is in; true means a normal return value follows in the stream.
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // Rethrown as Ice.UnknownUserException, keeping the original as its cause.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // GetSchedulationDefinitionsResultHolder receives the result through patch.
        GetSchedulationDefinitionsResultHolder __ret = new GetSchedulationDefinitionsResultHolder();
        __is.readObject(__ret);
        // The holder is filled here, not at readObject.
        __is.readPendingObjects();
        __is.endReadEncaps();
        // May be null if the reply held a null instance.
        return __ret.value;
    }

    /**
     * Name of the operation taking a GetScheduledObjectsRequest and returning
     * ScheduledObjectsResult.
     */
    private static final String __GetScheduledObjects_name = "GetScheduledObjects";

    public ScheduledObjectsResult GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest)
    {
        // Forwards with null and the flag false, so no context is substituted.
        return GetScheduledObjects(getScheduledObjectsRequest, null, false);
    }

    public ScheduledObjectsResult GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, java.util.Map<String, String> __ctx)
    {
        // Forwards the map with the flag true, so null later becomes _emptyContext.
        return GetScheduledObjects(getScheduledObjectsRequest, __ctx, true);
    }

    private ScheduledObjectsResult GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Example: GetScheduledObjects(req, null) turns null into _emptyContext, while
        // GetScheduledObjects(req) keeps null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Per-call retry count, updated only by the __handleException branch.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // On every pass, because the check sits inside the try.
                __checkTwowayOnly(__GetScheduledObjects_name);
                __delBase = __getDelegate(false);
                _AutomationServantDel __del = (_AutomationServantDel)__delBase;
                // The request goes to the delegate unchanged; success returns from the loop.
                return __del.GetScheduledObjects(getScheduledObjectsRequest, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // The wrapper handler leaves the count as it is.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // The updated count is kept for the next failure; the caller sees the failure only
                // if this handler throws.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Minimal async form; the result is later passed to end_GetScheduledObjects.
     */
    public Ice.AsyncResult begin_GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest)
    {
        return begin_GetScheduledObjects(getScheduledObjectsRequest, null, false, null);
    }

    public Ice.AsyncResult begin_GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, Ice.Callback __cb)
    {
        return begin_GetScheduledObjects(getScheduledObjectsRequest, null, false, __cb);
    }

    public Ice.AsyncResult begin_GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, Callback_AutomationServant_GetScheduledObjects __cb)
    {
        return begin_GetScheduledObjects(getScheduledObjectsRequest, null, false, __cb);
    }

    /**
     * Context supplied with no callback; the flag true reaches __prepare.
     */
    public Ice.AsyncResult begin_GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, java.util.Map<String, String> __ctx)
    {
        return begin_GetScheduledObjects(getScheduledObjectsRequest, __ctx, true, null);
    }

    public Ice.AsyncResult begin_GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_GetScheduledObjects(getScheduledObjectsRequest, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_GetScheduledObjects __cb)
    {
        return begin_GetScheduledObjects(getScheduledObjectsRequest, __ctx, true, __cb);
    }

    /**
     * Private end point of the six public begin_GetScheduledObjects overloads.
     */
    private Ice.AsyncResult begin_GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Thrown directly to the caller, before any OutgoingAsync exists.
        __checkAsyncTwowayOnly(__GetScheduledObjects_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __GetScheduledObjects_name, __cb);
        try
        {
            // Header first, in Normal mode, with the context chosen by the map and flag.
            __result.__prepare(__GetScheduledObjects_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // The request instance is written by reference and its state by writePendingObjects,
            // both inside the encapsulation.
            __os.writeObject(getScheduledObjectsRequest);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // The failure goes onto the result instead of being thrown from begin_.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public ScheduledObjectsResult end_GetScheduledObjects(Ice.AsyncResult __result)
    {
        // Only results from begin_GetScheduledObjects on this proxy pass.
        Ice.AsyncResult.__check(__result, this, __GetScheduledObjects_name);
        // A false from __wait means the reply carries a user exception.
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // Rethrown as Ice.UnknownUserException, keeping the name and the cause.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // ScheduledObjectsResultHolder gets the instance through patch.
        ScheduledObjectsResultHolder __ret = new ScheduledObjectsResultHolder();
        __is.readObject(__ret);
        // The holder is filled here; value would still be empty before this call.
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Name of the second operation with no parameters, besides GetAllAutomationProperties.
     */
    private static final String __GetSequenceNotifications_name = "GetSequenceNotifications";

    public GetSequenceNotificationsResult GetSequenceNotifications()
    {
        // No context: null and the flag false.
        return GetSequenceNotifications(null, false);
    }

    public GetSequenceNotificationsResult GetSequenceNotifications(java.util.Map<String, String> __ctx)
    {
        // Explicit context: the flag true, so null later becomes _emptyContext.
        return GetSequenceNotifications(__ctx, true);
    }

    private GetSequenceNotificationsResult GetSequenceNotifications(java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Example: GetSequenceNotifications(null) sends _emptyContext; GetSequenceNotifications()
        // keeps null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Zero on entry; only the __handleException branch changes it.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Inside the try, so the check repeats on each pass.
                __checkTwowayOnly(__GetSequenceNotifications_name);
                __delBase = __getDelegate(false);
                _AutomationServantDel __del = (_AutomationServantDel)__delBase;
                // Only the context is passed, since the operation has no request object.
                return __del.GetSequenceNotifications(__ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // Handled without counting; the loop then tries again.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // The returned count feeds the next pass; a failure escapes only if this handler
                // throws.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * No context, no callback; completion is collected through end_GetSequenceNotifications.
     */
    public Ice.AsyncResult begin_GetSequenceNotifications()
    {
        return begin_GetSequenceNotifications(null, false, null);
    }

    public Ice.AsyncResult begin_GetSequenceNotifications(Ice.Callback __cb)
    {
        return begin_GetSequenceNotifications(null, false, __cb);
    }

    public Ice.AsyncResult begin_GetSequenceNotifications(Callback_AutomationServant_GetSequenceNotifications __cb)
    {
        return begin_GetSequenceNotifications(null, false, __cb);
    }

    /**
     * Context supplied, flag true.
     */
    public Ice.AsyncResult begin_GetSequenceNotifications(java.util.Map<String, String> __ctx)
    {
        return begin_GetSequenceNotifications(__ctx, true, null);
    }

    public Ice.AsyncResult begin_GetSequenceNotifications(java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_GetSequenceNotifications(__ctx, true, __cb);
    }

    public Ice.AsyncResult begin_GetSequenceNotifications(java.util.Map<String, String> __ctx, Callback_AutomationServant_GetSequenceNotifications __cb)
    {
        return begin_GetSequenceNotifications(__ctx, true, __cb);
    }

    /**
     * Shared end point of the six public begin_GetSequenceNotifications overloads.
     */
    private Ice.AsyncResult begin_GetSequenceNotifications(java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Outside the try, so its exception is thrown to the caller directly.
        __checkAsyncTwowayOnly(__GetSequenceNotifications_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __GetSequenceNotifications_name, __cb);
        try
        {
            // The raw map and the flag go into the header; no null-to-empty swap is made here.
            __result.__prepare(__GetSequenceNotifications_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // No parameters, so the encapsulation is closed empty right after the header.
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Failures after the check are stored on the result instead of being thrown.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public GetSequenceNotificationsResult end_GetSequenceNotifications(Ice.AsyncResult __result)
    {
        // Rejects an AsyncResult from another operation or proxy.
        Ice.AsyncResult.__check(__result, this, __GetSequenceNotifications_name);
        // Blocks for the reply; true means a return value follows.
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // Any user exception becomes Ice.UnknownUserException.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // GetSequenceNotificationsResultHolder receives the instance through patch during the next
        // read.
        GetSequenceNotificationsResultHolder __ret = new GetSequenceNotificationsResultHolder();
        __is.readObject(__ret);
        // Supplies the decoded instance to the holder; value must be read only after this.
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Name of the single-action operation; SendActions is the separate batch operation.
     */
    private static final String __SendAction_name = "SendAction";

    public SendActionResult SendAction(SendAutomationActionRequest sendAutomationActionRequest)
    {
        // No context: null with the flag false.
        return SendAction(sendAutomationActionRequest, null, false);
    }

    public SendActionResult SendAction(SendAutomationActionRequest sendAutomationActionRequest, java.util.Map<String, String> __ctx)
    {
        // Context given: the flag is true, so a null map later becomes _emptyContext.
        return SendAction(sendAutomationActionRequest, __ctx, true);
    }

    private SendActionResult SendAction(SendAutomationActionRequest sendAutomationActionRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Example: SendAction(req, null) takes this branch; SendAction(req) does not.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Retry count for this call only.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Inside the try; repeats on each pass.
                __checkTwowayOnly(__SendAction_name);
                __delBase = __getDelegate(false);
                _AutomationServantDel __del = (_AutomationServantDel)__delBase;
                // Takes a SendAutomationActionRequest and returns SendActionResult straight from
                // the delegate.
                return __del.SendAction(sendAutomationActionRequest, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // A wrapped failure: the count stays, and the loop repeats if the handler returns.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // Returns the count for the next pass, or throws to end the call.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Request only; null context, flag false, no callback.
     */
    public Ice.AsyncResult begin_SendAction(SendAutomationActionRequest sendAutomationActionRequest)
    {
        return begin_SendAction(sendAutomationActionRequest, null, false, null);
    }

    public Ice.AsyncResult begin_SendAction(SendAutomationActionRequest sendAutomationActionRequest, Ice.Callback __cb)
    {
        return begin_SendAction(sendAutomationActionRequest, null, false, __cb);
    }

    public Ice.AsyncResult begin_SendAction(SendAutomationActionRequest sendAutomationActionRequest, Callback_AutomationServant_SendAction __cb)
    {
        return begin_SendAction(sendAutomationActionRequest, null, false, __cb);
    }

    /**
     * Context supplied, no callback.
     */
    public Ice.AsyncResult begin_SendAction(SendAutomationActionRequest sendAutomationActionRequest, java.util.Map<String, String> __ctx)
    {
        return begin_SendAction(sendAutomationActionRequest, __ctx, true, null);
    }

    public Ice.AsyncResult begin_SendAction(SendAutomationActionRequest sendAutomationActionRequest, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_SendAction(sendAutomationActionRequest, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_SendAction(SendAutomationActionRequest sendAutomationActionRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_SendAction __cb)
    {
        return begin_SendAction(sendAutomationActionRequest, __ctx, true, __cb);
    }

    /**
     * Common end point of the six public begin_SendAction overloads.
     */
    private Ice.AsyncResult begin_SendAction(SendAutomationActionRequest sendAutomationActionRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Thrown directly, before the OutgoingAsync is built.
        __checkAsyncTwowayOnly(__SendAction_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __SendAction_name, __cb);
        try
        {
            // Normal mode: the action request is not marked idempotent.
            __result.__prepare(__SendAction_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // The request is written as a class reference, then its state by writePendingObjects,
            // both before the encapsulation closes.
            __os.writeObject(sendAutomationActionRequest);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Stored on the result; the caller still receives it.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public SendActionResult end_SendAction(Ice.AsyncResult __result)
    {
        // Only results from begin_SendAction on this proxy pass.
        Ice.AsyncResult.__check(__result, this, __SendAction_name);
        // Waits for the reply; false means a user exception.
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // Rethrown as Ice.UnknownUserException with the original as cause.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // SendActionResultHolder receives the reply through patch.
        SendActionResultHolder __ret = new SendActionResultHolder();
        __is.readObject(__ret);
        // The holder is filled here, so this must precede reading value.
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Name of the batch form taking a SendAutomationActionsRequest.
     */
    private static final String __SendActions_name = "SendActions";

    public SendActionsResult SendActions(SendAutomationActionsRequest sendAutomationActionsRequest)
    {
        // Forwards null with the flag false.
        return SendActions(sendAutomationActionsRequest, null, false);
    }

    public SendActionsResult SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, java.util.Map<String, String> __ctx)
    {
        // Forwards the map with the flag true.
        return SendActions(sendAutomationActionsRequest, __ctx, true);
    }

    private SendActionsResult SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Only a null map passed explicitly is replaced; a map from the caller is otherwise sent
        // as given.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Per-call count, zero on entry.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // On every pass, because it sits inside the try.
                __checkTwowayOnly(__SendActions_name);
                __delBase = __getDelegate(false);
                _AutomationServantDel __del = (_AutomationServantDel)__delBase;
                // Success returns SendActionsResult from the delegate and ends the loop.
                return __del.SendActions(sendAutomationActionsRequest, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // The loop repeats if this handler returns; the count is unchanged.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // The new count is kept for the next failure; the call ends only if the handler
                // throws.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Minimal async form; end with end_SendActions.
     */
    public Ice.AsyncResult begin_SendActions(SendAutomationActionsRequest sendAutomationActionsRequest)
    {
        return begin_SendActions(sendAutomationActionsRequest, null, false, null);
    }

    public Ice.AsyncResult begin_SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, Ice.Callback __cb)
    {
        return begin_SendActions(sendAutomationActionsRequest, null, false, __cb);
    }

    public Ice.AsyncResult begin_SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, Callback_AutomationServant_SendActions __cb)
    {
        return begin_SendActions(sendAutomationActionsRequest, null, false, __cb);
    }

    /**
     * Context supplied; the flag true goes to __prepare.
     */
    public Ice.AsyncResult begin_SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, java.util.Map<String, String> __ctx)
    {
        return begin_SendActions(sendAutomationActionsRequest, __ctx, true, null);
    }

    public Ice.AsyncResult begin_SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_SendActions(sendAutomationActionsRequest, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_SendActions __cb)
    {
        return begin_SendActions(sendAutomationActionsRequest, __ctx, true, __cb);
    }

    /**
     * Private end point of the six public begin_SendActions overloads.
     */
    private Ice.AsyncResult begin_SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Checked before the OutgoingAsync is built, so a failure is thrown, not stored.
        __checkAsyncTwowayOnly(__SendActions_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __SendActions_name, __cb);
        try
        {
            // The header takes the raw map and the flag, in Normal mode.
            __result.__prepare(__SendActions_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // The batch request is written by reference; writePendingObjects writes its state, and
            // both come before the encapsulation closes.
            __os.writeObject(sendAutomationActionsRequest);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Failures after the check are handed to the result.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public SendActionsResult end_SendActions(Ice.AsyncResult __result)
    {
        // Accepts only results from begin_SendActions on this proxy.
        Ice.AsyncResult.__check(__result, this, __SendActions_name);
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // A user exception is rethrown as Ice.UnknownUserException.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // SendActionsResultHolder receives the instance through patch.
        SendActionsResultHolder __ret = new SendActionsResultHolder();
        __is.readObject(__ret);
        // The holder is filled here; value is read only afterwards.
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Name of the single-response operation; the next operation is the plural form.
     */
    private static final String __SendExtendedNotificationResponse_name = "SendExtendedNotificationResponse";

    public ResultContainer SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest)
    {
        // No context: null, flag false.
        return SendExtendedNotificationResponse(sendExtendedNotificationResponseRequest, null, false);
    }

    public ResultContainer SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, java.util.Map<String, String> __ctx)
    {
        // Explicit context: the flag is true, so null later becomes _emptyContext.
        return SendExtendedNotificationResponse(sendExtendedNotificationResponseRequest, __ctx, true);
    }

    private ResultContainer SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Example: a call with a null map sends _emptyContext; the one-argument form sends null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Count for this call, changed only by the __handleException branch.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Repeated on every pass.
                __checkTwowayOnly(__SendExtendedNotificationResponse_name);
                __delBase = __getDelegate(false);
                _AutomationServantDel __del = (_AutomationServantDel)__delBase;
                // Returns a ResultContainer, the same result type as the plural form and both
                // SetScheduledInstance operations.
                return __del.SendExtendedNotificationResponse(sendExtendedNotificationResponseRequest, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // The count is unchanged; the loop repeats if the handler returns.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // A failure reaches the caller only if this handler throws; otherwise the new
                // count is kept.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Request only; completion is collected through end_SendExtendedNotificationResponse.
     */
    public Ice.AsyncResult begin_SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest)
    {
        return begin_SendExtendedNotificationResponse(sendExtendedNotificationResponseRequest, null, false, null);
    }

    public Ice.AsyncResult begin_SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, Ice.Callback __cb)
    {
        return begin_SendExtendedNotificationResponse(sendExtendedNotificationResponseRequest, null, false, __cb);
    }

    public Ice.AsyncResult begin_SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, Callback_AutomationServant_SendExtendedNotificationResponse __cb)
    {
        return begin_SendExtendedNotificationResponse(sendExtendedNotificationResponseRequest, null, false, __cb);
    }

    /**
     * Context supplied with no callback.
     */
    public Ice.AsyncResult begin_SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, java.util.Map<String, String> __ctx)
    {
        return begin_SendExtendedNotificationResponse(sendExtendedNotificationResponseRequest, __ctx, true, null);
    }

    public Ice.AsyncResult begin_SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_SendExtendedNotificationResponse(sendExtendedNotificationResponseRequest, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_SendExtendedNotificationResponse __cb)
    {
        return begin_SendExtendedNotificationResponse(sendExtendedNotificationResponseRequest, __ctx, true, __cb);
    }

    /**
     * Common end point of the six public begin_ overloads for this operation.
     */
    private Ice.AsyncResult begin_SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Thrown straight to the caller, outside the try.
        __checkAsyncTwowayOnly(__SendExtendedNotificationResponse_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __SendExtendedNotificationResponse_name, __cb);
        try
        {
            // Normal mode; the map and the flag go into the header as given.
            __result.__prepare(__SendExtendedNotificationResponse_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // Request reference first, then its instance state, both inside the encapsulation.
            __os.writeObject(sendExtendedNotificationResponseRequest);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Stored on the result instead of being thrown from begin_.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public ResultContainer end_SendExtendedNotificationResponse(Ice.AsyncResult __result)
    {
        // Only results of this operation on this proxy pass.
        Ice.AsyncResult.__check(__result, this, __SendExtendedNotificationResponse_name);
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // Rethrown as Ice.UnknownUserException carrying the name and the cause.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // ResultContainerHolder, shared by all four operations that return ResultContainer.
        ResultContainerHolder __ret = new ResultContainerHolder();
        __is.readObject(__ret);
        // The holder is filled here, so value is read only after this.
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Name of the plural notification-response operation.
     */
    private static final String __SendExtendedNotificationsResponse_name = "SendExtendedNotificationsResponse";

    public ResultContainer SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest)
    {
        // No context: null with the flag false.
        return SendExtendedNotificationsResponse(sendExtendedNotificationsResponseRequest, null, false);
    }

    public ResultContainer SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, java.util.Map<String, String> __ctx)
    {
        // Context given: the flag true.
        return SendExtendedNotificationsResponse(sendExtendedNotificationsResponseRequest, __ctx, true);
    }

    private ResultContainer SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicit null becomes _emptyContext; an omitted context stays null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Per-call count; only the __handleException branch writes it.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Inside the try, so repeated on each pass.
                __checkTwowayOnly(__SendExtendedNotificationsResponse_name);
                __delBase = __getDelegate(false);
                _AutomationServantDel __del = (_AutomationServantDel)__delBase;
                // Success returns a ResultContainer and ends the loop.
                return __del.SendExtendedNotificationsResponse(sendExtendedNotificationsResponseRequest, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // No change to the count; the loop repeats if the handler returns.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // The updated count carries into the next pass.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Request only, no context, no callback.
     */
    public Ice.AsyncResult begin_SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest)
    {
        return begin_SendExtendedNotificationsResponse(sendExtendedNotificationsResponseRequest, null, false, null);
    }

    public Ice.AsyncResult begin_SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, Ice.Callback __cb)
    {
        return begin_SendExtendedNotificationsResponse(sendExtendedNotificationsResponseRequest, null, false, __cb);
    }

    public Ice.AsyncResult begin_SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, Callback_AutomationServant_SendExtendedNotificationsResponse __cb)
    {
        return begin_SendExtendedNotificationsResponse(sendExtendedNotificationsResponseRequest, null, false, __cb);
    }

    /**
     * Context supplied; the flag true travels to __prepare.
     */
    public Ice.AsyncResult begin_SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, java.util.Map<String, String> __ctx)
    {
        return begin_SendExtendedNotificationsResponse(sendExtendedNotificationsResponseRequest, __ctx, true, null);
    }

    public Ice.AsyncResult begin_SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_SendExtendedNotificationsResponse(sendExtendedNotificationsResponseRequest, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_SendExtendedNotificationsResponse __cb)
    {
        return begin_SendExtendedNotificationsResponse(sendExtendedNotificationsResponseRequest, __ctx, true, __cb);
    }

    /**
     * Private end point of the six public begin_ overloads for this operation.
     */
    private Ice.AsyncResult begin_SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // A failure here is thrown, not stored on a result.
        __checkAsyncTwowayOnly(__SendExtendedNotificationsResponse_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __SendExtendedNotificationsResponse_name, __cb);
        try
        {
            // Header with the raw map and the flag, Normal mode.
            __result.__prepare(__SendExtendedNotificationsResponse_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // The request reference and then its state via writePendingObjects, both before
            // endWriteEncaps.
            __os.writeObject(sendExtendedNotificationsResponseRequest);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Stored on the result so begin_ still returns it.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public ResultContainer end_SendExtendedNotificationsResponse(Ice.AsyncResult __result)
    {
        // Only results from begin_SendExtendedNotificationsResponse pass.
        Ice.AsyncResult.__check(__result, this, __SendExtendedNotificationsResponse_name);
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // Any user exception becomes Ice.UnknownUserException.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // ResultContainerHolder receives the instance through patch.
        ResultContainerHolder __ret = new ResultContainerHolder();
        __is.readObject(__ret);
        // Fills the holder; value is read only after this.
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Name of the single-instance state operation; the plural form follows.
     */
    private static final String __SetScheduledInstanceState_name = "SetScheduledInstanceState";

    public ResultContainer SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest)
    {
        // Forwards null with the flag false.
        return SetScheduledInstanceState(setScheduledInstanceStateRequest, null, false);
    }

    public ResultContainer SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, java.util.Map<String, String> __ctx)
    {
        // Forwards the map with the flag true.
        return SetScheduledInstanceState(setScheduledInstanceStateRequest, __ctx, true);
    }

    private ResultContainer SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Example: SetScheduledInstanceState(req, null) sends _emptyContext;
        // SetScheduledInstanceState(req) sends null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Zero on entry; changed only by the __handleException branch.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Repeats on every pass.
                __checkTwowayOnly(__SetScheduledInstanceState_name);
                __delBase = __getDelegate(false);
                _AutomationServantDel __del = (_AutomationServantDel)__delBase;
                // The delegate's ResultContainer is returned directly.
                return __del.SetScheduledInstanceState(setScheduledInstanceStateRequest, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // The count is unchanged; the loop repeats if this handler returns.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // The new count is kept; the call ends only if this handler throws.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Minimal async form; end with end_SetScheduledInstanceState.
     */
    public Ice.AsyncResult begin_SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest)
    {
        return begin_SetScheduledInstanceState(setScheduledInstanceStateRequest, null, false, null);
    }

    public Ice.AsyncResult begin_SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, Ice.Callback __cb)
    {
        return begin_SetScheduledInstanceState(setScheduledInstanceStateRequest, null, false, __cb);
    }

    public Ice.AsyncResult begin_SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, Callback_AutomationServant_SetScheduledInstanceState __cb)
    {
        return begin_SetScheduledInstanceState(setScheduledInstanceStateRequest, null, false, __cb);
    }

    /**
     * Context supplied, no callback.
     */
    public Ice.AsyncResult begin_SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, java.util.Map<String, String> __ctx)
    {
        return begin_SetScheduledInstanceState(setScheduledInstanceStateRequest, __ctx, true, null);
    }

    public Ice.AsyncResult begin_SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_SetScheduledInstanceState(setScheduledInstanceStateRequest, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_SetScheduledInstanceState __cb)
    {
        return begin_SetScheduledInstanceState(setScheduledInstanceStateRequest, __ctx, true, __cb);
    }

    /**
     * Common end point of the six public begin_ overloads for this operation.
     */
    private Ice.AsyncResult begin_SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Outside the try, so thrown rather than stored.
        __checkAsyncTwowayOnly(__SetScheduledInstanceState_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __SetScheduledInstanceState_name, __cb);
        try
        {
            // Normal mode: the state change is not marked idempotent.
            __result.__prepare(__SetScheduledInstanceState_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // Request by reference, then its state, inside the encapsulation.
            __os.writeObject(setScheduledInstanceStateRequest);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Handed to the result; begin_ still returns normally.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public ResultContainer end_SetScheduledInstanceState(Ice.AsyncResult __result)
    {
        // Rejects results from other operations or proxies.
        Ice.AsyncResult.__check(__result, this, __SetScheduledInstanceState_name);
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // Rethrown as Ice.UnknownUserException.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // ResultContainerHolder receives the reply instance through patch.
        ResultContainerHolder __ret = new ResultContainerHolder();
        __is.readObject(__ret);
        // The holder is filled here.
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Name of the plural state operation, taking a SetScheduledInstancesStateRequest.
     */
    private static final String __SetScheduledInstancesState_name = "SetScheduledInstancesState";

    public ResultContainer SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest)
    {
        // No context: null, flag false.
        return SetScheduledInstancesState(setScheduledInstancesStateRequest, null, false);
    }

    public ResultContainer SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, java.util.Map<String, String> __ctx)
    {
        // Context given: flag true.
        return SetScheduledInstancesState(setScheduledInstancesStateRequest, __ctx, true);
    }

    private ResultContainer SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Only an explicit null is swapped; an omitted context reaches the delegate as null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Count for this call only.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Repeated on every pass through the try.
                __checkTwowayOnly(__SetScheduledInstancesState_name);
                __delBase = __getDelegate(false);
                _AutomationServantDel __del = (_AutomationServantDel)__delBase;
                // Success returns the delegate's ResultContainer.
                return __del.SetScheduledInstancesState(setScheduledInstancesStateRequest, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // Retries without counting if the handler returns.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // Returns the next count, or throws to end the call.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Request only; no context or callback.
     */
    public Ice.AsyncResult begin_SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest)
    {
        return begin_SetScheduledInstancesState(setScheduledInstancesStateRequest, null, false, null);
    }

    public Ice.AsyncResult begin_SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, Ice.Callback __cb)
    {
        return begin_SetScheduledInstancesState(setScheduledInstancesStateRequest, null, false, __cb);
    }

    public Ice.AsyncResult begin_SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, Callback_AutomationServant_SetScheduledInstancesState __cb)
    {
        return begin_SetScheduledInstancesState(setScheduledInstancesStateRequest, null, false, __cb);
    }

    /**
     * Context supplied; the flag true reaches __prepare.
     */
    public Ice.AsyncResult begin_SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, java.util.Map<String, String> __ctx)
    {
        return begin_SetScheduledInstancesState(setScheduledInstancesStateRequest, __ctx, true, null);
    }

    public Ice.AsyncResult begin_SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_SetScheduledInstancesState(setScheduledInstancesStateRequest, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_SetScheduledInstancesState __cb)
    {
        return begin_SetScheduledInstancesState(setScheduledInstancesStateRequest, __ctx, true, __cb);
    }

    /**
     * Private end point of the six public begin_ overloads for this operation.
     */
    private Ice.AsyncResult begin_SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Thrown straight to the caller before the result is built.
        __checkAsyncTwowayOnly(__SetScheduledInstancesState_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __SetScheduledInstancesState_name, __cb);
        try
        {
            // The raw map with the flag, Normal mode.
            __result.__prepare(__SetScheduledInstancesState_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // Request reference, then its state, both before the encapsulation closes.
            __os.writeObject(setScheduledInstancesStateRequest);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Stored on the result instead of being thrown.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public ResultContainer end_SetScheduledInstancesState(Ice.AsyncResult __result)
    {
        // Only results from begin_SetScheduledInstancesState on this proxy pass.
        Ice.AsyncResult.__check(__result, this, __SetScheduledInstancesState_name);
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // User exceptions become Ice.UnknownUserException.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // ResultContainerHolder receives the reply through patch.
        ResultContainerHolder __ret = new ResultContainerHolder();
        __is.readObject(__ret);
        // value is set only once this returns.
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Name of the single-definition update; the plural form follows.
     */
    private static final String __UpdateSchedulationDefinition_name = "UpdateSchedulationDefinition";

    public UpdateSchedulationDefinitionResult UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest)
    {
        // Forwards null with the flag false.
        return UpdateSchedulationDefinition(updateSchedulationDefinitionRequest, null, false);
    }

    public UpdateSchedulationDefinitionResult UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, java.util.Map<String, String> __ctx)
    {
        // Forwards the map with the flag true.
        return UpdateSchedulationDefinition(updateSchedulationDefinitionRequest, __ctx, true);
    }

    private UpdateSchedulationDefinitionResult UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Example: UpdateSchedulationDefinition(req, null) sends _emptyContext; the one-argument
        // form sends null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Starts at zero each call.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Inside the try, so checked again on every retry.
                __checkTwowayOnly(__UpdateSchedulationDefinition_name);
                __delBase = __getDelegate(false);
                _AutomationServantDel __del = (_AutomationServantDel)__delBase;
                // Returns UpdateSchedulationDefinitionResult straight from the delegate.
                return __del.UpdateSchedulationDefinition(updateSchedulationDefinitionRequest, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // The count stays the same; the loop repeats if the handler returns.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // The updated count carries into the next failure.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Minimal async form; end with end_UpdateSchedulationDefinition.
     */
    public Ice.AsyncResult begin_UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest)
    {
        return begin_UpdateSchedulationDefinition(updateSchedulationDefinitionRequest, null, false, null);
    }

    public Ice.AsyncResult begin_UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, Ice.Callback __cb)
    {
        return begin_UpdateSchedulationDefinition(updateSchedulationDefinitionRequest, null, false, __cb);
    }

    public Ice.AsyncResult begin_UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, Callback_AutomationServant_UpdateSchedulationDefinition __cb)
    {
        return begin_UpdateSchedulationDefinition(updateSchedulationDefinitionRequest, null, false, __cb);
    }

    /**
     * Context supplied, no callback.
     */
    public Ice.AsyncResult begin_UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, java.util.Map<String, String> __ctx)
    {
        return begin_UpdateSchedulationDefinition(updateSchedulationDefinitionRequest, __ctx, true, null);
    }

    public Ice.AsyncResult begin_UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_UpdateSchedulationDefinition(updateSchedulationDefinitionRequest, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_UpdateSchedulationDefinition __cb)
    {
        return begin_UpdateSchedulationDefinition(updateSchedulationDefinitionRequest, __ctx, true, __cb);
    }

    /**
     * Common end point of the six public begin_ overloads for this operation.
     */
    private Ice.AsyncResult begin_UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Thrown directly, outside the try.
        __checkAsyncTwowayOnly(__UpdateSchedulationDefinition_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __UpdateSchedulationDefinition_name, __cb);
        try
        {
            // Normal mode; the update is not marked idempotent.
            __result.__prepare(__UpdateSchedulationDefinition_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // The request by reference, then its instance state, inside the encapsulation.
            __os.writeObject(updateSchedulationDefinitionRequest);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Stored on the result so the caller still gets it.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public UpdateSchedulationDefinitionResult end_UpdateSchedulationDefinition(Ice.AsyncResult __result)
    {
        // Only results of this operation on this proxy pass.
        Ice.AsyncResult.__check(__result, this, __UpdateSchedulationDefinition_name);
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // Rethrown as Ice.UnknownUserException.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // UpdateSchedulationDefinitionResultHolder receives the instance through patch.
        UpdateSchedulationDefinitionResultHolder __ret = new UpdateSchedulationDefinitionResultHolder();
        __is.readObject(__ret);
        // The holder is filled here; value is read afterwards.
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * Name of the plural update operation, taking an UpdateSchedulationDefinitionsRequest.
     */
    private static final String __UpdateSchedulationDefinitions_name = "UpdateSchedulationDefinitions";

    public UpdateSchedulationDefinitionsResult UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest)
    {
        // No context: null, flag false.
        return UpdateSchedulationDefinitions(updateSchedulationDefinitionsRequest, null, false);
    }

    public UpdateSchedulationDefinitionsResult UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx)
    {
        // Context given: flag true.
        return UpdateSchedulationDefinitions(updateSchedulationDefinitionsRequest, __ctx, true);
    }

    private UpdateSchedulationDefinitionsResult UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicit null becomes _emptyContext; other maps pass unchanged.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Per-call count, changed only by the __handleException branch.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Repeated on each pass.
                __checkTwowayOnly(__UpdateSchedulationDefinitions_name);
                __delBase = __getDelegate(false);
                _AutomationServantDel __del = (_AutomationServantDel)__delBase;
                // Success returns UpdateSchedulationDefinitionsResult and ends the loop.
                return __del.UpdateSchedulationDefinitions(updateSchedulationDefinitionsRequest, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // No count change; the loop repeats if the handler returns.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // The call ends only if this handler throws; otherwise the loop continues with the
                // new count.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Request only; no context or callback.
     */
    public Ice.AsyncResult begin_UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest)
    {
        return begin_UpdateSchedulationDefinitions(updateSchedulationDefinitionsRequest, null, false, null);
    }

    public Ice.AsyncResult begin_UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, Ice.Callback __cb)
    {
        return begin_UpdateSchedulationDefinitions(updateSchedulationDefinitionsRequest, null, false, __cb);
    }

    public Ice.AsyncResult begin_UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, Callback_AutomationServant_UpdateSchedulationDefinitions __cb)
    {
        return begin_UpdateSchedulationDefinitions(updateSchedulationDefinitionsRequest, null, false, __cb);
    }

    /**
     * Context supplied; the flag true goes to __prepare.
     */
    public Ice.AsyncResult begin_UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx)
    {
        return begin_UpdateSchedulationDefinitions(updateSchedulationDefinitionsRequest, __ctx, true, null);
    }

    public Ice.AsyncResult begin_UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_UpdateSchedulationDefinitions(updateSchedulationDefinitionsRequest, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_UpdateSchedulationDefinitions __cb)
    {
        return begin_UpdateSchedulationDefinitions(updateSchedulationDefinitionsRequest, __ctx, true, __cb);
    }

    /**
     * Private end point of the six public begin_ overloads for this operation.
     */
    private Ice.AsyncResult begin_UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Thrown before any OutgoingAsync is built.
        __checkAsyncTwowayOnly(__UpdateSchedulationDefinitions_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __UpdateSchedulationDefinitions_name, __cb);
        try
        {
            // The raw map and the flag, Normal mode.
            __result.__prepare(__UpdateSchedulationDefinitions_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__os();
            // Request reference, then its state, before the encapsulation closes.
            __os.writeObject(updateSchedulationDefinitionsRequest);
            __os.writePendingObjects();
            __os.endWriteEncaps();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Stored on the result instead of being thrown.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public UpdateSchedulationDefinitionsResult end_UpdateSchedulationDefinitions(Ice.AsyncResult __result)
    {
        // Only results from begin_UpdateSchedulationDefinitions pass.
        Ice.AsyncResult.__check(__result, this, __UpdateSchedulationDefinitions_name);
        if(!__result.__wait())
        {
            try
            {
                __result.__throwUserException();
            }
            catch(Ice.UserException __ex)
            {
                // User exceptions become Ice.UnknownUserException.
                throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
            }
        }
        IceInternal.BasicStream __is = __result.__is();
        __is.startReadEncaps();
        // UpdateSchedulationDefinitionsResultHolder receives the instance through patch.
        UpdateSchedulationDefinitionsResultHolder __ret = new UpdateSchedulationDefinitionsResultHolder();
        __is.readObject(__ret);
        // Fills the holder; value must not be read before this.
        __is.readPendingObjects();
        __is.endReadEncaps();
        return __ret.value;
    }

    /**
     * A null proxy gives null. A proxy that already implements AutomationServantPrx comes back
     * from a plain cast with no remote call; any other proxy costs one ice_isA round trip and is
     * wrapped only if the target answers true, otherwise the result is null.
     */
    public static AutomationServantPrx checkedCast(Ice.ObjectPrx __obj)
    {
        AutomationServantPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // Succeeds for proxies already of this type, such as one returned earlier by this
                // helper.
                __d = (AutomationServantPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // A false answer leaves __d null instead of throwing; a failure of the ice_isA
                // call itself is not caught and reaches the caller.
                if(__obj.ice_isA(ice_staticId()))
                {
                    AutomationServantPrxHelper __h = new AutomationServantPrxHelper();
                    // The new helper gets the target of __obj; only its Java type differs.
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same steps as the one-argument form, except the ice_isA call carries __ctx.
     */
    public static AutomationServantPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        AutomationServantPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (AutomationServantPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The context applies only to this type test.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    AutomationServantPrxHelper __h = new AutomationServantPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Facet form: the proxy is first retargeted with ice_facet, and this form has no local cast,
     * so the server is asked even when __obj is already typed.
     */
    public static AutomationServantPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        AutomationServantPrx __d = null;
        if(__obj != null)
        {
            // __bb addresses the named facet of the same object; __obj itself is left as it was.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Only FacetNotExistException is absorbed below; any other failure of this call
                // reaches the caller.
                if(__bb.ice_isA(ice_staticId()))
                {
                    AutomationServantPrxHelper __h = new AutomationServantPrxHelper();
                    // The copy is taken from the facet proxy, so the result addresses the facet,
                    // not __obj's own target.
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
     * Facet plus context: both reach the ice_isA call through __bb.
     */
    public static AutomationServantPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        AutomationServantPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    AutomationServantPrxHelper __h = new AutomationServantPrxHelper();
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
     * No remote call: a proxy of another type is wrapped whatever the target implements, so a
     * wrong type is not detected here.
     */
    public static AutomationServantPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        AutomationServantPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // An already-typed proxy is returned as is, with no new helper.
                __d = (AutomationServantPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                AutomationServantPrxHelper __h = new AutomationServantPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always builds a new helper on the facet proxy, even when __obj is already typed; null in
     * gives null out.
     */
    public static AutomationServantPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        AutomationServantPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            AutomationServantPrxHelper __h = new AutomationServantPrxHelper();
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
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AutomationServant"
    };

    /**
     * Returns the second entry of __ids; checkedCast passes this id to ice_isA, so changing that
     * entry or its position changes which targets pass the check.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Delegate used when calls are marshaled over a connection; the synchronous methods cast
     * whatever __getDelegate returns to _AutomationServantDel.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _AutomationServantDelM();
    }

    /**
     * Delegate for a servant collocated in the same communicator, dispatched without marshaling.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _AutomationServantDelD();
    }

    public static void __write(IceInternal.BasicStream __os, AutomationServantPrx v)
    {
        // Writes only the proxy reference, not any object state; a null v is written as a null
        // proxy.
        __os.writeProxy(v);
    }

    public static AutomationServantPrx __read(IceInternal.BasicStream __is)
    {
        // The type is not verified on read; as with uncheckedCast, any proxy read here is wrapped.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            AutomationServantPrxHelper result = new AutomationServantPrxHelper();
            // The new helper takes the target of the proxy read from the stream.
            result.__copyFrom(proxy);
            return result;
        }
        // A null proxy in the stream yields null rather than an empty helper.
        return null;
    }
}
