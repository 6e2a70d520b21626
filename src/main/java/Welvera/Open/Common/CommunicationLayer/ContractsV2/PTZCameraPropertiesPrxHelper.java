/*
 * Turns generic Ice proxies into PTZCameraPropertiesPrx and reads and writes them on a
 * BasicStream. Each conversion that succeeds creates a helper and copies the source with
 * __copyFrom. Checked casts verify the type through a remote ice_isA call, and unchecked casts do
 * not. The delegate factories provide this type's generated delegates.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.BasicStream;

public final class PTZCameraPropertiesPrxHelper extends Ice.ObjectPrxHelperBase implements PTZCameraPropertiesPrx
{
    /**
     * Index 1 must remain the PTZCameraProperties id, since ice_staticId reads it.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceProperties",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::PTZCameraProperties",
        "::Ice::Object"
    };

    /**
     * Gives null for a null proxy in the stream, otherwise a new typed helper.
     */
    public static PTZCameraPropertiesPrx __read(BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            PTZCameraPropertiesPrxHelper result = new PTZCameraPropertiesPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(BasicStream __os, PTZCameraPropertiesPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * If the cast already works, including for null, no remote call is made. Otherwise ice_isA on
     * the server decides whether a helper or null is returned.
     */
    public static PTZCameraPropertiesPrx checkedCast(Ice.ObjectPrx __obj)
    {
        PTZCameraPropertiesPrx __d = null;
        try
        {
            __d = (PTZCameraPropertiesPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId()))
            {
                PTZCameraPropertiesPrxHelper __h = new PTZCameraPropertiesPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Retargets to the facet, then checks the type; a nonexistent facet ends in null instead of an
     * exception.
     */
    public static PTZCameraPropertiesPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        PTZCameraPropertiesPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    PTZCameraPropertiesPrxHelper __h = new PTZCameraPropertiesPrxHelper();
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
     * One-argument checkedCast with __ctx sent on the ice_isA request.
     */
    public static PTZCameraPropertiesPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        PTZCameraPropertiesPrx __d = null;
        try
        {
            __d = (PTZCameraPropertiesPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                PTZCameraPropertiesPrxHelper __h = new PTZCameraPropertiesPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Facet and context variant; FacetNotExistException is swallowed, giving null.
     */
    public static PTZCameraPropertiesPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        PTZCameraPropertiesPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    PTZCameraPropertiesPrxHelper __h = new PTZCameraPropertiesPrxHelper();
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
     * Wraps without asking the server, so the returned proxy's type is not confirmed.
     */
    public static PTZCameraPropertiesPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        PTZCameraPropertiesPrx __d = null;
        try
        {
            __d = (PTZCameraPropertiesPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            PTZCameraPropertiesPrxHelper __h = new PTZCameraPropertiesPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    /**
     * Only a null __obj yields null; otherwise it binds to the facet with no remote check.
     */
    public static PTZCameraPropertiesPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        PTZCameraPropertiesPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            PTZCameraPropertiesPrxHelper __h = new PTZCameraPropertiesPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The PTZCameraProperties id that every checked cast tests for.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }
    
    /**
     * Hook through which the base class obtains this type's D delegate; the M hook below mirrors
     * it.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _PTZCameraPropertiesDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _PTZCameraPropertiesDelM();
    }
}
