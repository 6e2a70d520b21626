package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * A time program: its name, description, icon, state and the ids of its steps. It travels by value;
 * its own slice is written ahead of the TimeProgramItem slice.
 */
public class TimeProgram extends TimeProgramItem
{
    public TimeProgram()
    {
    }

    /**
     * The first 1 arguments belong to TimeProgramItem and are passed up unchanged.
     */
    public TimeProgram(int Id, String Name, String Description, String Icon, int State, int[] StepIds)
    {
        super(Id);
        this.Name = Name;
        this.Description = Description;
        this.Icon = Icon;
        this.State = State;
        this.StepIds = StepIds;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new TimeProgram();
        }

        public void
        destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    /**
     * Sorted for the binarySearch in ice_isA ("::Ice::Object" sorts first), so this type's own id
     * is at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgram",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem"
    };

    public boolean
    ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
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
        return __ids[1];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(Name);
        __os.writeString(Description);
        __os.writeString(Icon);
        __os.writeInt(State);
        IntListHelper.write(__os, StepIds);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        // Fields are read in the order __write wrote them.
        __is.startReadSlice();
        Name = __is.readString();
        Description = __is.readString();
        Icon = __is.readString();
        State = __is.readInt();
        StepIds = IntListHelper.read(__is);
        __is.endReadSlice();
        // The base slice follows with its own type id, hence true.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgram was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgram was not generated with stream support";
        throw ex;
    }

    public String Name;

    public String Description;

    public String Icon;

    public int State;

    public int[] StepIds;
}
