/*
 * Defines a ProfileItem subtype that carries a map from integer keys to string lists, and marshals
 * it as a sliced Ice class. __write emits the type id and this class's slice, then hands off to
 * ProfileItem for the base slice. __read consumes them in the same order, so the two methods must
 * change together. Instances received from the wire start empty from the factory and are filled in
 * by __read.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectFactory;

public class Favorite extends ProfileItem
{
    public Favorite()
    {
    }

    /**
     * ProfileItem stores the ID. The map is kept by reference, not copied.
     */
    public Favorite(int ID, java.util.Map<Integer, String[]> FavoriteItems)
    {
	super(ID);
	this.FavoriteItems = FavoriteItems;
    }

    public static ObjectFactory ice_factory()
    {
	return _factory;
    }

    private static class __F implements ObjectFactory
    {
	public Ice.Object create(String type)
	{
	    // Checks that the stream asked for this class's id. The assertion runs only when Java
	    // assertions are enabled.
	    assert(type.equals(ice_staticId()));
	    return new Favorite();
	}

	public void destroy()
	{
	}
    }
    private static ObjectFactory _factory = new __F();

    /**
     * The most-derived id comes first. ice_isA scans this array linearly, so it does not rely on
     * the order of the entries.
     */
    public static final String[] __ids =
    {
	"::Welvera::Open::Common::CommunicationLayer::ContractsV2::Favorite",
	"::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItem",
	"::Ice::Object"
    };

    public String ice_id()
    {
	return __ids[0];
    }

    public String ice_id(Ice.Current __current)
    {
	return __ids[0];
    }

    public static String ice_staticId()
    {
	return __ids[0];
    }

    public String[] ice_ids()
    {
	return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
	return __ids;
    }

    public boolean ice_isA(String s)
    {
	return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
	return java.util.Arrays.asList(__ids).contains(s);
    }

    public void __write(IceInternal.BasicStream __os)
    {
	__os.writeTypeId(ice_staticId());
	__os.startWriteSlice();
	FavoriteItemsDictionaryHelper.write(__os, FavoriteItems);
	__os.endWriteSlice();
	super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
	// The type id is read here only when the caller has not already consumed it.
	if(__rid)
	{
	    __is.readTypeId();
	}
	__is.startReadSlice();
	FavoriteItems = FavoriteItemsDictionaryHelper.read(__is);
	__is.endReadSlice();
	super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
	// The Ice.OutputStream and Ice.InputStream overloads always fail with MarshalException, so
	// only BasicStream marshaling works for this class.
	Ice.MarshalException ex = new Ice.MarshalException();
	ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Favorite was not generated with stream support";
	throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
	Ice.MarshalException ex = new Ice.MarshalException();
	ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Favorite was not generated with stream support";
	throw ex;
    }

    public java.util.Map<Integer, String[]> FavoriteItems;
}
