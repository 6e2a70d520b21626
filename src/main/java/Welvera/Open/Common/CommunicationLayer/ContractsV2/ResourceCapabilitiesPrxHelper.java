/*
 * Turns generic proxies into typed ResourceCapabilitiesPrx proxies and marshals them. checkedCast
 * tries a Java cast first and otherwise asks the remote object through ice_isA, returning null if
 * it says no. uncheckedCast wraps the proxy without any remote check. Every new wrapper is a
 * ResourceCapabilitiesPrxHelper filled by __copyFrom, and __write and __read both carry null
 * through.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

public final class ResourceCapabilitiesPrxHelper extends ObjectPrxHelperBase implements ResourceCapabilitiesPrx
{
    /**
     * Ice uses these factories to get the delegates for remote and direct invocation of
     * ResourceCapabilities.
     */
    @Override
    protected _ObjectDelM __createDelegateM()
    {
        return new _ResourceCapabilitiesDelM();
    }

    @Override
    protected _ObjectDelD __createDelegateD()
    {
        return new _ResourceCapabilitiesDelD();
    }

    public static void __write(BasicStream __os, ResourceCapabilitiesPrx v)
    {
        __os.writeProxy(v);
    }

    public static ResourceCapabilitiesPrx __read(BasicStream __is)
    {
        // A null proxy read from the stream gives null, not an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ResourceCapabilitiesPrxHelper result = new ResourceCapabilitiesPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Same type id as ResourceCapabilities.__ids[0]; the two arrays must agree for ice_isA checks
     * to succeed.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceCapabilities",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Gives null for null input or for an object that rejects the type id; a remote failure during
     * ice_isA propagates to the caller.
     */
    public static ResourceCapabilitiesPrx checkedCast(Ice.ObjectPrx __obj)
    {
        ResourceCapabilitiesPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already has the typed interface is returned without a network round
                // trip.
                __d = (ResourceCapabilitiesPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    ResourceCapabilitiesPrxHelper __h = new ResourceCapabilitiesPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the one-argument form, with __ctx sent as the context of the ice_isA request.
     */
    public static ResourceCapabilitiesPrx checkedCast(Ice.ObjectPrx __obj, Map<String, String> __ctx)
    {
        ResourceCapabilitiesPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ResourceCapabilitiesPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ResourceCapabilitiesPrxHelper __h = new ResourceCapabilitiesPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always makes a remote ice_isA call on the facet proxy, because ice_facet returns a new proxy
     * that cannot be cast locally.
     */
    public static ResourceCapabilitiesPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ResourceCapabilitiesPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    ResourceCapabilitiesPrxHelper __h = new ResourceCapabilitiesPrxHelper();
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

    /**
     * Facet check with a request context for the remote ice_isA.
     */
    public static ResourceCapabilitiesPrx checkedCast(Ice.ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        ResourceCapabilitiesPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ResourceCapabilitiesPrxHelper __h = new ResourceCapabilitiesPrxHelper();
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

    /**
     * No type check at all, so invoking through a proxy to an incompatible object fails only at
     * call time.
     */
    public static ResourceCapabilitiesPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ResourceCapabilitiesPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ResourceCapabilitiesPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ResourceCapabilitiesPrxHelper __h = new ResourceCapabilitiesPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * For any non-null input, wraps the facet proxy in a new helper without testing its type.
     */
    public static ResourceCapabilitiesPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ResourceCapabilitiesPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ResourceCapabilitiesPrxHelper __h = new ResourceCapabilitiesPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }
}
