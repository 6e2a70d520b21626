/*
 * Converts generic Ice proxies into GetResourceTransferServantResultPrx and reads or writes such
 * proxies on the basic stream. The checked casts confirm the type with a remote ice_isA call
 * before they wrap the proxy. The unchecked casts wrap without contacting the target. Each
 * conversion copies the source proxy's settings into a new helper instance through __copyFrom. The
 * delegate factories pick between marshalled and collocated invocation.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetResourceTransferServantResultPrxHelper extends Ice.ObjectPrxHelperBase implements GetResourceTransferServantResultPrx
{
    /**
     * Returns null for a null input, or when the target reports that it is not of this type.
     */
    public static GetResourceTransferServantResultPrx checkedCast(Ice.ObjectPrx __obj)
    {
        GetResourceTransferServantResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the proxy already implements the interface, it is returned as is and no
                // remote call is made.
                __d = (GetResourceTransferServantResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Only this path contacts the target, so it can throw whatever communication
                // exception ice_isA raises.
                if(__obj.ice_isA(ice_staticId()))
                {
                    GetResourceTransferServantResultPrxHelper __h = new GetResourceTransferServantResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always asks the facet-specific proxy, even when __obj is already typed, because the facet
     * changes which servant answers.
     */
    public static GetResourceTransferServantResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetResourceTransferServantResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet is caught just below and yields null instead of an exception.
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetResourceTransferServantResultPrxHelper __h = new GetResourceTransferServantResultPrxHelper();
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
     * Same as the single-argument form, except that the request context is sent along with the
     * ice_isA call.
     */
    public static GetResourceTransferServantResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetResourceTransferServantResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetResourceTransferServantResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    GetResourceTransferServantResultPrxHelper __h = new GetResourceTransferServantResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Combines the facet switch with the context; a missing facet still yields null.
     */
    public static GetResourceTransferServantResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetResourceTransferServantResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetResourceTransferServantResultPrxHelper __h = new GetResourceTransferServantResultPrxHelper();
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
     * Performs no remote check, so a wrongly typed target only fails when an operation is later
     * invoked on it.
     */
    public static GetResourceTransferServantResultPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetResourceTransferServantResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetResourceTransferServantResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                GetResourceTransferServantResultPrxHelper __h = new GetResourceTransferServantResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always builds a fresh helper around the facet proxy; the target is never contacted.
     */
    public static GetResourceTransferServantResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetResourceTransferServantResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetResourceTransferServantResultPrxHelper __h = new GetResourceTransferServantResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The own id sits at index 0 here and is read only by ice_staticId below.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetResourceTransferServantResult",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Delegate used when the call has to be marshalled to a remote or separate endpoint.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _GetResourceTransferServantResultDelM();
    }

    /**
     * Delegate used for direct dispatch to a collocated servant.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _GetResourceTransferServantResultDelD();
    }

    /**
     * A null proxy is passed straight to writeProxy; __read turns a null proxy back into null.
     */
    public static void __write(IceInternal.BasicStream __os, GetResourceTransferServantResultPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A non-null proxy read from the stream is wrapped without any type check, just like
     * uncheckedCast.
     */
    public static GetResourceTransferServantResultPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetResourceTransferServantResultPrxHelper result = new GetResourceTransferServantResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
