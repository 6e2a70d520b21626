/*
 * Runs ServerServant operations in-process against a collocated servant, without marshaling. Every
 * method follows the same pattern. It builds an Ice.Current naming its operation and wraps the
 * servant call in an anonymous IceInternal.Direct. The Direct's run method casts the located
 * object to ServerServant and stores the return value in a final holder. The call is then
 * dispatched through the servant's __collocDispatch, and the Direct is destroyed in a finally
 * block. Ice system exceptions pass through unchanged, and any other throwable goes to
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
 * Holds no fields. Each call keeps all its state in locals and in the Direct instance it creates,
 * so separate invocations share nothing through this object.
 */
public final class _ServerServantDelD extends _ObjectDelD implements _ServerServantDel
{
    /**
     * Sends the request to the local servant unchanged and returns its ResultContainer. The
     * request and context are final so the anonymous Direct below can capture them.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer
    ClearJournal(final JournalFiltersRequest request, final java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper
    {
        // A fresh Current per call gives each invocation its own dispatch state.
        Current __current = new Current();
        // Records the operation name, Normal mode and the caller's context map. The name set here
        // is what the OperationNotExistException thrown on a failed cast reports.
        __initCurrent(__current, "ClearJournal", OperationMode.Normal, __context);
        // An anonymous class cannot assign to an enclosing local variable. The servant's return
        // value therefore travels out of run through this final holder's value field.
        final ResultContainerHolder __result = new ResultContainerHolder();
        try
        {
            // Constructing Direct with this Current ties it to the servant addressed by the
            // Current's identity and facet; servant() below returns that servant.
            Direct __direct = new Direct(__current)
            {
                public DispatchStatus
                run(Ice.Object __obj)
                {
                    // Starts as null so the cast can be attempted inside a try.
                    ServerServant __servant = null;
                    try
                    {
                        // Succeeds only if the object registered under this identity and facet
                        // implements ServerServant.
                        __servant = (ServerServant)__obj;
                    }
                    catch(ClassCastException ex)
                    {
                        // A servant of another type is reported as a missing operation, with the
                        // identity, facet and operation name taken from the Current, rather than
                        // surfacing a ClassCastException.
                        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    // The servant receives the same Current, so it sees the caller's context map.
                    __result.value = __servant.ClearJournal(request, __current);
                    // Reaching this point means no exception left the servant call.
                    return DispatchStatus.DispatchOK;
                }
            };
            try
            {
                // Hands the Direct to the servant's collocated dispatch, which calls run above
                // with the located object and reports how the call ended.
                DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                // A user-exception status means the servant raised one that Direct has kept;
                // throwUserException throws it here, and it then lands in the Throwable handler
                // below.
                if(__status == DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // Only DispatchOK is expected at this point, and the check runs only when JVM
                // assertions are enabled.
                assert(__status == DispatchStatus.DispatchOK);
                return __result.value;
            }
            finally
            {
                // Releases the Direct on every path, including when the servant or
                // throwUserException throws.
                __direct.destroy();
            }
        }
        catch(SystemException ex)
        {
            // Ice system exceptions are rethrown as they are, so the caller sees the original
            // type.
            throw ex;
        }
        catch(Throwable ex)
        {
            // Anything else, including a user exception or a runtime error from the servant, is
            // converted by throwWrapper into the wrapper this method declares.
            LocalExceptionWrapper.throwWrapper(ex);
            // throwWrapper is expected to throw, so this return only satisfies the compiler's need
            // for a return path.
            return __result.value;
        }
    }

    /**
     * Same dispatch pattern as ClearJournal. It passes a ConnectMediaCouplerRequest unchanged and
     * returns the servant's ResultContainer.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer
    ConnectMediaCoupler(final ConnectMediaCouplerRequest request, final java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper
    {
        Current __current = new Current();
        // The name "ConnectMediaCoupler" is what a failed cast reports in
        // OperationNotExistException.
        __initCurrent(__current, "ConnectMediaCoupler", OperationMode.Normal, __context);
        // The holder type matches the ResultContainer return type, as in ClearJournal.
        final ResultContainerHolder __result = new ResultContainerHolder();
        try
        {
            Direct __direct = new Direct(__current)
            {
                public DispatchStatus
                run(Ice.Object __obj)
                {
                    ServerServant __servant = null;
                    try
                    {
                        __servant = (ServerServant)__obj;
                    }
                    catch(ClassCastException ex)
                    {
                        // A non-ServerServant target is reported as a missing operation instead of
                        // a cast error.
                        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    // The servant gets both the request and this call's Current.
                    __result.value = __servant.ConnectMediaCoupler(request, __current);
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
                // The Direct is released whether dispatch succeeds or throws.
                __direct.destroy();
            }
        }
        catch(SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            // Non-system throwables are wrapped the same way as in ClearJournal; the return that
            // follows is only for the compiler.
            LocalExceptionWrapper.throwWrapper(ex);
            return __result.value;
        }
    }

    /**
     * Context-only variant of the pattern. No request argument is captured, and the servant's
     * ControllerStatusResult is returned.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.ControllerStatusResult
    GetControllerStatus(final java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "GetControllerStatus", OperationMode.Normal, __context);
        // A ControllerStatusResultHolder carries the value out of the anonymous run method.
        final ControllerStatusResultHolder __result = new ControllerStatusResultHolder();
        try
        {
            Direct __direct = new Direct(__current)
            {
                public DispatchStatus
                run(Ice.Object __obj)
                {
                    ServerServant __servant = null;
                    try
                    {
                        __servant = (ServerServant)__obj;
                    }
                    catch(ClassCastException ex)
                    {
                        // A wrong servant type is reported as a missing operation named
                        // "GetControllerStatus".
                        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    // Only the Current is passed, because this operation takes no request object.
                    __result.value = __servant.GetControllerStatus(__current);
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
                // The Direct is released on every path.
                __direct.destroy();
            }
        }
        catch(SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            // Anything other than an Ice SystemException is converted into LocalExceptionWrapper
            // here.
            LocalExceptionWrapper.throwWrapper(ex);
            return __result.value;
        }
    }

    /**
     * Context-only variant of the pattern that returns the servant's EphemerideInfoResult.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.EphemerideInfoResult
    GetEphemerideInfo(final java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "GetEphemerideInfo", OperationMode.Normal, __context);
        // An EphemerideInfoResultHolder bridges the anonymous class and this method's return.
        final EphemerideInfoResultHolder __result = new EphemerideInfoResultHolder();
        try
        {
            Direct __direct = new Direct(__current)
            {
                public DispatchStatus
                run(Ice.Object __obj)
                {
                    ServerServant __servant = null;
                    try
                    {
                        __servant = (ServerServant)__obj;
                    }
                    catch(ClassCastException ex)
                    {
                        // A wrong servant type surfaces as OperationNotExistException for
                        // "GetEphemerideInfo".
                        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    // The servant is called with the Current alone, so there is no request to
                    // capture.
                    __result.value = __servant.GetEphemerideInfo(__current);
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
                // The Direct is destroyed even when the servant throws.
                __direct.destroy();
            }
        }
        catch(SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            // Non-system failures are wrapped; the following return is reached only if
            // throwWrapper returns.
            LocalExceptionWrapper.throwWrapper(ex);
            return __result.value;
        }
    }

    /**
     * Passes a GetEphemeridesRequest unchanged to the servant and returns its
     * GetEphemeridesResult, using the same collocated pattern.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.GetEphemeridesResult
    GetEphemerides(final GetEphemeridesRequest request, final java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "GetEphemerides", OperationMode.Normal, __context);
        // A GetEphemeridesResultHolder carries the result out of run.
        final GetEphemeridesResultHolder __result = new GetEphemeridesResultHolder();
        try
        {
            Direct __direct = new Direct(__current)
            {
                public DispatchStatus
                run(Ice.Object __obj)
                {
                    ServerServant __servant = null;
                    try
                    {
                        __servant = (ServerServant)__obj;
                    }
                    catch(ClassCastException ex)
                    {
                        // A wrong servant type is reported as a missing "GetEphemerides"
                        // operation.
                        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    // The servant gets the captured request plus this call's Current.
                    __result.value = __servant.GetEphemerides(request, __current);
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
                // The Direct is released on success and failure alike.
                __direct.destroy();
            }
        }
        catch(SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            // Non-system throwables are wrapped into LocalExceptionWrapper.
            LocalExceptionWrapper.throwWrapper(ex);
            return __result.value;
        }
    }

    /**
     * Uses the same JournalFiltersRequest type as ClearJournal but returns the servant's
     * GetJournalResult.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.GetJournalResult
    GetJournal(final JournalFiltersRequest request, final java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "GetJournal", OperationMode.Normal, __context);
        // A GetJournalResultHolder bridges the anonymous run method and the return.
        final GetJournalResultHolder __result = new GetJournalResultHolder();
        try
        {
            Direct __direct = new Direct(__current)
            {
                public DispatchStatus
                run(Ice.Object __obj)
                {
                    ServerServant __servant = null;
                    try
                    {
                        __servant = (ServerServant)__obj;
                    }
                    catch(ClassCastException ex)
                    {
                        // A wrong servant type is reported as a missing "GetJournal" operation.
                        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    // The request is forwarded unchanged together with this call's Current.
                    __result.value = __servant.GetJournal(request, __current);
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
                // The Direct is always released.
                __direct.destroy();
            }
        }
        catch(SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            // Non-system throwables become LocalExceptionWrapper, as in the other methods.
            LocalExceptionWrapper.throwWrapper(ex);
            return __result.value;
        }
    }

    /**
     * Context-only variant of the pattern that returns the servant's ServerInfoDataResult.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataResult
    GetServerInfoData(final java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "GetServerInfoData", OperationMode.Normal, __context);
        // A ServerInfoDataResultHolder carries the value out of run.
        final ServerInfoDataResultHolder __result = new ServerInfoDataResultHolder();
        try
        {
            Direct __direct = new Direct(__current)
            {
                public DispatchStatus
                run(Ice.Object __obj)
                {
                    ServerServant __servant = null;
                    try
                    {
                        __servant = (ServerServant)__obj;
                    }
                    catch(ClassCastException ex)
                    {
                        // A wrong servant type is reported as a missing "GetServerInfoData"
                        // operation.
                        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    // Only the Current is passed; there is no request argument.
                    __result.value = __servant.GetServerInfoData(__current);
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
                // The Direct is released on every path.
                __direct.destroy();
            }
        }
        catch(SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            // Non-system throwables are wrapped before leaving the method.
            LocalExceptionWrapper.throwWrapper(ex);
            return __result.value;
        }
    }

    /**
     * Context-only variant of the pattern that returns the servant's ResultContainer, the same
     * type ClearJournal and ConnectMediaCoupler return.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer
    RestartServer(final java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "RestartServer", OperationMode.Normal, __context);
        // Reuses ResultContainerHolder because the return type matches ClearJournal.
        final ResultContainerHolder __result = new ResultContainerHolder();
        try
        {
            Direct __direct = new Direct(__current)
            {
                public DispatchStatus
                run(Ice.Object __obj)
                {
                    ServerServant __servant = null;
                    try
                    {
                        __servant = (ServerServant)__obj;
                    }
                    catch(ClassCastException ex)
                    {
                        // A wrong servant type is reported as a missing "RestartServer" operation.
                        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    // The servant receives only this call's Current.
                    __result.value = __servant.RestartServer(__current);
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
                // The Direct is destroyed even if the servant call throws.
                __direct.destroy();
            }
        }
        catch(SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            // Non-system throwables are converted by throwWrapper; the return that follows exists
            // only for the compiler.
            LocalExceptionWrapper.throwWrapper(ex);
            return __result.value;
        }
    }
}
