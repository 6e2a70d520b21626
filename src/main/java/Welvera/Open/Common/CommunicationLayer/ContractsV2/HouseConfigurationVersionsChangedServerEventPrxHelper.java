/*
 * Turns generic proxies into HouseConfigurationVersionsChangedServerEventPrx and moves them
 * through BasicStream. The checkedCast overloads confirm the remote type with ice_isA and return
 * null on a mismatch. uncheckedCast wraps the proxy without asking. A new helper copies the source
 * proxy's settings through __copyFrom, unless no facet is given and the input already implements
 * the interface.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationVersionsChangedServerEventPrxHelper extends Ice.ObjectPrxHelperBase implements HouseConfigurationVersionsChangedServerEventPrx
{
    /**
     * Index 0 is this type's own id, returned by ice_staticId. This order differs from the servant
     * class's sorted list, and this array is not searched here.
     */
    final public static String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsChangedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    public static HouseConfigurationVersionsChangedServerEventPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy on the stream reads back as null rather than as an empty helper.
        if(proxy != null)
        {
            HouseConfigurationVersionsChangedServerEventPrxHelper result = new HouseConfigurationVersionsChangedServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, HouseConfigurationVersionsChangedServerEventPrx v)
    {
        __os.writeProxy(v);
    }

    public static HouseConfigurationVersionsChangedServerEventPrx checkedCast(Ice.ObjectPrx __obj)
    {
        HouseConfigurationVersionsChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already implements the interface is returned as is, with no remote
                // call.
                __d = (HouseConfigurationVersionsChangedServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // This asks the target over the wire. A false answer leaves the result null, and
                // communication errors are not caught here, so they reach the caller.
                if(__obj.ice_isA(ice_staticId()))
                {
                    HouseConfigurationVersionsChangedServerEventPrxHelper __h = new HouseConfigurationVersionsChangedServerEventPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsChangedServerEventPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HouseConfigurationVersionsChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            // Unlike the overload without a facet, there is no Java-cast shortcut: the facet proxy
            // is always checked with ice_isA.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet raises FacetNotExistException, which is swallowed, so the method
                // returns null just as for a type mismatch.
                if(__bb.ice_isA(ice_staticId()))
                {
                    HouseConfigurationVersionsChangedServerEventPrxHelper __h = new HouseConfigurationVersionsChangedServerEventPrxHelper();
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

    public static HouseConfigurationVersionsChangedServerEventPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        HouseConfigurationVersionsChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (HouseConfigurationVersionsChangedServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same remote check as above, with the context map sent along with the ice_isA
                // request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    HouseConfigurationVersionsChangedServerEventPrxHelper __h = new HouseConfigurationVersionsChangedServerEventPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsChangedServerEventPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        HouseConfigurationVersionsChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Context-carrying form of the facet check; a missing facet again yields null.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    HouseConfigurationVersionsChangedServerEventPrxHelper __h = new HouseConfigurationVersionsChangedServerEventPrxHelper();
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

    public static HouseConfigurationVersionsChangedServerEventPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        HouseConfigurationVersionsChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (HouseConfigurationVersionsChangedServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // No remote call is made, so a proxy for any type is wrapped without complaint.
                HouseConfigurationVersionsChangedServerEventPrxHelper __h = new HouseConfigurationVersionsChangedServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsChangedServerEventPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HouseConfigurationVersionsChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            // Always builds a new helper for the facet, with neither a type check nor a facet
            // check.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            HouseConfigurationVersionsChangedServerEventPrxHelper __h = new HouseConfigurationVersionsChangedServerEventPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        // Delegate for calls marshaled to a remote object; the D variant below serves collocated
        // direct calls.
        return new _HouseConfigurationVersionsChangedServerEventDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _HouseConfigurationVersionsChangedServerEventDelD();
    }
}
