/*
 * Turns generic ObjectPrx proxies into SequenceNotificationsPrx and moves such proxies on and off
 * a BasicStream. The checkedCast variants confirm the type by asking the target through ice_isA,
 * optionally with a context map or on a named facet, and return null when it answers no. The
 * uncheckedCast variants wrap without asking. Each successful wrap builds a new helper and copies
 * the source proxy's state into it with __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

public final class SequenceNotificationsPrxHelper extends ObjectPrxHelperBase implements SequenceNotificationsPrx
{
    public static SequenceNotificationsPrx
    checkedCast(ObjectPrx __obj)
    {
        SequenceNotificationsPrx __d = null;
        try
        {
            // A null __obj casts without error and comes back as null, and a proxy that already
            // has this type is returned with no remote check.
            __d = (SequenceNotificationsPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // The remote ice_isA request is made only when the local cast has failed.
            if(__obj != null && __obj.ice_isA(ice_staticId()))
            {
                SequenceNotificationsPrxHelper __h = new SequenceNotificationsPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SequenceNotificationsPrx
    checkedCast(ObjectPrx __obj, Map<String, String> __ctx)
    {
        SequenceNotificationsPrx __d = null;
        try
        {
            __d = (SequenceNotificationsPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // The context map is sent along with the ice_isA request.
            if(__obj != null && __obj.ice_isA(ice_staticId(), __ctx))
            {
                SequenceNotificationsPrxHelper __h = new SequenceNotificationsPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SequenceNotificationsPrx
    checkedCast(ObjectPrx __obj, String __facet)
    {
        SequenceNotificationsPrx __d = null;
        if(__obj != null)
        {
            // The facet proxy is a different target, so it is always checked remotely, even when
            // __obj already has this type.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            // A missing facet is swallowed and yields null, while any other failure of ice_isA
            // propagates to the caller.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    SequenceNotificationsPrxHelper __h = new SequenceNotificationsPrxHelper();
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

    public static SequenceNotificationsPrx
    checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        SequenceNotificationsPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SequenceNotificationsPrxHelper __h = new SequenceNotificationsPrxHelper();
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

    public static SequenceNotificationsPrx
    uncheckedCast(ObjectPrx __obj)
    {
        SequenceNotificationsPrx __d = null;
        try
        {
            __d = (SequenceNotificationsPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Reached only for a non-null proxy of another type, since casting null does not
            // throw, and nothing checks that the target really is this type.
            SequenceNotificationsPrxHelper __h = new SequenceNotificationsPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static SequenceNotificationsPrx
    uncheckedCast(ObjectPrx __obj, String __facet)
    {
        SequenceNotificationsPrx __d = null;
        if(__obj != null)
        {
            // Null is handled explicitly here because ice_facet needs a receiver.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            SequenceNotificationsPrxHelper __h = new SequenceNotificationsPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static String
    ice_staticId()
    {
        // Index 0 here, whereas the class's own sorted __ids puts this same id at index 1.
        return __ids[0];
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SequenceNotifications",
        "::Ice::Object"
    };

    public static void
    __write(BasicStream __os, SequenceNotificationsPrx v)
    {
        __os.writeProxy(v);
    }

    public static SequenceNotificationsPrx
    __read(BasicStream __is)
    {
        ObjectPrx proxy = __is.readProxy();
        // A null proxy read from the stream stays null instead of being wrapped.
        if(proxy != null)
        {
            SequenceNotificationsPrxHelper result = new SequenceNotificationsPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Hook the base class calls to obtain the type-specific delegate used to carry out
     * invocations.
     */
    protected _ObjectDelD
    __createDelegateD()
    {
        return new _SequenceNotificationsDelD();
    }

    protected _ObjectDelM
    __createDelegateM()
    {
        return new _SequenceNotificationsDelM();
    }
}
