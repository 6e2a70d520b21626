/*
 * Converts generic Ice proxies into ProfileExtensionPrx and moves them through streams.
 * checkedCast asks the target through ice_isA whether it supports this type and returns null when
 * it does not. uncheckedCast wraps the proxy without asking. Both forms return the given proxy
 * when it already implements the interface; otherwise they copy its state into a new helper. The
 * facet variants first derive a proxy for the named facet and test only that proxy.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import java.util.Map;

public final class ProfileExtensionPrxHelper extends Ice.ObjectPrxHelperBase implements ProfileExtensionPrx
{
    public static ProfileExtensionPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        // __d stays null for a null proxy, so every cast maps null to null.
        ProfileExtensionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already implements the interface is returned as is, with no remote
                // call.
                __d = (ProfileExtensionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // ice_isA contacts the target here, so it can block or throw on communication
                // failure; a false answer yields null rather than an exception.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ProfileExtensionPrxHelper __h = new ProfileExtensionPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ProfileExtensionPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ProfileExtensionPrx __d = null;
        if(__obj != null)
        {
            // Only the facet proxy is tested, with no cast shortcut. A FacetNotExistException
            // becomes a null result, and other exceptions propagate to the caller.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    ProfileExtensionPrxHelper __h = new ProfileExtensionPrxHelper();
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

    public static ProfileExtensionPrx
    checkedCast(Ice.ObjectPrx __obj, Map<String, String> __ctx)
    {
        ProfileExtensionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ProfileExtensionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same as the one-argument form, except that the context map is sent with the
                // ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ProfileExtensionPrxHelper __h = new ProfileExtensionPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ProfileExtensionPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        ProfileExtensionPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Combines the facet and context rules: the request goes to the facet proxy and
                // carries __ctx.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ProfileExtensionPrxHelper __h = new ProfileExtensionPrxHelper();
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

    public static ProfileExtensionPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        ProfileExtensionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // The target's type is never verified, so any non-null proxy yields a
                // ProfileExtensionPrx.
                __d = (ProfileExtensionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ProfileExtensionPrxHelper __h = new ProfileExtensionPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ProfileExtensionPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ProfileExtensionPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // The facet is applied without checking that it exists, and no cast shortcut is tried.
            ProfileExtensionPrxHelper __h = new ProfileExtensionPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static void
    __write(IceInternal.BasicStream __os, ProfileExtensionPrx v)
    {
        __os.writeProxy(v);
    }

    public static ProfileExtensionPrx
    __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy from the stream comes back as null; otherwise its state is copied into a
        // new helper so that the result has this interface.
        if(proxy != null)
        {
            ProfileExtensionPrxHelper result = new ProfileExtensionPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    protected Ice._ObjectDelM
    __createDelegateM()
    {
        // Each call returns a new delegate instance of this type's delegate class.
        return new _ProfileExtensionDelM();
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _ProfileExtensionDelD();
    }

    /**
     * Same entries as ProfileExtension.__ids; every checkedCast depends on element 0 being this
     * type's id, through ice_staticId.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileExtension",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItem",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        return __ids[0];
    }
}
