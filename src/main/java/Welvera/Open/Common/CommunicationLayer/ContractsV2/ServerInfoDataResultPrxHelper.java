/*
 * Reads, writes and converts proxies typed as ServerInfoDataResultPrx. Callers start from an
 * untyped Ice.ObjectPrx: checkedCast confirms the type with the target before wrapping it,
 * uncheckedCast wraps it without asking, and the facet forms first redirect the proxy to a named
 * facet. Each successful wrap copies the source proxy into a new helper, so the result addresses
 * the same object as the source. The type id at index 0 of __ids is what the remote check asks
 * about.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerInfoDataResultPrxHelper extends Ice.ObjectPrxHelperBase implements ServerInfoDataResultPrx
{
    public static ServerInfoDataResultPrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the wire comes back as null rather than as an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ServerInfoDataResultPrxHelper result = new ServerInfoDataResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void
    __write(IceInternal.BasicStream __os, ServerInfoDataResultPrx v)
    {
        // v may be null; __read then yields null on the other side.
        __os.writeProxy(v);
    }

    public static ServerInfoDataResultPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        ServerInfoDataResultPrx __d = null;
        if(__obj != null)
        {
            // The plain Java cast comes first: if __obj already implements ServerInfoDataResultPrx
            // it is returned unchanged and no remote call is made.
            try
            {
                __d = (ServerInfoDataResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise ice_isA asks the target remotely; a false answer leaves __d null, and
                // a communication error propagates to the caller.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ServerInfoDataResultPrxHelper __h = new ServerInfoDataResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ServerInfoDataResultPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ServerInfoDataResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ServerInfoDataResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same as the one-argument form, except that __ctx is sent with the remote ice_isA
                // request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ServerInfoDataResultPrxHelper __h = new ServerInfoDataResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ServerInfoDataResultPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerInfoDataResultPrx __d = null;
        if(__obj != null)
        {
            // The facet forms skip the local cast and always query the facet proxy remotely, since
            // __obj's Java type says nothing about the facet; a missing facet is swallowed and
            // gives null.
            Ice.ObjectPrx __bb = null;
            try
            {
                __bb = __obj.ice_facet(__facet);
                if(__bb.ice_isA(ice_staticId()))
                {
                    ServerInfoDataResultPrxHelper __h = new ServerInfoDataResultPrxHelper();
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

    public static ServerInfoDataResultPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ServerInfoDataResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = null;
            try
            {
                __bb = __obj.ice_facet(__facet);
                // Context form of the facet check; the result follows the same rules.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ServerInfoDataResultPrxHelper __h = new ServerInfoDataResultPrxHelper();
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

    public static ServerInfoDataResultPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        ServerInfoDataResultPrx __d = null;
        if(__obj != null)
        {
            // No remote check is made: anything that is not already the typed proxy is wrapped, so
            // the type is never verified here.
            try
            {
                __d = (ServerInfoDataResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ServerInfoDataResultPrxHelper __h = new ServerInfoDataResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ServerInfoDataResultPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerInfoDataResultPrx __d = null;
        if(__obj != null)
        {
            // ice_facet is applied without checking that the facet exists.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ServerInfoDataResultPrxHelper __h = new ServerInfoDataResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Index 0 is the id ice_staticId returns and checkedCast sends to the target; the table is
     * read only by index.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataResult",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    /**
     * The base proxy class asks for two delegate kinds: the D form for direct in-process dispatch
     * and the M form for marshaled calls.
     */
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _ServerInfoDataResultDelD();
    }

    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _ServerInfoDataResultDelM();
    }
}
