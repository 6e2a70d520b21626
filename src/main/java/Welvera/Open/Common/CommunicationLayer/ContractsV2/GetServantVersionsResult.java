/*
 * Reports the communication layer version together with a map of servant versions, keyed and
 * valued by strings, plus a ResultContainer describing the outcome. __write emits the version
 * string, the map through StringDictionaryHelper, and a ResultContainer reference in one slice,
 * then the base slice. __read consumes them in that order. RequestResult arrives through a Patcher
 * when the stream resolves the reference, so it may be unset until after __read returns. The
 * InputStream and OutputStream overloads always throw.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetServantVersionsResult extends Ice.ObjectImpl
{
    public GetServantVersionsResult()
    {
        super();
    }

    public GetServantVersionsResult(String CommunicationLayerVersion, java.util.Map<String, String> ServantVersions, ResultContainer RequestResult)
    {
        this.CommunicationLayerVersion = CommunicationLayerVersion;
        this.ServantVersions = ServantVersions;
        this.RequestResult = RequestResult;
    }

    private static class ObjectFactoryImpl implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The assert runs only with assertions enabled; the returned instance has null fields
            // until __read fills it.
            assert(type.equals(ice_staticId()));
            return new GetServantVersionsResult();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory factory = new ObjectFactoryImpl();

    public static Ice.ObjectFactory ice_factory()
    {
        return factory;
    }

    /**
     * ice_isA scans this array in full; __ids[0] must stay this type's own id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantVersionsResult", 
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void __read(IceInternal.BasicStream __is_, boolean __rid)
    {
        if(__rid)
        {
            // When __rid is true the type id has not been consumed yet, so it is read and
            // discarded before the slice.
            __is_.readTypeId();
        }
        __is_.startReadSlice();
        CommunicationLayerVersion = __is_.readString();
        // The map is decoded by StringDictionaryHelper and must sit between the version string and
        // the object reference, matching __write.
        ServantVersions = StringDictionaryHelper.read(__is_);
        // The Patcher assigns RequestResult, possibly after this method has returned.
        __is_.readObject(new Patcher());
        __is_.endReadSlice();
        // true makes the base read the Ice::Object type id that super.__write emits.
        super.__read(__is_, true);
    }

    public void __write(IceInternal.BasicStream __os_)
    {
        __os_.writeTypeId(ice_staticId());
        __os_.startWriteSlice();
        __os_.writeString(CommunicationLayerVersion);
        // The order of writes here defines the wire layout, so any change must be mirrored in
        // __read.
        StringDictionaryHelper.write(__os_, ServantVersions);
        __os_.writeObject(RequestResult);
        __os_.endWriteSlice();
        super.__write(__os_);
    }

    public void __read(Ice.InputStream __is, boolean __rid)
    {
        // Always fails: only the BasicStream pair marshals this type.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantVersionsResult was not generated with stream support";
        throw ex;
    }

    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantVersionsResult was not generated with stream support";
        throw ex;
    }

    public String CommunicationLayerVersion;
    public java.util.Map<String, String> ServantVersions;
    public ResultContainer RequestResult;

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
        // contains compares every entry with equals, so a null or unknown id simply returns false.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                // A null reference passes the cast and leaves RequestResult null; an object of any
                // other class raises an unexpected-object error naming the expected and actual
                // ids.
                RequestResult = (ResultContainer)v;
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
       }
    }
}
