/*
 * Converts generic Ice proxies to ProfilePrx and reads and writes them on a BasicStream. Checked
 * casts confirm with ice_isA that the target is a Profile, unchecked casts trust the caller, and
 * the facet forms retarget the proxy before either step. Each wrap copies the source proxy into a
 * new ProfilePrxHelper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfilePrxHelper extends Ice.ObjectPrxHelperBase implements ProfilePrx
{
    public static ProfilePrx checkedCast(Ice.ObjectPrx __obj)
    {
        ProfilePrx __d = null;
        try
        {
            // Returns at once, without a remote check, for null or for a proxy already typed as
            // ProfilePrx.
            __d = (ProfilePrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // A target that is only a ProfileItem answers false for this id, so the result is
            // null.
            if(__obj.ice_isA(ice_staticId()))
            {
                ProfilePrxHelper __h = new ProfilePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ProfilePrx checkedCast(Ice.ObjectPrx __obj, java.lang.String __facet)
    {
        ProfilePrxHelper __d = null;
        if(__obj != null)
        {
            // Even a ProfilePrx input is rewrapped, since the facet yields a different proxy.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet is treated like a type mismatch: the exception is dropped and
                // null is returned.
                if(__bb.ice_isA(ice_staticId()))
                {
                    __d = new ProfilePrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static ProfilePrx checkedCast(Ice.ObjectPrx __obj, java.lang.String __facet, java.util.Map<String, String> __ctx)
    {
        ProfilePrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Same as the facet check above, with __ctx attached to the ice_isA request.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    __d = new ProfilePrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static ProfilePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ProfilePrx __d = null;
        try
        {
            __d = (ProfilePrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Only a foreign proxy class reaches this check; __ctx goes along with the request.
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                ProfilePrxHelper __h = new ProfilePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ProfilePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ProfilePrx __d = null;
        try
        {
            __d = (ProfilePrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // No ice_isA request: any proxy is accepted and wrapped as a ProfilePrx.
            ProfilePrxHelper __h = new ProfilePrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static ProfilePrx uncheckedCast(Ice.ObjectPrx __obj, java.lang.String __facet)
    {
        ProfilePrxHelper __d = null;
        if(__obj != null)
        {
            // Retargets to the facet and wraps it without asking whether that facet exists.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new ProfilePrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    /**
     * Lists ProfileItem after Profile, matching ProfilePrx's inheritance from ProfileItemPrx;
     * index 0 is the id the checked casts ask about.
     */
    public static final java.lang.String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Profile",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItem",
        "::Ice::Object"
    };

    public static java.lang.String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, ProfilePrx v)
    {
        __os.writeProxy(v);
    }

    public static ProfilePrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy decodes to null, not to an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ProfilePrxHelper result = new ProfilePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Profile delegates replace the base-class ones for calls made through this proxy.
        return new _ProfileDelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ProfileDelD();
    }

}
