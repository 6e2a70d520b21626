/*
 * Narrows plain Ice proxies to GetAutomationServantResultPrx and moves such proxies through a
 * BasicStream. Checked casts verify the type with the remote object using the id at __ids[0] and
 * return null when it is not supported. Unchecked casts wrap the proxy without asking. Every form
 * returns null for a null input proxy. A wrapped result is a new helper whose state is copied from
 * the source proxy, and the delegate hooks decide between collocated and marshaled invocation.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetAutomationServantResultPrxHelper extends Ice.ObjectPrxHelperBase implements GetAutomationServantResultPrx
{
    /**
     * The first entry is the most-derived id that ice_staticId returns and that every remote type
     * check sends.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAutomationServantResult",
        "::Ice::Object"
    };

    /**
     * A null proxy read from the stream stays null; a non-null one is copied into a fresh helper.
     */
    public static GetAutomationServantResultPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetAutomationServantResultPrxHelper result = new GetAutomationServantResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, GetAutomationServantResultPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Already-typed proxies are returned directly with no network traffic. Others need one ice_isA
     * call, and a negative answer gives null.
     */
    public static GetAutomationServantResultPrx checkedCast(Ice.ObjectPrx __obj)
    {
        GetAutomationServantResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetAutomationServantResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    GetAutomationServantResultPrxHelper __h = new GetAutomationServantResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always asks the remote facet, since the facet proxy is new. A nonexistent facet is not an
     * error here; it simply gives null.
     */
    public static GetAutomationServantResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetAutomationServantResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetAutomationServantResultPrxHelper __h = new GetAutomationServantResultPrxHelper();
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
     * Like the single-argument checked cast, but the supplied context accompanies the remote
     * ice_isA call.
     */
    public static GetAutomationServantResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetAutomationServantResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetAutomationServantResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    GetAutomationServantResultPrxHelper __h = new GetAutomationServantResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Facet lookup plus a context-carrying type check; a FacetNotExistException is caught and
     * yields null.
     */
    public static GetAutomationServantResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetAutomationServantResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetAutomationServantResultPrxHelper __h = new GetAutomationServantResultPrxHelper();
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
     * Performs no remote check, so a proxy of the wrong type is still wrapped and fails only on
     * the first invocation.
     */
    public static GetAutomationServantResultPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetAutomationServantResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetAutomationServantResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                GetAutomationServantResultPrxHelper __h = new GetAutomationServantResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Wraps the facet proxy in a new helper without verifying its type.
     */
    public static GetAutomationServantResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetAutomationServantResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetAutomationServantResultPrxHelper __h = new GetAutomationServantResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Creates the direct delegate for collocated calls; __createDelegateM creates the marshaling
     * one.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _GetAutomationServantResultDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _GetAutomationServantResultDelM();
    }
}
