/*
 * Carries a request's data across the Ice protocol: a list of int sequence ids and two boolean
 * flags. A sender fills it through the full constructor, and __write sends the type id, one slice
 * with the three fields and then the base Ice.Object part. On the receiving side the shared
 * factory makes an empty instance and __read fills it in the same order. The identity methods all
 * answer from __ids, and the Ice.InputStream/OutputStream overloads always throw MarshalException
 * instead of marshaling.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetAutomationsPropertiesRequest extends Ice.ObjectImpl
{
    public GetAutomationsPropertiesRequest()
    {
    }

    public GetAutomationsPropertiesRequest(int[] SequenceIds, boolean WithServerProperties, boolean WithSequenceProperties)
    {
        this.SequenceIds = SequenceIds;
        this.WithServerProperties = WithServerProperties;
        this.WithSequenceProperties = WithSequenceProperties;
    }

    /**
     * One stateless factory instance, handed out by ice_factory, serves every create call.
     */
    private static Ice.ObjectFactory factory = new Factory();

    private static class Factory implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The check runs only when assertions are enabled; without it, any type string gets a
            // new empty request.
            assert type.equals(ice_staticId());
            // Fields stay at Java defaults (null array, both flags false) until __read fills them.
            return new GetAutomationsPropertiesRequest();
        }

        public void destroy()
        {
        }
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return factory;
    }

    /**
     * Not sorted ("::Ice::Object" sorts before "::Welvera..."), so ice_isA searches it linearly.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAutomationsPropertiesRequest",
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
        // This field order is the wire format: __read must consume the sequence ids, then the
        // server flag, then the sequence flag, or every later value is misread.
        IntListHelper.write(__os, SequenceIds);
        __os.writeBool(WithServerProperties);
        __os.writeBool(WithSequenceProperties);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // When false, the caller has already consumed the type id before calling this method.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        SequenceIds = IntListHelper.read(__is);
        WithServerProperties = __is.readBool();
        WithSequenceProperties = __is.readBool();
        __is.endReadSlice();
        // Passes true so that the base part reads its own type id.
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __out)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAutomationsPropertiesRequest was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __in, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAutomationsPropertiesRequest was not generated with stream support";
        throw ex;
    }

    public int[] SequenceIds;

    public boolean WithServerProperties;

    public boolean WithSequenceProperties;
}
