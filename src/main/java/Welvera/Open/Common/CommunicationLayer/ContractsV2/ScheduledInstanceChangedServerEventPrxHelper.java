/*
 * Converts general Ice proxies to ScheduledInstanceChangedServerEventPrx and reads and writes them
 * on a BasicStream. The checkedCast overloads ask the target, through ice_isA with an optional
 * facet and context, before wrapping. The uncheckedCast overloads wrap without asking. Each wrap
 * creates a new helper filled through __copyFrom. All checks test ice_staticId, the first entry of
 * __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

public final class ScheduledInstanceChangedServerEventPrxHelper extends ObjectPrxHelperBase implements ScheduledInstanceChangedServerEventPrx
{
    /**
     * A null proxy decodes to null. Any other proxy is copied into a new helper so it carries this
     * typed interface.
     */
    public static ScheduledInstanceChangedServerEventPrx __read(BasicStream __is)
    {
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ScheduledInstanceChangedServerEventPrxHelper result = new ScheduledInstanceChangedServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(BasicStream __os, ScheduledInstanceChangedServerEventPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Three outcomes: null or an already typed proxy is returned directly with no remote call;
     * otherwise ice_isA asks the object, giving a new wrapper on yes and null on no.
     */
    public static ScheduledInstanceChangedServerEventPrx checkedCast(ObjectPrx __obj)
    {
        ScheduledInstanceChangedServerEventPrx __d = null;
        try
        {
            __d = (ScheduledInstanceChangedServerEventPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId()))
            {
                ScheduledInstanceChangedServerEventPrxHelper __h = new ScheduledInstanceChangedServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * The facet proxy is a separate target, so ice_isA is always sent. A null argument, a missing
     * facet (FacetNotExistException is swallowed) or a negative answer return null.
     */
    public static ScheduledInstanceChangedServerEventPrx checkedCast(ObjectPrx __obj, String __facet)
    {
        ScheduledInstanceChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                ObjectPrx __bb = __obj.ice_facet(__facet);
                if(__bb.ice_isA(ice_staticId()))
                {
                    ScheduledInstanceChangedServerEventPrxHelper __h = new ScheduledInstanceChangedServerEventPrxHelper();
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
    * Same three outcomes as the plain checkedCast, with __ctx sent as the ice_isA request context.
    */
   public static ScheduledInstanceChangedServerEventPrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx)
    {
        ScheduledInstanceChangedServerEventPrx __d = null;
        try
        {
            __d = (ScheduledInstanceChangedServerEventPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                ScheduledInstanceChangedServerEventPrxHelper __h = new ScheduledInstanceChangedServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

   /**
    * Facet form of the check, with __ctx on the ice_isA request.
    */
   public static ScheduledInstanceChangedServerEventPrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        ScheduledInstanceChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                ObjectPrx __bb = __obj.ice_facet(__facet);
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ScheduledInstanceChangedServerEventPrxHelper __h = new ScheduledInstanceChangedServerEventPrxHelper();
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
     * Never asks the object: any non-null proxy that is not already typed is wrapped as is, and
     * null returns null.
     */
    public static ScheduledInstanceChangedServerEventPrx uncheckedCast(ObjectPrx __obj)
    {
        ScheduledInstanceChangedServerEventPrx __d = null;
        try
        {
            __d = (ScheduledInstanceChangedServerEventPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            ScheduledInstanceChangedServerEventPrxHelper __h = new ScheduledInstanceChangedServerEventPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    /**
     * Retargets to the facet and wraps it without any check; null returns null.
     */
    public static ScheduledInstanceChangedServerEventPrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        ScheduledInstanceChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            ScheduledInstanceChangedServerEventPrxHelper __h = new ScheduledInstanceChangedServerEventPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Lists this type, then its base ServerEvent, then Ice::Object. Index 0 must stay this type's
     * own id because ice_staticId reads it.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledInstanceChangedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Returns the marshaled-call delegate to the base class; __createDelegateD returns the
     * direct-call one.
     */
    protected _ObjectDelM __createDelegateM()
    {
        return new _ScheduledInstanceChangedServerEventDelM();
    }

    protected _ObjectDelD __createDelegateD()
    {
        return new _ScheduledInstanceChangedServerEventDelD();
    }

}
