/*
 * Turns generic Ice proxies into SetAlarmGroupTargetDeviceActionPrx references, and reads and
 * writes such proxies on a BasicStream. checkedCast first tries a plain Java cast; only when that
 * fails does it ask the remote object, through ice_isA, whether it supports the type, and it
 * returns null if the answer is no. uncheckedCast never asks the remote object. The facet
 * overloads first derive a proxy for the named facet and then apply the same rules to it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetAlarmGroupTargetDeviceActionPrxHelper extends Ice.ObjectPrxHelperBase implements SetAlarmGroupTargetDeviceActionPrx
{
    /**
     * Example: a proxy that already implements the interface comes back as the same object with no
     * network call; any other proxy costs one ice_isA round trip, and null input returns null.
     */
    public static SetAlarmGroupTargetDeviceActionPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SetAlarmGroupTargetDeviceActionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SetAlarmGroupTargetDeviceActionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    SetAlarmGroupTargetDeviceActionPrxHelper __h = new SetAlarmGroupTargetDeviceActionPrxHelper();
                    // Wraps the target of __obj in a new helper, so the result is a different
                    // object from the argument.
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static SetAlarmGroupTargetDeviceActionPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SetAlarmGroupTargetDeviceActionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SetAlarmGroupTargetDeviceActionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same check as above, except that __ctx is sent along with the ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    SetAlarmGroupTargetDeviceActionPrxHelper __h = new SetAlarmGroupTargetDeviceActionPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static SetAlarmGroupTargetDeviceActionPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetAlarmGroupTargetDeviceActionPrx __d = null;
        if(__obj != null)
        {
            // No local cast is tried here; the facet proxy is always checked with ice_isA.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // If the facet does not exist, the FacetNotExistException is swallowed and null is
                // returned; other exceptions from ice_isA propagate to the caller.
                if(__bb.ice_isA(ice_staticId()))
                {
                    SetAlarmGroupTargetDeviceActionPrxHelper __h = new SetAlarmGroupTargetDeviceActionPrxHelper();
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

    public static SetAlarmGroupTargetDeviceActionPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SetAlarmGroupTargetDeviceActionPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SetAlarmGroupTargetDeviceActionPrxHelper __h = new SetAlarmGroupTargetDeviceActionPrxHelper();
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
     * Makes no remote call, so nothing checks that the target really has this type.
     */
    public static SetAlarmGroupTargetDeviceActionPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SetAlarmGroupTargetDeviceActionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SetAlarmGroupTargetDeviceActionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                SetAlarmGroupTargetDeviceActionPrxHelper __h = new SetAlarmGroupTargetDeviceActionPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SetAlarmGroupTargetDeviceActionPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetAlarmGroupTargetDeviceActionPrx __d = null;
        if(__obj != null)
        {
            // Unlike the checked version, this does not detect a missing facet.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SetAlarmGroupTargetDeviceActionPrxHelper __h = new SetAlarmGroupTargetDeviceActionPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Index 1 holds this type's id for ice_staticId; the order here differs from the class's own
     * __ids, so the indexes of the two arrays must not be mixed up.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceAction",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetAlarmGroupTargetDeviceAction",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Writes v as a proxy reference, which __read below turns back into a typed proxy.
     */
    public static void __write(IceInternal.BasicStream __os, SetAlarmGroupTargetDeviceActionPrx v)
    {
        __os.writeProxy(v);
    }

    public static SetAlarmGroupTargetDeviceActionPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream gives null; any other proxy is wrapped in a new helper
        // without a remote type check.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SetAlarmGroupTargetDeviceActionPrxHelper result = new SetAlarmGroupTargetDeviceActionPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Hooks called by the base helper; each call returns a fresh delegate of the named class.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SetAlarmGroupTargetDeviceActionDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SetAlarmGroupTargetDeviceActionDelD();
    }
}
