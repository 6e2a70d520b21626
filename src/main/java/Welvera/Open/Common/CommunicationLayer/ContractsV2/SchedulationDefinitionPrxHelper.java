/*
 * Turns general Ice proxies into SchedulationDefinitionPrx and reads and writes them on a
 * BasicStream. checkedCast confirms the target's type with a remote ice_isA before wrapping, and
 * uncheckedCast wraps blindly. Each wrap creates a new helper filled by __copyFrom. The id being
 * tested is ice_staticId, meaning the first entry of __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

public final class SchedulationDefinitionPrxHelper extends ObjectPrxHelperBase implements SchedulationDefinitionPrx
{
    /**
     * Returns null for a null proxy in the stream. Otherwise it wraps the decoded proxy in a new
     * typed helper.
     */
    public static SchedulationDefinitionPrx __read(BasicStream __is)
    {
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SchedulationDefinitionPrxHelper result = new SchedulationDefinitionPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(BasicStream __os, SchedulationDefinitionPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * If __obj is null or already a SchedulationDefinitionPrx, the cast succeeds and it is
     * returned with no network call. Otherwise a remote ice_isA decides between a new wrapper and
     * null.
     */
    public static SchedulationDefinitionPrx checkedCast(ObjectPrx __obj)
    {
        SchedulationDefinitionPrx __d = null;
        try
        {
            __d = (SchedulationDefinitionPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId()))
            {
                SchedulationDefinitionPrxHelper __h = new SchedulationDefinitionPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always performs the remote check, since the facet proxy is a new target. A null argument, an
     * absent facet (the exception is swallowed) or a negative ice_isA all return null.
     */
    public static SchedulationDefinitionPrx checkedCast(ObjectPrx __obj, String __facet)
    {
        SchedulationDefinitionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                ObjectPrx __bb = __obj.ice_facet(__facet);
                if(__bb.ice_isA(ice_staticId()))
                {
                    SchedulationDefinitionPrxHelper __h = new SchedulationDefinitionPrxHelper();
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
    * Same decision as the one-argument checkedCast, with __ctx attached to the ice_isA request.
    */
   public static SchedulationDefinitionPrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx)
    {
        SchedulationDefinitionPrx __d = null;
        try
        {
            __d = (SchedulationDefinitionPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                SchedulationDefinitionPrxHelper __h = new SchedulationDefinitionPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

   /**
    * Facet check whose ice_isA request carries __ctx.
    */
   public static SchedulationDefinitionPrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        SchedulationDefinitionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                ObjectPrx __bb = __obj.ice_facet(__facet);
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SchedulationDefinitionPrxHelper __h = new SchedulationDefinitionPrxHelper();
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
     * No remote call: anything not already typed is wrapped unchecked, and null stays null.
     */
    public static SchedulationDefinitionPrx uncheckedCast(ObjectPrx __obj)
    {
        SchedulationDefinitionPrx __d = null;
        try
        {
            __d = (SchedulationDefinitionPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            SchedulationDefinitionPrxHelper __h = new SchedulationDefinitionPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    /**
     * Switches to the facet and wraps it without checking; null in gives null out.
     */
    public static SchedulationDefinitionPrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        SchedulationDefinitionPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            SchedulationDefinitionPrxHelper __h = new SchedulationDefinitionPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * ice_staticId reads index 0, so this type's own id must stay first.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SchedulationDefinition",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Supplies the marshaled-call delegate to the base class; the D variant below supplies the
     * direct-call one.
     */
    protected _ObjectDelM __createDelegateM()
    {
        return new _SchedulationDefinitionDelM();
    }

    protected _ObjectDelD __createDelegateD()
    {
        return new _SchedulationDefinitionDelD();
    }

}
