/*
 * Converts untyped Ice proxies into DevicePropertiesResponsePrx proxies and reads and writes them
 * on a BasicStream. The checkedCast overloads ask the target through ice_isA whether it is a
 * DevicePropertiesResponse and return null if not. The uncheckedCast overloads skip that request.
 * A fresh helper takes over the source proxy's settings through __copyFrom whenever the input
 * cannot simply be cast in Java. Both __ids and the two delegate factories are fixed per class.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

public final class DevicePropertiesResponsePrxHelper extends ObjectPrxHelperBase implements DevicePropertiesResponsePrx
{
    public static DevicePropertiesResponsePrx __read(BasicStream __is)
    {
        // A null proxy read from the stream yields null rather than an empty helper.
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            DevicePropertiesResponsePrxHelper result = new DevicePropertiesResponsePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(BasicStream __os, DevicePropertiesResponsePrx v)
    {
        // Writing needs no type information beyond what the proxy carries, so the typed proxy is
        // written directly.
        __os.writeProxy(v);
    }

    public static DevicePropertiesResponsePrx checkedCast(ObjectPrx __obj)
    {
        DevicePropertiesResponsePrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the Java cast succeeds, the same object comes back without contacting the
                // target.
                __d = (DevicePropertiesResponsePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // This remote check runs only after a failed cast; its exceptions are not caught
                // here.
                if(__obj.ice_isA(ice_staticId()))
                {
                    DevicePropertiesResponsePrxHelper __h = new DevicePropertiesResponsePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DevicePropertiesResponsePrx checkedCast(ObjectPrx __obj, String __facet)
    {
        DevicePropertiesResponsePrx __d = null;
        if(__obj != null)
        {
            // The facet proxy is always checked remotely, since a typed proxy for another facet
            // says nothing about this one.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet gives null through the empty catch below, while other failures
                // propagate.
                if(__bb.ice_isA(ice_staticId()))
                {
                    DevicePropertiesResponsePrxHelper __h = new DevicePropertiesResponsePrxHelper();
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

    public static DevicePropertiesResponsePrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        DevicePropertiesResponsePrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // __ctx travels with this ice_isA request as its request context.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    DevicePropertiesResponsePrxHelper __h = new DevicePropertiesResponsePrxHelper();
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

    public static DevicePropertiesResponsePrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx)
    {
        DevicePropertiesResponsePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DevicePropertiesResponsePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Context-carrying check, reached only when the Java cast fails.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    DevicePropertiesResponsePrxHelper __h = new DevicePropertiesResponsePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DevicePropertiesResponsePrx uncheckedCast(ObjectPrx __obj)
    {
        DevicePropertiesResponsePrx __d = null;
        if(__obj != null)
        {
            try
            {
                // Reuses the object when it is already typed; otherwise a helper wraps it, with no
                // check of the target's type.
                __d = (DevicePropertiesResponsePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                DevicePropertiesResponsePrxHelper __h = new DevicePropertiesResponsePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static DevicePropertiesResponsePrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        DevicePropertiesResponsePrx __d = null;
        if(__obj != null)
        {
            // A new helper is built even for a typed input, because the result must target the
            // facet.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            DevicePropertiesResponsePrxHelper __h = new DevicePropertiesResponsePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Entry 0 is the type id returned by ice_staticId and tested by checkedCast.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicePropertiesResponse",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Direct delegate for collocated calls; the marshaled delegate below serves remote ones.
     */
    @Override
    protected _ObjectDelD __createDelegateD()
    {
        return new _DevicePropertiesResponseDelD();
    }

    @Override
    protected _ObjectDelM __createDelegateM()
    {
        return new _DevicePropertiesResponseDelM();
    }
}
