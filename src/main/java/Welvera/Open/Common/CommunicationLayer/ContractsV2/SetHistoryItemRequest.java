package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;
import Ice.ObjectImpl;

/**
 * Carries a single HistoryItem as an Ice class instance. Item is the only state this type adds
 * over Ice.Object.
 */
public class SetHistoryItemRequest extends ObjectImpl
{
    public SetHistoryItemRequest()
    {
    }

    public SetHistoryItemRequest(HistoryItem Item)
    {
        this.Item = Item;
    }

    /**
     * Registering this factory lets incoming instances with this type id be created empty before
     * __read fills them.
     */
    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // Checked only when assertions are enabled; otherwise any type string yields a new
            // empty instance.
            assert(type.equals(ice_staticId()));
            return new SetHistoryItemRequest();
        }

        public void
        destroy()
        {
        }
    }
    private static ObjectFactory _factory = new __F();

    /**
     * ice_isA uses binarySearch, so this array must stay in sorted order. The own id sorts after
     * "::Ice::Object" and so sits at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemRequest"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // The caller passes false when it has already consumed the type id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Item is delivered through Patcher rather than returned. It may be assigned only once the
        // referenced instance is decoded, possibly after this method returns.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        // The base slice follows this one and carries its own type id, hence true. __write emits
        // the slices in the same order: this type first, then the base.
        super.__read(__is, true);
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        // Only the BasicStream path is supported; this overload always throws.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemRequest was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(Item);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemRequest was not generated with stream support";
        throw ex;
    }



    /**
     * Return the Slice type id associated with this object.
     * The id <code>Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemRequest</code> is returned.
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
     * The id <code>Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemRequest</code> is returned.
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

    /**
     * Receives the decoded instance for Item. A null reference casts without error and leaves Item
     * null. An instance that is not a HistoryItem is reported through throwUOE with the expected
     * and actual type ids.
     */
    private class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
            try
            {
                Item = (HistoryItem)v;
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem";
        }
    }

    public HistoryItem Item;
}
