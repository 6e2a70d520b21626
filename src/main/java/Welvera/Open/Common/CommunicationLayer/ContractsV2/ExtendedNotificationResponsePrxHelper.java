/*
 * Converts general Ice proxies into typed proxies for the ExtendedNotificationResponse interface,
 * and moves those proxies on and off a stream. The checkedCast overloads ask the target through
 * ice_isA whether it has this type before wrapping it. uncheckedCast wraps without asking. Both
 * return the argument itself when it already implements the interface. Wrapping creates a new
 * helper that takes the source proxy's settings through __copyFrom. Overloads with a facet switch
 * to that facet first, and overloads with a context map send the map with the type query.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;

public final class ExtendedNotificationResponsePrxHelper extends ObjectPrxHelperBase implements ExtendedNotificationResponsePrx
{
    /**
     * The first entry is the type id that every cast checks. The second is the root id shared by
     * all Ice objects.
     */
    public static final String[] __ids =
    {
	"::Welvera::Open::Common::CommunicationLayer::ContractsV2::ExtendedNotificationResponse",
	"::Ice::Object"
    };

    public static ExtendedNotificationResponsePrx __read(IceInternal.BasicStream __is)
    {
	Ice.ObjectPrx proxy = __is.readProxy();
	// A null proxy read from the wire is returned as null, not as an empty helper.
	if(proxy != null)
	{
	    ExtendedNotificationResponsePrxHelper result = new ExtendedNotificationResponsePrxHelper();
	    result.__copyFrom(proxy);
	    return result;
	}
	return null;
    }

    public static void __write(IceInternal.BasicStream __os, ExtendedNotificationResponsePrx v)
    {
	__os.writeProxy(v);
    }

    public static ExtendedNotificationResponsePrx checkedCast(Ice.ObjectPrx __obj)
    {
	if(__obj != null)
	{
	    ExtendedNotificationResponsePrx __d;
	    try
	    {
		// A plain Java cast succeeds when the object already has this proxy type, which skips the
		// remote ice_isA call.
		__d = (ExtendedNotificationResponsePrx)__obj;
	    }
	    catch(ClassCastException ex)
	    {
		__d = null;
		if(__obj.ice_isA(ice_staticId()))
		{
		    ExtendedNotificationResponsePrxHelper __h = new ExtendedNotificationResponsePrxHelper();
		    __h.__copyFrom(__obj);
		    __d = __h;
		}
	    }
	    return __d;
	}
	return null;
    }

    public static ExtendedNotificationResponsePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
	ExtendedNotificationResponsePrxHelper __d = null;
	if(__obj != null)
	{
	    // ice_facet yields a different proxy, so there is no cast shortcut here and the type is
	    // always checked remotely.
	    Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
	    // If the facet does not exist, the exception is swallowed and the method returns null. Any
	    // other exception from ice_isA propagates.
	    try
	    {
		if(__bb.ice_isA(ice_staticId()))
		{
		    __d = new ExtendedNotificationResponsePrxHelper();
		    __d.__copyFrom(__bb);
		}
	    }
	    catch(Ice.FacetNotExistException ex)
	    {
	    }
	}
	return __d;
    }

    public static ExtendedNotificationResponsePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
	if(__obj != null)
	{
	    ExtendedNotificationResponsePrx __d;
	    try
	    {
		__d = (ExtendedNotificationResponsePrx)__obj;
	    }
	    catch(ClassCastException ex)
	    {
		__d = null;
		if(__obj.ice_isA(ice_staticId(), __ctx))
		{
		    ExtendedNotificationResponsePrxHelper __h = new ExtendedNotificationResponsePrxHelper();
		    __h.__copyFrom(__obj);
		    __d = __h;
		}
	    }
	    return __d;
	}
	return null;
    }

    public static ExtendedNotificationResponsePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
	ExtendedNotificationResponsePrxHelper __d = null;
	if(__obj != null)
	{
	    Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
	    try
	    {
		if(__bb.ice_isA(ice_staticId(), __ctx))
		{
		    __d = new ExtendedNotificationResponsePrxHelper();
		    __d.__copyFrom(__bb);
		}
	    }
	    catch(Ice.FacetNotExistException ex)
	    {
	    }
	}
	return __d;
    }

    public static String ice_staticId()
    {
	return __ids[0];
    }

    public static ExtendedNotificationResponsePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
	ExtendedNotificationResponsePrx __d;
	try
	{
	    // A null argument casts cleanly and is returned as null. Neither branch checks the type
	    // with the target.
	    __d = (ExtendedNotificationResponsePrx)__obj;
	}
	catch(ClassCastException ex)
	{
	    ExtendedNotificationResponsePrxHelper __h = new ExtendedNotificationResponsePrxHelper();
	    __h.__copyFrom(__obj);
	    __d = __h;
	}
	return __d;
    }

    public static ExtendedNotificationResponsePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
	ExtendedNotificationResponsePrxHelper __d = null;
	if(__obj != null)
	{
	    Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
	    __d = new ExtendedNotificationResponsePrxHelper();
	    __d.__copyFrom(__bb);
	}
	return __d;
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
	return new _ExtendedNotificationResponseDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
	return new _ExtendedNotificationResponseDelM();
    }
}
