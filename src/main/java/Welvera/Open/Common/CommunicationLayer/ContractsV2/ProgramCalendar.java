/*
 * Class-type value with three int fields added to TimeProgramItem, plus the factory, type ids and
 * marshaling the Ice runtime uses to send it by value. Writing emits this type's slice before the
 * base slice, and reading consumes them in that same order, so the field order in __read and
 * __write must stay identical. Only the BasicStream path works; the Ice.InputStream and
 * Ice.OutputStream overloads always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectFactory;

public class ProgramCalendar extends Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramItem
{
    public int CurrentWeek;

    public int DefaultWeek;

    public int State;

    public ProgramCalendar()
    {
    }

    /**
     * ID is passed on to the TimeProgramItem constructor; the other three fields are set here.
     */
    public ProgramCalendar(int ID, int CurrentWeek, int DefaultWeek, int State)
    {
        super(ID);
        this.CurrentWeek = CurrentWeek;
        this.DefaultWeek = DefaultWeek;
        this.State = State;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    /**
     * Factory returned by ice_factory; create yields a blank instance that __read then fills. The
     * assert is checked only when assertions are enabled.
     */
    private static class __F implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new ProgramCalendar();
        }

        public void destroy()
        {
        }
    }
    private static ObjectFactory _factory = new __F();

    /**
     * Ids are listed most-derived first; ice_id and ice_staticId return the first one.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramCalendar",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * __rid is false when the caller has already consumed this type id. The base slice is read
     * with true because __write writes the base's own type id before that slice.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        CurrentWeek = __is.readInt();
        DefaultWeek = __is.readInt();
        State = __is.readInt();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    /**
     * Stream-API unmarshaling is not supported for this type and always fails.
     */
    public void __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramCalendar was not generated with stream support";
        throw ex;
    }

    /**
     * Writes the type id, then this slice's three ints in the same order __read expects, then the
     * base type's part through super.__write.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(CurrentWeek);
        __os.writeInt(DefaultWeek);
        __os.writeInt(State);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * Stream-API marshaling is not supported for this type and always fails.
     */
    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramCalendar was not generated with stream support";
        throw ex;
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
        // __ids is not kept in ascending order, so a linear search is used.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    /**
     * Same search as the one-argument form; the Current is not used.
     */
    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }
}
