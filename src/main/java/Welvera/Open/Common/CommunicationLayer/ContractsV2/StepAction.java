/*
 * Holds one time-program entry (three strings and two ints on top of the time kept by
 * TimeProgramItem) and moves it through an Ice byte stream. __write emits this type's id and
 * slice, then hands over to TimeProgramItem for the base slice, and __read consumes the same
 * pieces in the same order, so the two methods must change together. The nested factory gives the
 * Ice runtime a blank instance, which __read then fills when a StepAction arrives.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class StepAction extends TimeProgramItem
{
    public StepAction()
    {
    }

    public StepAction(
        int Time,
        String Target,
        String Method,
        String Param,
        int Type,
        int State)
    {
        // Time goes to TimeProgramItem; the other five values are stored as given, with no checks.
        super(Time);
        this.Target = Target;
        this.Method = Method;
        this.Param = Param;
        this.Type = Type;
        this.State = State;
    }

    /**
     * The id of this type is always at index 0, because it comes first in __ids.
     */
    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid is true when this slice's type id is still unread in the stream, so it must be
        // skipped before the fields.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Fields are read in exactly the order __write puts them: Target, Method, Param, Type,
        // State. Reordering either side shifts every later value.
        Target = __is.readString();
        Method = __is.readString();
        Param = __is.readString();
        Type = __is.readInt();
        State = __is.readInt();
        __is.endReadSlice();
        // The base slice comes after this one, as in __write, and true has the base reader take a
        // type id first.
        super.__read(__is, true);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The id written here is __ids[0], and the reading side uses it to pick the factory that
        // builds the object.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(Target);
        __os.writeString(Method);
        __os.writeString(Param);
        __os.writeInt(Type);
        __os.writeInt(State);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * One factory instance serves every call to ice_factory.
     */
    private static Ice.ObjectFactory _factory = new __F();

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The check runs only with assertions enabled; without them any type string yields a
            // new StepAction.
            assert(type.equals(ice_staticId()));
            // Fields stay null or zero until the stream calls __read on this instance.
            return new StepAction();
        }

        public void destroy()
        {
        }
    }

    public String Target;

    public String Method;

    public String Param;

    public int Type;

    public int State;

    /**
     * ice_isA searches this list linearly, so its order is free. ice_staticId and ice_id rely on
     * this type's id sitting at index 0.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::StepAction",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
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
        // A linear search over the three ids. For example, the TimeProgramItem id returns true, so
        // a StepAction also passes as its base type.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public void __write(Ice.OutputStream __outS)
    {
        // Every call throws, so only the IceInternal.BasicStream overloads move this type's data.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::StepAction was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::StepAction was not generated with stream support";
        throw ex;
    }
}
