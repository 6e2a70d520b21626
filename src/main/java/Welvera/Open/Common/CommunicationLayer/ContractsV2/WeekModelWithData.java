/*
 * Extends WeekModel with per-day program data and marshals that field as its own slice ahead of
 * the inherited ones. __write writes this type's id and the ProgramsByDay slice, then delegates to
 * WeekModel.__write. __read reads the same slice and then calls super.__read with true, so the
 * WeekModel slice, colour patching included, is decoded by the superclass. The static factory
 * creates empty instances for unmarshaling, and __ids drives the identity queries.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;

public class WeekModelWithData extends WeekModel
{
    public WeekModelWithData()
    {
    }

    /**
     * Every argument except ProgramsByDay is forwarded to WeekModel's constructor.
     */
    public WeekModelWithData(int Id, String Name, String Description, Color WeekColor, ProgramIdsByDay[] ProgramIdsByDay, ProgramsByDay[] ProgramsByDay)
    {
        super(Id, Name, Description, WeekColor, ProgramIdsByDay);
        this.ProgramsByDay = ProgramsByDay;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // This check runs only when assertions are enabled.
            assert(type.equals(ice_staticId()));
            return new WeekModelWithData();
        }

        public void destroy()
        {
        }
    }
    private static ObjectFactory _factory = new __F();

    /**
     * Searched linearly by ice_isA. This type sits at index 2, so ice_id and ice_staticId use 2 here.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::WeekModel",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::WeekModelWithData",
        "::Ice::Object"
    };

    @Override
    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    @Override
    public String[] ice_ids()
    {
        return __ids;
    }

    /**
     * Returns true for the WeekModel and TimeProgramItem ids too, so an instance answers as any of
     * its base types.
     */
    @Override
    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    @Override
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    @Override
    public String ice_id(Current __current)
    {
        return __ids[2];
    }

    @Override
    public String ice_id()
    {
        return __ids[2];
    }

    public static String ice_staticId()
    {
        return __ids[2];
    }

    @Override
    public void __write(IceInternal.BasicStream __os)
    {
        // This slice is written before WeekModel's, so a reader consumes ProgramsByDay first;
        // __read follows the same order.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        ProgramsByDayListHelper.write(__os, ProgramsByDay);
        __os.endWriteSlice();
        super.__write(__os);
    }

    @Override
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // The type id is consumed here only when the caller has not already read it, which mirrors
        // WeekModel.__read, entered below with true.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        ProgramsByDay = ProgramsByDayListHelper.read(__is);
        __is.endReadSlice();
        super.__read(__is, true);
    }

    @Override
    public void __write(Ice.OutputStream __outS)
    {
        // Stream-API marshaling is not supported for this type, and both overloads always throw
        // with this reason.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::WeekModelWithData was not generated with stream support";
        throw ex;
    }

    @Override
    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::WeekModelWithData was not generated with stream support";
        throw ex;
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                WeekColor = (Color)v;
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        @Override
        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Color";
        }
    }

    /**
     * ProgramsByDayListHelper reads and writes this field, the only member of this type's own
     * slice.
     */
    public ProgramsByDay[] ProgramsByDay;
}
