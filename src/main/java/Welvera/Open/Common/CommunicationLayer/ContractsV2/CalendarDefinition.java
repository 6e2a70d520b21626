/*
 * Ice class value made of three int fields (CurrentWeek, DefaultWeek, State) and three arrays of
 * TimeProgram, WeekModel and ProgramException. On a BasicStream it is written as its type id
 * followed by one slice of these fields, then the base Ice.Object slice, and __read consumes them
 * in the same order, so the two methods must stay in step. The Ice.OutputStream and
 * Ice.InputStream variants always throw MarshalException. The object returned by ice_factory
 * creates empty instances for __read to fill.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class CalendarDefinition extends Ice.ObjectImpl
{
    public CalendarDefinition()
    {
    }

    /**
     * The arrays are stored by reference, so later changes made by the caller to them show through
     * this object.
     */
    public CalendarDefinition(int CurrentWeek, int DefaultWeek, int State, TimeProgram[] Programs, WeekModel[] Weeks, ProgramException[] Exceptions)
    {
        this.CurrentWeek = CurrentWeek;
        this.DefaultWeek = DefaultWeek;
        this.State = State;
        this.Programs = Programs;
        this.Weeks = Weeks;
        this.Exceptions = Exceptions;
    }

    public boolean
    ice_isA(String s)
    {
        // __ids is not sorted ("::Ice::Object" sorts before "::Welvera..."), so it is searched
        // linearly.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // Same check as the one-argument form; the Current argument is not used.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String
    ice_id()
    {
        return __ids[0];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The type id goes ahead of the slice so the reading side knows which class to instantiate
        // before reading fields.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // The stream carries no field names, so this order must match __read exactly; swapping two
        // of the ints would silently exchange their values.
        __os.writeInt(CurrentWeek);
        __os.writeInt(DefaultWeek);
        __os.writeInt(State);
        TimeProgramListHelper.write(__os, Programs);
        WeekModelListHelper.write(__os, Weeks);
        ProgramExceptionListHelper.write(__os, Exceptions);
        __os.endWriteSlice();
        // The base Ice.Object slice is written only after this class's slice is closed.
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // False means the caller has already consumed the type id, so it must not be read a second
        // time.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        CurrentWeek = __is.readInt();
        DefaultWeek = __is.readInt();
        State = __is.readInt();
        Programs = TimeProgramListHelper.read(__is);
        Weeks = WeekModelListHelper.read(__is);
        Exceptions = ProgramExceptionListHelper.read(__is);
        __is.endReadSlice();
        // Passing true makes the base class read its own type id before its slice.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        // Only BasicStream marshalling works for this class; this stream API fails on every call.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::CalendarDefinition was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::CalendarDefinition was not generated with stream support";
        throw ex;
    }

    public int CurrentWeek;

    public int DefaultWeek;

    public int State;

    public TimeProgram[] Programs;

    public WeekModel[] Weeks;

    public ProgramException[] Exceptions;

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::CalendarDefinition",
        "::Ice::Object"
    };

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    private static final class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assert runs only with assertions enabled; without them any type string still
            // yields a CalendarDefinition.
            assert(type.equals(ice_staticId()));
            return new CalendarDefinition();
        }

        public void
        destroy()
        {
        }
    }

    /**
     * One shared factory serves every request, which works because __F has no fields.
     */
    private static Ice.ObjectFactory _factory = new __F();
}
