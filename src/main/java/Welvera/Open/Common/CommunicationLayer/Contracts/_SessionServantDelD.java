/*
 * Runs the five session operations in the same process, without encoding arguments onto a stream.
 * Each method fills an Ice Current with the operation name, Normal mode and the caller's context.
 * It then wraps the servant call in an anonymous Direct and lets __collocDispatch run it against
 * the target object. Results come back through a holder that the anonymous class writes and the
 * method reads after dispatch. Every method keeps the same order: dispatch, rethrow a reported
 * user exception, destroy the Direct, then pass system exceptions through unchanged and hand all
 * other throwables to LocalExceptionWrapper.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.OperationNotExistException;
import Ice._ObjectDelD;

import IceInternal.Direct;
import IceInternal.LocalExceptionWrapper;

/**
 * Implements the same _SessionServantDel methods as _SessionServantDelM, but hands arguments and
 * results over as Java objects instead of stream bytes.
 */
public final class _SessionServantDelD extends _ObjectDelD implements _SessionServantDel
{
    public void
    CloseSession(java.util.Map<String, String> __context)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        // The operation name set here is what OperationNotExistException reports through
        // __current.operation if the cast in run fails.
        __initCurrent(__current, "CloseSession", Ice.OperationMode.Normal, __context);
        try
        {
            // The anonymous run method is the only place the servant is called; __collocDispatch
            // below calls it back with the target object.
            Direct __direct = new Direct(__current)
                {
                    public DispatchStatus run(Ice.Object __obj)
                    {
                        SessionServant __servant = null;
                        try
                        {
                            // A target that does not implement SessionServant cannot serve this
                            // operation, so the cast failure is reported as a missing operation
                            // rather than as a ClassCastException.
                            __servant = (SessionServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }

                        __servant.CloseSession(__current);
                        // run itself only ever returns DispatchOK; an exception from the servant
                        // call leaves run by propagating instead.
                        return DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                // servant() supplies the object to dispatch to. A DispatchUserException status
                // means a user exception was raised, and throwUserException rethrows it here.
                DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // This check runs only when the JVM has assertions enabled.
                assert(__status == DispatchStatus.DispatchOK);
            }
            finally
            {
                // Runs on every exit path, including exceptions from dispatch or
                // throwUserException, so the Direct is destroyed once per call.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            // Ice system exceptions reach the caller unchanged; only other throwables get to the
            // wrapper below.
            throw __ex;
        }
        catch(Throwable __ex)
        {
            // All remaining throwables go to LocalExceptionWrapper.throwWrapper, including user
            // exceptions rethrown by throwUserException.
            LocalExceptionWrapper.throwWrapper(__ex);
        }
    }

    public SessionResult
    CreateSession(final SessionRequest request, java.util.Map<String, String> __context)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "CreateSession", Ice.OperationMode.Normal, __context);
        // A final holder is needed because the anonymous run method can assign only through a
        // captured object, not to a local variable of this method.
        final SessionResultHolder __result = new SessionResultHolder();
        try
        {
            Direct __direct = new Direct(__current)
                {
                    public DispatchStatus run(Ice.Object __obj)
                    {
                        SessionServant __servant = null;
                        try
                        {
                            __servant = (SessionServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }

                        // The request is taken from the final parameter and handed to the servant
                        // as the same reference, with no encoding step.
                        __result.value = __servant.CreateSession(request, __current);
                        return DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == DispatchStatus.DispatchOK);
                // Reached only when no user exception was rethrown, so the value is whatever run
                // stored in the holder.
                return __result.value;
            }
            finally
            {
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(Throwable __ex)
        {
            LocalExceptionWrapper.throwWrapper(__ex);
            // This return satisfies Java's definite-return rule; if throwWrapper returned
            // normally, the holder's current value, possibly null, would be returned.
            return __result.value;
        }
    }

    public SessionResult
    Ping(java.util.Map<String, String> __context)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "Ping", Ice.OperationMode.Normal, __context);
        final SessionResultHolder __result = new SessionResultHolder();
        try
        {
            Direct __direct = new Direct(__current)
                {
                    public DispatchStatus run(Ice.Object __obj)
                    {
                        SessionServant __servant = null;
                        try
                        {
                            __servant = (SessionServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }

                        // Ping passes only the Current, yet returns a SessionResult just as
                        // CreateSession does.
                        __result.value = __servant.Ping(__current);
                        return DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == DispatchStatus.DispatchOK);
                return __result.value;
            }
            finally
            {
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(Throwable __ex)
        {
            LocalExceptionWrapper.throwWrapper(__ex);
            return __result.value;
        }
    }

    public Result
    SetSubscriptionConfiguration(final SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __context)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "SetSubscriptionConfiguration", Ice.OperationMode.Normal, __context);
        // SetSubscriptionConfiguration and SubscribeToEvents return Result, so they use
        // ResultHolder instead of SessionResultHolder.
        final ResultHolder __result = new ResultHolder();
        try
        {
            Direct __direct = new Direct(__current)
                {
                    public DispatchStatus run(Ice.Object __obj)
                    {
                        SessionServant __servant = null;
                        try
                        {
                            __servant = (SessionServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }

                        __result.value = __servant.SetSubscriptionConfiguration(request, __current);
                        return DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == DispatchStatus.DispatchOK);
                return __result.value;
            }
            finally
            {
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(Throwable __ex)
        {
            LocalExceptionWrapper.throwWrapper(__ex);
            return __result.value;
        }
    }

    public Result
    SubscribeToEvents(final SubscribeToEventsRequest request, java.util.Map<String, String> __context)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "SubscribeToEvents", Ice.OperationMode.Normal, __context);
        final ResultHolder __result = new ResultHolder();
        try
        {
            Direct __direct = new Direct(__current)
                {
                    public DispatchStatus run(Ice.Object __obj)
                    {
                        SessionServant __servant = null;
                        try
                        {
                            __servant = (SessionServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }

                        // The request object is passed straight to the servant. The remote
                        // delegate instead writes it as a class instance with writeObject.
                        __result.value = __servant.SubscribeToEvents(request, __current);
                        return DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == DispatchStatus.DispatchOK);
                return __result.value;
            }
            finally
            {
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(Throwable __ex)
        {
            LocalExceptionWrapper.throwWrapper(__ex);
            return __result.value;
        }
    }
}
