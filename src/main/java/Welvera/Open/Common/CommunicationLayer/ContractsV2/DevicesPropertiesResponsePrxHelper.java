/*
 * Converts general Ice proxies into DevicesPropertiesResponsePrx and writes or reads such proxies
 * on a BasicStream. checkedCast confirms the type by calling the target's ice_isA before wrapping,
 * while uncheckedCast wraps without asking. When a cast needs a new helper, it copies the source
 * proxy into that helper instead of altering the source. Every cast returns null for a null input,
 * and the checked casts also return null when the target does not report this type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

public final class DevicesPropertiesResponsePrxHelper extends ObjectPrxHelperBase implements DevicesPropertiesResponsePrx
{
    /**
     * The first id must equal the id DevicesPropertiesResponse itself reports, because checked
     * casts send it to the target's ice_isA and a different string would get a false answer.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicesPropertiesResponse",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static DevicesPropertiesResponsePrx checkedCast(ObjectPrx __obj)
    {
        DevicesPropertiesResponsePrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the object already implements this interface, the Java cast succeeds and no
                // remote ice_isA call is made.
                __d = (DevicesPropertiesResponsePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The target is asked only after the Java cast fails; a false answer leaves __d
                // null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    DevicesPropertiesResponsePrxHelper __h = new DevicesPropertiesResponsePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DevicesPropertiesResponsePrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx)
    {
        DevicesPropertiesResponsePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DevicesPropertiesResponsePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same as the plain variant, except that the request context is sent with the
                // ice_isA call.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    DevicesPropertiesResponsePrxHelper __h = new DevicesPropertiesResponsePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DevicesPropertiesResponsePrx checkedCast(ObjectPrx __obj, String __facet)
    {
        DevicesPropertiesResponsePrx __d = null;
        if(__obj != null)
        {
            // Facet variants skip the Java-cast shortcut and always make the type check on the
            // facet proxy, not on __obj.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet raises FacetNotExistException, which is caught so the method
                // returns null; other exceptions from ice_isA propagate.
                if(__bb.ice_isA(ice_staticId()))
                {
                    DevicesPropertiesResponsePrxHelper __h = new DevicesPropertiesResponsePrxHelper();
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

    public static DevicesPropertiesResponsePrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        DevicesPropertiesResponsePrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    DevicesPropertiesResponsePrxHelper __h = new DevicesPropertiesResponsePrxHelper();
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

    public static DevicesPropertiesResponsePrx uncheckedCast(ObjectPrx __obj)
    {
        DevicesPropertiesResponsePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DevicesPropertiesResponsePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // No remote check is made, so any non-null proxy is wrapped whatever its target's
                // type.
                DevicesPropertiesResponsePrxHelper __h = new DevicesPropertiesResponsePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static DevicesPropertiesResponsePrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        DevicesPropertiesResponsePrx __d = null;
        if(__obj != null)
        {
            // Always builds a new helper around the facet proxy, even when __obj already
            // implements this interface.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            DevicesPropertiesResponsePrxHelper __h = new DevicesPropertiesResponsePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static void __write(BasicStream __os, DevicesPropertiesResponsePrx v)
    {
        __os.writeProxy(v);
    }

    public static DevicesPropertiesResponsePrx __read(BasicStream __is)
    {
        // A null proxy on the stream yields null rather than a helper with no target.
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            DevicesPropertiesResponsePrxHelper result = new DevicesPropertiesResponsePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Hooks the base helper calls to obtain this type's delegate objects.
     */
    protected _ObjectDelM __createDelegateM()
    {
        return new _DevicesPropertiesResponseDelM();
    }

    protected _ObjectDelD __createDelegateD()
    {
        return new _DevicesPropertiesResponseDelD();
    }

}
