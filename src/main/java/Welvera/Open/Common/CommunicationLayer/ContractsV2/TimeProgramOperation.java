/*
 * Defines a class value that pairs an int Operation code with a TimeProgramItem, plus the type ids
 * and the factory that Ice uses to recreate it while unmarshalling. __write emits the type id,
 * then one slice holding Operation and a reference to Item, then the base slice. __read consumes
 * the same order and leaves Item to the inner Patcher, which sets it once the referenced object is
 * decoded. The Ice.OutputStream and Ice.InputStream variants always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class TimeProgramOperation extends Ice.ObjectImpl
{
    public TimeProgramOperation()
    {
    }

    public TimeProgramOperation(int Operation, TimeProgramItem Item)
    {
        this.Operation = Operation;
        this.Item = Item;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _F;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The factory is meant only for this type id; with assertions enabled, a call for any
            // other id fails here.
            assert(type.equals(ice_staticId()));
            return new TimeProgramOperation();
        }

        public void destroy()
        {
        }
    }

    /**
     * One shared factory instance is returned by every ice_factory call.
     */
    private static Ice.ObjectFactory _F = new __F();

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramOperation",
        "::Ice::Object"
    };

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public boolean ice_isA(String s)
    {
        // __ids is not sorted ("::Ice::Object" sorts before "::Welvera..."), so it is searched
        // linearly.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The type id precedes the slice; __read reads it only when __rid is true, otherwise the
        // caller has already consumed it.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(Operation);
        // Item goes out as an object reference, not as inline fields, so a null Item or one shared
        // by several operations is encoded by reference.
        __os.writeObject(Item);
        __os.endWriteSlice();
        // The base slice comes last, the same order __read uses; changing one side without the
        // other breaks decoding.
        super.__write(__os);
    }

    @Override
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Operation = __is.readInt();
        // Item is not assigned here; the Patcher sets it when the stream resolves the reference,
        // which can happen after this method returns.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        // Passing true makes the base reader consume its own type id.
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
        // Only the BasicStream path works; marshalling through the public stream API always fails
        // with this exception.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramOperation was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramOperation was not generated with stream support";
        throw ex;
    }

    /**
     * The code sends this int as-is and gives no meaning to its values.
     */
    public int Operation;

    public TimeProgramItem Item;

    /**
     * Patcher writes into the enclosing instance's Item; an object of another class makes throwUOE
     * report the expected TimeProgramItem id and the id that was received.
     */
    private class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
        try
        {
            Item = (TimeProgramItem)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem";
    }
}
}
