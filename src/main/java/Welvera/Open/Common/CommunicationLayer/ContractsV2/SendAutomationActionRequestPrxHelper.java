/*
 * Converts generic Ice proxies into SendAutomationActionRequestPrx and moves them on and off a
 * BasicStream. The checkedCast variants ask the remote object whether it implements this type's id
 * before wrapping. The uncheckedCast variants wrap without any remote call. Every variant returns
 * null for a null input, and wrapping copies the source proxy's state into a new helper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

final public class SendAutomationActionRequestPrxHelper extends Ice.ObjectPrxHelperBase implements SendAutomationActionRequestPrx
{
    public static void
    __write(IceInternal.BasicStream __os, SendAutomationActionRequestPrx v)
    {
        __os.writeProxy(v);
    }

    public static SendAutomationActionRequestPrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream yields null rather than an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SendAutomationActionRequestPrxHelper result = new SendAutomationActionRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static SendAutomationActionRequestPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        SendAutomationActionRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the object already is this proxy type, the Java cast succeeds and no remote
                // ice_isA call is made.
                __d = (SendAutomationActionRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Remote type check; a false answer leaves __d null, so callers must test the
                // result.
                if(__obj.ice_isA(ice_staticId()))
                {
                    SendAutomationActionRequestPrxHelper __h = new SendAutomationActionRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static SendAutomationActionRequestPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> ctx)
    {
        SendAutomationActionRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SendAutomationActionRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same as the plain variant, but the context map travels with the ice_isA request.
                if(__obj.ice_isA(ice_staticId(), ctx))
                {
                    SendAutomationActionRequestPrxHelper __h = new SendAutomationActionRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static SendAutomationActionRequestPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SendAutomationActionRequestPrx __d = null;
        if(__obj != null)
        {
            // The facet variants always make the remote check, even when __obj is already of this
            // type, because the facet proxy is a new target.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet raises FacetNotExistException, which is swallowed so the method
                // returns null.
                if(__bb.ice_isA(ice_staticId()))
                {
                    SendAutomationActionRequestPrxHelper __h = new SendAutomationActionRequestPrxHelper();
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

    public static SendAutomationActionRequestPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> ctx)
    {
        SendAutomationActionRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), ctx))
                {
                    SendAutomationActionRequestPrxHelper __h = new SendAutomationActionRequestPrxHelper();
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

    public static SendAutomationActionRequestPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        SendAutomationActionRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // No ice_isA call is made, so a target of another type is not detected here.
                __d = (SendAutomationActionRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                SendAutomationActionRequestPrxHelper __h = new SendAutomationActionRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SendAutomationActionRequestPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SendAutomationActionRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // Unlike the facet-less variant, this always builds a new helper, because the facet
            // proxy is never cast directly.
            SendAutomationActionRequestPrxHelper __h = new SendAutomationActionRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Same ids as SendAutomationActionRequest.__ids; the two lists must stay in step for ice_isA
     * checks to match.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendAutomationActionRequest",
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
        return new _SendAutomationActionRequestDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SendAutomationActionRequestDelD();
    }
}
