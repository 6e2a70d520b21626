/*
 * Converts generic Ice proxies into typed proxies for the resources-deleted server event, and
 * reads and writes such proxies on a BasicStream. Each conversion that needs a new typed proxy
 * creates a helper and lets __copyFrom take over the source proxy's settings. checkedCast asks the
 * target, through ice_isA, whether it supports this type, with optional facet and context
 * variants. uncheckedCast wraps the proxy with no remote call. The id table provides the type id
 * for those checks, and the two delegate factories hand the inherited proxy base the delegate
 * classes for this type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

/**
 * <p>
 * Resource is deleted
 * </p>
 **/
public final class ResourcesDeletedServerEventPrxHelper extends ObjectPrxHelperBase implements ResourcesDeletedServerEventPrx
{
    /**
     * Ids run from the most-derived type to Ice::Object; this helper reads only index 0, as the
     * type id passed to ice_isA.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesDeletedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static ResourcesDeletedServerEventPrx checkedCast(ObjectPrx __obj)
    {
        ResourcesDeletedServerEventPrx __d = null;
        try
        {
            // A null argument survives the cast and comes back as null. A proxy that already has
            // this interface is returned as is, with no remote request.
            __d = (ResourcesDeletedServerEventPrx)__obj;
        }
        catch (ClassCastException ex)
        {
            // The target decides. A false answer leaves __d null, so a type mismatch yields null
            // rather than an exception.
            if (__obj.ice_isA(ice_staticId()))
            {
                ResourcesDeletedServerEventPrxHelper __h = new ResourcesDeletedServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ResourcesDeletedServerEventPrx checkedCast(ObjectPrx __obj, String __facet)
    {
        ResourcesDeletedServerEventPrx __d = null;
        if (__obj != null)
        {
            // ice_facet produces a separate proxy for the named facet, so the type question goes
            // to that facet. A null __obj skips all of this and returns null.
            ObjectPrx __dummy = __obj.ice_facet(__facet);
            try
            {
                if (__dummy.ice_isA(ice_staticId()))
                {
                    ResourcesDeletedServerEventPrxHelper __h = new ResourcesDeletedServerEventPrxHelper();
                    __h.__copyFrom(__dummy);
                    __d = __h;
                }
            }
            catch (FacetNotExistException ex)
            {
                // a missing facet yields null
            }
        }
        return __d;
    }

    public static ResourcesDeletedServerEventPrx checkedCast(ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ResourcesDeletedServerEventPrx __d = null;
        try
        {
            __d = (ResourcesDeletedServerEventPrx)__obj;
        }
        catch (ClassCastException ex)
        {
            // This behaves like the one-argument form, but the given context map accompanies the
            // ice_isA request.
            if (__obj.ice_isA(ice_staticId(), __ctx))
            {
                ResourcesDeletedServerEventPrxHelper __h = new ResourcesDeletedServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ResourcesDeletedServerEventPrx checkedCast(ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ResourcesDeletedServerEventPrx __d = null;
        if (__obj != null)
        {
            ObjectPrx __dummy = __obj.ice_facet(__facet);
            try
            {
                if (__dummy.ice_isA(ice_staticId(), __ctx))
                {
                    ResourcesDeletedServerEventPrxHelper __h = new ResourcesDeletedServerEventPrxHelper();
                    __h.__copyFrom(__dummy);
                    __d = __h;
                }
            }
            catch (FacetNotExistException ex)
            {
                // a missing facet yields null
            }
        }
        return __d;
    }

    public static ResourcesDeletedServerEventPrx uncheckedCast(ObjectPrx __obj)
    {
        ResourcesDeletedServerEventPrx __d = null;
        try
        {
            // The target is never contacted. A proxy of another type is wrapped as this type on
            // trust, so nothing confirms that the object supports it.
            __d = (ResourcesDeletedServerEventPrx)__obj;
        }
        catch (ClassCastException ex)
        {
            ResourcesDeletedServerEventPrxHelper __h = new ResourcesDeletedServerEventPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static ResourcesDeletedServerEventPrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        ResourcesDeletedServerEventPrx __d = null;
        if (__obj != null)
        {
            // No ice_isA call is made, so a facet that does not exist is not detected here; a null
            // __obj still returns null.
            ObjectPrx __dummy = __obj.ice_facet(__facet);
            ResourcesDeletedServerEventPrxHelper __h = new ResourcesDeletedServerEventPrxHelper();
            __h.__copyFrom(__dummy);
            __d = __h;
        }
        return __d;
    }

    public static void __write(IceInternal.BasicStream __os, ResourcesDeletedServerEventPrx v)
    {
        __os.writeProxy(v);
    }

    public static ResourcesDeletedServerEventPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the wire stays null. Otherwise the generic proxy is copied into a typed
        // helper before it is returned.
        ObjectPrx proxy = __is.readProxy();
        if (proxy != null)
        {
            ResourcesDeletedServerEventPrxHelper result = new ResourcesDeletedServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Each factory returns the delegate class generated for this event type, which the inherited
     * proxy base uses instead of the generic object delegates.
     */
    protected _ObjectDelM __createDelegateM()
    {
        return new _ResourcesDeletedServerEventDelM();
    }

    protected _ObjectDelD __createDelegateD()
    {
        return new _ResourcesDeletedServerEventDelD();
    }
}
