/*
 * Turns generic Ice proxies into DevicePropertyPrx proxies and reads and writes them on streams. A
 * checked cast first tries a Java cast where it can and otherwise asks the target through ice_isA,
 * giving null on a negative answer. An unchecked cast wraps the proxy without asking. Wrapping
 * makes a new helper and copies the source proxy into it. DevicePropertyPrx extends
 * HistoryItemPrx, so any result here can be used wherever a HistoryItemPrx is expected.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

public final class DevicePropertyPrxHelper extends ObjectPrxHelperBase implements DevicePropertyPrx
{
    /**
     * A null input gives null. A proxy that already implements DevicePropertyPrx is returned as it
     * is, with no remote call.
     */
    public static DevicePropertyPrx checkedCast(ObjectPrx __obj)
    {
        DevicePropertyPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DevicePropertyPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // This is reached only after the Java cast fails. The target answers ice_isA, so
                // communication errors from it reach the caller.
                if(__obj.ice_isA(ice_staticId()))
                {
                    DevicePropertyPrxHelper __h = new DevicePropertyPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Skips the local cast and asks the target whenever the proxy is non-null, because the facet
     * proxy addresses the named facet of the object.
     */
    public static DevicePropertyPrx checkedCast(ObjectPrx __obj, String __facet)
    {
        DevicePropertyPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    DevicePropertyPrxHelper __h = new DevicePropertyPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        // If the facet does not exist, the empty catch leaves __d null, so the caller sees null
        // rather than an exception.
        return __d;
    }

    /**
     * Passes the context map with the ice_isA call; otherwise this matches the one-argument form.
     */
    public static DevicePropertyPrx checkedCast(ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        DevicePropertyPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DevicePropertyPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    DevicePropertyPrxHelper __h = new DevicePropertyPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DevicePropertyPrx checkedCast(ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        DevicePropertyPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    DevicePropertyPrxHelper __h = new DevicePropertyPrxHelper();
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
     * Makes no remote check, so a mismatched target is noticed only when an operation fails.
     */
    public static DevicePropertyPrx uncheckedCast(ObjectPrx __obj)
    {
        DevicePropertyPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DevicePropertyPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                DevicePropertyPrxHelper __h = new DevicePropertyPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always builds a new helper from the facet proxy, with no Java cast and no type check.
     */
    public static DevicePropertyPrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        DevicePropertyPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            DevicePropertyPrxHelper __h = new DevicePropertyPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Unlike the class's own sorted table, this list starts with this type's id, which
     * ice_staticId reads at index 0. The base interface ids follow it.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceProperty",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    protected _ObjectDelM __createDelegateM()
    {
        return new _DevicePropertyDelM();
    }

    protected _ObjectDelD __createDelegateD()
    {
        return new _DevicePropertyDelD();
    }

    public static void __write(IceInternal.BasicStream __os, DevicePropertyPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Null on the stream gives null. Anything else is wrapped without checking the target's type.
     */
    public static DevicePropertyPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            DevicePropertyPrxHelper result = new DevicePropertyPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
