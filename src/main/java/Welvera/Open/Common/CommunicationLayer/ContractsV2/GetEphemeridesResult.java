/*
 * Carries a list of EphemerideInfoData entries and a ResultContainer, and marshals both through
 * BasicStream as one class slice followed by the base Ice::Object slice. __write emits the type
 * id, the list and the object reference in that order, and __read consumes them in the same order,
 * so the two must change together. The ResultContainer travels as a reference, so __read registers
 * a Patcher that assigns RequestResult once that instance is unmarshalled, rather than setting it
 * directly. A static factory lets the runtime create empty instances when it meets this type id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetEphemeridesResult extends Ice.ObjectImpl
{
    public GetEphemeridesResult()
    {
    }

    public GetEphemeridesResult(EphemerideInfoData[] EphemerideInfos, ResultContainer RequestResult)
    {
        this.EphemerideInfos = EphemerideInfos;
        this.RequestResult = RequestResult;
    }

    /**
     * Creates an empty instance for the runtime to fill through __read; the assert only runs when
     * assertions are enabled.
     */
    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new GetEphemeridesResult();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetEphemeridesResult",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    @Override
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid is false when the caller has already consumed the type id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        EphemerideInfos = EphemerideInfoDataListHelper.read(__is);
        // RequestResult is not assigned here; the Patcher sets it when the referenced object is
        // available, which may be after this method returns.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        // The base slice is read last because __write emits it last.
        super.__read(__is, true);
    }

    private class Patcher implements IceInternal.Patcher
    {

        @Override
        public void patch(Ice.Object v)
        {
            try
            {
                // A null v passes the cast and leaves RequestResult null; an object of another
                // class goes to the catch.
                RequestResult = (ResultContainer)v;
            }
            catch(ClassCastException ex)
            {
                // Raises an unexpected-object error that names the expected type from type() and
                // the id actually received.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        @Override
        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
        }
    }
    
    @Override
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        EphemerideInfoDataListHelper.write(__os, EphemerideInfos);
        // Writes a reference to RequestResult rather than its fields inline; the matching read
        // depends on the Patcher to resolve it.
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public EphemerideInfoData[] EphemerideInfos;

    public ResultContainer RequestResult;

    @Override
    public String ice_id()
    {
        return __ids[0];
    }

    @Override
    public String ice_id(Ice.Current current)
    {
        return __ids[0];
    }

    @Override
    public String[] ice_ids()
    {
        // Returns the static array itself, not a copy.
        return __ids;
    }

    @Override
    public String[] ice_ids(Ice.Current current)
    {
        return __ids;
    }

    @Override
    public boolean ice_isA(String s)
    {
        // A linear search is used because __ids is not in ascending order: "::Ice" sorts before
        // "::Welvera".
        return java.util.Arrays.asList(__ids).contains(s);
    }

    @Override
    public boolean ice_isA(String s, Ice.Current current)
    {
        // Same lookup as the overload without Current; the Current argument is ignored.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    @Override
    public void __read(Ice.InputStream __is, boolean __rid)
    {
        // Both Ice.InputStream and Ice.OutputStream overloads always throw MarshalException, so
        // this class can only be marshalled through BasicStream.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetEphemeridesResult was not generated with stream support";
        throw ex;
    }

    @Override
    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetEphemeridesResult was not generated with stream support";
        throw ex;
    }
}
