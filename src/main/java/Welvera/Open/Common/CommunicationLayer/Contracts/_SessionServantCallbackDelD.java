/*
 * Runs the session callback on a servant in the same process without marshaling. Each operation
 * fills a fresh Ice.Current with the operation name, Normal mode and the caller's context. It
 * wraps the servant call in a Direct whose run method casts the servant and invokes it, then
 * dispatches through the servant Direct holds. Ice system exceptions reach the caller unchanged,
 * while any other failure is rethrown through LocalExceptionWrapper.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

/**
 * Collocated delegate of SessionServantCallback: runs each operation on the servant in this process
 * through Direct. Nothing is marshaled, so arguments and results are passed by reference.
 */
public final class _SessionServantCallbackDelD extends Ice._ObjectDelD implements _SessionServantCallbackDel
{
    public void
    ServerClosing(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "ServerClosing", Ice.OperationMode.Normal, __ctx);
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        // A servant that does not implement SessionServantCallback cannot serve
                        // this call, so the failed cast is reported as a missing operation with
                        // the target's identity, facet and name.
                        SessionServantCallback __servant = null;
                        try
                        {
                            __servant = (SessionServantCallback)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        __servant.ServerClosing(__current);
                        return Ice.DispatchStatus.DispatchOK;
                    }
                };
            try
            {
                // __collocDispatch calls run back with the servant; a captured user exception is
                // rethrown by throwUserException.
                Ice.DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // The callback operations declare no user exceptions, so only DispatchOK is
                // expected at this point.
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                // Destroyed in finally so the Direct is released on both success and failure.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            // Rethrown as is, so the Throwable handler below does not wrap it.
            throw __ex;
        }
        catch(Throwable __ex)
        {
            // Anything else thrown, such as a runtime exception from the servant, is passed to
            // throwWrapper, which rethrows it inside a LocalExceptionWrapper.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
    }

    public void
    SessionExpired(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Same sequence as ServerClosing, with SessionExpired as the operation name.
        __initCurrent(__current, "SessionExpired", Ice.OperationMode.Normal, __ctx);
        try
        {
            IceInternal.Direct __direct = new IceInternal.Direct(__current)
                {
                    public Ice.DispatchStatus
                    run(Ice.Object __obj)
                    {
                        SessionServantCallback __servant = null;
                        try
                        {
                            __servant = (SessionServantCallback)__obj;
                        }
                        catch(ClassCastException ex)
                        {
                            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                        }
                        __servant.SessionExpired(__current);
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
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
    }
}
