/*
 * Holds a map from names to untyped proxies plus a ResultContainer, as an Ice class value sent by
 * value. __write puts the map on the stream through IServantDictionaryHelper and the container
 * through writeObject. __read sets the map at once, but it assigns RequestResult only through the
 * inner Patcher handed to readObject. The slice order in __read must mirror __write. As with the
 * request type, the Ice.OutputStream and Ice.InputStream overloads always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetServantProxiesResult extends Ice.ObjectImpl
{
    public GetServantProxiesResult()
    {
    }

    public GetServantProxiesResult(java.util.Map<String, Ice.ObjectPrx> Proxies, Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer RequestResult)
    {
        this.Proxies = Proxies;
        this.RequestResult = RequestResult;
    }

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    /**
     * The runtime uses this factory to get a blank instance, which __read then fills. destroy
     * holds no resources to release.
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
            return new GetServantProxiesResult();
        }

        @Override
        public void
        destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    /**
     * Must stay sorted for the binary searches in ice_isA. "::Ice::Object" precedes "::Welvera"
     * because 'I' comes before 'W', so this class's ID sits at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxiesResult"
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
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxiesResult was not generated with stream support";
        throw ex;
    }

    @Override
    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxiesResult was not generated with stream support";
        throw ex;
    }

    @Override
    public void
    __write(IceInternal.BasicStream __os)
    {
        // Type ID first, then this class's slice with the map and the container, and finally the
        // base slice.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        IServantDictionaryHelper.write(__os, Proxies);
        // The container is written as an object reference rather than inline, which is why reading
        // it needs a patcher.
        __os.writeObject(RequestResult);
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
        Proxies = IServantDictionaryHelper.read(__is);
        // RequestResult is filled in by the patcher once the object is read
        __is.readObject(new Patcher());
        __is.endReadSlice();
        // Passing true tells the base class to read its own type ID before its slice.
        super.__read(__is, true);
    }

    /**
     * Inner class, so patch can assign the enclosing instance's RequestResult field.
     */
    private class Patcher implements IceInternal.Patcher
    {
        public
        Patcher()
        {
        }

        @Override
        public void
        patch(Ice.Object v)
        {
            try
            {
                // Casting null succeeds, so a null reference on the stream leaves RequestResult
                // null.
                RequestResult = (Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer)v;
            }
            catch(ClassCastException ex)
            {
                // Reached only for a non-null object of another class; the error reports the
                // expected ID and the received one.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        @Override
        public String
        type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
        }
    }

    /**
     * Keys are strings. Each value is an untyped proxy that can be narrowed with checkedCast or
     * uncheckedCast.
     */
    public java.util.Map<String, Ice.ObjectPrx> Proxies;

    public Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer RequestResult;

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
