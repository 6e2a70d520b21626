/*
 * Converts untyped proxies to GetPendingEventsResultPrx and moves them through a BasicStream. Each
 * cast first tries a Java cast. Failing that, a checked cast asks the target with ice_isA before
 * copying the proxy into a fresh helper, while an unchecked cast copies it without asking. The
 * facet overloads first derive a proxy with ice_facet. All six casts, like __read, return null for
 * a null input.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;

public final class GetPendingEventsResultPrxHelper extends ObjectPrxHelperBase implements GetPendingEventsResultPrx
{
    public static void
    __write(IceInternal.BasicStream __os, GetPendingEventsResultPrx v)
    {
        __os.writeProxy(v);
    }

    public static GetPendingEventsResultPrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream leads to a null return instead of an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetPendingEventsResultPrxHelper result = new GetPendingEventsResultPrxHelper();
            // The helper copies the decoded proxy, so both refer to the same target.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static GetPendingEventsResultPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        GetPendingEventsResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A successful Java cast returns the object unchanged, and no remote request is
                // made.
                __d = (GetPendingEventsResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The target is asked whether it supports ice_staticId(). A negative answer gives
                // null; exceptions from the request are not caught.
                if(__obj.ice_isA(ice_staticId()))
                {
                    GetPendingEventsResultPrxHelper __h = new GetPendingEventsResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetPendingEventsResultPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetPendingEventsResultPrx __d = null;
        if(__obj != null)
        {
            // The facet overloads always go through ice_isA on the facet proxy, with no plain-cast
            // shortcut.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet surfaces as FacetNotExistException, which is caught, so the
                // method returns null.
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetPendingEventsResultPrxHelper __h = new GetPendingEventsResultPrxHelper();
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

    public static GetPendingEventsResultPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetPendingEventsResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetPendingEventsResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The context map rides along with the ice_isA call; otherwise the flow matches
                // the one-argument form.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    GetPendingEventsResultPrxHelper __h = new GetPendingEventsResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetPendingEventsResultPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetPendingEventsResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // The context is sent with the facet check, and an absent facet again results in
                // null.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetPendingEventsResultPrxHelper __h = new GetPendingEventsResultPrxHelper();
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

    public static GetPendingEventsResultPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetPendingEventsResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetPendingEventsResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The proxy is wrapped without any remote type check whenever the Java cast fails.
                GetPendingEventsResultPrxHelper __h = new GetPendingEventsResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static GetPendingEventsResultPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetPendingEventsResultPrx __d = null;
        if(__obj != null)
        {
            // The facet proxy is wrapped directly, and neither the facet nor its type is verified.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetPendingEventsResultPrxHelper __h = new GetPendingEventsResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Creates the marshaling delegate used for invocations through the protocol.
     */
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _GetPendingEventsResultDelM();
    }

    /**
     * Creates the direct delegate used when the target is collocated.
     */
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _GetPendingEventsResultDelD();
    }

    /**
     * The own type id sits at index 0 for ice_staticId, followed by the ::Ice::Object base id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetPendingEventsResult",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        return __ids[0];
    }
}
