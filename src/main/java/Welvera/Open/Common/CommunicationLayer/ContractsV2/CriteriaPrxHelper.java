/*
 * Converts generic Ice proxies into CriteriaPrx and reads and writes them on a stream. Each
 * checkedCast first tries a plain Java cast. If that fails, it asks the remote object through
 * ice_isA whether it supports the Criteria type id, copies the proxy into a new helper on a yes
 * and returns null on a no. uncheckedCast wraps the proxy without asking the server. The facet
 * overloads retarget the proxy with ice_facet before either step.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CriteriaPrxHelper extends Ice.ObjectPrxHelperBase implements CriteriaPrx
{
    public static CriteriaPrx checkedCast(Ice.ObjectPrx __obj)
    {
        CriteriaPrx __d = null;
        try
        {
            // A null __obj passes the cast, so a null proxy yields null without any remote call;
            // an object that already is a CriteriaPrx is returned as is.
            __d = (CriteriaPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // This is a remote invocation, and any communication exception it raises reaches the
            // caller.
            if(__obj.ice_isA(ice_staticId()))
            {
                CriteriaPrxHelper __h = new CriteriaPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * The context map travels only with the ice_isA request.
     */
    public static CriteriaPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        CriteriaPrx __d = null;
        try
        {
            __d = (CriteriaPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                CriteriaPrxHelper __h = new CriteriaPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static CriteriaPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        CriteriaPrx __d = null;
        // The null check is explicit here because ice_facet must be called on __obj.
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // If the server lacks the facet, FacetNotExistException is swallowed and the method
            // returns null.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    CriteriaPrxHelper __h = new CriteriaPrxHelper();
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

    public static CriteriaPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        CriteriaPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    CriteriaPrxHelper __h = new CriteriaPrxHelper();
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

    public static CriteriaPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        CriteriaPrx __d = null;
        try
        {
            // No remote call is made, so the result is not known to point at a Criteria.
            __d = (CriteriaPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            CriteriaPrxHelper __h = new CriteriaPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static CriteriaPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        CriteriaPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // The facet is applied without checking that it exists.
            CriteriaPrxHelper __h = new CriteriaPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * This table is only indexed directly, and the static id is at index 0.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Criteria",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * The base proxy class calls these hooks to get its delegates, and each call creates a new
     * one.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _CriteriaDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _CriteriaDelD();
    }

    public static void __write(IceInternal.BasicStream __os, CriteriaPrx v)
    {
        __os.writeProxy(v);
    }

    public static CriteriaPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream reads back as null; anything else is wrapped in a new helper
        // without an ice_isA check.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            CriteriaPrxHelper result = new CriteriaPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
