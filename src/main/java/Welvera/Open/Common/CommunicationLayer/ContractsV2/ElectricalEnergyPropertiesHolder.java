/*
 * Holds an ElectricalEnergyProperties reference that Ice fills in later through patch, once the
 * instance has been unmarshaled.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ElectricalEnergyPropertiesHolder extends Ice.ObjectHolderBase<ElectricalEnergyProperties>
{
    public ElectricalEnergyPropertiesHolder()
    {
    }

    public ElectricalEnergyPropertiesHolder(ElectricalEnergyProperties value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v casts without error and leaves value null; an object of another type is
            // reported via throwUOE with the expected and actual ids.
            value = (ElectricalEnergyProperties)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ElectricalEnergyProperties.ice_staticId();
    }
}
