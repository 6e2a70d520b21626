/*
 * Converts untyped Ice proxies into AutomationsPropertiesResultPrx references and moves such
 * proxies on and off a BasicStream. The checked casts try a plain Java cast first and, only if
 * that fails, ask the remote object through ice_isA whether it supports the type id in __ids[0],
 * returning null when it does not. The unchecked casts skip that round trip and wrap the proxy
 * regardless. Facet variants derive a new proxy with ice_facet before checking, so the result
 * targets that facet rather than the object's default one.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class AutomationsPropertiesResultPrxHelper extends Ice.ObjectPrxHelperBase implements AutomationsPropertiesResultPrx
{
    public static AutomationsPropertiesResultPrx checkedCast(Ice.ObjectPrx __obj)
    {
        AutomationsPropertiesResultPrx __d = null;
        // A null input yields null without any remote call.
        if(__obj != null)
        {
            try
            {
                // Succeeds with no network traffic when the proxy already implements the typed
                // interface, for example one returned by an earlier cast.
                __d = (AutomationsPropertiesResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // ice_isA is a remote invocation, so this can block, and any Ice exception it
                // raises is not caught here and reaches the caller.
                if(__obj.ice_isA(ice_staticId()))
                {
                    AutomationsPropertiesResultPrxHelper __h = new AutomationsPropertiesResultPrxHelper();
                    // __copyFrom gives the fresh helper the state of the untyped proxy, so the
                    // result addresses the same object.
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static AutomationsPropertiesResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        AutomationsPropertiesResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (AutomationsPropertiesResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same as the one-argument form, except the caller's request context map travels
                // with the ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    AutomationsPropertiesResultPrxHelper __h = new AutomationsPropertiesResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static AutomationsPropertiesResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        AutomationsPropertiesResultPrx __d = null;
        if(__obj != null)
        {
            // No plain Java cast is tried here, because the facet proxy is a different proxy from
            // __obj even when __obj is already typed.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet raises FacetNotExistException, which the empty catch below turns
                // into a null result instead of an error.
                if(__bb.ice_isA(ice_staticId()))
                {
                    AutomationsPropertiesResultPrxHelper __h = new AutomationsPropertiesResultPrxHelper();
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

    public static AutomationsPropertiesResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        AutomationsPropertiesResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    AutomationsPropertiesResultPrxHelper __h = new AutomationsPropertiesResultPrxHelper();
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

    public static AutomationsPropertiesResultPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        AutomationsPropertiesResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // An unchecked cast never contacts the server; a wrong type only shows up when an
                // operation is later invoked.
                __d = (AutomationsPropertiesResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                AutomationsPropertiesResultPrxHelper __h = new AutomationsPropertiesResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static AutomationsPropertiesResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        AutomationsPropertiesResultPrx __d = null;
        if(__obj != null)
        {
            // No ice_isA check is made for the facet, so a missing facet is not detected until the
            // proxy is used.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            AutomationsPropertiesResultPrxHelper __h = new AutomationsPropertiesResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Type ids with the most derived first; index 0 is the id that every check in this class tests
     * for.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AutomationsPropertiesResult",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _AutomationsPropertiesResultDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _AutomationsPropertiesResultDelD();
    }

    public static void __write(IceInternal.BasicStream __os, AutomationsPropertiesResultPrx v)
    {
        __os.writeProxy(v);
    }

    public static AutomationsPropertiesResultPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // readProxy can yield null, which is returned as null rather than wrapped.
        if(proxy != null)
        {
            // The proxy read from the stream is untyped, so it is wrapped without an ice_isA
            // check, just like uncheckedCast.
            AutomationsPropertiesResultPrxHelper result = new AutomationsPropertiesResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
