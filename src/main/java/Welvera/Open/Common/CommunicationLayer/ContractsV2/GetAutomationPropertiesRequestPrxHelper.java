/*
 * Turns generic Ice proxies into GetAutomationPropertiesRequestPrx references and reads or writes
 * such proxies on a BasicStream. The checked casts confirm the type with the remote object through
 * ice_isA, using the id in __ids[0], before wrapping the proxy. The unchecked casts only wrap it.
 * Every cast returns null for a null input. The helper that results holds a copy of the source
 * proxy made through __copyFrom, and the delegate hooks at the end supply the collocated and
 * marshaled invocation paths.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetAutomationPropertiesRequestPrxHelper extends Ice.ObjectPrxHelperBase implements GetAutomationPropertiesRequestPrx
{
    /**
     * ice_staticId reads index 0, so the most-derived id has to stay first.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAutomationPropertiesRequest",
        "::Ice::Object"
    };

    /**
     * Gives null for a null proxy on the stream; a non-null proxy is copied into a new helper so
     * callers receive the typed interface.
     */
    public static GetAutomationPropertiesRequestPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetAutomationPropertiesRequestPrxHelper result = new GetAutomationPropertiesRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Writes the proxy as-is; the typed parameter adds nothing beyond what writeProxy stores.
     */
    public static void __write(IceInternal.BasicStream __os, GetAutomationPropertiesRequestPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A proxy that already implements the interface is returned as the same object without a round
     * trip. Any other proxy is checked remotely with ice_isA, and a negative answer yields null.
     */
    public static GetAutomationPropertiesRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        GetAutomationPropertiesRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetAutomationPropertiesRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    GetAutomationPropertiesRequestPrxHelper __h = new GetAutomationPropertiesRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The facet proxy is always checked remotely because it is a fresh proxy. If the facet does
     * not exist, the FacetNotExistException is caught and the result stays null.
     */
    public static GetAutomationPropertiesRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetAutomationPropertiesRequestPrx __d = null;
        if(__obj != null)
        {
            // ice_facet returns a proxy aimed at the named facet of the same object; __obj itself
            // is left unchanged.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetAutomationPropertiesRequestPrxHelper __h = new GetAutomationPropertiesRequestPrxHelper();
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
     * The context map is passed along with the ice_isA request. Otherwise this matches the
     * single-argument checked cast, including the local shortcut.
     */
    public static GetAutomationPropertiesRequestPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetAutomationPropertiesRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetAutomationPropertiesRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    GetAutomationPropertiesRequestPrxHelper __h = new GetAutomationPropertiesRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Combines the facet lookup with a context-bearing ice_isA request. A missing facet still
     * yields null.
     */
    public static GetAutomationPropertiesRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetAutomationPropertiesRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetAutomationPropertiesRequestPrxHelper __h = new GetAutomationPropertiesRequestPrxHelper();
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
        return __ids[0];
    }

    /**
     * Makes no remote call, so a proxy to an object of the wrong type is wrapped anyway and fails
     * only when an operation is invoked.
     */
    public static GetAutomationPropertiesRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetAutomationPropertiesRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetAutomationPropertiesRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                GetAutomationPropertiesRequestPrxHelper __h = new GetAutomationPropertiesRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Never checks the type; the facet proxy is wrapped in a new helper whether or not the input
     * was already typed.
     */
    public static GetAutomationPropertiesRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetAutomationPropertiesRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetAutomationPropertiesRequestPrxHelper __h = new GetAutomationPropertiesRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Creates the delegate used for collocated, direct dispatch; the marshaled counterpart
     * follows.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _GetAutomationPropertiesRequestDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _GetAutomationPropertiesRequestDelM();
    }
}
