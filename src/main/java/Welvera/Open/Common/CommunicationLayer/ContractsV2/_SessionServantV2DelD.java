/*
 * Each method builds a fresh Ice.Current from the operation name, Normal mode and the caller's
 * context, wraps the servant call in an anonymous IceInternal.Direct, and has the servant's
 * __collocDispatch run it. Inside run the target is cast to SessionServantV2, so an object of
 * another type answers with OperationNotExistException. A DispatchUserException status is raised
 * through throwUserException, and the Direct is destroyed in a finally block. Ice.SystemException
 * leaves unchanged, and any other Throwable goes to LocalExceptionWrapper.throwWrapper. The first
 * five methods serve the operations inherited from the Contracts session delegate, and the last
 * three serve the V2 ones declared in _SessionServantV2Del.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate of SessionServantV2: runs each operation on the servant in this process
 * through Direct. Nothing is marshaled, so arguments and results are passed by reference.
 */
public final class _SessionServantV2DelD extends Ice._ObjectDelD implements _SessionServantV2Del
{
    /**
     * CreateSession hands request and the Current built here to the servant's CreateSession and
     * returns its SessionResult through __result.
     */
    public Welvera.Open.Common.CommunicationLayer.Contracts.SessionResult
    CreateSession(Welvera.Open.Common.CommunicationLayer.Contracts.SessionRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // A new Current is made for each call, so separate calls never share one.
        Ice.Current __current = new Ice.Current();
        // Records this operation name, the Normal mode and __ctx in the Current. The cast failure
        // handler below reads id, facet and operation from it.
        __initCurrent(__current, "CreateSession", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final Welvera.Open.Common.CommunicationLayer.Contracts.SessionResultHolder __result = new Welvera.Open.Common.CommunicationLayer.Contracts.SessionResultHolder();
        try
        {
            // The Direct is constructed with the Current, and its run method is what the servant's
            // __collocDispatch calls back into.
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        SessionServantV2 __servant = null;
                        try
                        {
                            // A target that is not a SessionServantV2 cannot run this operation,
                            // so the cast failure becomes OperationNotExistException naming the
                            // target's id, facet and operation.
                            __servant = (SessionServantV2)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        __result.value = __servant.CreateSession(request, __current);
                        // run reports DispatchOK only after the servant returns, and an exception
                        // from the servant leaves run instead.
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                // __collocDispatch on the located servant calls back into run and returns the
                // resulting status.
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    // A user exception captured during dispatch is rethrown here. It then lands in
                    // the Throwable handler below and is passed to throwWrapper.
                    __direct.throwUserException();
                }
                // Only DispatchOK and DispatchUserException are expected. With assertions
                // disabled, any other status falls through and whatever __result holds is
                // returned.
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                // destroy runs whether dispatch returned or threw, so the Direct is released
                // before any exception leaves this try.
                __direct.destroy();
            }
            return __result.value;
        }
        catch(Ice.SystemException __ex)
        {
            // Ice.SystemException is matched before the Throwable handler, so it reaches the
            // caller unchanged.
            throw __ex;
        }
        catch(Throwable __ex)
        {
            // Everything else goes to throwWrapper, including a user exception rethrown above. The
            // method declares only LocalExceptionWrapper, so no checked user exception can leave
            // it directly.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        // Java needs a value-returning path here, because the catch that calls throwWrapper does
        // not itself end in throw or return.
        return __result.value;
    }

    /**
     * CloseSession returns nothing, so no holder is created, and run calls the servant only for
     * its effect.
     */
    public void
    CloseSession(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "CloseSession", Ice.OperationMode.Normal, __ctx);
        try
        {
            // This Direct touches no holder, and DispatchOK is its only normal return.
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        SessionServantV2 __servant = null;
                        try
                        {
                            __servant = (SessionServantV2)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        __servant.CloseSession(__current);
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
                // Even for this void call, the Direct is destroyed before the method returns or
                // throws.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(Throwable __ex)
        {
            // Because the method is void, it needs no return after this catch.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
    }

    /**
     * This Ping is the inherited Contracts operation and returns a SessionResult, not the
     * PingResult used by Session.
     */
    public Welvera.Open.Common.CommunicationLayer.Contracts.SessionResult
    Ping(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "Ping", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final Welvera.Open.Common.CommunicationLayer.Contracts.SessionResultHolder __result = new Welvera.Open.Common.CommunicationLayer.Contracts.SessionResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        SessionServantV2 __servant = null;
                        try
                        {
                            __servant = (SessionServantV2)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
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
                __direct.destroy();
            }
            // On the normal path the servant's SessionResult is returned from inside the try. The
            // return after the catches only covers the throwWrapper path.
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

    /**
     * Passes the Contracts SubscribeToEventsRequest to the servant as given and returns its Result
     * through a ResultHolder.
     */
    public Welvera.Open.Common.CommunicationLayer.Contracts.Result
    SubscribeToEvents(Welvera.Open.Common.CommunicationLayer.Contracts.SubscribeToEventsRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "SubscribeToEvents", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final Welvera.Open.Common.CommunicationLayer.Contracts.ResultHolder __result = new Welvera.Open.Common.CommunicationLayer.Contracts.ResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        SessionServantV2 __servant = null;
                        try
                        {
                            __servant = (SessionServantV2)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        __result.value = __servant.SubscribeToEvents(request, __current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    // A user exception from the servant's SubscribeToEvents reaches the caller
                    // only through throwWrapper, never as the user exception itself.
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

    /**
     * This takes the same path as SubscribeToEvents, with a SetSubscriptionConfigurationRequest,
     * and both return the Contracts Result type.
     */
    public Welvera.Open.Common.CommunicationLayer.Contracts.Result
    SetSubscriptionConfiguration(Welvera.Open.Common.CommunicationLayer.Contracts.SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "SetSubscriptionConfiguration", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final Welvera.Open.Common.CommunicationLayer.Contracts.ResultHolder __result = new Welvera.Open.Common.CommunicationLayer.Contracts.ResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        SessionServantV2 __servant = null;
                        try
                        {
                            __servant = (SessionServantV2)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The servant is called with the captured request and the Current whose
                        // context came from __ctx.
                        __result.value = __servant.SetSubscriptionConfiguration(request, __current);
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

    /**
     * The first of the three V2 operations, where request and the CreateSessionProxyResult travel
     * through the same Direct steps as CreateSession.
     */
    public CreateSessionProxyResult
    CreateSessionProxy(SessionProxyRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "CreateSessionProxy", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final CreateSessionProxyResultHolder __result = new CreateSessionProxyResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        SessionServantV2 __servant = null;
                        try
                        {
                            __servant = (SessionServantV2)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // request is captured by the anonymous Direct and given to the servant
                        // without any decoding step.
                        __result.value = __servant.CreateSessionProxy(request, __current);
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

    /**
     * Takes no request, so only the Current built from __ctx reaches the servant, and its
     * GetServantVersionsResult is returned.
     */
    public GetServantVersionsResult
    GetServantVersions(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "GetServantVersions", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final GetServantVersionsResultHolder __result = new GetServantVersionsResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        SessionServantV2 __servant = null;
                        try
                        {
                            __servant = (SessionServantV2)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        __result.value = __servant.GetServantVersions(__current);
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

    /**
     * Like GetServantVersions, this is a parameterless V2 operation, and the servant's
     * GetSessionsDataResult comes back through its holder.
     */
    public GetSessionsDataResult
    GetSessionsData(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "GetSessionsData", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final GetSessionsDataResultHolder __result = new GetSessionsDataResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        SessionServantV2 __servant = null;
                        try
                        {
                            __servant = (SessionServantV2)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        __result.value = __servant.GetSessionsData(__current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                // The status check, destroy and exception handling match CreateSession, so a
                // change to this pattern has to be repeated in each method of this class.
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
            // If the servant returned null, null is returned here, because the result is not
            // checked.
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
}
