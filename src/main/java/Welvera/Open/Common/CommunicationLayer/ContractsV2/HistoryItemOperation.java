/*
 * Ice class pairing an integer Operation code with a HistoryItem. The BasicStream path writes a
 * type id, one slice holding the int and then the Item reference, and the base-class state; the
 * Ice.InputStream and Ice.OutputStream overloads always throw. Item is set through the inner
 * Patcher, so it may be assigned after __read returns.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class HistoryItemOperation extends Ice.ObjectImpl
{
    /**
     * Marshaled as a plain 32-bit int ahead of Item.
     */
    public int Operation;

    public HistoryItem Item;

    public HistoryItemOperation()
    {
    }

    public HistoryItemOperation(int Operation, HistoryItem Item)
    {
        this.Operation = Operation;
        this.Item = Item;
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemOperation was not generated with stream support";
        throw ex;
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // True when the caller has not already consumed the type id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Field order must match __write: Operation first, then Item.
        Operation = __is.readInt();
        __is.readObject(new Patcher());
        __is.endReadSlice();
        // Base-class state follows this slice; true makes the base read its own type id.
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemOperation was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(Operation);
        // Item is written as an object reference, so null is allowed and a shared instance is
        // written once.
        __os.writeObject(Item);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Ice.Current current)
    {
        return __ids[0];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current current)
    {
        return __ids;
    }

    public boolean ice_isA(String s)
    {
        // A linear search is used because __ids is not kept in sorted order.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // Checked only when assertions are enabled; otherwise any requested id gets a new
            // HistoryItemOperation.
            assert(type.equals(ice_staticId()));
            return new HistoryItemOperation();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    /**
     * Index 0 must stay this type's id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemOperation",
        "::Ice::Object"
    };

    /**
     * Assigns Item once the referenced object has been decoded, rejecting objects of another
     * class.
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

        public String
        type()
        {
            // Expected type id reported in the mismatch error.
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem";
        }
    }
}
