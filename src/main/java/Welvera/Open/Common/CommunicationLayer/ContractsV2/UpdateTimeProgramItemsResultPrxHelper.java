/*
 * Turns generic Ice proxies into typed UpdateTimeProgramItemsResultPrx proxies and moves them in
 * and out of a BasicStream. Each cast that takes no facet first tries a plain Java cast, so a
 * proxy that already has this interface comes back unchanged. Otherwise a fresh helper is built,
 * and __copyFrom gives it the source proxy's state. The checked casts first ask the remote object,
 * through ice_isA with the id from ice_staticId, whether it has this type. The unchecked casts
 * skip that question. A null argument gives null from every cast, and a null proxy read from the
 * stream gives null from __read.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;

import IceInternal.BasicStream;

/**
 * Because the helper implements the interface, a proxy made by one of these casts passes the Java
 * cast shortcut when it is cast again, and no second remote check is made.
 */
public final class UpdateTimeProgramItemsResultPrxHelper extends ObjectPrxHelperBase implements UpdateTimeProgramItemsResultPrx
{
    /**
     * Reads one proxy; only a non-null proxy is wrapped in a new helper.
     */
    public static UpdateTimeProgramItemsResultPrx __read(BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            UpdateTimeProgramItemsResultPrxHelper result = new UpdateTimeProgramItemsResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Counterpart of __read: the proxy is written as an ordinary proxy.
     */
    public static void __write(BasicStream __os, UpdateTimeProgramItemsResultPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * The ice_isA round trip happens only when the Java cast fails; if the server answers false,
     * the result stays null.
     */
    public static UpdateTimeProgramItemsResultPrx checkedCast(Ice.ObjectPrx __obj)
    {
        UpdateTimeProgramItemsResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UpdateTimeProgramItemsResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    UpdateTimeProgramItemsResultPrxHelper __h = new UpdateTimeProgramItemsResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * ice_facet yields a different proxy, so there is no cast shortcut here and ice_isA is called
     * every time __obj is non-null; a missing facet is caught silently and gives null.
     */
    public static UpdateTimeProgramItemsResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        UpdateTimeProgramItemsResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    UpdateTimeProgramItemsResultPrxHelper __h = new UpdateTimeProgramItemsResultPrxHelper();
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
     * Same steps as the one-argument checkedCast, except that the context map travels with the
     * ice_isA request.
     */
    public static UpdateTimeProgramItemsResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        UpdateTimeProgramItemsResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UpdateTimeProgramItemsResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    UpdateTimeProgramItemsResultPrxHelper __h = new UpdateTimeProgramItemsResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Facet lookup and request context combined; FacetNotExistException again gives null instead
     * of propagating.
     */
    public static UpdateTimeProgramItemsResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        UpdateTimeProgramItemsResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    UpdateTimeProgramItemsResultPrxHelper __h = new UpdateTimeProgramItemsResultPrxHelper();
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
     * Makes no remote call: if the Java cast fails, the proxy is wrapped anyway, so the caller
     * alone vouches for the type.
     */
    public static UpdateTimeProgramItemsResultPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        UpdateTimeProgramItemsResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UpdateTimeProgramItemsResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                UpdateTimeProgramItemsResultPrxHelper __h = new UpdateTimeProgramItemsResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * No cast is attempted; a new helper always wraps the facet proxy without any check.
     */
    public static UpdateTimeProgramItemsResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        UpdateTimeProgramItemsResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            UpdateTimeProgramItemsResultPrxHelper __h = new UpdateTimeProgramItemsResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Index 0 holds this interface's own id, which ice_staticId returns and the checked casts send
     * to ice_isA.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::UpdateTimeProgramItemsResult",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Each call returns a new delegate instance for the base proxy class to use.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _UpdateTimeProgramItemsResultDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _UpdateTimeProgramItemsResultDelM();
    }
}
