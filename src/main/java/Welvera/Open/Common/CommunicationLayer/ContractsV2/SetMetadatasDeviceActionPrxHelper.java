/*
 * Turns untyped Ice proxies into typed SetMetadatasDeviceActionPrx proxies and moves them through
 * a BasicStream. A conversion returns the incoming object unchanged when it already implements the
 * interface. Otherwise it copies the proxy state into a new helper with __copyFrom. The checked
 * variants first ask the target, through ice_isA, whether it supports the id from ice_staticId;
 * the unchecked variants skip that question. The two protected factories at the end supply this
 * interface's delegates to the base proxy class.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import java.util.Map;

public final class SetMetadatasDeviceActionPrxHelper extends Ice.ObjectPrxHelperBase implements SetMetadatasDeviceActionPrx
{
    /**
     * Three ids are listed with the parent DeviceAction first. ice_staticId picks index 1, so
     * reordering this array changes which id the casts check against.
     */
    public static final String[] __ids = {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceAction",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetMetadatasDeviceAction",
        "::Ice::Object"
    };

    public static SetMetadatasDeviceActionPrx __read(IceInternal.BasicStream __is)
    {
        // A nil proxy in the stream comes back as null rather than as an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SetMetadatasDeviceActionPrxHelper result = new SetMetadatasDeviceActionPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, SetMetadatasDeviceActionPrx v)
    {
        __os.writeProxy(v);
    }

    public static SetMetadatasDeviceActionPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SetMetadatasDeviceActionPrx __d = null;
        try
        {
            // A null __obj casts without error and is returned as null. An object that already
            // implements the interface is returned as is, with no remote call.
            __d = (SetMetadatasDeviceActionPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // ice_isA asks the remote object. A false answer leaves __d null, so the caller gets
            // null instead of an exception.
            if(__obj.ice_isA(ice_staticId()))
            {
                SetMetadatasDeviceActionPrxHelper __h = new SetMetadatasDeviceActionPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SetMetadatasDeviceActionPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetMetadatasDeviceActionPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // The facet form has no local-cast shortcut and always asks the facet proxy. A
                // missing facet raises FacetNotExistException, which the empty catch turns into a
                // null result; other failures propagate.
                if(__bb.ice_isA(ice_staticId()))
                {
                    SetMetadatasDeviceActionPrxHelper __h = new SetMetadatasDeviceActionPrxHelper();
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

    public static SetMetadatasDeviceActionPrx checkedCast(Ice.ObjectPrx __obj, Map<String, String> __ctx)
    {
        SetMetadatasDeviceActionPrx __d = null;
        try
        {
            __d = (SetMetadatasDeviceActionPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Works like the one-argument form, except that __ctx is sent with the ice_isA
            // request.
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                SetMetadatasDeviceActionPrxHelper __h = new SetMetadatasDeviceActionPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SetMetadatasDeviceActionPrx checkedCast(Ice.ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        SetMetadatasDeviceActionPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SetMetadatasDeviceActionPrxHelper __h = new SetMetadatasDeviceActionPrxHelper();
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
        return __ids[1];
    }

    public static SetMetadatasDeviceActionPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SetMetadatasDeviceActionPrx __d = null;
        try
        {
            __d = (SetMetadatasDeviceActionPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // No remote check is made, so whatever __obj points at is wrapped as this type. A null
            // __obj is returned as null by the cast above.
            SetMetadatasDeviceActionPrxHelper __h = new SetMetadatasDeviceActionPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static SetMetadatasDeviceActionPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetMetadatasDeviceActionPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // Only the facet is changed and nothing is asked of the target.
            SetMetadatasDeviceActionPrxHelper __h = new SetMetadatasDeviceActionPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        // Each call creates a new delegate instance for this interface.
        return new _SetMetadatasDeviceActionDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SetMetadatasDeviceActionDelM();
    }
}
