/*
 * Converts generic Ice proxies into typed proxies for the general resource event, and carries such
 * proxies across a BasicStream. When a new typed proxy is needed, a helper is created and
 * __copyFrom takes over the source proxy's settings. checkedCast confirms the type with a remote
 * ice_isA, optionally on a facet or with a request context. uncheckedCast wraps the proxy without
 * any call. The id table supplies the type id for those checks, and the delegate factories give
 * the inherited proxy base this type's delegate classes.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

/**
 * <p>
 * Resource event message
 * </p>
 **/
public final class ResourcesServerEventPrxHelper extends ObjectPrxHelperBase implements ResourcesServerEventPrx
{
    /**
     * The most-derived id is first; in this helper only index 0 is read, as the id sent to
     * ice_isA.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static ResourcesServerEventPrx checkedCast(ObjectPrx __obj)
    {
        ResourcesServerEventPrx __d = null;
        try
        {
            // A null argument yields null here. A proxy that already implements this interface is
            // returned directly, without asking the target.
            __d = (ResourcesServerEventPrx)__obj;
        }
        catch (ClassCastException ex)
        {
            // This sends the remote type question. A false answer makes the method return null.
            if (__obj.ice_isA(ice_staticId()))
            {
                ResourcesServerEventPrxHelper __h = new ResourcesServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ResourcesServerEventPrx checkedCast(ObjectPrx __obj, String __facet)
    {
        ResourcesServerEventPrx __d = null;
        if (__obj != null)
        {
            // The check is made through a new proxy for the named facet, not the default object; a
            // null __obj returns null without any request.
            ObjectPrx __dummy = __obj.ice_facet(__facet);
            try
            {
                if (__dummy.ice_isA(ice_staticId()))
                {
                    ResourcesServerEventPrxHelper __h = new ResourcesServerEventPrxHelper();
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

    public static ResourcesServerEventPrx checkedCast(ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ResourcesServerEventPrx __d = null;
        try
        {
            __d = (ResourcesServerEventPrx)__obj;
        }
        catch (ClassCastException ex)
        {
            // This matches the one-argument form, except that the context map is sent along with
            // ice_isA.
            if (__obj.ice_isA(ice_staticId(), __ctx))
            {
                ResourcesServerEventPrxHelper __h = new ResourcesServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ResourcesServerEventPrx checkedCast(ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ResourcesServerEventPrx __d = null;
        if (__obj != null)
        {
            ObjectPrx __dummy = __obj.ice_facet(__facet);
            try
            {
                if (__dummy.ice_isA(ice_staticId(), __ctx))
                {
                    ResourcesServerEventPrxHelper __h = new ResourcesServerEventPrxHelper();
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

    public static ResourcesServerEventPrx uncheckedCast(ObjectPrx __obj)
    {
        ResourcesServerEventPrx __d = null;
        try
        {
            // Nothing is verified. A proxy of another type is simply wrapped as this type.
            __d = (ResourcesServerEventPrx)__obj;
        }
        catch (ClassCastException ex)
        {
            ResourcesServerEventPrxHelper __h = new ResourcesServerEventPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static ResourcesServerEventPrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        ResourcesServerEventPrx __d = null;
        if (__obj != null)
        {
            // Because there is no ice_isA call, a nonexistent facet is not detected here; a null
            // __obj still gives null.
            ObjectPrx __dummy = __obj.ice_facet(__facet);
            ResourcesServerEventPrxHelper __h = new ResourcesServerEventPrxHelper();
            __h.__copyFrom(__dummy);
            __d = __h;
        }
        return __d;
    }

    public static void __write(IceInternal.BasicStream __os, ResourcesServerEventPrx v)
    {
        __os.writeProxy(v);
    }

    public static ResourcesServerEventPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream returns null. Otherwise it is rewrapped as the typed
        // interface.
        ObjectPrx proxy = __is.readProxy();
        if (proxy != null)
        {
            ResourcesServerEventPrxHelper result = new ResourcesServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * These factories return the delegate classes generated for this type, which the inherited
     * proxy base uses in place of the generic object delegates.
     */
    protected _ObjectDelM __createDelegateM()
    {
        return new _ResourcesServerEventDelM();
    }

    protected _ObjectDelD __createDelegateD()
    {
        return new _ResourcesServerEventDelD();
    }
}
