/*
 * Ice class value that pairs an int State with an array of TimeProgram entries and is marshaled as
 * one slice on a BasicStream. The shared factory creates empty instances for __read to fill in.
 * __write and __read must agree on the order: type id, State, the program list, then the base
 * Ice::Object slice.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ProgramsByState extends Ice.ObjectImpl
{
    public int State;

    public TimeProgram[] Programs;

    public ProgramsByState()
    {
    }

    public ProgramsByState(int State, TimeProgram[] Programs)
    {
        this.State = State;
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
            // Checked only with assertions enabled; otherwise any type id still produces a
            // ProgramsByState.
            assert(type.equals(ProgramsByState.ice_staticId()));
            return new ProgramsByState();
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
        __os.writeInt(State);
        TimeProgramListHelper.write(__os, Programs);
        __os.endWriteSlice();
        super.__write(__os);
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
        State = __is.readInt();
        Programs = TimeProgramListHelper.read(__is);
        __is.endReadSlice();
        // The base slice comes last, matching the order in __write.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        // The Ice.OutputStream and Ice.InputStream overloads always throw MarshalException, so
        // this class can be marshaled only through BasicStream.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramsByState was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramsByState was not generated with stream support";
        throw ex;
    }

    /**
     * ice_isA scans the whole array, so the order does not matter. This type's own id stays first,
     * since ice_staticId and ice_id return __ids[0].
     */
    public static final String __ids[] =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramsByState",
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
