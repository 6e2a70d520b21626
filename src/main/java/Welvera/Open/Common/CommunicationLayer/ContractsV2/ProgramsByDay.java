/*
 * Ice class value that pairs an int Day with an array of TimeProgram entries and is marshaled as
 * one slice on a BasicStream. The shared factory creates empty instances that __read then fills
 * in. __write and __read must keep the same order: type id, Day, the program list, then the base
 * Ice::Object slice.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ProgramsByDay extends Ice.ObjectImpl
{
    public int Day;

    public TimeProgram[] Programs;

    public ProgramsByDay()
    {
    }

    public ProgramsByDay(int Day, TimeProgram[] Programs)
    {
        this.Day = Day;
        this.Programs = Programs;
    }

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    private static Ice.ObjectFactory _factory = new Ice.ObjectFactory()
    {
        public Ice.Object
        create(String type)
        {
            // Only checked with assertions enabled; without them, any type id still yields a
            // ProgramsByDay.
            assert(type.equals(ProgramsByDay.ice_staticId()));
            return new ProgramsByDay();
        }

        public void
        destroy()
        {
        }
    };

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(Day);
        TimeProgramListHelper.write(__os, Programs);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // The caller passes false when it has already taken the type id off the stream.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Day = __is.readInt();
        Programs = TimeProgramListHelper.read(__is);
        __is.endReadSlice();
        // The base slice is read last, mirroring the order used in __write.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        // The Ice.OutputStream and Ice.InputStream overloads always throw MarshalException, so
        // only BasicStream marshaling works for this class.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramsByDay was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramsByDay was not generated with stream support";
        throw ex;
    }

    /**
     * ice_isA scans it entry by entry, so the entries need not be sorted. The first entry is this
     * type's id.
     */
    public static final String __ids[] =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramsByDay",
        "::Ice::Object"
    };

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

    public boolean
    ice_isA(String s)
    {
        // Linear membership test over the two ids; the overload below ignores its Current
        // argument.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }
}
