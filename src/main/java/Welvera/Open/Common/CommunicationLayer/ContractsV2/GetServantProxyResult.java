/*
 * Carries the outcome of a proxy lookup: the requested name, the proxy that was found, and a
 * ResultContainer describing the result. __write emits the name, the proxy and a reference to the
 * ResultContainer in one slice, followed by the base slice, and __read consumes them in that same
 * order. RequestResult is not assigned directly on read. Instead, a Patcher receives the object
 * when the stream resolves the reference, so RequestResult may still be unset when __read returns.
 * The stream-API overloads always throw.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetServantProxyResult extends Ice.ObjectImpl
{
    public GetServantProxyResult()
    {
        super();
    }

    public GetServantProxyResult(String ProxyName, Ice.ObjectPrx Proxy, ResultContainer RequestResult)
    {
        this.ProxyName = ProxyName;
        this.Proxy = Proxy;
        this.RequestResult = RequestResult;
    }

    private static class ObjectFactoryImpl implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The assert is checked only with assertions enabled; the instance it returns is empty
            // until __read fills it.
            assert(type.equals(ice_staticId()));
            return new GetServantProxyResult();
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
     * ice_isA uses binarySearch, so this array must stay in ascending order; "::Ice::Object" sorts
     * first because 'I' precedes 'W'. That places this type's own id at index 1, which
     * ice_staticId and ice_id depend on.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxyResult"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public void __read(IceInternal.BasicStream __is_, boolean __rid)
    {
        if(__rid)
        {
            __is_.readTypeId();
        }
        __is_.startReadSlice();
        ProxyName = __is_.readString();
        Proxy = __is_.readProxy();
        // The Patcher assigns RequestResult, not this line, and it may do so only after this
        // method returns.
        __is_.readObject(new Patcher());
        __is_.endReadSlice();
        super.__read(__is_, true);
    }

    public void __write(IceInternal.BasicStream __os_)
    {
        __os_.writeTypeId(ice_staticId());
        __os_.startWriteSlice();
        __os_.writeString(ProxyName);
        // The proxy must be written between the name and the object reference, because __read
        // expects exactly that sequence.
        __os_.writeProxy(Proxy);
        __os_.writeObject(RequestResult);
        __os_.endWriteSlice();
        super.__write(__os_);
    }

    public void __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxyResult was not generated with stream support";
        throw ex;
    }

    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxyResult was not generated with stream support";
        throw ex;
    }

    public String ProxyName;
    public Ice.ObjectPrx Proxy;
    public ResultContainer RequestResult;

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
        // binarySearch gives correct answers only while __ids stays sorted; adding an id out of
        // order could make a present id look absent.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                // A null reference passes the cast and leaves RequestResult null; any object that
                // is not a ResultContainer raises an unexpected-object error naming both type ids.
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
