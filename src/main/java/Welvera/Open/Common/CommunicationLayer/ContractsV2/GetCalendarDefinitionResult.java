/*
 * Carries the answer to a calendar-definition request over Ice: a CalendarDefinition and a
 * ResultContainer, both Ice class instances. __write sends each by reference through writeObject
 * inside one slice. __read cannot assign them directly, because the stream may deliver the
 * instances later, so it registers one Patcher per field and the stream calls patch once each
 * object is available. The factory supplies the empty instance that __read fills, and the
 * stream-API overloads always throw.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetCalendarDefinitionResult extends Ice.ObjectImpl
{
    public GetCalendarDefinitionResult()
    {
    }

    public GetCalendarDefinitionResult(CalendarDefinition Calendar, ResultContainer RequestResult)
    {
        this.Calendar = Calendar;
        this.RequestResult = RequestResult;
    }

    private static Ice.ObjectFactory factory = new Factory();

    private static class Factory implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            assert type.equals(ice_staticId());
            return new GetCalendarDefinitionResult();
        }

        public void destroy()
        {
        }
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return factory;
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetCalendarDefinitionResult",
        "::Ice::Object"
    };

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Ice.Current current)
    {
        return __ids[0];
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current current)
    {
        return __ids;
    }

    public boolean ice_isA(String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // Calendar is written before RequestResult, and the patcher indexes in __read (0 then 1)
        // must follow this same order.
        __os.writeObject(Calendar);
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // After these calls return, Calendar and RequestResult may still be unset until the stream
        // finishes reading the referenced objects.
        __is.readObject(new Patcher(0));
        __is.readObject(new Patcher(1));
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __out)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetCalendarDefinitionResult was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __in, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetCalendarDefinitionResult was not generated with stream support";
        throw ex;
    }

    public CalendarDefinition Calendar;

    public ResultContainer RequestResult;

    /**
     * There is one patcher per member: the int given at construction selects which field the
     * delivered object lands in, e.g. Patcher(1) stores into RequestResult.
     */
    private class Patcher implements IceInternal.Patcher
    {
        Patcher(int member)
        {
            _member = member;
        }

        public void patch(Ice.Object v)
        {
            try
            {
                switch(_member)
                {
                case 0:
                    // The expected type id is recorded before the cast so that, if the cast fails,
                    // type() reports what was expected rather than null.
                    _typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::CalendarDefinition";
                    Calendar = (CalendarDefinition)v;
                    break;
                case 1:
                    _typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
                    RequestResult = (ResultContainer)v;
                    break;
                }
            }
            catch(ClassCastException ex)
            {
                // Throws the unexpected-object error naming the expected id and the id of the
                // object the stream actually delivered.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return _typeId;
        }

        private int _member;
        private String _typeId;
    }
}
