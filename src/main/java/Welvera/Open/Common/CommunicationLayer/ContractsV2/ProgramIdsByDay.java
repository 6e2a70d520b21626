/*
 * Class value pairing an int Day with an array of program ids, marshaled by value over a
 * BasicStream. __write emits the type id, then one slice holding Day followed by ProgramIds, then
 * the base Ice.Object data. __read consumes the same fields in the same order, so the two must
 * change together. The nested factory lets the runtime create an empty instance for __read to
 * fill, and the id methods answer type queries from __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ProgramIdsByDay extends Ice.ObjectImpl
{
    public ProgramIdsByDay()
    {
    }

    public ProgramIdsByDay(int Day, int[] ProgramIds)
    {
        this.Day = Day;
        this.ProgramIds = ProgramIds;
    }

    /**
     * Returns the shared factory instance, so every caller gets the same object.
     */
    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class ProgramIdsByDayFactory implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // Only this type's id is expected, and the check runs only when assertions are
            // enabled.
            assert(type.equals(ice_staticId()));
            return new ProgramIdsByDay();
        }

        public void destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new ProgramIdsByDayFactory();

    /**
     * Sorted ascending, which the binarySearch in ice_isA needs. ice_staticId and ice_id take this
     * type's id from index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramIdsByDay"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(Day);
        // ProgramIds goes through IntListHelper right after Day. __read must keep this same order.
        Welvera.Open.Common.CommunicationLayer.ContractsV2.IntListHelper.write(__os, ProgramIds);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid is true when the caller has not yet consumed the type id. The base read is passed
        // true because the base part carries its own id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Day = __is.readInt();
        ProgramIds = Welvera.Open.Common.CommunicationLayer.ContractsV2.IntListHelper.read(__is);
        __is.endReadSlice();
        super.__read(__is, true);
    }

    /**
     * Both stream-API overloads always throw MarshalException, so only the BasicStream path can
     * marshal this type.
     */
    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramIdsByDay was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramIdsByDay was not generated with stream support";
        throw ex;
    }

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[1];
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
        // binarySearch gives a non-negative index only on an exact match. For example, the
        // ProgramIdsByDay id yields 1, and an unknown id yields a negative value and so false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public int Day;

    public int[] ProgramIds;
}
