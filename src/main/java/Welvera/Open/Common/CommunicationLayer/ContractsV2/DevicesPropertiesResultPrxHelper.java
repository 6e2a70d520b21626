/*
 * Turns general Ice proxies into DevicesPropertiesResultPrx values and moves such proxies across a
 * BasicStream. Checked casts ask the target, through ice_isA, whether it supports the
 * DevicesPropertiesResult id, while unchecked casts skip that round trip. A successful cast
 * returns either the input itself, when it already has this interface, or a new helper built by
 * copying the input proxy. A null input or a negative ice_isA answer gives null, and so does a
 * missing facet in a checked facet cast.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

public final class DevicesPropertiesResultPrxHelper extends ObjectPrxHelperBase implements DevicesPropertiesResultPrx
{
    /**
     * Index 0 is sent in checked casts, so it has to be the id that DevicesPropertiesResult itself
     * reports.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicesPropertiesResult",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static DevicesPropertiesResultPrx checkedCast(ObjectPrx __obj)
    {
        DevicesPropertiesResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // Fast path: a proxy that already has this interface is returned unchanged, with
                // no remote call.
                __d = (DevicesPropertiesResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // This remote ice_isA runs only when the Java cast fails; a false answer leaves
                // the result null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    DevicesPropertiesResultPrxHelper __h = new DevicesPropertiesResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DevicesPropertiesResultPrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx)
    {
        DevicesPropertiesResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DevicesPropertiesResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The caller's context map travels with the ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    DevicesPropertiesResultPrxHelper __h = new DevicesPropertiesResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DevicesPropertiesResultPrx checkedCast(ObjectPrx __obj, String __facet)
    {
        DevicesPropertiesResultPrx __d = null;
        if(__obj != null)
        {
            // No Java-cast shortcut here; the type check is made on the facet proxy, not on __obj.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // If the facet does not exist, FacetNotExistException is swallowed and null is
                // returned; other failures of ice_isA propagate.
                if(__bb.ice_isA(ice_staticId()))
                {
                    DevicesPropertiesResultPrxHelper __h = new DevicesPropertiesResultPrxHelper();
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

    public static DevicesPropertiesResultPrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        DevicesPropertiesResultPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Like the three-argument variant, with the context also sent to ice_isA.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    DevicesPropertiesResultPrxHelper __h = new DevicesPropertiesResultPrxHelper();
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

    public static DevicesPropertiesResultPrx uncheckedCast(ObjectPrx __obj)
    {
        DevicesPropertiesResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DevicesPropertiesResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Wraps the proxy without any remote check of its type.
                DevicesPropertiesResultPrxHelper __h = new DevicesPropertiesResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static DevicesPropertiesResultPrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        DevicesPropertiesResultPrx __d = null;
        if(__obj != null)
        {
            // Always builds a fresh helper around the facet proxy, with no type check at all.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            DevicesPropertiesResultPrxHelper __h = new DevicesPropertiesResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static void __write(BasicStream __os, DevicesPropertiesResultPrx v)
    {
        __os.writeProxy(v);
    }

    public static DevicesPropertiesResultPrx __read(BasicStream __is)
    {
        // A null proxy on the stream comes back as null, not as a helper with no target.
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            DevicesPropertiesResultPrxHelper result = new DevicesPropertiesResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Hooks that ObjectPrxHelperBase calls to obtain this type's delegate objects.
     */
    protected _ObjectDelM __createDelegateM()
    {
        return new _DevicesPropertiesResultDelM();
    }

    protected _ObjectDelD __createDelegateD()
    {
        return new _DevicesPropertiesResultDelD();
    }

}
