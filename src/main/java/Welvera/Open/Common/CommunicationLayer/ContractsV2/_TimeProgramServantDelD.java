/*
 * Runs each TimeProgramServant operation on a servant in the same process instead of sending a
 * request. Every method follows one pattern: fill an Ice.Current with the operation name, Normal
 * mode and caller context; build an anonymous Direct whose run casts the servant and calls the
 * matching servant method, storing the answer in a final holder; dispatch it, turn a
 * user-exception status into a throw, destroy the Direct in every case, and return the holder's
 * value. System exceptions pass through unchanged, while any other failure goes to
 * LocalExceptionWrapper.throwWrapper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate of TimeProgramServant: runs each operation on the servant in this process
 * through Direct. Nothing is marshaled, so arguments and results are passed by reference.
 */
public final class _TimeProgramServantDelD extends Ice._ObjectDelD implements _TimeProgramServantDel
{
    /**
     * Takes no request argument, so the servant call gets only the Current; the other five methods
     * differ from this one only in the argument forwarded, the operation name and the result
     * holder type.
     */
    public GetCalendarDefinitionResult
    GetCalendarDefinition(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The operation name set here is what OperationNotExistException reports below; Normal
        // mode marks the call as not idempotent, and the caller's context map reaches the servant
        // through this Current.
        __initCurrent(__current, "GetCalendarDefinition", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final GetCalendarDefinitionResultHolder __result = new GetCalendarDefinitionResultHolder();
        try
        {
            // Creating the Direct looks up the servant for the identity and facet held in
            // __current; run later receives that servant as __obj.
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    // Called back by the dispatch below; it must store the result before returning
                    // DispatchOK, because the code after dispatch reads the holder without any
                    // further check.
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        TimeProgramServant __servant = null;
                        try
                        {
                            // A servant registered under this identity may be of another type;
                            // this cast is what confirms it implements TimeProgramServant.
                            __servant = (TimeProgramServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            // A wrong servant type is reported as the operation not existing on
                            // that identity and facet, rather than as a ClassCastException
                            // reaching the caller.
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The Current built above is passed on, so the servant sees the same
                        // operation name, mode and context.
                        __result.value = __servant.GetCalendarDefinition(__current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                // __collocDispatch runs run against the servant and reports the outcome as a
                // status; the user-exception status is turned into a thrown exception by
                // throwUserException.
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // Only evaluated when the JVM runs with assertions enabled.
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                // Destroying the Direct in finally ends its use of the servant even when the
                // dispatch or the user-exception rethrow fails.
                __direct.destroy();
            }
            // Reached only after dispatch returned without throwing, so the holder carries what
            // the servant returned.
            return __result.value;
        }
        catch(Ice.SystemException __ex)
        {
            // Ice system exceptions are rethrown as they are, so they reach the proxy unwrapped.
            throw __ex;
        }
        catch(Throwable __ex)
        {
            // Everything else, including a user exception raised by throwUserException, is handed
            // to throwWrapper, the only failure path the interface declares.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        // Java requires a return after the catch because throwWrapper is an ordinary method call;
        // it yields whatever the holder holds at that point.
        return __result.value;
    }

    /**
     * Same flow as GetCalendarDefinition, forwarding itemsRequest to the servant under the
     * operation name GetTimeProgramItems.
     */
    public GetTimeProgramItemsResult
    GetTimeProgramItems(GetTimeProgramItemsRequest itemsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "GetTimeProgramItems", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final GetTimeProgramItemsResultHolder __result = new GetTimeProgramItemsResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        TimeProgramServant __servant = null;
                        try
                        {
                            __servant = (TimeProgramServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // itemsRequest is captured by the anonymous class and forwarded unchanged
                        // along with the Current built for this call.
                        __result.value = __servant.GetTimeProgramItems(itemsRequest, __current);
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
        // As above, reached only if throwWrapper returns normally.
        return __result.value;
    }

    /**
     * Same flow for one UpdateTimeProgramItemRequest, under the operation name
     * UpdateTimeProgramItem.
     */
    public UpdateTimeProgramItemResult
    UpdateTimeProgramItem(UpdateTimeProgramItemRequest updateRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "UpdateTimeProgramItem", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final UpdateTimeProgramItemResultHolder __result = new UpdateTimeProgramItemResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        TimeProgramServant __servant = null;
                        try
                        {
                            __servant = (TimeProgramServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            // A servant of another type makes the update report a missing
                            // operation, and the servant method is never called.
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        __result.value = __servant.UpdateTimeProgramItem(updateRequest, __current);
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
     * Same flow as the single-item update, but with UpdateTimeProgramItemsRequest and the
     * operation name UpdateTimeProgramItems, which differs from it only in the final letter.
     */
    public UpdateTimeProgramItemsResult
    UpdateTimeProgramItems(UpdateTimeProgramItemsRequest updateRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "UpdateTimeProgramItems", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final UpdateTimeProgramItemsResultHolder __result = new UpdateTimeProgramItemsResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        TimeProgramServant __servant = null;
                        try
                        {
                            __servant = (TimeProgramServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        __result.value = __servant.UpdateTimeProgramItems(updateRequest, __current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                // A user-exception status here is rethrown and then wrapped by the Throwable catch
                // below rather than reaching the caller as itself.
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
     * Same flow, forwarding one SendTimeProgramAction under the operation name SendAction.
     */
    public SendActionResult
    SendAction(SendTimeProgramAction action, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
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
                        TimeProgramServant __servant = null;
                        try
                        {
                            __servant = (TimeProgramServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The servant's SendActionResult is stored in the holder, since run itself
                        // can return only the dispatch status.
                        __result.value = __servant.SendAction(action, __current);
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
                // Runs whether SendAction succeeded or threw, so no Direct is left undestroyed.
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
     * Same flow, forwarding a SendTimeProgramActions value under the operation name SendActions.
     */
    public SendActionsResult
    SendActions(SendTimeProgramActions actions, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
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
                        TimeProgramServant __servant = null;
                        try
                        {
                            __servant = (TimeProgramServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // As in every method here, the result reaches the caller only through the
                        // final holder declared above run.
                        __result.value = __servant.SendActions(actions, __current);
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
            // Rethrown unwrapped, as in the other methods.
            throw __ex;
        }
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        // Trailing return required by Java after the Throwable catch, as in the methods above.
        return __result.value;
    }
}
