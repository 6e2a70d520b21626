/*
 * Converts generic proxies into HouseConfigurationVersionsPrx and reads or writes them on a
 * BasicStream. Checked casts query the target with ice_isA and give null when it says no, while
 * unchecked casts skip that query. A new helper copies the source through __copyFrom, unless no
 * facet is given and the input already implements the interface.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationVersionsPrxHelper extends Ice.ObjectPrxHelperBase implements HouseConfigurationVersionsPrx
{
    /**
     * ice_staticId reads index 0, so this type's own id must stay first.
     */
    final public static String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersions",
        "::Ice::Object"
    };

    public static HouseConfigurationVersionsPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy read from the stream gives null back.
        if(proxy != null)
        {
            HouseConfigurationVersionsPrxHelper result = new HouseConfigurationVersionsPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, HouseConfigurationVersionsPrx v)
    {
        __os.writeProxy(v);
    }

    public static HouseConfigurationVersionsPrx checkedCast(Ice.ObjectPrx __obj)
    {
        HouseConfigurationVersionsPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A Java cast that succeeds skips the remote check entirely.
                __d = (HouseConfigurationVersionsPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Remote type query; on false __d stays null, so callers must test the result.
                if(__obj.ice_isA(ice_staticId()))
                {
                    HouseConfigurationVersionsPrxHelper __h = new HouseConfigurationVersionsPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HouseConfigurationVersionsPrx __d = null;
        if(__obj != null)
        {
            // Facet variants go straight to the remote check on the facet proxy.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // If the facet does not exist, FacetNotExistException is caught below and null is
                // returned.
                if(__bb.ice_isA(ice_staticId()))
                {
                    HouseConfigurationVersionsPrxHelper __h = new HouseConfigurationVersionsPrxHelper();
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

    public static HouseConfigurationVersionsPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        HouseConfigurationVersionsPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (HouseConfigurationVersionsPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Passes the context map along with the ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    HouseConfigurationVersionsPrxHelper __h = new HouseConfigurationVersionsPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        HouseConfigurationVersionsPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Same as the facet check above, carrying the context; a missing facet yields
                // null.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    HouseConfigurationVersionsPrxHelper __h = new HouseConfigurationVersionsPrxHelper();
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

    public static HouseConfigurationVersionsPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        HouseConfigurationVersionsPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (HouseConfigurationVersionsPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Wraps without any remote check, so a target of the wrong type is not detected
                // here.
                HouseConfigurationVersionsPrxHelper __h = new HouseConfigurationVersionsPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HouseConfigurationVersionsPrx __d = null;
        if(__obj != null)
        {
            // No facet check and no type check; a new helper is always built for the facet proxy.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            HouseConfigurationVersionsPrxHelper __h = new HouseConfigurationVersionsPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Delegate for marshaled remote calls; the D factory below covers collocated direct dispatch.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _HouseConfigurationVersionsDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _HouseConfigurationVersionsDelD();
    }
}
