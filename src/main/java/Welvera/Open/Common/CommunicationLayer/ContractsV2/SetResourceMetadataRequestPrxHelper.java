/*
 * Converts untyped Ice proxies into SetResourceMetadataRequestPrx proxies and reads or writes them
 * on a BasicStream. A cast returns the input unchanged if it already has the typed interface.
 * Otherwise it copies the proxy state into a fresh helper with __copyFrom. Checked casts confirm
 * the type remotely with ice_isA against ice_staticId before wrapping; unchecked casts wrap
 * without asking. The delegate factories give the base proxy class this interface's delegates.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import java.util.Map;

public final class SetResourceMetadataRequestPrxHelper extends Ice.ObjectPrxHelperBase implements SetResourceMetadataRequestPrx
{
    /**
     * ice_staticId uses index 0, which is this type's own id.
     */
    public static final String[] __ids = {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetResourceMetadataRequest",
        "::Ice::Object"
    };

    public static SetResourceMetadataRequestPrx __read(IceInternal.BasicStream __is)
    {
        // A nil proxy read from the stream is returned as null.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SetResourceMetadataRequestPrxHelper result = new SetResourceMetadataRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, SetResourceMetadataRequestPrx v)
    {
        __os.writeProxy(v);
    }

    public static SetResourceMetadataRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SetResourceMetadataRequestPrx __d = null;
        try
        {
            // A null __obj passes the cast and comes back as null. A proxy that is already typed
            // is returned without contacting the target.
            __d = (SetResourceMetadataRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // This is a remote query. When it answers false, the method returns null rather than
            // throwing.
            if(__obj.ice_isA(ice_staticId()))
            {
                SetResourceMetadataRequestPrxHelper __h = new SetResourceMetadataRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SetResourceMetadataRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetResourceMetadataRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // The facet variants always query the facet proxy remotely. A missing facet is
                // absorbed by the empty FacetNotExistException handler and yields null.
                if(__bb.ice_isA(ice_staticId()))
                {
                    SetResourceMetadataRequestPrxHelper __h = new SetResourceMetadataRequestPrxHelper();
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

    public static SetResourceMetadataRequestPrx checkedCast(Ice.ObjectPrx __obj, Map<String, String> __ctx)
    {
        SetResourceMetadataRequestPrx __d = null;
        try
        {
            __d = (SetResourceMetadataRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // The same check as the one-argument form, with __ctx attached to the ice_isA call.
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                SetResourceMetadataRequestPrxHelper __h = new SetResourceMetadataRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SetResourceMetadataRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        SetResourceMetadataRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SetResourceMetadataRequestPrxHelper __h = new SetResourceMetadataRequestPrxHelper();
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

    public static SetResourceMetadataRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SetResourceMetadataRequestPrx __d = null;
        try
        {
            __d = (SetResourceMetadataRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // No remote type check happens here, so any proxy is wrapped. A null input already
            // returned null through the cast.
            SetResourceMetadataRequestPrxHelper __h = new SetResourceMetadataRequestPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static SetResourceMetadataRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetResourceMetadataRequestPrx __d = null;
        if(__obj != null)
        {
            // Only the facet changes; the target is never asked whether it supports the type.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SetResourceMetadataRequestPrxHelper __h = new SetResourceMetadataRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        // Each call builds a new delegate for this interface.
        return new _SetResourceMetadataRequestDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SetResourceMetadataRequestDelM();
    }
}
