/*
 * Converts Ice proxies into SetHistoryItemDataRequestPrx references and moves them through a
 * BasicStream. Checked casts confirm the type locally with a Java cast when possible and otherwise
 * with a remote ice_isA call, and they return null when the target denies the type. Unchecked
 * casts trust the caller and never contact the target. The facet variants first switch to the
 * proxy for the named facet.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetHistoryItemDataRequestPrxHelper extends Ice.ObjectPrxHelperBase implements SetHistoryItemDataRequestPrx
{
    /**
     * Null in gives null out; an argument already of this proxy type is returned unchanged without
     * any round trip.
     */
    public static SetHistoryItemDataRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SetHistoryItemDataRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SetHistoryItemDataRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Reached only when the Java cast failed; a false answer from the target leaves
                // __d null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    SetHistoryItemDataRequestPrxHelper __h = new SetHistoryItemDataRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The __ctx entries accompany only the ice_isA request; the returned proxy does not carry
     * them.
     */
    public static SetHistoryItemDataRequestPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SetHistoryItemDataRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SetHistoryItemDataRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    SetHistoryItemDataRequestPrxHelper __h = new SetHistoryItemDataRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static SetHistoryItemDataRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetHistoryItemDataRequestPrx __d = null;
        if(__obj != null)
        {
            // The facet proxy gets no local cast attempt and is always asked remotely.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A FacetNotExistException ends in a null result; other exceptions from ice_isA
                // reach the caller.
                if(__bb.ice_isA(ice_staticId()))
                {
                    SetHistoryItemDataRequestPrxHelper __h = new SetHistoryItemDataRequestPrxHelper();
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

    public static SetHistoryItemDataRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SetHistoryItemDataRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SetHistoryItemDataRequestPrxHelper __h = new SetHistoryItemDataRequestPrxHelper();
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
     * Makes no remote call, so the result is not checked against the target's actual type.
     */
    public static SetHistoryItemDataRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SetHistoryItemDataRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SetHistoryItemDataRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                SetHistoryItemDataRequestPrxHelper __h = new SetHistoryItemDataRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SetHistoryItemDataRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetHistoryItemDataRequestPrx __d = null;
        if(__obj != null)
        {
            // A missing facet goes unnoticed here, since no call is made.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SetHistoryItemDataRequestPrxHelper __h = new SetHistoryItemDataRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The own id sits at index 0 here, unlike in the class's __ids where it is at index 1;
     * ice_staticId depends on this position.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemDataRequest",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, SetHistoryItemDataRequestPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy from the stream returns null; a non-null one is wrapped in a fresh helper, with
     * no type check against the target.
     */
    public static SetHistoryItemDataRequestPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SetHistoryItemDataRequestPrxHelper result = new SetHistoryItemDataRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Hooks called by the base helper; each call builds a new delegate of the named class.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SetHistoryItemDataRequestDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SetHistoryItemDataRequestDelD();
    }
}
