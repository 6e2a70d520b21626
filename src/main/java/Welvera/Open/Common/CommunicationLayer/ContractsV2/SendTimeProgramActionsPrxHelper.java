/*
 * Produces typed SendTimeProgramActionsPrx proxies from generic ones and moves them through a
 * BasicStream. The checkedCast overloads confirm the type by sending ice_isA with the id at
 * __ids[0], unless the object already passes a Java cast. The uncheckedCast overloads wrap without
 * asking. In each case a new helper inherits its target from the source proxy through __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

public final class SendTimeProgramActionsPrxHelper extends ObjectPrxHelperBase implements SendTimeProgramActionsPrx
{
    public static SendTimeProgramActionsPrx __read(BasicStream __is)
    {
        // A null proxy on the stream maps to a null result instead of an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SendTimeProgramActionsPrxHelper result = new SendTimeProgramActionsPrxHelper();
            // __copyFrom makes the new helper address the same target as the untyped proxy that
            // was read.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(BasicStream __os, SendTimeProgramActionsPrx v)
    {
        __os.writeProxy(v);
    }

    public static SendTimeProgramActionsPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SendTimeProgramActionsPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // An object that already implements the interface is returned directly through
                // this cast, with no remote request.
                __d = (SendTimeProgramActionsPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // For any other object a remote ice_isA decides the result. False leaves null, and
                // Ice exceptions from that request propagate.
                if(__obj.ice_isA(ice_staticId()))
                {
                    SendTimeProgramActionsPrxHelper __h = new SendTimeProgramActionsPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static SendTimeProgramActionsPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SendTimeProgramActionsPrx __d = null;
        if(__obj != null)
        {
            // The facet overloads never try the direct cast. They always check a proxy built for
            // the named facet.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    SendTimeProgramActionsPrxHelper __h = new SendTimeProgramActionsPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        // The empty catch above turns a missing facet into a null result, the same as a type
        // mismatch.
        return __d;
    }

    public static SendTimeProgramActionsPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SendTimeProgramActionsPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SendTimeProgramActionsPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Works like the one-argument checked cast but sends the context map with the
                // remote check.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    SendTimeProgramActionsPrxHelper __h = new SendTimeProgramActionsPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static SendTimeProgramActionsPrx checkedCast(Ice.ObjectPrx __obj, String __facet,
            java.util.Map<String, String> __ctx)
    {
        SendTimeProgramActionsPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // The context goes with the ice_isA sent to the facet proxy, and an absent facet
                // again yields null.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SendTimeProgramActionsPrxHelper __h = new SendTimeProgramActionsPrxHelper();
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

    public static SendTimeProgramActionsPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SendTimeProgramActionsPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // Makes no remote call. A typed proxy is returned unchanged, and anything else is
                // wrapped whatever the target really implements.
                __d = (SendTimeProgramActionsPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                SendTimeProgramActionsPrxHelper __h = new SendTimeProgramActionsPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SendTimeProgramActionsPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SendTimeProgramActionsPrx __d = null;
        if(__obj != null)
        {
            // Always wraps the facet proxy in a new helper; there is no direct-cast shortcut.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SendTimeProgramActionsPrxHelper __h = new SendTimeProgramActionsPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static String ice_staticId()
    {
        // This interface's own id, taken from index 0 of __ids.
        return __ids[0];
    }

    @Override
    protected _ObjectDelD __createDelegateD()
    {
        // Gives the base proxy class a delegate for direct dispatch to a collocated servant.
        return new _SendTimeProgramActionsDelD();
    }

    @Override
    protected _ObjectDelM __createDelegateM()
    {
        // Gives the base proxy class a delegate that marshals invocations over a connection.
        return new _SendTimeProgramActionsDelM();
    }

    /**
     * Index 0 must stay this type's own id because ice_staticId reads it; the base object id
     * follows.
     */
    public static final String[] __ids =
    {
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendTimeProgramActions",
            "::Ice::Object"
    };

}
