/*
 * Pairs a ProfileItem reference with an integer Operation code. Both are marshaled in one slice,
 * followed by Ice.ObjectImpl's data. Item travels as an object reference rather than inline, so on
 * reading it is assigned through the inner Patcher rather than directly. The factory and the
 * type-query methods follow the same pattern as ProfileItem.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ProfileItemOperation extends Ice.ObjectImpl
{
    public ProfileItemOperation()
    {
    }

    public ProfileItemOperation(ProfileItem Item, int Operation)
    {
        // Item is stored by reference, not copied, and may be null.
        this.Item = Item;
        this.Operation = Operation;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static final class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // With assertions off, any type id yields an empty operation with a null Item and
            // Operation 0.
            assert(type.equals(ice_staticId()));
            return new ProfileItemOperation();
        }

        public void
        destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
         // This overload and the OutputStream one always throw; only the BasicStream overloads
         // marshal Item and Operation.
         Ice.MarshalException ex = new Ice.MarshalException();
         ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItemOperation was not generated with stream support";
         throw ex;
    }

    public void
    __write(Ice.OutputStream __os)
    {
         Ice.MarshalException ex = new Ice.MarshalException();
         ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItemOperation was not generated with stream support";
         throw ex;
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Item is not read in place. The Patcher assigns it when the stream supplies the object.
        // Operation comes next because __write puts the reference before the int.
        __is.readObject(new Patcher());
        Operation = __is.readInt();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // The order must match __read: first the Item reference, then Operation.
        __os.writeObject(Item);
        __os.writeInt(Operation);
        __os.endWriteSlice();
        super.__write(__os);
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
            try
            {
                // An object of an unrelated class raises an unexpected-object error built from
                // type(); null casts without error and leaves Item null.
                Item = (ProfileItem)v;
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String
        type()
        {
            // A literal that must stay equal to ProfileItem.ice_staticId() so that the error names
            // the right type.
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItem";
        }
    }

    /**
     * Searched linearly in ice_isA, so order does not matter. Element 0 is returned as this type's id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItemOperation",
        "::Ice::Object"
    };

    public boolean ice_isA(String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * May be null or any ProfileItem subclass, such as ProfileExtension, because the Patcher's
     * cast accepts subclasses.
     */
    public ProfileItem Item;

    /**
     * No range is enforced; any int is marshaled as is.
     */
    public int Operation;
}
