/*
 * Turns generic Ice proxies into typed ExtendedNotificationData proxies and moves them on and off
 * a stream. The checked casts try a plain Java cast first. When that fails they ask the remote
 * object through ice_isA, comparing against ice_staticId, which is entry 0 of __ids. The unchecked
 * casts and __read wrap without asking. Each path that wraps builds a new helper filled from the
 * source proxy with __copyFrom, so the result is a distinct proxy object. The two delegate
 * factories supply the objects the base class uses to carry calls.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;

import java.util.Map;

public final class ExtendedNotificationDataPrxHelper extends ObjectPrxHelperBase implements ExtendedNotificationDataPrx
{
    /**
     * Returns null for a null input and when the remote object denies this type. The remote
     * ice_isA round trip only happens when the Java cast fails, so an already typed proxy costs no
     * network call.
     */
    public static ExtendedNotificationDataPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        ExtendedNotificationDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // Succeeds when the argument is already a typed proxy; that same instance is
                // returned unchanged.
                __d = (ExtendedNotificationDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Errors from this remote call are not caught here and reach the caller; only
                // ClassCastException is handled.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ExtendedNotificationDataPrxHelper __h = new ExtendedNotificationDataPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Like the one-argument form, but the context map goes along with the ice_isA request; the map
     * is unused when the Java cast succeeds.
     */
    public static ExtendedNotificationDataPrx
    checkedCast(Ice.ObjectPrx __obj, Map<String, String> __ctx)
    {
        ExtendedNotificationDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ExtendedNotificationDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ExtendedNotificationDataPrxHelper __h = new ExtendedNotificationDataPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Retargets to the named facet and skips the Java cast, so every non-null input causes a
     * remote check. A missing facet is swallowed and gives null, the same as a type mismatch.
     */
    public static ExtendedNotificationDataPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ExtendedNotificationDataPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    __d = new ExtendedNotificationDataPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * Facet form that also sends the context map; null input, missing facet and type mismatch all
     * return null.
     */
    public static ExtendedNotificationDataPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        ExtendedNotificationDataPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    __d = new ExtendedNotificationDataPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * Never contacts the remote object, so a wrong type only shows when an operation is invoked;
     * null in gives null out.
     */
    public static ExtendedNotificationDataPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        ExtendedNotificationDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ExtendedNotificationDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ExtendedNotificationDataPrxHelper __h = new ExtendedNotificationDataPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always builds a new helper on the facet-retargeted proxy, even when the input was already
     * typed.
     */
    public static ExtendedNotificationDataPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ExtendedNotificationDataPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new ExtendedNotificationDataPrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    /**
     * Depends on this interface's own id staying at index 0 of __ids.
     */
    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, ExtendedNotificationDataPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy on the stream decodes to null; any other is wrapped with no remote type check.
     */
    public static ExtendedNotificationDataPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ExtendedNotificationDataPrxHelper result = new ExtendedNotificationDataPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _ExtendedNotificationDataDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ExtendedNotificationDataDelD();
    }

    /**
     * Ids listed from this interface down to the root; only index 0 is read, through ice_staticId.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ExtendedNotificationData",
        "::Ice::Object"
    };

}
