/*
 * Extends TimeProgram with a Steps list and marshals it as an Ice class on a BasicStream. Writing
 * puts this type's id and a slice holding the steps first, then lets TimeProgram write its part.
 * Reading mirrors that order, so the step slice must be consumed before the base part. The
 * Ice.OutputStream and Ice.InputStream overloads always throw a MarshalException. A private
 * factory creates empty instances for the runtime to fill through __read.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class TimeProgramWithData extends TimeProgram
{
    public TimeProgramWithData()
    {
    }

    public TimeProgramWithData(int OperationId, String OperationStepId, String HasherItemId, String HasherItemStepId, int DaysOfWeek, int[] Days, Step[] Steps)
    {
        // The six inherited fields go to TimeProgram unchanged; only Steps is stored here.
        super(OperationId, OperationStepId, HasherItemId, HasherItemStepId, DaysOfWeek, Days);
        this.Steps = Steps;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        StepListHelper.write(__os, this.Steps);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            // __rid tells whether the type id is still unread; when the caller has already
            // consumed it, reading it again would misalign the stream.
            __is.readTypeId();
        }
        __is.startReadSlice();
        this.Steps = StepListHelper.read(__is);
        __is.endReadSlice();
        // Passes true so the base class reads a type id before its own slice, matching the layout
        // the write side produces.
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramWithData was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramWithData was not generated with stream support";
        throw ex;
    }

    public String ice_id()
    {
        return __ids[3];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[3];
    }

    public static String ice_staticId()
    {
        return __ids[3];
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
        // binarySearch is valid only because __ids is sorted; for example, ::Ice::Object is found
        // at index 0 and gives true, while an id missing from the list gives a negative index and
        // false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static final class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The factory serves only this type's id; the assert checks that when assertions are
            // enabled.
            assert(type.equals(ice_staticId()));
            return new TimeProgramWithData();
        }

        public void destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    /**
     * Kept in ascending order for binarySearch, which puts this type's own id at index 3. ice_id
     * and ice_staticId rely on that index, so adding an id can shift it.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgram",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramWithData"
    };

    /**
     * Written and read as this class's own slice through StepListHelper, ahead of the inherited
     * fields.
     */
    public Step[] Steps;
}
