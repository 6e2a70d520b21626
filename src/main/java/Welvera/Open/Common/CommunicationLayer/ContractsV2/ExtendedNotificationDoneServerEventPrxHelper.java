/*
 * Converts generic Ice proxies into typed ExtendedNotificationDoneServerEvent proxies and reads
 * and writes them on a BasicStream. checkedCast accepts an input that already implements the typed
 * interface through a Java cast. Otherwise it makes a remote ice_isA call against ice_staticId,
 * entry 0 of __ids. uncheckedCast and __read wrap without any check. Wrapping always creates a
 * fresh helper initialised from the source by __copyFrom. The delegate factory methods give the
 * base class the objects used to carry invocations. __ids lists ServerEvent as well, so a remote
 * check for that id is satisfied by a done-event object.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;

import java.util.Map;

public final class ExtendedNotificationDoneServerEventPrxHelper extends ObjectPrxHelperBase implements ExtendedNotificationDoneServerEventPrx
{
    /**
     * Null input yields null, and so does a remote object that reports it is not this type. No
     * network call is made when the Java cast succeeds.
     */
    public static ExtendedNotificationDoneServerEventPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        ExtendedNotificationDoneServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // An already typed proxy passes here and is returned as the same instance.
                __d = (ExtendedNotificationDoneServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Remote round trip; exceptions other than ClassCastException are not caught and
                // propagate to the caller.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ExtendedNotificationDoneServerEventPrxHelper __h = new ExtendedNotificationDoneServerEventPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The context map travels with the ice_isA request only; it has no effect when the Java cast
     * succeeds.
     */
    public static ExtendedNotificationDoneServerEventPrx
    checkedCast(Ice.ObjectPrx __obj, Map<String, String> __ctx)
    {
        ExtendedNotificationDoneServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ExtendedNotificationDoneServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ExtendedNotificationDoneServerEventPrxHelper __h = new ExtendedNotificationDoneServerEventPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always checks remotely on the facet-retargeted proxy, never via a Java cast. A
     * FacetNotExistException is swallowed, so a missing facet and a wrong type both return null.
     */
    public static ExtendedNotificationDoneServerEventPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ExtendedNotificationDoneServerEventPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    __d = new ExtendedNotificationDoneServerEventPrxHelper();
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
     * Facet plus context form; null input, missing facet and type mismatch all end in null.
     */
    public static ExtendedNotificationDoneServerEventPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        ExtendedNotificationDoneServerEventPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    __d = new ExtendedNotificationDoneServerEventPrxHelper();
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
     * No remote call, so a proxy to the wrong type is accepted here and fails only when used; null
     * maps to null.
     */
    public static ExtendedNotificationDoneServerEventPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        ExtendedNotificationDoneServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ExtendedNotificationDoneServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ExtendedNotificationDoneServerEventPrxHelper __h = new ExtendedNotificationDoneServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always allocates a new helper on the facet proxy without checking, even if the input was
     * already typed.
     */
    public static ExtendedNotificationDoneServerEventPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ExtendedNotificationDoneServerEventPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new ExtendedNotificationDoneServerEventPrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    /**
     * Returns index 0 of __ids, so the order of that array matters.
     */
    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, ExtendedNotificationDoneServerEventPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Null on the stream decodes to null; a non-null proxy is wrapped with no remote type check.
     */
    public static ExtendedNotificationDoneServerEventPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ExtendedNotificationDoneServerEventPrxHelper result = new ExtendedNotificationDoneServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _ExtendedNotificationDoneServerEventDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ExtendedNotificationDoneServerEventDelD();
    }

    /**
     * Ordered from this type through ServerEvent to ::Ice::Object; index 0 must stay this type's
     * own id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ExtendedNotificationDoneServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

}
