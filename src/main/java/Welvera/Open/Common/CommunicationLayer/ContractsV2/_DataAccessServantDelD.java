/*
 * Runs the two house-configuration calls in-process against a collocated servant instead of
 * marshaling them. Each method fills a Current, wraps the servant call in a local Direct subclass
 * and hands it to the servant's __collocDispatch. It then returns the value that the subclass left
 * in a holder. Ice system exceptions pass through unchanged, and other throwables go to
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

import java.util.Map;

public final class _DataAccessServantDelD extends _ObjectDelD implements _DataAccessServantDel 
{
    public HouseConfigurationResult GetHouseConfiguration(final GetHouseConfigurationRequest houseConfigRequest, final Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        // __initCurrent records the operation name, Normal mode and __ctx; __D reads id, facet and
        // operation back from this Current when the servant cast fails.
        Current __current = new Current();
        __initCurrent(__current, "GetHouseConfiguration", OperationMode.Normal, __ctx);
        final HouseConfigurationResultHolder __result = new HouseConfigurationResultHolder();
        // This local Direct subclass supplies the run method that __collocDispatch calls back with
        // the target servant.
        final class __D extends Direct
        {
            public __D(Current __current)
            {
                super(__current);
            }
            public DispatchStatus run(Ice.Object __obj)
            {
                DataAccessServant __servant = null;
                try
                {
                    // A servant that is not a DataAccessServant cannot handle this operation, so
                    // the failed cast is reported as OperationNotExistException rather than
                    // escaping as a ClassCastException.
                    __servant = (DataAccessServant)__obj;
                }
                catch(ClassCastException __ex)
                {
                    throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                }
                // The holder is the only way to pass the servant's answer out of run, because a
                // local class cannot assign the enclosing method's variables.
                __result.value = __servant.GetHouseConfiguration(houseConfigRequest, __current);
                return DispatchStatus.DispatchOK;
            }
        }
        try
        {
            __D __direct = new __D(__current);
            try
            {
                // A DispatchUserException status means the servant raised a user exception, which
                // throwUserException rethrows here.
                DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
                if(__status == DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // With assertions off, any other status falls through and the holder's current
                // value is returned.
                assert(__status == DispatchStatus.DispatchOK);
                return __result.value;
            }
            finally
            {
                // destroy runs on every exit, including the case where throwUserException throws.
                __direct.destroy();
            }
        }
        catch(SystemException __ex)
        {
            // Ice system exceptions are rethrown without wrapping.
            throw __ex;
        }
        catch(Throwable __ex)
        {
            // Everything else, including a user exception from throwUserException, goes to
            // throwWrapper; the final return is reached only if that call returns normally.
            LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    /**
     * Follows the same collocated path as GetHouseConfiguration but has no request argument; only
     * the operation name and the servant method called differ.
     */
    public HouseConfigurationVersionsResult GetHouseConfigurationVersions(final Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "GetHouseConfigurationVersions", OperationMode.Normal, __ctx);
        final HouseConfigurationVersionsResultHolder __result = new HouseConfigurationVersionsResultHolder();
        final class __D extends Direct
        {
            public __D(Current __current)
            {
                super(__current);
            }
            public DispatchStatus run(Ice.Object __obj)
            {
                DataAccessServant __servant = null;
                try
                {
                    __servant = (DataAccessServant)__obj;
                }
                catch(ClassCastException __ex)
                {
                    throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                }
                __result.value = __servant.GetHouseConfigurationVersions(__current);
                return DispatchStatus.DispatchOK;
            }
        }
        try
        {
            __D __direct = new __D(__current);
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
        catch(SystemException __ex)
        {
            throw __ex;
        }
        catch(Throwable __ex)
        {
            LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }
}
