/*
 * Carries the answer to a profile-item request: an array of ProfileItem plus a ResultContainer.
 * __write puts this type's id, then a slice holding the array (through ProfileItemListHelper) and
 * the ResultContainer as an object reference, then the base slice. __read mirrors that order.
 * RequestResult is not assigned during __read itself; the inner Patcher stores it once Ice has
 * unmarshaled the referenced instance. The Ice.InputStream and Ice.OutputStream overloads always
 * throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetProfileItemsResult extends Ice.ObjectImpl
{
    public GetProfileItemsResult()
    {
    }

    public GetProfileItemsResult(ProfileItem[] ProfileItems, ResultContainer RequestResult)
    {
        this.ProfileItems = ProfileItems;
        this.RequestResult = RequestResult;
    }

    public ProfileItem[] ProfileItems;

    public ResultContainer RequestResult;

    /**
     * Keep in ascending order, because ice_isA relies on binarySearch. The second entry is this
     * type's id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetProfileItemsResult"
    };

    /**
     * One factory instance is shared by every ice_factory call; create returns an empty result for
     * __read to fill.
     */
    private static Ice.ObjectFactory _factory = new __F();

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new GetProfileItemsResult();
        }

        public void
        destroy()
        {
        }
    }

    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetProfileItemsResult was not generated with stream support";
        throw ex;
    }

    public void
    __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetProfileItemsResult was not generated with stream support";
        throw ex;
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            // When __rid is true, this consumes the type id written first by __write; its value is
            // not compared.
            __is.readTypeId();
        }
        __is.startReadSlice();
        // ProfileItems must be read before the RequestResult reference, which is the order __write
        // uses.
        ProfileItems = ProfileItemListHelper.read(__is);
        // Only a patch request is queued here, and RequestResult keeps its previous value until
        // Patcher.patch runs.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        ProfileItemListHelper.write(__os, ProfileItems);
        // RequestResult goes out as an object reference, which the reader resolves later through
        // Patcher.
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public String
    ice_id()
    {
        return __ids[1];
    }

    public String
    ice_id(Ice.Current current)
    {
        return __ids[1];
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current current)
    {
        return __ids;
    }

    public boolean
    ice_isA(String s)
    {
        // Example: ice_isA with the GetProfileItemsResult id finds index 1 and returns true, while
        // the GetProfileItemsRequest or ResultContainer id is not found and gives false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Patch target for the RequestResult reference; it writes straight into the enclosing
     * instance's field.
     */
    private class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
            try
            {
                RequestResult = (ResultContainer)v;
            }
            catch(ClassCastException ex)
            {
                // If the received object is not a ResultContainer, throwUOE reports the id from
                // type() and the object's own id.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String
        type()
        {
            // This is the expected type id that throwUOE reports when the cast above fails.
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
        }
    }
}
