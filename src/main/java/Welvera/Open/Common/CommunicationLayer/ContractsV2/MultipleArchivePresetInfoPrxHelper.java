/*
 * Converts generic Ice proxies to MultipleArchivePresetInfoPrx and moves them through a
 * BasicStream. __read and every cast build a new helper and copy the source proxy's state into it
 * with __copyFrom. Checked casts first ask the remote object, through ice_isA, whether it supports
 * the id from ice_staticId. Unchecked casts skip that call. The two delegate factories supply the
 * objects that carry invocations for this proxy type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;

import IceInternal.BasicStream;

public final class MultipleArchivePresetInfoPrxHelper extends ObjectPrxHelperBase implements MultipleArchivePresetInfoPrx
{
    /**
     * Keep this array sorted: ice_staticId reads index 1. "::Welvera..." sorts before
     * "::Ice::Object" because 'H' comes before 'I'.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::MultipleArchivePresetInfo",
        "::Ice::Object"
    };

    /**
     * Returns null when the stream holds a null proxy; otherwise it wraps the decoded proxy in a
     * fresh helper so the caller gets the typed interface.
     */
    public static MultipleArchivePresetInfoPrx __read(BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            MultipleArchivePresetInfoPrxHelper result = new MultipleArchivePresetInfoPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(BasicStream __os, MultipleArchivePresetInfoPrx v)
    {
        // The interface is itself an Ice.ObjectPrx, so it is handed to writeProxy directly, null
        // included.
        __os.writeProxy(v);
    }

    /**
     * The plain Java cast succeeds with no remote call when __obj already implements the
     * interface, and also when __obj is null, which then returns null. Only a failed cast triggers
     * the remote ice_isA check, and a false answer returns null.
     */
    public static MultipleArchivePresetInfoPrx checkedCast(Ice.ObjectPrx __obj)
    {
        MultipleArchivePresetInfoPrx __d = null;
        try
        {
            __d = (MultipleArchivePresetInfoPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId()))
            {
                MultipleArchivePresetInfoPrxHelper __h = new MultipleArchivePresetInfoPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Retargets __obj at the named facet before checking. If the server lacks that facet, the
     * FacetNotExistException is swallowed and null is returned, just as for a null __obj.
     */
    public static MultipleArchivePresetInfoPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        MultipleArchivePresetInfoPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    MultipleArchivePresetInfoPrxHelper __h = new MultipleArchivePresetInfoPrxHelper();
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
     * Behaves like the one-argument checkedCast, but sends __ctx along with the ice_isA request.
     */
    public static MultipleArchivePresetInfoPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        MultipleArchivePresetInfoPrx __d = null;
        try
        {
            __d = (MultipleArchivePresetInfoPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                MultipleArchivePresetInfoPrxHelper __h = new MultipleArchivePresetInfoPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Combines the facet retargeting and swallowed FacetNotExistException of the facet overload
     * with the request context of the map overload.
     */
    public static MultipleArchivePresetInfoPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        MultipleArchivePresetInfoPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    MultipleArchivePresetInfoPrxHelper __h = new MultipleArchivePresetInfoPrxHelper();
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
     * Never contacts the server: a proxy not already of this type is wrapped as is, so nothing
     * confirms that the remote object has this type.
     */
    public static MultipleArchivePresetInfoPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        MultipleArchivePresetInfoPrx __d = null;
        try
        {
            __d = (MultipleArchivePresetInfoPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            MultipleArchivePresetInfoPrxHelper __h = new MultipleArchivePresetInfoPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    /**
     * Guards against a null __obj before calling ice_facet, so null in gives null out.
     */
    public static MultipleArchivePresetInfoPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        MultipleArchivePresetInfoPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            MultipleArchivePresetInfoPrxHelper __h = new MultipleArchivePresetInfoPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Index 1 holds the MultipleArchivePresetInfo id, which every checked cast sends to ice_isA.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }
    
    /**
     * Hook the base class calls to obtain this type's D delegate; the M variant below returns the
     * matching generated class.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _MultipleArchivePresetInfoDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _MultipleArchivePresetInfoDelM();
    }
}
