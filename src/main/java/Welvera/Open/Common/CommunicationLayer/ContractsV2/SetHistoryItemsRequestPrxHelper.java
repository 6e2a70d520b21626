/*
 * Converts proxies to SetHistoryItemsRequestPrx and reads or writes them on a stream. The checked
 * conversions confirm the type with the target through ice_isA and return null on a mismatch. The
 * unchecked ones trust the caller. A null source always gives null. Each new wrapper is a fresh
 * helper filled by __copyFrom from the source or facet proxy.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetHistoryItemsRequestPrxHelper extends Ice.ObjectPrxHelperBase implements SetHistoryItemsRequestPrx
{
    /**
     * The local cast succeeds at no network cost when __obj is already this proxy type; otherwise
     * an ice_isA round trip decides.
     */
    public static SetHistoryItemsRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SetHistoryItemsRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SetHistoryItemsRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // When the target denies the type, null is returned rather than an exception
                // thrown.
                if(__obj.ice_isA(ice_staticId()))
                {
                    SetHistoryItemsRequestPrxHelper __h = new SetHistoryItemsRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The context map travels with the remote ice_isA call only.
     */
    public static SetHistoryItemsRequestPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SetHistoryItemsRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SetHistoryItemsRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    SetHistoryItemsRequestPrxHelper __h = new SetHistoryItemsRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static SetHistoryItemsRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetHistoryItemsRequestPrx __d = null;
        if(__obj != null)
        {
            // ice_facet yields a proxy for another facet of the same object, so it has to be
            // verified remotely even if __obj is typed.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // FacetNotExistException is absorbed, so an absent facet and a wrong type look the
            // same to the caller: null.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    SetHistoryItemsRequestPrxHelper __h = new SetHistoryItemsRequestPrxHelper();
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
     * Facet selection and a per-call context combined, with the same null outcomes as above.
     */
    public static SetHistoryItemsRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SetHistoryItemsRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SetHistoryItemsRequestPrxHelper __h = new SetHistoryItemsRequestPrxHelper();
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
     * No remote check is made; a typed __obj is returned as is and any other proxy is wrapped.
     */
    public static SetHistoryItemsRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SetHistoryItemsRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SetHistoryItemsRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                SetHistoryItemsRequestPrxHelper __h = new SetHistoryItemsRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SetHistoryItemsRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetHistoryItemsRequestPrx __d = null;
        if(__obj != null)
        {
            // The facet proxy is wrapped unconditionally, without the cast attempt of the
            // one-argument form.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SetHistoryItemsRequestPrxHelper __h = new SetHistoryItemsRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * ice_staticId depends on the own id being at index 0 in this array.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemsRequest",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, SetHistoryItemsRequestPrx v)
    {
        __os.writeProxy(v);
    }

    public static SetHistoryItemsRequestPrx __read(IceInternal.BasicStream __is)
    {
        // readProxy can yield null, which is passed on unchanged.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SetHistoryItemsRequestPrxHelper result = new SetHistoryItemsRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Supply this interface's delegates to the base class: the M variant for marshaled calls and
     * the D variant for direct, collocated calls.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SetHistoryItemsRequestDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SetHistoryItemsRequestDelD();
    }

}
