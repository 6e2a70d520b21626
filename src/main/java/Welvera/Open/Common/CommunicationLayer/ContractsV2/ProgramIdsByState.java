/*
 * Class value pairing an int State with an array of program ids, marshaled by value over a
 * BasicStream. __write emits the type id, one slice with State and then ProgramIds, and then the
 * base Ice.Object data, and __read mirrors that order exactly. The nested factory supplies empty
 * instances for the runtime to fill through __read. The id methods answer type queries from __ids,
 * with this type's id at index 0.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ProgramIdsByState extends Ice.ObjectImpl
{
    public ProgramIdsByState()
    {
    }

    public ProgramIdsByState(int State, int[] ProgramIds)
    {
        this.State = State;
        this.ProgramIds = ProgramIds;
    }

    /**
     * Hands out the single shared factory instance.
     */
    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class ProgramIdsByStateFactory implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // Only this type's id is expected, and the check runs only with assertions enabled.
            assert(type.equals(ice_staticId()));
            return new ProgramIdsByState();
        }

        public void destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new ProgramIdsByStateFactory();

    /**
     * ice_staticId and ice_id read this type's id from index 0, so this order must stay.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramIdsByState",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(State);
        // ProgramIds follows State inside the same slice, and __read reads them in that order.
        Welvera.Open.Common.CommunicationLayer.ContractsV2.IntListHelper.write(__os, ProgramIds);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid tells whether the type id is still unread. The base read gets true because the
        // base part carries its own id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        State = __is.readInt();
        ProgramIds = Welvera.Open.Common.CommunicationLayer.ContractsV2.IntListHelper.read(__is);
        __is.endReadSlice();
        super.__read(__is, true);
    }

    /**
     * Both stream-API overloads always throw MarshalException, so this type marshals only through
     * BasicStream.
     */
    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramIdsByState was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramIdsByState was not generated with stream support";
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

    /**
     * A linear lookup is used, so __ids need not be sorted.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        // For example, "::Ice::Object" is found at index 1 and returns true, while any id absent
        // from __ids returns false.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public int State;

    public int[] ProgramIds;
}
