/*
 * Implements each AutomationServant delegate operation for a servant that lives in this process.
 * Every method runs the same sequence: it fills an Ice.Current with the operation name, Normal
 * mode and the caller's context, then builds an anonymous Direct whose run casts the object to
 * AutomationServant and calls the matching method. It dispatches that Direct through the servant's
 * __collocDispatch, rethrows any recorded user exception, destroys the Direct and returns the
 * value captured in a per-call holder. Ice.SystemException passes through unchanged, and every
 * other throwable goes to LocalExceptionWrapper.throwWrapper. Calls share no state, since each
 * builds its own Current, holder and Direct.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate of AutomationServant: runs each operation on the servant in this process
 * through Direct. Nothing is marshaled, so arguments and results are passed by reference.
 */
public final class _AutomationServantDelD extends Ice._ObjectDelD implements _AutomationServantDel
{
    /**
     * Returns the servant's AutomationsPropertiesResult for a call that carries no request object,
     * only the context map.
     */
    public AutomationsPropertiesResult
    GetAllAutomationProperties(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // A fresh Current per call means concurrent calls through this delegate never share
        // dispatch data.
        Ice.Current __current = new Ice.Current();
        // Sets the operation name, mode and context on the Current that the servant will receive.
        // Normal mode marks the call as not idempotent. The name must match the operation, since
        // OperationNotExistException reports it.
        __initCurrent(__current, "GetAllAutomationProperties", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final AutomationsPropertiesResultHolder __result = new AutomationsPropertiesResultHolder();
        try
        {
            // Subclassing Direct lets the collocated dispatch call back into run with the target
            // object. The Direct is built inside the outer try, so a failure while constructing it
            // is also handled by the catches below.
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        // Starts as null so the variable is definitely assigned before the cast.
                        // The catch always throws, so the servant call never runs with null from a
                        // failed cast.
                        AutomationServant __servant = null;
                        try
                        {
                            __servant = (AutomationServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            // An object of another type registered under this identity is reported
                            // as lacking the operation, with its identity, facet and operation
                            // name, instead of surfacing a ClassCastException.
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // Stores the reply in the holder that the enclosing method returns once
                        // dispatch completes.
                        __result.value = __servant.GetAllAutomationProperties(__current);
                        // DispatchOK tells __collocDispatch that run finished without a user
                        // exception.
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                // Hands the Direct to the servant it resolved, which invokes run above. The result
                // travels back through the holder, not through this status.
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                // A user exception from the servant is reported through the status rather than
                // thrown. throwUserException rethrows it, and the Throwable catch below then
                // passes it to throwWrapper.
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // Checked only when assertions are enabled. With them off, execution goes on to
                // return the holder's value.
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                // Runs on success, on a rethrown user exception and on any other failure, so the
                // Direct is torn down before the method leaves.
                __direct.destroy();
            }
            return __result.value;
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions are rethrown as they are rather than wrapped by the catch below.
            throw __ex;
        }
        catch(Throwable __ex)
        {
            // Every throwable that is not an Ice.SystemException, including a user exception
            // rethrown by throwUserException, goes to throwWrapper. throwWrapper converts it into
            // the LocalExceptionWrapper this method declares.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        // The compiler cannot tell from a void call that throwWrapper throws, so this return is
        // needed for the method to compile. It runs only if throwWrapper returns.
        return __result.value;
    }

    /**
     * Passes the GetAutomationPropertiesRequest to the servant and returns its
     * AutomationPropertiesResult. This is the singular counterpart of GetAutomationsProperties.
     */
    public AutomationPropertiesResult
    GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // run calls the servant method directly whatever this string says. The string still labels
        // Current.operation for the servant and for OperationNotExistException.
        __initCurrent(__current, "GetAutomationProperties", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final AutomationPropertiesResultHolder __result = new AutomationPropertiesResultHolder();
        try
        {
            // The anonymous class reads the request parameter, so Java needs that parameter to
            // stay effectively final. The method never reassigns it.
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        AutomationServant __servant = null;
                        try
                        {
                            __servant = (AutomationServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            // Raised inside run, so it leaves through __collocDispatch, runs the
                            // finally that destroys the Direct, and then reaches the catches
                            // below.
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The servant receives the Current built above, which carries the context
                        // given to __initCurrent.
                        __result.value = __servant.GetAutomationProperties(getAutomationPropertiesRequest, __current);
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
                // Because destroy runs in finally, cleanup happens before the exception handlers
                // see any error from dispatch or throwUserException.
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
            // Any non-system failure ends here, so callers of this delegate see only
            // Ice.SystemException or LocalExceptionWrapper.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    /**
     * Sends a GetAutomationsPropertiesRequest and returns AutomationsPropertiesResult. That is the
     * same type GetAllAutomationProperties returns, so this method reuses
     * AutomationsPropertiesResultHolder.
     */
    public AutomationsPropertiesResult
    GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The plural name differs from GetAutomationProperties by one letter. Both the string and
        // the servant call in run must name the plural operation.
        __initCurrent(__current, "GetAutomationsProperties", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final AutomationsPropertiesResultHolder __result = new AutomationsPropertiesResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        AutomationServant __servant = null;
                        try
                        {
                            // If __obj were null the cast would succeed, and the servant call
                            // below would throw NullPointerException, which the Throwable catch
                            // then wraps.
                            __servant = (AutomationServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // Whatever the servant returns, null included, is stored unchanged and
                        // returned to the caller.
                        __result.value = __servant.GetAutomationsProperties(getAutomationsPropertiesRequest, __current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                // The status reflects only how run ended. The reply itself is read from the holder
                // afterwards.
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
            // For example, if the servant returns an object R, run stores R in __result.value and
            // this line returns that same R.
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
        // Needed only for compilation, as in the other operations; normal and failing paths leave
        // earlier.
        return __result.value;
    }

    /**
     * Forwards a GetSchedulationDefinitionsRequest and returns the servant's
     * GetSchedulationDefinitionsResult through the matching holder.
     */
    public GetSchedulationDefinitionsResult
    GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The context map given by the caller becomes part of this Current, so it reaches the
        // servant without being marshaled.
        __initCurrent(__current, "GetSchedulationDefinitions", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final GetSchedulationDefinitionsResultHolder __result = new GetSchedulationDefinitionsResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        AutomationServant __servant = null;
                        try
                        {
                            // The cast is the only type check. Any object that implements
                            // AutomationServant is accepted.
                            __servant = (AutomationServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The request and Current are handed over as they are, without copying.
                        __result.value = __servant.GetSchedulationDefinitions(getSchedulationDefinitionsRequest, __current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    // Rethrows the user exception that the dispatch recorded, and the Throwable
                    // catch below then wraps it.
                    __direct.throwUserException();
                }
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                // Destroying the Direct here, before the return, means the holder's value is read
                // only after cleanup has run.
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
            // Wraps every remaining throwable, checked or not, so the declared
            // LocalExceptionWrapper is the only checked exception this method throws.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    /**
     * Forwards a GetScheduledObjectsRequest and returns the servant's ScheduledObjectsResult.
     */
    public ScheduledObjectsResult
    GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Uses Normal mode like every other operation of this delegate.
        __initCurrent(__current, "GetScheduledObjects", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final ScheduledObjectsResultHolder __result = new ScheduledObjectsResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        AutomationServant __servant = null;
                        try
                        {
                            __servant = (AutomationServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            // The exception takes identity, facet and operation from the same
                            // Current that __initCurrent filled.
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The servant's method runs inside __collocDispatch, so an exception it
                        // throws passes through the finally before reaching the catches.
                        __result.value = __servant.GetScheduledObjects(getScheduledObjectsRequest, __current);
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
                // With assertions on, a status other than DispatchOK at this point raises
                // AssertionError, which the Throwable catch also wraps.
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
            // Rethrown before the Throwable catch can see it, because catch clauses are tried in
            // order.
            throw __ex;
        }
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    /**
     * Has no request parameter, so run captures nothing from the method except the holder and the
     * Current.
     */
    public GetSequenceNotificationsResult
    GetSequenceNotifications(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The context map is the only caller input, and it reaches the servant through this
        // Current.
        __initCurrent(__current, "GetSequenceNotifications", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final GetSequenceNotificationsResultHolder __result = new GetSequenceNotificationsResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        AutomationServant __servant = null;
                        try
                        {
                            __servant = (AutomationServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The servant method takes only the Current, matching the missing request
                        // parameter.
                        __result.value = __servant.GetSequenceNotifications(__current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    // Takes effect only when run reported a user exception; otherwise control goes
                    // straight on to the assertion.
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
            // Converts the failure into a LocalExceptionWrapper for the proxy calling this
            // delegate.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    /**
     * Passes a SendAutomationActionRequest to the servant and returns its SendActionResult. The
     * request type carries Automation in its name, but the result type does not.
     */
    public SendActionResult
    SendAction(SendAutomationActionRequest sendAutomationActionRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The operation name is SendAction, not the name of the request type.
        __initCurrent(__current, "SendAction", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final SendActionResultHolder __result = new SendActionResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        AutomationServant __servant = null;
                        try
                        {
                            __servant = (AutomationServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The servant sees the caller's request object itself, so changes it makes
                        // to that object are visible to the caller once this returns.
                        __result.value = __servant.SendAction(sendAutomationActionRequest, __current);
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
            // The return inside try runs after the finally has destroyed the Direct.
            return __result.value;
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(Throwable __ex)
        {
            // A ClassCastException never reaches this point, because run turns it into
            // OperationNotExistException first.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    /**
     * The batch form of SendAction. It takes a SendAutomationActionsRequest and returns a
     * SendActionsResult.
     */
    public SendActionsResult
    SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The plural operation name must pair with the plural servant method called in run.
        __initCurrent(__current, "SendActions", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final SendActionsResultHolder __result = new SendActionsResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        AutomationServant __servant = null;
                        try
                        {
                            __servant = (AutomationServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // Only one holder value is produced per call. Any per-action outcomes live
                        // inside the returned SendActionsResult.
                        __result.value = __servant.SendActions(sendAutomationActionsRequest, __current);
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
                // Reached only when no user exception was rethrown.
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
            // A servant failure that is neither a system exception nor handled above ends here.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    /**
     * Returns the general ResultContainer rather than a dedicated result type, so it uses
     * ResultContainerHolder.
     */
    public ResultContainer
    SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Normal mode here, like the other operations, means the call is treated as not
        // idempotent.
        __initCurrent(__current, "SendExtendedNotificationResponse", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final ResultContainerHolder __result = new ResultContainerHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        AutomationServant __servant = null;
                        try
                        {
                            __servant = (AutomationServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // Passes the request and Current to the servant's method of the same name.
                        __result.value = __servant.SendExtendedNotificationResponse(sendExtendedNotificationResponseRequest, __current);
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
                // Runs even when the ResultContainer was never assigned, for example after the
                // cast failed.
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
            // Wraps the throwable. When it returns instead of throwing, control falls through to
            // the return after this catch.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    /**
     * The plural counterpart of SendExtendedNotificationResponse. It also returns ResultContainer,
     * and its own holder instance is used so that concurrent calls do not overwrite each other.
     */
    public ResultContainer
    SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Differs from the previous operation name only by the plural "Notifications".
        __initCurrent(__current, "SendExtendedNotificationsResponse", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final ResultContainerHolder __result = new ResultContainerHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        AutomationServant __servant = null;
                        try
                        {
                            __servant = (AutomationServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The reply goes into this call's own holder, never into the one used by
                        // the singular variant.
                        __result.value = __servant.SendExtendedNotificationsResponse(sendExtendedNotificationsResponseRequest, __current);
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
                // Holds on the same terms as in every other operation of this delegate.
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
            // The same conversion to LocalExceptionWrapper as in every other operation.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    /**
     * Forwards a SetScheduledInstanceStateRequest and returns the servant's ResultContainer.
     */
    public ResultContainer
    SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Tags the Current with this operation's name before the Direct is created from it.
        __initCurrent(__current, "SetScheduledInstanceState", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final ResultContainerHolder __result = new ResultContainerHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        AutomationServant __servant = null;
                        try
                        {
                            __servant = (AutomationServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The servant's returned ResultContainer is the only outcome passed back,
                        // apart from exceptions.
                        __result.value = __servant.SetScheduledInstanceState(setScheduledInstanceStateRequest, __current);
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
                // Cleanup does not depend on whether the servant updated anything.
                __direct.destroy();
            }
            return __result.value;
        }
        catch(Ice.SystemException __ex)
        {
            // Passes Ice.SystemException to the caller without changing its type.
            throw __ex;
        }
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    /**
     * The batch variant of SetScheduledInstanceState, taking a SetScheduledInstancesStateRequest
     * and returning a ResultContainer.
     */
    public ResultContainer
    SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The name must stay the plural "Instances" form to match the servant method called in
        // run.
        __initCurrent(__current, "SetScheduledInstancesState", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final ResultContainerHolder __result = new ResultContainerHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        AutomationServant __servant = null;
                        try
                        {
                            __servant = (AutomationServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // A single servant call handles the whole request. No loop over instances
                        // runs here.
                        __result.value = __servant.SetScheduledInstancesState(setScheduledInstancesStateRequest, __current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    // Rethrows a recorded user exception, which the Throwable catch then wraps.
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
        // Reached only if throwWrapper does not throw.
        return __result.value;
    }

    /**
     * Forwards an UpdateSchedulationDefinitionRequest and returns the servant's
     * UpdateSchedulationDefinitionResult.
     */
    public UpdateSchedulationDefinitionResult
    UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The Current built here is the same object the servant receives and the one
        // OperationNotExistException reads.
        __initCurrent(__current, "UpdateSchedulationDefinition", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final UpdateSchedulationDefinitionResultHolder __result = new UpdateSchedulationDefinitionResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        AutomationServant __servant = null;
                        try
                        {
                            __servant = (AutomationServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The servant's reply, null included, is what the method returns.
                        __result.value = __servant.UpdateSchedulationDefinition(updateSchedulationDefinitionRequest, __current);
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
                // Releases the Direct before any exception reaches the catches below.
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
            // Converts any non-system failure from this update into LocalExceptionWrapper.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    /**
     * The plural counterpart of UpdateSchedulationDefinition. It returns
     * UpdateSchedulationDefinitionsResult through its own holder type.
     */
    public UpdateSchedulationDefinitionsResult
    UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The final operation of this delegate follows the same setup as the others.
        __initCurrent(__current, "UpdateSchedulationDefinitions", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final UpdateSchedulationDefinitionsResultHolder __result = new UpdateSchedulationDefinitionsResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        AutomationServant __servant = null;
                        try
                        {
                            __servant = (AutomationServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // Passes the whole request to the servant's plural method in one call.
                        __result.value = __servant.UpdateSchedulationDefinitions(updateSchedulationDefinitionsRequest, __current);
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
            // Returns the holder's value after the finally has destroyed the Direct.
            return __result.value;
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(Throwable __ex)
        {
            // Any throwable other than a system exception is converted here, including a user
            // exception rethrown by throwUserException.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        // Present only so the method compiles after the catch that calls throwWrapper.
        return __result.value;
    }
}
