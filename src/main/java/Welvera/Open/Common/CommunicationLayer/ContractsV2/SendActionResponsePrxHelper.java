/*
 * Turns generic Ice proxies into SendActionResponsePrx and reads and writes such proxies on a
 * BasicStream. checkedCast returns b directly when it already implements the interface; otherwise
 * it asks the remote object through ice_isA and wraps b only on a true answer. uncheckedCast wraps
 * without asking. Each variant returns null for a null b, and any wrapping builds a new helper
 * whose state is copied in with __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendActionResponsePrxHelper extends Ice.ObjectPrxHelperBase implements SendActionResponsePrx
{
    public static SendActionResponsePrx
    checkedCast(Ice.ObjectPrx b)
    {
        SendActionResponsePrx r = null;
        if(b != null)
        {
            try
            {
                r = (SendActionResponsePrx)b;
            }
            catch(ClassCastException ex)
            {
                // Only a remote ice_isA confirmation produces a result here; a false answer yields
                // null rather than an exception.
                if(b.ice_isA(ice_staticId()))
                {
                    SendActionResponsePrxHelper h = new SendActionResponsePrxHelper();
                    h.__copyFrom(b);
                    r = h;
                }
            }
        }
        return r;
    }

    public static SendActionResponsePrx
    checkedCast(Ice.ObjectPrx b, String f)
    {
        SendActionResponsePrxHelper r = null;
        if(b != null)
        {
            // With a facet there is no local cast shortcut, because ice_facet returns a different
            // proxy. A FacetNotExistException from the check is swallowed and yields null.
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                if(bb.ice_isA(ice_staticId()))
                {
                    r = new SendActionResponsePrxHelper();
                    r.__copyFrom(bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return r;
    }

    public static SendActionResponsePrx
    checkedCast(Ice.ObjectPrx b, java.util.Map<String, String> __ctx)
    {
        SendActionResponsePrx r = null;
        if(b != null)
        {
            try
            {
                r = (SendActionResponsePrx)b;
            }
            catch(ClassCastException ex)
            {
                // Same logic as the one-argument form, with __ctx attached to the remote ice_isA
                // request.
                if(b.ice_isA(ice_staticId(), __ctx))
                {
                    SendActionResponsePrxHelper h = new SendActionResponsePrxHelper();
                    h.__copyFrom(b);
                    r = h;
                }
            }
        }
        return r;
    }

    public static SendActionResponsePrx
    checkedCast(Ice.ObjectPrx b, String f, java.util.Map<String, String> __ctx)
    {
        SendActionResponsePrxHelper r = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                if(bb.ice_isA(ice_staticId(), __ctx))
                {
                    r = new SendActionResponsePrxHelper();
                    r.__copyFrom(bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return r;
    }

    public static SendActionResponsePrx
    uncheckedCast(Ice.ObjectPrx b)
    {
        SendActionResponsePrx r = null;
        if(b != null)
        {
            try
            {
                r = (SendActionResponsePrx)b;
            }
            catch(ClassCastException ex)
            {
                // The target is not contacted, so its type is not checked here.
                SendActionResponsePrxHelper h = new SendActionResponsePrxHelper();
                h.__copyFrom(b);
                r = h;
            }
        }
        return r;
    }

    public static SendActionResponsePrx
    uncheckedCast(Ice.ObjectPrx b, String f)
    {
        SendActionResponsePrxHelper r = null;
        if(b != null)
        {
            // Always returns a new helper for facet f without any remote check, even if the facet
            // does not exist.
            Ice.ObjectPrx bb = b.ice_facet(f);
            r = new SendActionResponsePrxHelper();
            r.__copyFrom(bb);
        }
        return r;
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendActionResponse",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        // Here element 0 holds this type's id, which is the value checkedCast sends to ice_isA.
        return __ids[0];
    }

    public static void
    __write(IceInternal.BasicStream __os, SendActionResponsePrx v)
    {
        __os.writeProxy(v);
    }

    public static SendActionResponsePrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream reads back as null, and a non-null one is copied into a new
        // typed helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SendActionResponsePrxHelper result = new SendActionResponsePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        // Supplies the _SendActionResponseDelD delegate; __createDelegateM below supplies
        // _SendActionResponseDelM.
        return new _SendActionResponseDelD();
    }

    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _SendActionResponseDelM();
    }
}
