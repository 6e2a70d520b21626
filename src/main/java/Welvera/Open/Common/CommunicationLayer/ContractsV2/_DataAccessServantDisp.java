/*
 * Server-side base for a DataAccessServant: a subclass supplies the two Current-taking operations,
 * and this class turns incoming requests into calls on them. __dispatch finds the operation name
 * in a sorted table and routes the request to a static helper. The helper unpacks arguments, calls
 * the servant and writes the result to the reply. The class also answers identity queries from
 * __ids and marshals itself as an empty slice over the base object.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.InputStream;
import Ice.MarshalException;
import Ice.ObjectImpl;
import Ice.OperationMode;
import Ice.OperationNotExistException;
import Ice.OutputStream;

import IceInternal.BasicStream;
import IceInternal.Incoming;

import java.util.Arrays;

public abstract class _DataAccessServantDisp extends ObjectImpl implements DataAccessServant
{
    /**
     * This array must stay sorted because ice_isA binary-searches it. "::Ice::Object" sorts before
     * the Welvera id because 'I' precedes 'W'.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DataAccessServant"
    };
    /**
     * Operation names are kept in String sort order; __dispatch binary-searches them, and the
     * switch cases use the position found, so adding a name means renumbering the cases. For
     * example, "ice_id" lands at position 2 because uppercase 'G' sorts before lowercase 'i'.
     */
    private static final String[] __all =
    {
        "GetHouseConfiguration",
        "GetHouseConfigurationVersions",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public static DispatchStatus ___GetHouseConfiguration(DataAccessServant servant, Incoming inS, Current current)
    {
        // Compares the Normal mode this operation declares with the mode the request arrived with.
        __checkMode(OperationMode.Normal, current.mode);
        BasicStream is = inS.is();
        is.startReadEncaps();
        GetHouseConfigurationRequestHolder houseConfigRequest = new GetHouseConfigurationRequestHolder();
        is.readObject(houseConfigRequest);
        // The request argument is a class instance, so it reaches the holder only after
        // readPendingObjects, which must run before endReadEncaps closes the argument
        // encapsulation.
        is.readPendingObjects();
        is.endReadEncaps();
        BasicStream os = inS.os();
        os.writeObject(servant.GetHouseConfiguration(houseConfigRequest.value, current));
        // Pending objects are flushed so that the result's class data actually goes into the
        // reply.
        os.writePendingObjects();
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___GetHouseConfigurationVersions(DataAccessServant servant, Incoming inS, Current current)
    {
        __checkMode(OperationMode.Normal, current.mode);
        // The operation has no in-parameters, but the request's empty encapsulation still has to
        // be consumed.
        inS.is().skipEmptyEncaps();
        BasicStream os = inS.os();
        os.writeObject(servant.GetHouseConfigurationVersions(current));
        os.writePendingObjects();
        return DispatchStatus.DispatchOK;
    }

    public static String ice_staticId()
    {
        // Index 1 holds the DataAccessServant id and index 0 holds the base Ice::Object id.
        return __ids[1];
    }

    public final HouseConfigurationResult GetHouseConfiguration(GetHouseConfigurationRequest houseConfigRequest)
    {
        // These overloads pass a null Current through to the subclass's Current-taking method.
        return GetHouseConfiguration(houseConfigRequest, null);
    }

    public final HouseConfigurationVersionsResult GetHouseConfigurationVersions()
    {
        return GetHouseConfigurationVersions(null);
    }

    public DispatchStatus __dispatch(Incoming inS, Current current)
    {
        int pos = Arrays.binarySearch(__all, current.operation);
        if(pos < 0)
        {
            // A negative search result means the name is not in __all.
            throw new OperationNotExistException(current.id, current.facet, current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___GetHouseConfiguration(this, inS, current);
            }
            case 1:
            {
                return ___GetHouseConfigurationVersions(this, inS, current);
            }
            case 2:
            {
                return ___ice_id(this, inS, current);
            }
            case 3:
            {
                return ___ice_ids(this, inS, current);
            }
            case 4:
            {
                return ___ice_isA(this, inS, current);
            }
            case 5:
            {
                return ___ice_ping(this, inS, current);
            }
        }

        // This point is unreachable while the six names in __all match the six cases; the throw
        // covers runs with assertions disabled.
        assert(false);
        throw new OperationNotExistException(current.id, current.facet, current.operation);
    }

    /**
     * Reads the type id only if the caller has not already done so, then this type's empty slice,
     * then passes true so the base class reads its own type id.
     */
    public void __read(BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    /**
     * Writes in the same order __read expects: type id, empty slice, then the base Ice::Object
     * part.
     */
    public void __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * Both Ice.OutputStream and Ice.InputStream overloads throw MarshalException, so this type
     * marshals only through BasicStream.
     */
    public void __write(OutputStream __outS)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DataAccessServant was not generated with stream support";
        throw ex;
    }

    public void __read(InputStream __inS, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DataAccessServant was not generated with stream support";
        throw ex;
    }

    /**
     * Refuses every state copy, so instances cannot be cloned through this hook.
     */
    protected void ice_copyStateFrom(Ice.Object __obj)
        throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }

    /**
     * Both ice_id overloads report the most-derived id, and ice_ids returns the __ids array
     * itself.
     */
    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Current __current)
    {
        return __ids[1];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    public boolean ice_isA(String s)
    {
        // "::Ice::Object" is found at position 0, and any id not in the array gives a negative
        // position and therefore false.
        return Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Current __current)
    {
        return Arrays.binarySearch(__ids, s) >= 0;
    }
}
