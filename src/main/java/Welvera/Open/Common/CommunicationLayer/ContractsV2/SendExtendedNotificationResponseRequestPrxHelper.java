/*
 * Casts untyped Ice proxies to SendExtendedNotificationResponseRequestPrx and reads or writes such
 * proxies on a BasicStream. checkedCast returns a proxy whose Java type already fits at once;
 * otherwise it sends ice_isA to the target and wraps only on a true answer. uncheckedCast always
 * wraps without contacting the target. Facet overloads first derive a facet proxy and treat a
 * missing facet as null, and context overloads pass their map along with the ice_isA request. New
 * helpers copy the source proxy through __copyFrom, so the result is a separate object from the
 * input.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendExtendedNotificationResponseRequestPrxHelper extends Ice.ObjectPrxHelperBase implements SendExtendedNotificationResponseRequestPrx
{
    /**
     * Only entry 0 is used here, both as the id passed to ice_isA and as the value ice_staticId
     * returns.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendExtendedNotificationResponseRequest",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static SendExtendedNotificationResponseRequestPrx __read(IceInternal.BasicStream __is)
    {
        // A null from readProxy is returned as is; otherwise the proxy is wrapped with no type
        // check.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SendExtendedNotificationResponseRequestPrxHelper result = new SendExtendedNotificationResponseRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, SendExtendedNotificationResponseRequestPrx v)
    {
        __os.writeProxy(v);
    }

    public static SendExtendedNotificationResponseRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SendExtendedNotificationResponseRequestPrx __d = null;
        try
        {
            // Succeeds for null and for proxies that already implement this interface, returning
            // them with no network round trip.
            __d = (SendExtendedNotificationResponseRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // This is a remote check: a false reply leaves __d null, while communication failures
            // propagate as exceptions.
            if(__obj.ice_isA(ice_staticId()))
            {
                SendExtendedNotificationResponseRequestPrxHelper __h = new SendExtendedNotificationResponseRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SendExtendedNotificationResponseRequestPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SendExtendedNotificationResponseRequestPrx __d = null;
        try
        {
            __d = (SendExtendedNotificationResponseRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                SendExtendedNotificationResponseRequestPrxHelper __h = new SendExtendedNotificationResponseRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SendExtendedNotificationResponseRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SendExtendedNotificationResponseRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // For example, with a facet name given, ice_facet returns a proxy for the same
                // identity but that facet; if the server has no such facet, the
                // FacetNotExistException is swallowed and null is returned.
                Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
                if(__bb.ice_isA(ice_staticId()))
                {
                    SendExtendedNotificationResponseRequestPrxHelper __h = new SendExtendedNotificationResponseRequestPrxHelper();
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

    public static SendExtendedNotificationResponseRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SendExtendedNotificationResponseRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SendExtendedNotificationResponseRequestPrxHelper __h = new SendExtendedNotificationResponseRequestPrxHelper();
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

    public static SendExtendedNotificationResponseRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SendExtendedNotificationResponseRequestPrx __d = null;
        try
        {
            // There is no remote check, so a non-null proxy of another type is wrapped regardless
            // and a wrong target shows up only when an operation is called.
            __d = (SendExtendedNotificationResponseRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            SendExtendedNotificationResponseRequestPrxHelper __h = new SendExtendedNotificationResponseRequestPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static SendExtendedNotificationResponseRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SendExtendedNotificationResponseRequestPrx __d = null;
        if(__obj != null)
        {
            // The facet proxy is wrapped without being checked, even if the facet does not exist.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SendExtendedNotificationResponseRequestPrxHelper __h = new SendExtendedNotificationResponseRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Factory hooks for the base class: one delegate marshals requests to a remote object, and the
     * other dispatches directly when the servant is collocated.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SendExtendedNotificationResponseRequestDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SendExtendedNotificationResponseRequestDelD();
    }
}
