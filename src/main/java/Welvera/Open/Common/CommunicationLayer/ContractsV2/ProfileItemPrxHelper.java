/*
 * Converts generic Ice proxies into ProfileItemPrx and moves them through a BasicStream. Checked
 * casts confirm the target's type with ice_isA before wrapping, and unchecked casts wrap without
 * asking. Each wrap copies the source proxy into a new helper via __copyFrom, and __read does the
 * same for decoded proxies.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileItemPrxHelper extends Ice.ObjectPrxHelperBase implements ProfileItemPrx
{
    public static ProfileItemPrx checkedCast(Ice.ObjectPrx __obj)
    {
        // A proxy that already implements ProfileItemPrx is returned as is, with no remote check.
        // A null argument also casts cleanly and comes back null.
        ProfileItemPrx __d = null;
        try
        {
            __d = (ProfileItemPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Reached only for other proxy classes; a false answer leaves the result null rather
            // than throwing.
            if(__obj.ice_isA(ice_staticId()))
            {
                ProfileItemPrxHelper __h = new ProfileItemPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ProfileItemPrx checkedCast(Ice.ObjectPrx __obj, java.lang.String __facet)
    {
        ProfileItemPrxHelper __d = null;
        if(__obj != null)
        {
            // The facet forms always build a new helper, even when the input is already a
            // ProfileItemPrx, because ice_facet yields a different proxy.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet raises FacetNotExistException, which is swallowed, so the method
                // returns null just as it does for a type mismatch.
                if(__bb.ice_isA(ice_staticId()))
                {
                    __d = new ProfileItemPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static ProfileItemPrx checkedCast(Ice.ObjectPrx __obj, java.lang.String __facet, java.util.Map<String, String> __ctx)
    {
        ProfileItemPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    __d = new ProfileItemPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static ProfileItemPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ProfileItemPrx __d = null;
        try
        {
            __d = (ProfileItemPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                ProfileItemPrxHelper __h = new ProfileItemPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ProfileItemPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ProfileItemPrx __d = null;
        try
        {
            __d = (ProfileItemPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // There is no type check here: any other proxy class is wrapped unconditionally, so a
            // mismatch is not detected.
            ProfileItemPrxHelper __h = new ProfileItemPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static ProfileItemPrx uncheckedCast(Ice.ObjectPrx __obj, java.lang.String __facet)
    {
        ProfileItemPrxHelper __d = null;
        if(__obj != null)
        {
            // Unlike the one-argument form, a null proxy is guarded explicitly here, since
            // otherwise ice_facet would be called on it.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new ProfileItemPrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    /**
     * These are the type ids this proxy type answers to, most derived first; ice_staticId returns
     * index 0.
     */
    public static final java.lang.String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItem",
        "::Ice::Object"
    };

    public static java.lang.String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, ProfileItemPrx v)
    {
        __os.writeProxy(v);
    }

    public static ProfileItemPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy on the wire yields null instead of an empty helper.
        if(proxy != null)
        {
            ProfileItemPrxHelper result = new ProfileItemPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Overrides the base-class delegate factories so calls go through the ProfileItem-specific
        // delegate classes.
        return new _ProfileItemDelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ProfileItemDelD();
    }

}
