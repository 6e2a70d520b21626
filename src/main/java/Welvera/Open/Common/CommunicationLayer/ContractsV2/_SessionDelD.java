/*
 * Runs Session calls on a servant in this process instead of over the wire. Each of the six
 * methods follows the same path: it fills a fresh Ice.Current with the operation name, Normal mode
 * and the caller's context. It then builds a Direct whose run casts the object to Session and
 * stores the servant's result in a final holder, dispatches it through that object's
 * __collocDispatch, destroys the Direct, and returns the holder's value. System exceptions pass
 * through unchanged, and anything else is reported through LocalExceptionWrapper.throwWrapper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate of Session: runs each operation on the servant in this process through
 * Direct. Nothing is marshaled, so arguments and results are passed by reference.
 */
public final class _SessionDelD extends Ice._ObjectDelD implements _SessionDel
{
    public ResultContainer
    CloseSession(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // __initCurrent fills in the operation name, Normal mode and the caller's context; the
        // Direct below is built from this Current.
        __initCurrent(__current, "CloseSession", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final ResultContainerHolder __result = new ResultContainerHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        Session __servant = null;
                        try
                        {
                            // A ClassCastException means the object found is not a Session; it is
                            // reported as OperationNotExistException.
                            __servant = (Session)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The servant's return value goes into the holder, which the enclosing
                        // method reads after dispatch.
                        __result.value = __servant.CloseSession(__current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                // __collocDispatch hands the Direct to the servant, which calls run; the returned
                // status tells whether a user exception was stored instead of a result.
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                // In a finally block, so the Direct is released whether dispatch returned or
                // threw.
                __direct.destroy();
            }
            // Normal exit: run has filled the holder.
            return __result.value;
        }
        catch(Ice.SystemException __ex)
        {
            // Ice.SystemException is rethrown as is, before the Throwable catch can wrap it.
            throw __ex;
        }
        catch(Throwable __ex)
        {
            // Everything else, including a user exception raised by throwUserException, goes to
            // throwWrapper.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        // Java needs a return after the catch; this line is reached only if throwWrapper returns
        // instead of throwing.
        return __result.value;
    }

    public GetPendingEventsResult
    GetPendingEvents(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Same pattern as CloseSession, with no in-parameters; only the operation name in the
        // Current and the type of the result holder differ.
        __initCurrent(__current, "GetPendingEvents", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final GetPendingEventsResultHolder __result = new GetPendingEventsResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        Session __servant = null;
                        try
                        {
                            // Every method repeats this cast, so an object that is not a Session
                            // fails each Session operation in the same way.
                            __servant = (Session)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The returned object is the servant's own instance, so later changes made
                        // by either side are visible to the other.
                        __result.value = __servant.GetPendingEvents(__current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                __direct.destroy();
            }
            return __result.value;
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    public GetServantProxiesResult
    GetServantProxies(GetServantProxiesRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The only change from the no-argument methods is the request parameter, which the
        // anonymous Direct captures.
        __initCurrent(__current, "GetServantProxies", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final GetServantProxiesResultHolder __result = new GetServantProxiesResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        Session __servant = null;
                        try
                        {
                            __servant = (Session)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // request is the caller's own object, so any change the servant makes to
                        // it is visible to the caller after return.
                        __result.value = __servant.GetServantProxies(request, __current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                __direct.destroy();
            }
            // Returns the holder's value once the Direct has been destroyed.
            return __result.value;
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    public GetServantProxyResult
    GetServantProxy(GetServantProxyRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Mirrors GetServantProxies, differing only in operation name, request type and result
        // type.
        __initCurrent(__current, "GetServantProxy", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final GetServantProxyResultHolder __result = new GetServantProxyResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        Session __servant = null;
                        try
                        {
                            __servant = (Session)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // Any check on request, null included, is left to the servant; nothing
                        // between the caller and this call inspects it.
                        __result.value = __servant.GetServantProxy(request, __current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    // Reached when a user exception was stored during dispatch; it surfaces as a
                    // wrapped exception from the Throwable catch.
                    __direct.throwUserException();
                }
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                __direct.destroy();
            }
            return __result.value;
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    public GetSessionDataResult
    GetSessionData(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // No in-parameters; the Current carries only the operation name, mode and context.
        __initCurrent(__current, "GetSessionData", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final GetSessionDataResultHolder __result = new GetSessionDataResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        Session __servant = null;
                        try
                        {
                            __servant = (Session)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        __result.value = __servant.GetSessionData(__current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // Only DispatchOK or DispatchUserException is expected back; with assertions off,
                // any other status falls through to returning the holder's value.
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                __direct.destroy();
            }
            return __result.value;
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    public PingResult
    Ping(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Same path as the other no-argument operations; the PingResult comes straight from the
        // servant.
        __initCurrent(__current, "Ping", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final PingResultHolder __result = new PingResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        Session __servant = null;
                        try
                        {
                            __servant = (Session)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // An Ice.SystemException thrown by the servant here propagates out of run
                        // and __collocDispatch and is rethrown unchanged below.
                        __result.value = __servant.Ping(__current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                // Destroyed before returning or propagating, as in every method here.
                __direct.destroy();
            }
            return __result.value;
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        // Reached only if throwWrapper returns; the line satisfies Java's rule that a non-void
        // method must return a value.
        return __result.value;
    }
}
