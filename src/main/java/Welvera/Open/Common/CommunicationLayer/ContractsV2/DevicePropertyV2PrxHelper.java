/*
 * Turns generic Ice proxies into DevicePropertyV2Prx proxies and carries them through Ice streams.
 * The checked casts ask the remote object, through ice_isA with the id from ice_staticId, whether
 * it supports this interface before wrapping it. The unchecked casts wrap without asking. Each
 * wrap creates a fresh helper that copies the source proxy's state with __copyFrom, and __read
 * uses the same wrapping for proxies read off the wire.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DevicePropertyV2PrxHelper extends Ice.ObjectPrxHelperBase implements DevicePropertyV2Prx
{
    /**
     * Type ids this interface answers to; ice_staticId reads index 1, so reordering the array
     * changes the id every checked cast sends.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceProperty",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicePropertyV2",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public static DevicePropertyV2Prx checkedCast(Ice.ObjectPrx __obj)
    {
        DevicePropertyV2Prx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already implements the interface is returned as is, with no remote
                // call. Other proxies fall through to the ice_isA round trip below, and an object
                // that answers false yields null.
                __d = (DevicePropertyV2Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    DevicePropertyV2PrxHelper __h = new DevicePropertyV2PrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DevicePropertyV2Prx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        DevicePropertyV2Prx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DevicePropertyV2Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same as the one-argument form, except that the context map travels with the
                // ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    DevicePropertyV2PrxHelper __h = new DevicePropertyV2PrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DevicePropertyV2Prx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        DevicePropertyV2Prx __d = null;
        if(__obj != null)
        {
            // The facet forms skip the local Java cast and always query the facet proxy, because
            // the facet changes which object is addressed. A missing facet is caught below and
            // leaves the result null instead of throwing.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    DevicePropertyV2PrxHelper __h = new DevicePropertyV2PrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static DevicePropertyV2Prx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        DevicePropertyV2Prx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    DevicePropertyV2PrxHelper __h = new DevicePropertyV2PrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static DevicePropertyV2Prx uncheckedCast(Ice.ObjectPrx __obj)
    {
        DevicePropertyV2Prx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DevicePropertyV2Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                // No ice_isA call is made here, so a wrong type only shows up when an operation is
                // later invoked.
                DevicePropertyV2PrxHelper __h = new DevicePropertyV2PrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static DevicePropertyV2Prx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        DevicePropertyV2Prx __d = null;
        if(__obj != null)
        {
            // The facet is applied without any check, even if the object has no such facet.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            DevicePropertyV2PrxHelper __h = new DevicePropertyV2PrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static void __write(IceInternal.BasicStream __os, DevicePropertyV2Prx v)
    {
        __os.writeProxy(v);
    }

    public static DevicePropertyV2Prx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy on the stream maps to a null result rather than an empty helper.
        if(proxy != null)
        {
            DevicePropertyV2PrxHelper result = new DevicePropertyV2PrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Factories the base class calls to obtain its invocation delegates, one for each delegate
     * kind (DelM and DelD).
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _DevicePropertyV2DelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _DevicePropertyV2DelD();
    }

}
