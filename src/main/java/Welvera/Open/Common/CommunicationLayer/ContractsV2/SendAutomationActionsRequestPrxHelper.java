/*
 * Converts generic Ice proxies into SendAutomationActionsRequestPrx and moves them on and off a
 * BasicStream. The checkedCast variants confirm through a remote ice_isA call that the target
 * implements this type's id before wrapping. The uncheckedCast variants wrap without asking. A
 * null input always gives null, and each wrap copies the source proxy's state into a fresh helper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

final public class SendAutomationActionsRequestPrxHelper extends Ice.ObjectPrxHelperBase implements SendAutomationActionsRequestPrx
{
    public static void
    __write(IceInternal.BasicStream __os, SendAutomationActionsRequestPrx v)
    {
        __os.writeProxy(v);
    }

    public static SendAutomationActionsRequestPrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream is returned as null, not wrapped.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SendAutomationActionsRequestPrxHelper result = new SendAutomationActionsRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static SendAutomationActionsRequestPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        SendAutomationActionsRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already has this interface is returned as is, with no remote call.
                __d = (SendAutomationActionsRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Remote type check; if the object denies the id, null is returned.
                if(__obj.ice_isA(ice_staticId()))
                {
                    SendAutomationActionsRequestPrxHelper __h = new SendAutomationActionsRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static SendAutomationActionsRequestPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> ctx)
    {
        SendAutomationActionsRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SendAutomationActionsRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // As the plain variant, with the context map sent along with the ice_isA request.
                if(__obj.ice_isA(ice_staticId(), ctx))
                {
                    SendAutomationActionsRequestPrxHelper __h = new SendAutomationActionsRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static SendAutomationActionsRequestPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SendAutomationActionsRequestPrx __d = null;
        if(__obj != null)
        {
            // The facet proxy is a new target, so it is always checked remotely even if __obj
            // already has this type.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet raises FacetNotExistException, which is swallowed so the result
                // is null.
                if(__bb.ice_isA(ice_staticId()))
                {
                    SendAutomationActionsRequestPrxHelper __h = new SendAutomationActionsRequestPrxHelper();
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

    public static SendAutomationActionsRequestPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> ctx)
    {
        SendAutomationActionsRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), ctx))
                {
                    SendAutomationActionsRequestPrxHelper __h = new SendAutomationActionsRequestPrxHelper();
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

    public static SendAutomationActionsRequestPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        SendAutomationActionsRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // No remote check; a target of another type is accepted here.
                __d = (SendAutomationActionsRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                SendAutomationActionsRequestPrxHelper __h = new SendAutomationActionsRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SendAutomationActionsRequestPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SendAutomationActionsRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // The facet proxy is always wrapped in a new helper rather than cast.
            SendAutomationActionsRequestPrxHelper __h = new SendAutomationActionsRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Must match SendAutomationActionsRequest.__ids, since checkedCast asks the remote object
     * about ice_staticId from this list.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendAutomationActionsRequest",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }
    
    /**
     * The base proxy calls these factories for its marshaled (DelM) and collocated direct (DelD)
     * delegates.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SendAutomationActionsRequestDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SendAutomationActionsRequestDelD();
    }
}
