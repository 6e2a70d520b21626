/*
 * Converts general Ice proxies to SchedulationDefinitionOperationPrx and moves such proxies
 * through a BasicStream. __read and __write marshal the proxy. checkedCast checks the remote
 * object's type before wrapping, while uncheckedCast wraps without asking. Each path that wraps
 * builds a new helper and fills it through __copyFrom. Every type check uses ice_staticId, which
 * reads the first entry of __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

public final class SchedulationDefinitionOperationPrxHelper extends ObjectPrxHelperBase implements SchedulationDefinitionOperationPrx
{
    /**
     * A null proxy in the stream yields null. Otherwise the decoded proxy is copied into a new
     * helper so the caller gets the typed interface.
     */
    public static SchedulationDefinitionOperationPrx __read(BasicStream __is)
    {
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SchedulationDefinitionOperationPrxHelper result = new SchedulationDefinitionOperationPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(BasicStream __os, SchedulationDefinitionOperationPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null argument casts to null without an exception and is returned. An argument that already
     * implements this interface is returned with no remote call. Only otherwise does ice_isA ask
     * the object, and a negative answer gives null.
     */
    public static SchedulationDefinitionOperationPrx checkedCast(ObjectPrx __obj)
    {
        SchedulationDefinitionOperationPrx __d = null;
        try
        {
            __d = (SchedulationDefinitionOperationPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId()))
            {
                SchedulationDefinitionOperationPrxHelper __h = new SchedulationDefinitionOperationPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always asks the object, even for an already typed proxy, because the facet is a different
     * target. A null argument, a missing facet (the FacetNotExistException is swallowed) or a
     * negative ice_isA all give null.
     */
    public static SchedulationDefinitionOperationPrx checkedCast(ObjectPrx __obj, String __facet)
    {
        SchedulationDefinitionOperationPrx __d = null;
        if(__obj != null)
        {
            try
            {
                ObjectPrx __bb = __obj.ice_facet(__facet);
                if(__bb.ice_isA(ice_staticId()))
                {
                    SchedulationDefinitionOperationPrxHelper __h = new SchedulationDefinitionOperationPrxHelper();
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
    * Works like the single-argument checkedCast, but __ctx is sent as the context of the ice_isA
    * request.
    */
   public static SchedulationDefinitionOperationPrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx)
    {
        SchedulationDefinitionOperationPrx __d = null;
        try
        {
            __d = (SchedulationDefinitionOperationPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                SchedulationDefinitionOperationPrxHelper __h = new SchedulationDefinitionOperationPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

   /**
    * Facet form whose ice_isA request also carries __ctx.
    */
   public static SchedulationDefinitionOperationPrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        SchedulationDefinitionOperationPrx __d = null;
        if(__obj != null)
        {
            try
            {
                ObjectPrx __bb = __obj.ice_facet(__facet);
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SchedulationDefinitionOperationPrxHelper __h = new SchedulationDefinitionOperationPrxHelper();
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
     * Never contacts the object: any non-null proxy not already of this interface is wrapped
     * whatever its real type, and null comes back as null.
     */
    public static SchedulationDefinitionOperationPrx uncheckedCast(ObjectPrx __obj)
    {
        SchedulationDefinitionOperationPrx __d = null;
        try
        {
            __d = (SchedulationDefinitionOperationPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            SchedulationDefinitionOperationPrxHelper __h = new SchedulationDefinitionOperationPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    /**
     * Retargets to the facet and wraps it with no check; a null argument gives null.
     */
    public static SchedulationDefinitionOperationPrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        SchedulationDefinitionOperationPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            SchedulationDefinitionOperationPrxHelper __h = new SchedulationDefinitionOperationPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Index 0 must remain this interface's own id, because ice_staticId, and through it every
     * checkedCast test, reads that entry.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SchedulationDefinitionOperation",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Returns the delegate the base class uses for marshaled calls; __createDelegateD supplies the
     * one for direct calls.
     */
    protected _ObjectDelM __createDelegateM()
    {
        return new _SchedulationDefinitionOperationDelM();
    }

    protected _ObjectDelD __createDelegateD()
    {
        return new _SchedulationDefinitionOperationDelD();
    }

}
