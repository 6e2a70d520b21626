/*
 * Holds a Favorite and receives it from the stream through patch. Any object of another type is
 * rejected with an error naming both type ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class FavoriteHolder extends Ice.ObjectHolderBase<Favorite>
{
    public FavoriteHolder()
    {
    }

    public FavoriteHolder(Favorite value)
    {
	this.value = value;
    }

    public void patch(Ice.Object v)
    {
	try
	{
	    value = (Favorite)v;
	}
	catch(ClassCastException ex)
	{
	    IceInternal.Ex.throwUOE(type(), v.ice_id());
	}
    }

    public String type()
    {
	return Favorite.ice_staticId();
    }
}
