/*
 * Receives an EnergyGathering reference through patch after Ice unmarshals it; an object of the
 * wrong type is reported through throwUOE with both type ids, while null simply clears value.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class EnergyGatheringHolder extends Ice.ObjectHolderBase<EnergyGathering>
{
    public EnergyGatheringHolder()
    {
    }

    public EnergyGatheringHolder(EnergyGathering value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (EnergyGathering)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return EnergyGathering.ice_staticId();
    }
}
