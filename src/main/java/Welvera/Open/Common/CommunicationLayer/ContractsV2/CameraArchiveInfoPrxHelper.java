/*
 * Converts generic Ice proxies into CameraArchiveInfoPrx and marshals them. checkedCast confirms
 * the type by calling ice_isA on the target, while uncheckedCast wraps without asking, and both
 * return null for a null input. Each wrapper is a new helper that copies the source proxy's state
 * via __copyFrom. The facet overloads first switch to the named facet with ice_facet.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CameraArchiveInfoPrxHelper extends Ice.ObjectPrxHelperBase implements CameraArchiveInfoPrx
{
    public static CameraArchiveInfoPrx checkedCast(Ice.ObjectPrx __obj)
    {
        CameraArchiveInfoPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the proxy already implements CameraArchiveInfoPrx, it is returned as is, with
                // no remote call.
                __d = (CameraArchiveInfoPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise ice_isA asks the target; a false answer leaves the result null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    CameraArchiveInfoPrxHelper __h = new CameraArchiveInfoPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static CameraArchiveInfoPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        CameraArchiveInfoPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (CameraArchiveInfoPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same as the one-argument form, but the context map is sent with the ice_isA
                // call.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    CameraArchiveInfoPrxHelper __h = new CameraArchiveInfoPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static CameraArchiveInfoPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        CameraArchiveInfoPrx __d = null;
        if(__obj != null)
        {
            // The facet proxy is always checked remotely, even if __obj could be cast directly.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet throws FacetNotExistException, which is swallowed below so the
                // result is null.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    CameraArchiveInfoPrxHelper __h = new CameraArchiveInfoPrxHelper();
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

    public static CameraArchiveInfoPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        CameraArchiveInfoPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    CameraArchiveInfoPrxHelper __h = new CameraArchiveInfoPrxHelper();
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

    public static CameraArchiveInfoPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        CameraArchiveInfoPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // No remote check is made; a failed Java cast falls through to wrapping.
                __d = (CameraArchiveInfoPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                CameraArchiveInfoPrxHelper __h = new CameraArchiveInfoPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static CameraArchiveInfoPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        CameraArchiveInfoPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // Always wraps, with no Java cast attempt or type check.
            CameraArchiveInfoPrxHelper __h = new CameraArchiveInfoPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static String ice_staticId()
    {
        // Index 1 of this class's __ids holds the CameraArchiveInfo type id.
        return __ids[1];
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        // Delegate for calls that are marshaled over a connection.
        return new _CameraArchiveInfoDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        // Delegate for direct dispatch to a collocated servant.
        return new _CameraArchiveInfoDelD();
    }

    public static void __write(IceInternal.BasicStream __os, CameraArchiveInfoPrx v)
    {
        // Written as a plain proxy; __read rebuilds the typed helper.
        __os.writeProxy(v);
    }

    public static CameraArchiveInfoPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the wire yields null; otherwise the result is a new helper copied from
        // it.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            CameraArchiveInfoPrxHelper result = new CameraArchiveInfoPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::CameraArchiveInfo",
        "::Ice::Object"
    };
}
