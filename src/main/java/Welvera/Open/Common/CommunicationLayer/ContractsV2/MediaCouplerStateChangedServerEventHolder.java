/*
 * Receives an unmarshaled object through patch and keeps it in value when it is a
 * MediaCouplerStateChangedServerEvent. Any other type triggers throwUOE with the expected id from
 * type() and the object's actual id. A null object simply clears value, because casting null never
 * throws.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class MediaCouplerStateChangedServerEventHolder extends Ice.ObjectHolderBase<MediaCouplerStateChangedServerEvent>
{
    public MediaCouplerStateChangedServerEventHolder()
    {
    }

    public MediaCouplerStateChangedServerEventHolder(MediaCouplerStateChangedServerEvent value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (MediaCouplerStateChangedServerEvent)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return MediaCouplerStateChangedServerEvent.ice_staticId();
    }
}
