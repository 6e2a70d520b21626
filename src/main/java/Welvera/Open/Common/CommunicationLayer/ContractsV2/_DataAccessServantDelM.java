/*
 * Sends the two house-configuration calls over an Ice connection and decodes the replies. Each
 * method borrows an Outgoing from __handler, writes any arguments and calls invoke. It then reads
 * the result object from the reply encapsulation and returns the Outgoing to __handler in a
 * finally block. Local exceptions raised while decoding are wrapped in LocalExceptionWrapper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.LocalException;
import Ice.OperationMode;
import Ice.UnknownUserException;
import Ice.UserException;
import Ice._ObjectDelM;

import IceInternal.BasicStream;
import IceInternal.LocalExceptionWrapper;
import IceInternal.Outgoing;

import java.util.Map;

public final class _DataAccessServantDelM extends _ObjectDelM implements _DataAccessServantDel 
{
    public HouseConfigurationResult GetHouseConfiguration(GetHouseConfigurationRequest request, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("GetHouseConfiguration", OperationMode.Normal, __ctx);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                __os.writeObject(request);
                // writeObject only records a reference, and writePendingObjects then puts the
                // request object's data into the stream.
                __os.writePendingObjects();
            }
            catch(LocalException __ex)
            {
                // Marshalling errors are caught separately from reply handling so that they reach
                // abort before invoke sends anything.
                __og.abort(__ex);
            }
            // invoke returns false when the reply carries a user exception instead of a result.
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(UserException __ex)
                    {
                        // Neither operation declares user exceptions, so any that arrives is
                        // rethrown as UnknownUserException carrying its Ice name.
                        throw new UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.is();
                __is.startReadEncaps();
                HouseConfigurationResultHolder __ret = new HouseConfigurationResultHolder();
                __is.readObject(__ret);
                // The holder is filled only once readPendingObjects runs, and that call must come
                // before endReadEncaps.
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(LocalException __ex)
            {
                // The false flag marks the wrapped exception as not to be retried, since invoke
                // has already completed.
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // The Outgoing goes back to the handler on every path, including exceptions thrown by
            // invoke.
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * There are no arguments to write, so this method goes straight to invoke and decodes the
     * reply as GetHouseConfiguration does.
     */
    public HouseConfigurationVersionsResult GetHouseConfigurationVersions(Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("GetHouseConfigurationVersions", OperationMode.Normal, __ctx);
        try
        {
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.is();
                __is.startReadEncaps();
                HouseConfigurationVersionsResultHolder __ret = new HouseConfigurationVersionsResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }
}
