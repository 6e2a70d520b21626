/*
 * Narrows generic Ice proxies to MultipleCustomResourceInfoPrx and marshals them over a
 * BasicStream. Every conversion that succeeds builds a new helper and fills it with __copyFrom.
 * Checked casts confirm the type with a remote ice_isA call against ice_staticId, and unchecked
 * casts trust the caller. The delegate factories return the generated delegate classes for this
 * type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.BasicStream;

public final class MultipleCustomResourceInfoPrxHelper extends Ice.ObjectPrxHelperBase implements MultipleCustomResourceInfoPrx
{
    /**
     * Mirrors MultipleCustomResourceInfo.__ids; ice_staticId reads index 1, so that entry has to
     * stay this type's id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::MultipleCustomResourceInfo",
        "::Ice::Object"
    };

    /**
     * Null in the stream gives null; any other proxy is wrapped in a new helper.
     */
    public static MultipleCustomResourceInfoPrx __read(BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            MultipleCustomResourceInfoPrxHelper result = new MultipleCustomResourceInfoPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(BasicStream __os, MultipleCustomResourceInfoPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Returns the argument itself, with no network call, if it already implements the interface or
     * is null. Otherwise the remote ice_isA answer decides between a new helper and null.
     */
    public static MultipleCustomResourceInfoPrx checkedCast(Ice.ObjectPrx __obj)
    {
        MultipleCustomResourceInfoPrx __d = null;
        try
        {
            __d = (MultipleCustomResourceInfoPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId()))
            {
                MultipleCustomResourceInfoPrxHelper __h = new MultipleCustomResourceInfoPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Checks the object behind the named facet. A missing facet is treated as a negative answer
     * and yields null.
     */
    public static MultipleCustomResourceInfoPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        MultipleCustomResourceInfoPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    MultipleCustomResourceInfoPrxHelper __h = new MultipleCustomResourceInfoPrxHelper();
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
     * Same as the one-argument form, with __ctx attached to the ice_isA request.
     */
    public static MultipleCustomResourceInfoPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        MultipleCustomResourceInfoPrx __d = null;
        try
        {
            __d = (MultipleCustomResourceInfoPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                MultipleCustomResourceInfoPrxHelper __h = new MultipleCustomResourceInfoPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Facet check and request context together; a missing facet still yields null rather than an
     * exception.
     */
    public static MultipleCustomResourceInfoPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        MultipleCustomResourceInfoPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    MultipleCustomResourceInfoPrxHelper __h = new MultipleCustomResourceInfoPrxHelper();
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
     * No remote check: a proxy of a different Java type is wrapped regardless of what the server
     * object supports.
     */
    public static MultipleCustomResourceInfoPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        MultipleCustomResourceInfoPrx __d = null;
        try
        {
            __d = (MultipleCustomResourceInfoPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            MultipleCustomResourceInfoPrxHelper __h = new MultipleCustomResourceInfoPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    /**
     * Binds to the facet without asking the server whether it exists or has this type.
     */
    public static MultipleCustomResourceInfoPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        MultipleCustomResourceInfoPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            MultipleCustomResourceInfoPrxHelper __h = new MultipleCustomResourceInfoPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Returns the MultipleCustomResourceInfo id at index 1, the value the checked casts test
     * against.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }
    
    /**
     * Base-class hook that supplies this type's D delegate; the M hook below does the same for its
     * variant.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _MultipleCustomResourceInfoDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _MultipleCustomResourceInfoDelM();
    }
}
