/*
 * Narrows untyped proxies to GetJournalResultPrx and reads or writes such proxies on a
 * BasicStream. The checked casts confirm the remote type with ice_isA, while the unchecked ones
 * wrap without asking. When the plain Java cast fails, the source is copied into a new helper. The
 * facet overloads operate on the proxy produced by ice_facet. Null in means null out for every
 * cast and for __read.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;

public final class GetJournalResultPrxHelper extends ObjectPrxHelperBase implements GetJournalResultPrx
{
    public static void
    __write(IceInternal.BasicStream __os, GetJournalResultPrx v)
    {
        __os.writeProxy(v);
    }

    public static GetJournalResultPrx
    __read(IceInternal.BasicStream __is)
    {
        // readProxy yields null for a null proxy on the wire, and that null is passed straight
        // back.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetJournalResultPrxHelper result = new GetJournalResultPrxHelper();
            // Copying from the decoded proxy gives the helper the same target and settings.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static GetJournalResultPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        GetJournalResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the object already implements GetJournalResultPrx, it is returned as is with
                // no remote check.
                __d = (GetJournalResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // ice_isA queries the target for ice_staticId(). A false answer returns null,
                // while errors other than ClassCastException propagate.
                if(__obj.ice_isA(ice_staticId()))
                {
                    GetJournalResultPrxHelper __h = new GetJournalResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetJournalResultPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetJournalResultPrx __d = null;
        if(__obj != null)
        {
            // With a facet, the plain cast is skipped because the type must be checked on the
            // facet proxy.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // If the facet is absent, the FacetNotExistException is caught and the method
                // returns null.
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetJournalResultPrxHelper __h = new GetJournalResultPrxHelper();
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

    public static GetJournalResultPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetJournalResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetJournalResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The context map is forwarded with the ice_isA request. Otherwise this matches
                // the one-argument checked cast.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    GetJournalResultPrxHelper __h = new GetJournalResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetJournalResultPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetJournalResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // The context accompanies the check on the facet proxy, and a missing facet still
                // gives null.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetJournalResultPrxHelper __h = new GetJournalResultPrxHelper();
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

    public static GetJournalResultPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetJournalResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetJournalResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Any non-null proxy that fails the Java cast is wrapped without asking the target
                // about its type.
                GetJournalResultPrxHelper __h = new GetJournalResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static GetJournalResultPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetJournalResultPrx __d = null;
        if(__obj != null)
        {
            // The facet is applied and wrapped blindly, so no round trip happens here.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetJournalResultPrxHelper __h = new GetJournalResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Returns the marshaling delegate that carries remote invocations.
     */
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _GetJournalResultDelM();
    }

    /**
     * Returns the direct delegate that handles collocated invocations.
     */
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _GetJournalResultDelD();
    }

    /**
     * Index 0 is this type's id, which ice_staticId returns; index 1 is the base id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetJournalResult",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        return __ids[0];
    }
}
