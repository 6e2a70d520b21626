/*
 * Converts generic Ice proxies into typed proxies for the resources-added server event, and moves
 * such proxies on and off a BasicStream. Whenever a new typed proxy is needed, a fresh helper is
 * created and __copyFrom takes over the source proxy's settings. checkedCast confirms the remote
 * type with ice_isA, optionally on a facet or with a request context. uncheckedCast wraps the
 * proxy without contacting the target. The id table supplies the type id used for those checks,
 * and the two delegate factories give the inherited proxy base the delegate classes for this type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

/**
 * <p>
 * Resource is added
 * </p>
 **/
public final class ResourcesAddedServerEventPrxHelper extends ObjectPrxHelperBase implements ResourcesAddedServerEventPrx
{
    /**
     * The most-derived id comes first, then the parents in order; in this class only index 0 is
     * read, as the type id sent in ice_isA checks.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesAddedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static ResourcesAddedServerEventPrx checkedCast(ObjectPrx __obj)
    {
        ResourcesAddedServerEventPrx __d = null;
        try
        {
            // A null argument passes this cast and is returned as null. A proxy that already
            // implements this interface is returned unchanged, with no remote check.
            __d = (ResourcesAddedServerEventPrx)__obj;
        }
        catch (ClassCastException ex)
        {
            // This is a remote type check. If the target answers false, the method returns null
            // instead of throwing.
            if (__obj.ice_isA(ice_staticId()))
            {
                ResourcesAddedServerEventPrxHelper __h = new ResourcesAddedServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ResourcesAddedServerEventPrx checkedCast(ObjectPrx __obj, String __facet)
    {
        ResourcesAddedServerEventPrx __d = null;
        if (__obj != null)
        {
            // The check runs on a new proxy aimed at the named facet, so ice_isA asks about that
            // facet and not the default object; a null input returns null with no call.
            ObjectPrx __dummy = __obj.ice_facet(__facet);
            try
            {
                if (__dummy.ice_isA(ice_staticId()))
                {
                    ResourcesAddedServerEventPrxHelper __h = new ResourcesAddedServerEventPrxHelper();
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

    public static ResourcesAddedServerEventPrx checkedCast(ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ResourcesAddedServerEventPrx __d = null;
        try
        {
            __d = (ResourcesAddedServerEventPrx)__obj;
        }
        catch (ClassCastException ex)
        {
            // This is the same check as the one-argument form, except that the context map is sent
            // with the ice_isA request.
            if (__obj.ice_isA(ice_staticId(), __ctx))
            {
                ResourcesAddedServerEventPrxHelper __h = new ResourcesAddedServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ResourcesAddedServerEventPrx checkedCast(ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ResourcesAddedServerEventPrx __d = null;
        if (__obj != null)
        {
            ObjectPrx __dummy = __obj.ice_facet(__facet);
            try
            {
                if (__dummy.ice_isA(ice_staticId(), __ctx))
                {
                    ResourcesAddedServerEventPrxHelper __h = new ResourcesAddedServerEventPrxHelper();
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

    public static ResourcesAddedServerEventPrx uncheckedCast(ObjectPrx __obj)
    {
        ResourcesAddedServerEventPrx __d = null;
        try
        {
            // No remote call is made. A proxy of another type is wrapped as this type without
            // asking the target, so nothing confirms that the object really has this type.
            __d = (ResourcesAddedServerEventPrx)__obj;
        }
        catch (ClassCastException ex)
        {
            ResourcesAddedServerEventPrxHelper __h = new ResourcesAddedServerEventPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static ResourcesAddedServerEventPrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        ResourcesAddedServerEventPrx __d = null;
        if (__obj != null)
        {
            // Unlike the checked facet form, this does not detect a facet that does not exist; a
            // null input still gives null.
            ObjectPrx __dummy = __obj.ice_facet(__facet);
            ResourcesAddedServerEventPrxHelper __h = new ResourcesAddedServerEventPrxHelper();
            __h.__copyFrom(__dummy);
            __d = __h;
        }
        return __d;
    }

    public static void __write(IceInternal.BasicStream __os, ResourcesAddedServerEventPrx v)
    {
        __os.writeProxy(v);
    }

    public static ResourcesAddedServerEventPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream comes back as null. Otherwise the proxy is rewrapped
        // so that callers get the typed interface.
        ObjectPrx proxy = __is.readProxy();
        if (proxy != null)
        {
            ResourcesAddedServerEventPrxHelper result = new ResourcesAddedServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * These delegate factories return the classes generated for this event type, so the inherited
     * proxy base uses them in place of the generic object delegates.
     */
    protected _ObjectDelM __createDelegateM()
    {
        return new _ResourcesAddedServerEventDelM();
    }

    protected _ObjectDelD __createDelegateD()
    {
        return new _ResourcesAddedServerEventDelD();
    }
}
