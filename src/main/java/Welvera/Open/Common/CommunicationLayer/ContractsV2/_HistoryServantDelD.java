/*
 * Runs the five HistoryServant operations on a servant that lives in the same process as the
 * caller. Every method follows the same sequence. It builds and fills an Ice.Current, wraps the
 * servant call in an anonymous Direct whose run stores the result in a holder, and dispatches that
 * Direct through the servant's __collocDispatch. It then rethrows any user exception, destroys the
 * Direct, and returns the holder's value. An Ice.SystemException propagates unchanged; any other
 * Throwable goes to LocalExceptionWrapper.throwWrapper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate of HistoryServant: runs each operation on the servant in this process through
 * Direct. Nothing is marshaled, so arguments and results are passed by reference.
 */
public final class _HistoryServantDelD extends Ice._ObjectDelD implements _HistoryServantDel
{
    public GetHistoryItemDataResult
    GetHistoryItemData(GetHistoryItemDataRequest getHistoryItemDataRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // A fresh Current is built for each call, so no call state is shared between invocations
        // or threads.
        Ice.Current __current = new Ice.Current();
        // Fills the Current with this operation's name, Normal mode and the caller's context map.
        // The servant sees these through __current, and the error path below reports the operation
        // name from it.
        __initCurrent(__current, "GetHistoryItemData", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final GetHistoryItemDataResultHolder __result = new GetHistoryItemDataResultHolder();
        try
        {
            // Constructing the Direct ties it to the servant that will handle __current. Calling
            // __direct.servant() below returns that servant, and run is invoked with it during
            // dispatch.
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        HistoryServant __servant = null;
                        try
                        {
                            // The object found for the identity and facet may not be a
                            // HistoryServant.
                            __servant = (HistoryServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            // For example, if the identity maps to some other servant type, the
                            // cast fails. The caller then receives OperationNotExistException
                            // carrying that id, that facet and the operation name
                            // "GetHistoryItemData", instead of a ClassCastException.
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The servant's return value, including null, lands in the holder; the
                        // method later returns it from there.
                        __result.value = __servant.GetHistoryItemData(getHistoryItemDataRequest, __current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                // The servant drives the dispatch and calls run. The returned status says whether
                // run finished normally or the servant raised a user exception.
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    // Rethrows the user exception that the servant raised during dispatch, so the
                    // caller sees it as if the call were remote.
                    __direct.throwUserException();
                }
                // Any status other than DispatchOK or DispatchUserException is unexpected here.
                // This check runs only when the JVM has assertions enabled.
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                // Runs whether dispatch returned or threw, so the Direct is destroyed exactly once
                // per call. Moving the return or the throw ahead of this finally would skip the
                // cleanup.
                __direct.destroy();
            }
            return __result.value;
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions pass through untouched, so the caller's retry handling sees their
            // real type.
            throw __ex;
        }
        catch(Throwable __ex)
        {
            // Anything else, such as a local exception or a user exception this operation does not
            // declare, is converted by throwWrapper into a form the caller expects from a
            // delegate.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        // Java needs a return on this path because the compiler treats throwWrapper as a call that
        // may return.
        return __result.value;
    }

    public ResultContainer
    SetHistoryItemData(SetHistoryItemDataRequest setHistoryItemDataRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Same sequence as GetHistoryItemData, but with "SetHistoryItemData" as the operation
        // name, which is what an OperationNotExistException would report.
        __initCurrent(__current, "SetHistoryItemData", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final ResultContainerHolder __result = new ResultContainerHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        HistoryServant __servant = null;
                        try
                        {
                            __servant = (HistoryServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The ResultContainer from the servant becomes this method's return value
                        // through the holder.
                        __result.value = __servant.SetHistoryItemData(setHistoryItemDataRequest, __current);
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
                // Destroyed in finally so cleanup also happens when throwUserException or the
                // dispatch itself throws.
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

    public GetHistoryItemsResult
    GetHistoryItems(GetHistoryItemsRequest getHistoryItemsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The operation name here is "GetHistoryItems"; the mode and context are handled exactly
        // as in the other operations.
        __initCurrent(__current, "GetHistoryItems", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final GetHistoryItemsResultHolder __result = new GetHistoryItemsResultHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        HistoryServant __servant = null;
                        try
                        {
                            __servant = (HistoryServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The request object is handed to the servant by reference, so changes the
                        // servant makes to it are visible to the caller.
                        __result.value = __servant.GetHistoryItems(getHistoryItemsRequest, __current);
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
                // Cleanup happens before the result is returned or an exception leaves the method.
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

    public ResultContainer
    SetHistoryItem(SetHistoryItemRequest setHistoryItemRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The operation name is "SetHistoryItem", the singular form, which is distinct from
        // "SetHistoryItems" below; a mismatch would report the wrong name in dispatch errors.
        __initCurrent(__current, "SetHistoryItem", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final ResultContainerHolder __result = new ResultContainerHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        HistoryServant __servant = null;
                        try
                        {
                            __servant = (HistoryServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // Returns a ResultContainer, the same type as the other two Set
                        // operations.
                        __result.value = __servant.SetHistoryItem(setHistoryItemRequest, __current);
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

    public ResultContainer
    SetHistoryItems(SetHistoryItemsRequest setHistoryItemsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Same sequence again, this time under the name "SetHistoryItems".
        __initCurrent(__current, "SetHistoryItems", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only assign through a final holder.
        final ResultContainerHolder __result = new ResultContainerHolder();
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        HistoryServant __servant = null;
                        try
                        {
                            __servant = (HistoryServant)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        // The whole SetHistoryItemsRequest goes to the servant in one call; this
                        // delegate does not split or loop over its items.
                        __result.value = __servant.SetHistoryItems(setHistoryItemsRequest, __current);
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
            // A non-system failure from this operation reaches the caller only through
            // throwWrapper's conversion, not as the raw Throwable.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }
}
