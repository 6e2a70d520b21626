/*
 * Turns untyped Ice proxies into GetHouseConfigurationRequestPrx proxies and reads or writes such
 * proxies on a BasicStream. Each cast first tries a plain Java cast. If that fails, a checked cast
 * asks the target with ice_isA and an unchecked cast wraps the proxy without asking. In both cases
 * the source proxy is copied into a fresh helper. The facet overloads work on the proxy returned
 * by ice_facet instead. Every cast, and __read, turns a null input into a null result.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;

public final class GetHouseConfigurationRequestPrxHelper extends ObjectPrxHelperBase implements GetHouseConfigurationRequestPrx
{
    public static void
    __write(IceInternal.BasicStream __os, GetHouseConfigurationRequestPrx v)
    {
        __os.writeProxy(v);
    }

    public static GetHouseConfigurationRequestPrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream becomes a null return, not an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetHouseConfigurationRequestPrxHelper result = new GetHouseConfigurationRequestPrxHelper();
            // The new helper copies the state of the proxy just read, so it addresses the same
            // target.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static GetHouseConfigurationRequestPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        GetHouseConfigurationRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already implements the interface is returned unchanged, with no
                // remote round trip.
                __d = (GetHouseConfigurationRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Only ClassCastException is caught, so failures raised by ice_isA reach the
                // caller. A false answer leaves the result null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    GetHouseConfigurationRequestPrxHelper __h = new GetHouseConfigurationRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetHouseConfigurationRequestPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetHouseConfigurationRequestPrx __d = null;
        if(__obj != null)
        {
            // The facet overloads skip the plain Java cast and always check the proxy that
            // ice_facet returns.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A FacetNotExistException from the check is swallowed, so a missing facet yields
                // null rather than an error.
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetHouseConfigurationRequestPrxHelper __h = new GetHouseConfigurationRequestPrxHelper();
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

    public static GetHouseConfigurationRequestPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetHouseConfigurationRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetHouseConfigurationRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same flow as the one-argument form, except that the context map is sent along
                // with the ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    GetHouseConfigurationRequestPrxHelper __h = new GetHouseConfigurationRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetHouseConfigurationRequestPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetHouseConfigurationRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // The context travels with ice_isA. As in the two-argument form, a missing facet
                // ends in null.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetHouseConfigurationRequestPrxHelper __h = new GetHouseConfigurationRequestPrxHelper();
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

    public static GetHouseConfigurationRequestPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetHouseConfigurationRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetHouseConfigurationRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // No remote check is made, so any non-null proxy that is not already of this
                // interface is wrapped as one.
                GetHouseConfigurationRequestPrxHelper __h = new GetHouseConfigurationRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static GetHouseConfigurationRequestPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetHouseConfigurationRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // The facet is applied and the proxy is wrapped with no check that the facet exists or
            // has this type.
            GetHouseConfigurationRequestPrxHelper __h = new GetHouseConfigurationRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Supplies the marshaling delegate used when calls go through the protocol.
     */
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _GetHouseConfigurationRequestDelM();
    }

    /**
     * Supplies the direct delegate used for collocated calls.
     */
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _GetHouseConfigurationRequestDelD();
    }

    /**
     * Type ids accepted for this proxy type: its own id at index 0, then the base ::Ice::Object.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetHouseConfigurationRequest",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        return __ids[0];
    }
}
