/*
 * Holds a Color reference that the Ice runtime fills in through patch once the unmarshaled object
 * is ready, and throws an unexpected-object error naming both the expected and the actual type id
 * if the object is not a Color.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ColorHolder extends Ice.ObjectHolderBase<Color>
{
    public
    ColorHolder()
    {
    }

    public
    ColorHolder(Color value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (Color)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return Color.ice_staticId();
    }
}
