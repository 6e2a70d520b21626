/*
 * Converts generic Ice proxies into CustomResourceInfoPrx and reads and writes them on a stream.
 * Each checkedCast tries a local Java cast first. If that fails, it falls back to a remote ice_isA
 * query on the CustomResourceInfo type id, wraps the proxy in a new helper on success and returns
 * null on a negative answer. uncheckedCast wraps without asking the server. The facet overloads
 * first retarget the proxy with ice_facet.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CustomResourceInfoPrxHelper extends Ice.ObjectPrxHelperBase implements CustomResourceInfoPrx
{
    public static CustomResourceInfoPrx checkedCast(Ice.ObjectPrx __obj)
    {
        CustomResourceInfoPrx __d = null;
        try
        {
            // A null __obj passes the cast, so these overloads return null without contacting the
            // server.
            __d = (CustomResourceInfoPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // This remote call is the costly path, and any communication exception it raises
            // propagates to the caller.
            if(__obj.ice_isA(ice_staticId()))
            {
                CustomResourceInfoPrxHelper __h = new CustomResourceInfoPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * The context map is sent only with the ice_isA request.
     */
    public static CustomResourceInfoPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        CustomResourceInfoPrx __d = null;
        try
        {
            __d = (CustomResourceInfoPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                CustomResourceInfoPrxHelper __h = new CustomResourceInfoPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static CustomResourceInfoPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        CustomResourceInfoPrx __d = null;
        // The null check is explicit here because ice_facet has to be called on __obj.
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // If the server lacks the facet, FacetNotExistException is swallowed and the method
            // returns null.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    CustomResourceInfoPrxHelper __h = new CustomResourceInfoPrxHelper();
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

    public static CustomResourceInfoPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        CustomResourceInfoPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    CustomResourceInfoPrxHelper __h = new CustomResourceInfoPrxHelper();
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

    public static CustomResourceInfoPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        CustomResourceInfoPrx __d = null;
        try
        {
            // No remote call is made, so the result may point at an object of another type.
            __d = (CustomResourceInfoPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            CustomResourceInfoPrxHelper __h = new CustomResourceInfoPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static CustomResourceInfoPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        CustomResourceInfoPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // The facet is applied without checking that it exists.
            CustomResourceInfoPrxHelper __h = new CustomResourceInfoPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * This table is looked up by index only; here the static id sits at index 1, not at the index
     * used in CustomResourceInfo.__ids.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::CustomResourceInfo",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * The base proxy class calls these hooks to get its delegates, and each call makes a new one.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _CustomResourceInfoDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _CustomResourceInfoDelD();
    }

    public static void __write(IceInternal.BasicStream __os, CustomResourceInfoPrx v)
    {
        __os.writeProxy(v);
    }

    public static CustomResourceInfoPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream reads back as null; anything else is wrapped without an
        // ice_isA check.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            CustomResourceInfoPrxHelper result = new CustomResourceInfoPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
