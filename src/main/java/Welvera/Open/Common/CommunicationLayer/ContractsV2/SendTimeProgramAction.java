/*
 * Carries one TimeProgramAction object reference as an Ice class instance and marshals it through
 * BasicStream. Writing emits the type id, a slice with the Action reference, and then the base
 * Ice::Object slice. Reading consumes them in the same order, and a Patcher fills Action once the
 * referenced instance is decoded. The static factory lets the unmarshaller create an empty
 * instance for this type id before __read fills it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.BasicStream;

public class SendTimeProgramAction extends Ice.ObjectImpl
{
    /**
     * Holds a reference to another class instance, not a copy of it. It stays null after the
     * default constructor and is set by Patcher while reading.
     */
    public TimeProgramAction Action;

    public SendTimeProgramAction()
    {
    }

    public SendTimeProgramAction(TimeProgramAction Action)
    {
        this.Action = Action;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // Only meant for this class's own type id. With assertions disabled, any id still
            // yields an empty instance.
            assert (type.equals(ice_staticId()));
            return new SendTimeProgramAction();
        }

        public void destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    /**
     * Searched in order by ice_isA, so the entries need not be sorted. Index 0 must remain this
     * type's own id.
     */
    public static final String[] __ids =
    {
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendTimeProgramAction", "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void __read(Ice.InputStream __is, boolean __rid)
    {
        // The Ice.InputStream and Ice.OutputStream API is always rejected for this type. Only the
        // BasicStream overloads below can marshal it.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendTimeProgramAction was not generated with stream support";
        throw ex;
    }

    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendTimeProgramAction was not generated with stream support";
        throw ex;
    }

    public void __read(BasicStream __is, boolean __rid)
    {
        // __rid is false when the caller has already consumed the type id, for example to choose a
        // factory.
        if (__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // readObject defers the assignment: Patcher.patch runs once the referenced instance is
        // decoded, which may be after this method returns.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        // The base slice is read last because __write writes it after this class's slice. Swapping
        // the order would misalign the stream.
        super.__read(__is, true);
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                // A null reference casts cleanly and leaves Action null. Only a non-null object of
                // another class reaches the catch, which raises an unexpected-object error naming
                // the expected and received ids.
                Action = (TimeProgramAction) v;
            }
            catch (ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramAction";
        }
    }

    public void __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(Action);
        __os.endWriteSlice();
        super.__write(__os);
    }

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
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }
}
