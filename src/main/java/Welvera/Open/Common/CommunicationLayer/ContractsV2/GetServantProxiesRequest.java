/*
 * Carries a list of proxy names as an Ice class value that is sent by value. When decoding, the
 * runtime gets a blank instance from the factory and fills ProxyNames by calling __read. __read
 * must consume the slices in the same order __write produced them. The Ice.OutputStream and
 * Ice.InputStream overloads always throw MarshalException, so only the BasicStream overloads can
 * marshal this type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetServantProxiesRequest extends Ice.ObjectImpl
{
    public GetServantProxiesRequest()
    {
    }

    public GetServantProxiesRequest(String[] ProxyNames)
    {
        this.ProxyNames = ProxyNames;
    }

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    /**
     * create returns an empty instance whose field is set afterwards by __read. The assert fires
     * only when assertions are enabled.
     */
    private static class __F implements Ice.ObjectFactory
    {
        public __F()
        {
        }

        @Override
        public Ice.Object
        create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new GetServantProxiesRequest();
        }

        @Override
        public void
        destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    /**
     * ice_isA uses binary search, so this array must stay sorted. "::Ice::Object" sorts first
     * because 'I' precedes 'W', which puts this class's own ID at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxiesRequest"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    @Override
    public void
    __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxiesRequest was not generated with stream support";
        throw ex;
    }

    @Override
    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxiesRequest was not generated with stream support";
        throw ex;
    }

    @Override
    public void
    __write(IceInternal.BasicStream __os)
    {
        // Writes the type ID, then this class's slice holding ProxyNames, then the base slice
        // through super. __read expects exactly this order.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        StringListHelper.write(__os, ProxyNames);
        __os.endWriteSlice();
        super.__write(__os);
    }

    @Override
    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            // __rid is false when the caller has already consumed the type ID.
            __is.readTypeId();
        }
        __is.startReadSlice();
        ProxyNames = StringListHelper.read(__is);
        __is.endReadSlice();
        // Passing true makes the base class read its own type ID before its slice.
        super.__read(__is, true);
    }

    public String[] ProxyNames;

    @Override
    public String ice_id()
    {
        return __ids[1];
    }

    @Override
    public String ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    @Override
    public String[] ice_ids()
    {
        return __ids;
    }

    @Override
    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    @Override
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    @Override
    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }
}
