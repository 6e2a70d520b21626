/*
 * Converts between untyped Ice proxies and the typed SendDeviceActionRequestPrx, and reads and
 * writes such proxies on a BasicStream. The checkedCast overloads confirm the target's type,
 * remotely if needed, before wrapping, while the uncheckedCast overloads wrap without asking. Each
 * wrap creates a fresh helper and copies the source proxy into it through __copyFrom, so the
 * result is a separate object from the input. The base class calls the two delegate hooks at the
 * end to build its invocation delegates.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendDeviceActionRequestPrxHelper extends Ice.ObjectPrxHelperBase implements SendDeviceActionRequestPrx
{
    /**
     * Type ids for the remote interface; entry 0 is the id that ice_staticId returns and that the
     * casts pass to ice_isA.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendDeviceActionRequest",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static SendDeviceActionRequestPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy from the stream comes back as null rather than as an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SendDeviceActionRequestPrxHelper result = new SendDeviceActionRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, SendDeviceActionRequestPrx v)
    {
        __os.writeProxy(v);
    }

    public static SendDeviceActionRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SendDeviceActionRequestPrx __d = null;
        try
        {
            // A null input, or a proxy whose Java type already fits, passes this cast and is
            // returned as is with no remote call.
            __d = (SendDeviceActionRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Only a proxy of another Java type reaches here; ice_isA asks the target object, and
            // a false answer leaves the result null.
            if(__obj.ice_isA(ice_staticId()))
            {
                SendDeviceActionRequestPrxHelper __h = new SendDeviceActionRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SendDeviceActionRequestPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SendDeviceActionRequestPrx __d = null;
        try
        {
            __d = (SendDeviceActionRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                SendDeviceActionRequestPrxHelper __h = new SendDeviceActionRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SendDeviceActionRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SendDeviceActionRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A facet proxy is always built and checked, even if the input already has this
                // type, because the facet names a different target. A FacetNotExistException is
                // swallowed and yields null, while other failures propagate.
                Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
                if(__bb.ice_isA(ice_staticId()))
                {
                    SendDeviceActionRequestPrxHelper __h = new SendDeviceActionRequestPrxHelper();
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

    public static SendDeviceActionRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SendDeviceActionRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SendDeviceActionRequestPrxHelper __h = new SendDeviceActionRequestPrxHelper();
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

    public static SendDeviceActionRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SendDeviceActionRequestPrx __d = null;
        try
        {
            // There is no remote check, so a non-null proxy of any type is wrapped and a wrong
            // target only shows up on the first call; a null input comes back as null.
            __d = (SendDeviceActionRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            SendDeviceActionRequestPrxHelper __h = new SendDeviceActionRequestPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static SendDeviceActionRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SendDeviceActionRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SendDeviceActionRequestPrxHelper __h = new SendDeviceActionRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The M delegate marshals calls over a connection, and the D delegate below dispatches
     * directly to a collocated servant.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SendDeviceActionRequestDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SendDeviceActionRequestDelD();
    }
}
