package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;
import Ice.ObjectImpl;

/**
 * Carries an array of HistoryItem as one Ice class instance.
 */
public class SetHistoryItemsRequest extends ObjectImpl
{
    public SetHistoryItemsRequest()
    {
    }

    public SetHistoryItemsRequest(HistoryItem[] Items)
    {
        this.Items = Items;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // Checked only when assertions are enabled; otherwise every type string yields a new
            // empty instance.
            assert(type.equals(ice_staticId()));
            return new SetHistoryItemsRequest();
        }

        public void
        destroy()
        {
        }
    }
    private static ObjectFactory _factory = new __F();

    /**
     * Kept sorted for the binarySearch in ice_isA. The own id sorts after "::Ice::Object", so it
     * is at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemsRequest"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Items takes the helper's return value directly, not a value delivered through a patcher.
        Items = HistoryItemListHelper.read(__is);
        __is.endReadSlice();
        // The base slice follows with its own type id, hence true. __write emits the slices in the
        // same order.
        super.__read(__is, true);
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        // Only the BasicStream path is supported; this overload always throws MarshalException.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemsRequest was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        HistoryItemListHelper.write(__os, Items);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemsRequest was not generated with stream support";
        throw ex;
    }



    /**
     * Return the Slice type id associated with this object.
     * The id <code>Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemsRequest</code> is returned.
     *
     * @return The Slice type id.
     **/
    @Override
    public String ice_id()
    {
    return __ids[1];
    }

    /**
     * Return the Slice type id associated with this object.
     * The id <code>Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemsRequest</code> is returned.
     * @param current The Current object for the invocation.
     * @return The Slice type id.
     **/
    @Override
    public String ice_id(Current current)
    {
    return __ids[1];
    }

    /**
     * Return the Slice type ids of the interfaces supported by this object.
     * @return The Slice type ids.
     *
     **/
    @Override
    public String[] ice_ids()
    {
    // Returns the shared __ids array itself. Altering its contents would change what ice_isA and
    // ice_id report.
    return __ids;
    }

    /**
     * Return the Slice type ids of the interfaces supported by this object.
     * @param current The Current object for the invocation.
     * @return The Slice type ids.
     *
     **/
    @Override
    public String[] ice_ids(Current current)
    {
    return __ids;
    }


    /**
     * Determine whether the class is a subclass of the type specified by the given Slice type ID.
     * This operation throws if id is null.
     **/
    @Override
    public boolean ice_isA(String id)
    {
    return java.util.Arrays.binarySearch(__ids, id) >= 0;
    }

    /**
     * Determine whether the class is a subclass of the type specified by the given Slice type ID.
     * This operation throws if id is null.
     **/
    @Override
    public boolean ice_isA(String id, Current current)
    {
    return java.util.Arrays.binarySearch(__ids, id) >= 0;
    }

    public HistoryItem[] Items;
}
