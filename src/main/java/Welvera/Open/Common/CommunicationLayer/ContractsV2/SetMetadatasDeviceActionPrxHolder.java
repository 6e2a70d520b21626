/*
 * Mutable holder that lets a method hand a SetMetadatasDeviceActionPrx back through a parameter;
 * value starts out null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetMetadatasDeviceActionPrxHolder
{
    public SetMetadatasDeviceActionPrxHolder()
    {
    }

    public SetMetadatasDeviceActionPrxHolder(SetMetadatasDeviceActionPrx value)
    {
        this.value = value;
    }

    public SetMetadatasDeviceActionPrx value;
}
