/*
 * Converts untyped Ice proxies into DevicePropertiesPrx proxies and moves them through a
 * BasicStream. checkedCast confirms the target's type with a remote ice_isA request and yields
 * null when the target says no. uncheckedCast builds the typed proxy without any request. Where a
 * new typed proxy is needed, __copyFrom copies the source proxy's settings into a fresh helper,
 * and __ids holds the type id that checkedCast tests for.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

public final class DevicePropertiesPrxHelper extends ObjectPrxHelperBase implements DevicePropertiesPrx
{
    public static DevicePropertiesPrx __read(BasicStream __is)
    {
        // A null proxy on the stream gives null; otherwise its settings are copied into a new
        // helper so the caller gets a typed proxy.
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            DevicePropertiesPrxHelper result = new DevicePropertiesPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(BasicStream __os, DevicePropertiesPrx v)
    {
        __os.writeProxy(v);
    }

    public static DevicePropertiesPrx checkedCast(ObjectPrx __obj)
    {
        DevicePropertiesPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // An object that already implements DevicePropertiesPrx is returned as is, with no
                // remote call.
                __d = (DevicePropertiesPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Only a failed Java cast reaches this remote check, and nothing here catches its
                // exceptions, so they reach the caller.
                if(__obj.ice_isA(ice_staticId()))
                {
                    DevicePropertiesPrxHelper __h = new DevicePropertiesPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Switches to the named facet first, so even an already typed proxy is checked remotely, and
     * the result targets the facet rather than __obj.
     */
    public static DevicePropertiesPrx checkedCast(ObjectPrx __obj, String __facet)
    {
        DevicePropertiesPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A FacetNotExistException is swallowed and gives null, the same as a type
                // mismatch; any other exception propagates.
                if(__bb.ice_isA(ice_staticId()))
                {
                    DevicePropertiesPrxHelper __h = new DevicePropertiesPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * Same as the facet overload, with __ctx sent as the request context of the ice_isA call.
     */
    public static DevicePropertiesPrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        DevicePropertiesPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    DevicePropertiesPrxHelper __h = new DevicePropertiesPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * __ctx is used only when the Java cast fails and the remote check runs.
     */
    public static DevicePropertiesPrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx)
    {
        DevicePropertiesPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DevicePropertiesPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    DevicePropertiesPrxHelper __h = new DevicePropertiesPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * No remote call is made, so any non-null input yields a non-null typed proxy, whatever the
     * target really is.
     */
    public static DevicePropertiesPrx uncheckedCast(ObjectPrx __obj)
    {
        DevicePropertiesPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DevicePropertiesPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                DevicePropertiesPrxHelper __h = new DevicePropertiesPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static DevicePropertiesPrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        DevicePropertiesPrx __d = null;
        if(__obj != null)
        {
            // Always builds a new helper, even for an already typed proxy, because the facet
            // changes the target.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            DevicePropertiesPrxHelper __h = new DevicePropertiesPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Entry 0 is this type's id, returned by ice_staticId; entry 1 is the base id every Ice object
     * has.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceProperties",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Supplies the delegate for direct, collocated calls; __createDelegateM supplies the one that
     * sends marshaled requests.
     */
    @Override
    protected _ObjectDelD __createDelegateD()
    {
        return new _DevicePropertiesDelD();
    }

    @Override
    protected _ObjectDelM __createDelegateM()
    {
        return new _DevicePropertiesDelM();
    }
}
