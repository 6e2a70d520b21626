/*
 * Converts generic Ice proxies into DevicePropertiesResultPrx proxies and carries them on and off
 * the wire. The checkedCast overloads make a type check and return null when the target says it
 * does not support this type. The uncheckedCast overloads wrap the proxy without asking the
 * target. Each wrap builds a new helper and copies the source proxy's state into it with
 * __copyFrom. The static __read and __write methods let stream code pass these proxies inside
 * requests and replies.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

public final class DevicePropertiesResultPrxHelper extends ObjectPrxHelperBase implements DevicePropertiesResultPrx
{
    /**
     * Returns null for a null proxy or when the target denies the type. When the proxy already
     * implements the interface, the Java cast succeeds and no remote call is made.
     */
    public static DevicePropertiesResultPrx checkedCast(ObjectPrx __obj)
    {
        DevicePropertiesResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // This succeeds with no network traffic when the proxy is already of this type,
                // for example one returned by an earlier cast.
                __d = (DevicePropertiesResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // This is reached only when the local cast fails. ice_isA asks the target object,
                // so this line can block or throw on communication errors.
                if(__obj.ice_isA(ice_staticId()))
                {
                    DevicePropertiesResultPrxHelper __h = new DevicePropertiesResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * For a non-null proxy this skips the Java cast and always asks the target, because the facet
     * proxy addresses the named facet rather than the proxy passed in.
     */
    public static DevicePropertiesResultPrx checkedCast(ObjectPrx __obj, String __facet)
    {
        DevicePropertiesResultPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    DevicePropertiesResultPrxHelper __h = new DevicePropertiesResultPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        // A missing facet is caught by the empty catch, so the caller gets null instead of an
        // exception.
        return __d;
    }

    /**
     * Works like the one-argument form, but sends the context map along with the ice_isA request.
     */
    public static DevicePropertiesResultPrx checkedCast(ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        DevicePropertiesResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DevicePropertiesResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    DevicePropertiesResultPrxHelper __h = new DevicePropertiesResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DevicePropertiesResultPrx checkedCast(ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        DevicePropertiesResultPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    DevicePropertiesResultPrxHelper __h = new DevicePropertiesResultPrxHelper();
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
     * Never contacts the target, so a wrong type only shows up later when an operation is invoked.
     * A null input gives a null result.
     */
    public static DevicePropertiesResultPrx uncheckedCast(ObjectPrx __obj)
    {
        DevicePropertiesResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DevicePropertiesResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                DevicePropertiesResultPrxHelper __h = new DevicePropertiesResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always builds a new helper from the facet proxy, without trying a Java cast first.
     */
    public static DevicePropertiesResultPrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        DevicePropertiesResultPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            DevicePropertiesResultPrxHelper __h = new DevicePropertiesResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Not sorted: this type's id comes first, where ice_staticId reads it at index 0, and the base
     * ::Ice::Object id comes last.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicePropertiesResult",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    protected _ObjectDelM __createDelegateM()
    {
        return new _DevicePropertiesResultDelM();
    }

    protected _ObjectDelD __createDelegateD()
    {
        return new _DevicePropertiesResultDelD();
    }

    public static void __write(IceInternal.BasicStream __os, DevicePropertiesResultPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy read from the stream gives null. Any other proxy is wrapped without asking the
     * target what type it is.
     */
    public static DevicePropertiesResultPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            DevicePropertiesResultPrxHelper result = new DevicePropertiesResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
