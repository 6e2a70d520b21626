/*
 * Converts generic Ice proxies into typed ServerLogInfoPrx proxies and moves them on and off the
 * wire. Every cast method returns null for a null input. The checkedCast variants confirm the
 * remote type with ice_isA before wrapping, while the uncheckedCast variants wrap without asking.
 * Wrapping always builds a fresh helper and copies the source proxy's state into it with
 * __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerLogInfoPrxHelper extends Ice.ObjectPrxHelperBase implements ServerLogInfoPrx
{
    /**
     * Index 1 is the id that ice_staticId returns and that every checkedCast compares against, so
     * the order of the entries matters.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerLogInfo",
        "::Ice::Object"
    };

    /**
     * A null proxy read from the stream yields null rather than an empty helper; otherwise the
     * result is a new helper holding a copy of the decoded proxy.
     */
    public static ServerLogInfoPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ServerLogInfoPrxHelper result = new ServerLogInfoPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, ServerLogInfoPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A proxy that already implements ServerLogInfoPrx is returned as is, with no remote call.
     * Only when the Java cast fails is the target asked through ice_isA, and a negative answer
     * leaves the result null.
     */
    public static ServerLogInfoPrx checkedCast(Ice.ObjectPrx __obj)
    {
        ServerLogInfoPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ServerLogInfoPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    ServerLogInfoPrxHelper __h = new ServerLogInfoPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The facet form never tries the Java cast and always asks the target. A missing facet is
     * caught and reported as null, the same result as a type mismatch.
     */
    public static ServerLogInfoPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerLogInfoPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    ServerLogInfoPrxHelper __h = new ServerLogInfoPrxHelper();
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

    /**
     * Works like the one-argument form, except that the context map is sent with the ice_isA
     * request.
     */
    public static ServerLogInfoPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ServerLogInfoPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ServerLogInfoPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ServerLogInfoPrxHelper __h = new ServerLogInfoPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ServerLogInfoPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ServerLogInfoPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ServerLogInfoPrxHelper __h = new ServerLogInfoPrxHelper();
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

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Never contacts the target: any non-null proxy is wrapped, whatever object it actually points
     * at.
     */
    public static ServerLogInfoPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ServerLogInfoPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ServerLogInfoPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ServerLogInfoPrxHelper __h = new ServerLogInfoPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Switches to the named facet and wraps it with no existence or type check.
     */
    public static ServerLogInfoPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerLogInfoPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ServerLogInfoPrxHelper __h = new ServerLogInfoPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ServerLogInfoDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _ServerLogInfoDelM();
    }
}
