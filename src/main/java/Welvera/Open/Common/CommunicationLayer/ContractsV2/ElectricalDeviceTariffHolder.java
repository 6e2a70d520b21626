/*
 * Receives an ElectricalDeviceTariff through patch when unmarshalling completes and exposes it as
 * value.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class ElectricalDeviceTariffHolder extends ObjectHolderBase<ElectricalDeviceTariff>
{
    public ElectricalDeviceTariffHolder()
    {
    }

    public ElectricalDeviceTariffHolder(ElectricalDeviceTariff value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            // Casting null succeeds, so a null reference stores null; an instance of the wrong
            // class triggers throwUOE with the expected and received ids.
            value = (ElectricalDeviceTariff)v;
        }
        catch(ClassCastException ex)
        {
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return ElectricalDeviceTariff.ice_staticId();
    }
}
