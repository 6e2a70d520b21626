/*
 * Runs each of the five profile operations directly on a servant in the same process, without
 * marshaling. Every method follows one sequence. It builds a Current from the operation name and
 * context, then wraps the servant call in a Direct whose run method casts the target and stores
 * the reply in a holder. It dispatches that through the servant's __collocDispatch, turns a
 * user-exception status into a thrown exception, and destroys the Direct in a finally block.
 * System exceptions pass through unchanged, and every other throwable goes to
 * LocalExceptionWrapper.throwWrapper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.OperationMode;
import Ice.OperationNotExistException;
import Ice.SystemException;
import Ice._ObjectDelD;

import IceInternal.Direct;
import IceInternal.LocalExceptionWrapper;

/**
 * Shares the _ProfileServantDel interface with _ProfileServantDelM, which sends the same five
 * operations over the wire instead of calling the servant in place.
 */
public final class 
_ProfileServantDelD extends _ObjectDelD implements _ProfileServantDel
{
    /**
     * Returns the servant's GetProfileItems result, and __ctx reaches the servant inside the
     * Current built here.
     */
    public GetProfileItemsResult 
    GetProfileItems(GetProfileItemsRequest profileItemsRequest, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        // Sets the operation name, Normal mode and context on __current, and the name stored here
        // is what OperationNotExistException reports if the cast below fails.
        __initCurrent(__current, "GetProfileItems", OperationMode.Normal, __ctx);
        // The holder is final so the anonymous Direct can write the reply into it, and the
        // enclosing method reads it back after dispatch.
        final GetProfileItemsResultHolder __result = new GetProfileItemsResultHolder();
        try
        {
            Direct __direct = new Direct(__current)
                {
                    public DispatchStatus
                    run(Ice.Object __obj)
                    {
                        ProfileServant __servant = null;
                        try
                        {
                            // Fails when the servant registered for this identity does not
                            // implement ProfileServant, and that is reported as a missing
                            // operation rather than as a cast error.
                            __servant = (ProfileServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // Hands the caller's own request object to the servant, since nothing is
                        // encoded or decoded on this path, and the reply reaches the caller only
                        // through __result.
                        __result.value = __servant.GetProfileItems(profileItemsRequest, __current);
                        return DispatchStatus.DispatchOK;                    
                    }
                };
            try
            {
                // servant() resolves the target, and __collocDispatch runs the run method above
                // and reports whether it ended normally or with a user exception.
                DispatchStatus status = __direct.servant().__collocDispatch(__direct);
                if(status == DispatchStatus.DispatchUserException)
                {
                    // Rethrows the user exception captured during dispatch, and it is then caught
                    // by the Throwable handler below.
                    __direct.throwUserException();
                }
                // With assertions off, any other status falls through and the holder's value is
                // returned.
                assert(status == DispatchStatus.DispatchOK);
            }
            finally
            {
                // Done in finally so the Direct is released even when dispatch or
                // throwUserException throws.
                __direct.destroy();
            }
            return __result.value;
        }
        catch(SystemException ex)
        {
            // Ice system exceptions are rethrown as they are, without wrapping.
            throw ex;
        }
        catch(Throwable ex)
        {
            // Any other throwable, such as the rethrown user exception or a runtime error from the
            // servant, is passed to throwWrapper for wrapping.
            LocalExceptionWrapper.throwWrapper(ex);
        }
        // Reached only if throwWrapper returns normally, in which case the holder may still be
        // null.
        return __result.value;
    }
    
    /**
     * Same flow as GetProfileItems, delivering a SendProfileActionRequest to the servant's
     * SendAction and returning a SendActionResult.
     */
    public SendActionResult 
    SendAction(SendProfileActionRequest profileActionRequest, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "SendAction", OperationMode.Normal, __ctx);
        final SendActionResultHolder __result = new SendActionResultHolder();
        try
        {
            Direct __direct = new Direct(__current)
                {
                    public DispatchStatus
                    run(Ice.Object __obj)
                    {
                        ProfileServant __servant = null;
                        try
                        {
                            __servant = (ProfileServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            // As in every method here, the cast failure is reported with the
                            // identity, facet and operation name taken from __current.
                            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        __result.value = __servant.SendAction(profileActionRequest, __current);
                        return DispatchStatus.DispatchOK;                    
                    }
                };
            try
            {
                DispatchStatus status = __direct.servant().__collocDispatch(__direct);
                if(status == DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(status == DispatchStatus.DispatchOK);
            }
            finally
            {
                __direct.destroy();
            }
            return __result.value;
        }
        catch(SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            LocalExceptionWrapper.throwWrapper(ex);
        }
        return __result.value;
    }
    
    /**
     * Same flow again, except that the success path leaves the try block and returns through the
     * final statement of the method.
     */
    public SendActionsResult 
    SendActions(SendProfileActionsRequest profileActionsRequest, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "SendActions", OperationMode.Normal, __ctx);
        final SendActionsResultHolder __result = new SendActionsResultHolder();
        try
        {
            Direct __direct = new Direct(__current)
                {
                    public DispatchStatus
                    run(Ice.Object __obj)
                    {
                        ProfileServant __servant = null;
                        try
                        {
                            __servant = (ProfileServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        __result.value = __servant.SendActions(profileActionsRequest, __current);
                        return DispatchStatus.DispatchOK;                    
                    }
                };
            try
            {
                DispatchStatus status = __direct.servant().__collocDispatch(__direct);
                if(status == DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(status == DispatchStatus.DispatchOK);
            }
            finally
            {
                __direct.destroy();
            }
        }
        catch(SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            LocalExceptionWrapper.throwWrapper(ex);
        }
        // Returns the servant's result after a normal dispatch, and also the holder's value if
        // throwWrapper ever returns.
        return __result.value;
    }
    
    /**
     * Both update operations share the ResultContainer reply type, so each uses a
     * ResultContainerHolder.
     */
    public ResultContainer 
    UpdateProfileItem(UpdateProfileItemRequest profileRequest, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "UpdateProfileItem", OperationMode.Normal, __ctx);
        final ResultContainerHolder __result = new ResultContainerHolder();
        try
        {
            Direct __direct = new Direct(__current)
                {
                    public DispatchStatus
                    run(Ice.Object __obj)
                    {
                        ProfileServant __servant = null;
                        try
                        {
                            __servant = (ProfileServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        __result.value = __servant.UpdateProfileItem(profileRequest, __current);
                        return DispatchStatus.DispatchOK;                    
                    }
                };
            try
            {
                DispatchStatus status = __direct.servant().__collocDispatch(__direct);
                if(status == DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(status == DispatchStatus.DispatchOK);
            }
            finally
            {
                __direct.destroy();
            }
            return __result.value;
        }
        catch(SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            LocalExceptionWrapper.throwWrapper(ex);
        }
        return __result.value;
    }
    
    /**
     * Batch counterpart of UpdateProfileItem with the same dispatch and exception flow.
     */
    public ResultContainer 
    UpdateProfileItems(UpdateProfileItemsRequest profilesRequest, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "UpdateProfileItems", OperationMode.Normal, __ctx);
        final ResultContainerHolder __result = new ResultContainerHolder();
        try
        {
            Direct __direct = new Direct(__current)
                {
                    public DispatchStatus
                    run(Ice.Object __obj)
                    {
                        ProfileServant __servant = null;
                        try
                        {
                            __servant = (ProfileServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        __result.value = __servant.UpdateProfileItems(profilesRequest, __current);
                        return DispatchStatus.DispatchOK;            
                    }
                };
            try
            {
                DispatchStatus status = __direct.servant().__collocDispatch(__direct);
                if(status == DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(status == DispatchStatus.DispatchOK);
            }
            finally
            {
                __direct.destroy();
            }
            return __result.value;
        }
        catch(SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            LocalExceptionWrapper.throwWrapper(ex);
        }
        return __result.value;
    }
}
