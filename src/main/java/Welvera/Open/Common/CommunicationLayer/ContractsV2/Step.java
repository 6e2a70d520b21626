/*
 * A TimeProgramItem subtype that adds a mode, an hour string, a state and a list of StepAction
 * values, and marshals them with the Ice BasicStream protocol. The read takes this class's slice
 * in the order Mode, Hour, State, StepActions and then passes control to the base class, which
 * reads Position. The write emits the type id and the same four fields in the same order before
 * the base data. The factory builds an empty Step for the decoder to fill.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class Step extends TimeProgramItem
{
    public Step()
    {
    }

    public Step(int Position, int Mode, String Hour, int State, StepAction[] StepActions)
    {
        // Position is a base-class field, so it is set through super.
        super(Position);
        this.Mode = Mode;
        this.Hour = Hour;
        this.State = State;
        this.StepActions = StepActions;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The assert checks the requested id only when assertions are enabled.
            assert(type.equals(ice_staticId()));
            return new Step();
        }

        public void destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    /**
     * Lists "...::Step" first, then "...::TimeProgramItem", then "::Ice::Object". The array is not
     * sorted, so ice_isA checks every entry and finds every ancestor whatever the order.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Step",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void
    __read(IceInternal.BasicStream __os, boolean __rid)
    {
        if(__rid)
        {
            __os.readTypeId();
        }
        __os.startReadSlice();
        // These four reads must match the write order exactly. Swapping the two ints would
        // silently exchange Mode and State.
        Mode = __os.readInt();
        Hour = __os.readString();
        State = __os.readInt();
        StepActions = StepActionListHelper.read(__os);
        __os.endReadSlice();
        // Position is in the base slice, which follows this one on the wire, so it is read last.
        super.__read(__os, true);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(Mode);
        __os.writeString(Hour);
        __os.writeInt(State);
        // The action list is written inside this slice, before the base data and after State.
        StepActionListHelper.write(__os, StepActions);
        __os.endWriteSlice();
        // The most derived slice is written first and the base last, matching the read.
        super.__write(__os);
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Step was not generated with stream support";
        throw ex;
    }

    public void
    __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Step was not generated with stream support";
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
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public int Mode;

    /**
     * Kept as text; nothing here parses or checks its format.
     */
    public String Hour;

    public int State;

    /**
     * Filled from StepActionListHelper on a read and written by the same helper.
     */
    public StepAction[] StepActions;
}
