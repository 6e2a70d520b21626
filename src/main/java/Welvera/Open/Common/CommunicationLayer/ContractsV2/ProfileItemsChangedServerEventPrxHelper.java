/*
 * Turns generic Ice proxies into ProfileItemsChangedServerEventPrx and carries them through a
 * BasicStream. checkedCast asks the target through ice_isA before wrapping, uncheckedCast wraps
 * without asking, and the facet forms first retarget the proxy with ice_facet. Each wrap builds a
 * fresh helper and copies the source proxy into it; __read does the same for proxies decoded from
 * a stream.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileItemsChangedServerEventPrxHelper extends Ice.ObjectPrxHelperBase implements ProfileItemsChangedServerEventPrx
{
    public static ProfileItemsChangedServerEventPrx checkedCast(Ice.ObjectPrx __obj)
    {
        ProfileItemsChangedServerEventPrx __d = null;
        try
        {
            // A null __obj, or one already of this proxy type, passes the cast, so it is returned
            // without contacting the target.
            __d = (ProfileItemsChangedServerEventPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // The target answers true for any id it lists, so a more derived target also passes; a
            // false answer returns null.
            if(__obj.ice_isA(ice_staticId()))
            {
                ProfileItemsChangedServerEventPrxHelper __h = new ProfileItemsChangedServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ProfileItemsChangedServerEventPrx checkedCast(Ice.ObjectPrx __obj, java.lang.String __facet)
    {
        ProfileItemsChangedServerEventPrxHelper __d = null;
        // Null input returns null; without this guard, ice_facet would be invoked on null.
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A FacetNotExistException from this check is swallowed, leaving __d null, as a
                // failed type check does.
                if(__bb.ice_isA(ice_staticId()))
                {
                    __d = new ProfileItemsChangedServerEventPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static ProfileItemsChangedServerEventPrx checkedCast(Ice.ObjectPrx __obj, java.lang.String __facet, java.util.Map<String, String> __ctx)
    {
        ProfileItemsChangedServerEventPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // The __ctx map is sent along with the ice_isA request.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    __d = new ProfileItemsChangedServerEventPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static ProfileItemsChangedServerEventPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ProfileItemsChangedServerEventPrx __d = null;
        try
        {
            // This is the same fast path as the one-argument form: no request, and so no context,
            // is sent when the local cast succeeds.
            __d = (ProfileItemsChangedServerEventPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                ProfileItemsChangedServerEventPrxHelper __h = new ProfileItemsChangedServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ProfileItemsChangedServerEventPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ProfileItemsChangedServerEventPrx __d = null;
        try
        {
            __d = (ProfileItemsChangedServerEventPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Wraps without verification, so a proxy to some other type is accepted here.
            ProfileItemsChangedServerEventPrxHelper __h = new ProfileItemsChangedServerEventPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static ProfileItemsChangedServerEventPrx uncheckedCast(Ice.ObjectPrx __obj, java.lang.String __facet)
    {
        ProfileItemsChangedServerEventPrxHelper __d = null;
        if(__obj != null)
        {
            // The facet proxy is wrapped with no ice_isA request and no handling of
            // FacetNotExistException.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new ProfileItemsChangedServerEventPrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    /**
     * Listed most derived first, the same entries as ProfileItemsChangedServerEvent.__ids;
     * ice_staticId reads index 0.
     */
    public static final java.lang.String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItemsChangedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    public static java.lang.String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, ProfileItemsChangedServerEventPrx v)
    {
        // Writes the proxy itself, not the event object it points to.
        __os.writeProxy(v);
    }

    public static ProfileItemsChangedServerEventPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy read from the stream stays null.
        if(proxy != null)
        {
            ProfileItemsChangedServerEventPrxHelper result = new ProfileItemsChangedServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Both delegate factories return ProfileItemsChangedServerEvent-specific delegates in
        // place of the base-class ones.
        return new _ProfileItemsChangedServerEventDelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ProfileItemsChangedServerEventDelD();
    }

}
