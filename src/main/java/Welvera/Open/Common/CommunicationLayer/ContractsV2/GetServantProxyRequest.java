/*
 * Carries a single proxy name as an Ice class value that can be sent over the wire. The shared
 * factory creates empty instances, and __read then fills them from a BasicStream. __write emits
 * one string slice followed by the base Ice::Object slice, so __read must consume the fields in
 * exactly that order. The InputStream and OutputStream overloads always throw instead of
 * marshaling.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetServantProxyRequest extends Ice.ObjectImpl
{
    public GetServantProxyRequest()
    {
        super();
    }

    public GetServantProxyRequest(String ProxyName)
    {
        this.ProxyName = ProxyName;
    }

    private static class ObjectFactoryImpl implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The assert runs only when assertions are enabled; otherwise any type string yields a
            // fresh instance whose ProxyName stays null until __read sets it.
            assert(type.equals(ice_staticId()));
            return new GetServantProxyRequest();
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
     * ice_isA checks each entry of this array in turn, so its order does not matter.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxyRequest", 
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void __read(IceInternal.BasicStream __is_, boolean __rid)
    {
        // When __rid is true the caller has not yet consumed the type id, so it is read and
        // discarded here before the slice is opened.
        if(__rid)
        {
            __is_.readTypeId();
        }
        __is_.startReadSlice();
        ProxyName = __is_.readString();
        __is_.endReadSlice();
        // Passing true makes the base class read its own type id, which matches the type id that
        // super.__write emits after this slice.
        super.__read(__is_, true);
    }

    public void __write(IceInternal.BasicStream __os_)
    {
        __os_.writeTypeId(ice_staticId());
        __os_.startWriteSlice();
        __os_.writeString(ProxyName);
        __os_.endWriteSlice();
        super.__write(__os_);
    }

    public void __read(Ice.InputStream __is, boolean __rid)
    {
        // Always fails: only the BasicStream pair above can marshal this type.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxyRequest was not generated with stream support";
        throw ex;
    }

    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxyRequest was not generated with stream support";
        throw ex;
    }

    public String ProxyName;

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

}
