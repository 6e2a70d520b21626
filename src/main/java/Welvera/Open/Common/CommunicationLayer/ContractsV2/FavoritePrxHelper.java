/*
 * Turns general Ice proxies into FavoritePrx proxies, and reads and writes them on a stream.
 * checkedCast asks the target through ice_isA whether it is a Favorite before wrapping it.
 * uncheckedCast wraps without asking. Both return the argument itself when it already implements
 * FavoritePrx. Wrapping creates a new helper whose settings come from the source through
 * __copyFrom. Facet overloads switch to the named facet first, and context overloads send the map
 * with the type query.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;

public final class FavoritePrxHelper extends ObjectPrxHelperBase implements FavoritePrx
{
    /**
     * Lists the Favorite id, then its ProfileItem base, then the root Ice object id. The casts
     * check only the first entry.
     */
    public static final String[] __ids =
    {
	"::Welvera::Open::Common::CommunicationLayer::ContractsV2::Favorite",
	"::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItem",
	"::Ice::Object"
    };

    public static FavoritePrx __read(IceInternal.BasicStream __is)
    {
	Ice.ObjectPrx proxy = __is.readProxy();
	// A null proxy read from the wire is returned as null.
	if(proxy != null)
	{
	    FavoritePrxHelper result = new FavoritePrxHelper();
	    result.__copyFrom(proxy);
	    return result;
	}
	return null;
    }

    public static void __write(IceInternal.BasicStream __os, FavoritePrx v)
    {
	__os.writeProxy(v);
    }

    public static FavoritePrx checkedCast(Ice.ObjectPrx __obj)
    {
	if(__obj != null)
	{
	    FavoritePrx __d;
	    try
	    {
		__d = (FavoritePrx)__obj;
	    }
	    catch(ClassCastException ex)
	    {
		__d = null;
		// The remote check uses the Favorite id, so a target that is only a ProfileItem yields
		// null.
		if(__obj.ice_isA(ice_staticId()))
		{
		    FavoritePrxHelper __h = new FavoritePrxHelper();
		    __h.__copyFrom(__obj);
		    __d = __h;
		}
	    }
	    return __d;
	}
	return null;
    }

    public static FavoritePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
	FavoritePrxHelper __d = null;
	if(__obj != null)
	{
	    Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
	    // A missing facet is caught and gives a null result. Any other failure of ice_isA
	    // propagates.
	    try
	    {
		if(__bb.ice_isA(ice_staticId()))
		{
		    __d = new FavoritePrxHelper();
		    __d.__copyFrom(__bb);
		}
	    }
	    catch(Ice.FacetNotExistException ex)
	    {
	    }
	}
	return __d;
    }

    public static FavoritePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
	if(__obj != null)
	{
	    FavoritePrx __d;
	    try
	    {
		__d = (FavoritePrx)__obj;
	    }
	    catch(ClassCastException ex)
	    {
		__d = null;
		if(__obj.ice_isA(ice_staticId(), __ctx))
		{
		    FavoritePrxHelper __h = new FavoritePrxHelper();
		    __h.__copyFrom(__obj);
		    __d = __h;
		}
	    }
	    return __d;
	}
	return null;
    }

    public static FavoritePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
	FavoritePrxHelper __d = null;
	if(__obj != null)
	{
	    Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
	    try
	    {
		if(__bb.ice_isA(ice_staticId(), __ctx))
		{
		    __d = new FavoritePrxHelper();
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

    public static FavoritePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
	FavoritePrx __d;
	try
	{
	    __d = (FavoritePrx)__obj;
	}
	catch(ClassCastException ex)
	{
	    FavoritePrxHelper __h = new FavoritePrxHelper();
	    __h.__copyFrom(__obj);
	    __d = __h;
	}
	return __d;
    }

    public static FavoritePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
	FavoritePrxHelper __d = null;
	// Null input gives null. Otherwise the facet proxy is wrapped with no check that it is a
	// Favorite.
	if(__obj != null)
	{
	    Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
	    __d = new FavoritePrxHelper();
	    __d.__copyFrom(__bb);
	}
	return __d;
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
	return new _FavoriteDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
	return new _FavoriteDelM();
    }
}
