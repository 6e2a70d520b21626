/*
 * Produces typed SetResourcesMetadataRequestPrx proxies from untyped ones and moves them through a
 * BasicStream. An input that already has the typed interface is returned unchanged. Any other
 * input has its proxy state copied into a new helper by __copyFrom. Checked casts first ask the
 * target with ice_isA whether it supports the id from ice_staticId; unchecked casts wrap without
 * asking. The closing factories supply the delegates the base proxy class uses for this interface.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import java.util.Map;

public final class SetResourcesMetadataRequestPrxHelper extends Ice.ObjectPrxHelperBase implements SetResourcesMetadataRequestPrx
{
    /**
     * ice_staticId returns index 0, so this type's own id must stay first.
     */
    public static final String[] __ids = {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetResourcesMetadataRequest",
        "::Ice::Object"
    };

    public static SetResourcesMetadataRequestPrx __read(IceInternal.BasicStream __is)
    {
        // A nil proxy on the stream is returned as null, not wrapped.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SetResourcesMetadataRequestPrxHelper result = new SetResourcesMetadataRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, SetResourcesMetadataRequestPrx v)
    {
        __os.writeProxy(v);
    }

    public static SetResourcesMetadataRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SetResourcesMetadataRequestPrx __d = null;
        try
        {
            // Casting a null __obj succeeds, so null comes back as null. An already typed proxy is
            // returned without a remote call.
            __d = (SetResourcesMetadataRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // The remote ice_isA answer decides the result. When the answer is false, __d stays
            // null and no exception is raised.
            if(__obj.ice_isA(ice_staticId()))
            {
                SetResourcesMetadataRequestPrxHelper __h = new SetResourcesMetadataRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SetResourcesMetadataRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetResourcesMetadataRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // The facet variants skip the local cast and always ask the facet proxy. A missing
                // facet is caught by the empty FacetNotExistException handler and produces null.
                if(__bb.ice_isA(ice_staticId()))
                {
                    SetResourcesMetadataRequestPrxHelper __h = new SetResourcesMetadataRequestPrxHelper();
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

    public static SetResourcesMetadataRequestPrx checkedCast(Ice.ObjectPrx __obj, Map<String, String> __ctx)
    {
        SetResourcesMetadataRequestPrx __d = null;
        try
        {
            __d = (SetResourcesMetadataRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Matches the one-argument form, but sends __ctx along with the ice_isA request.
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                SetResourcesMetadataRequestPrxHelper __h = new SetResourcesMetadataRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SetResourcesMetadataRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        SetResourcesMetadataRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SetResourcesMetadataRequestPrxHelper __h = new SetResourcesMetadataRequestPrxHelper();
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
    
    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static SetResourcesMetadataRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SetResourcesMetadataRequestPrx __d = null;
        try
        {
            __d = (SetResourcesMetadataRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Nothing is checked remotely, so any proxy is wrapped as this type. A null __obj was
            // already returned as null by the cast.
            SetResourcesMetadataRequestPrxHelper __h = new SetResourcesMetadataRequestPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static SetResourcesMetadataRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetResourcesMetadataRequestPrx __d = null;
        if(__obj != null)
        {
            // Only the facet is changed; the target is not asked about its type.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SetResourcesMetadataRequestPrxHelper __h = new SetResourcesMetadataRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        // Each call returns a fresh delegate for this interface.
        return new _SetResourcesMetadataRequestDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SetResourcesMetadataRequestDelM();
    }
}
