/*
 * Out-parameter box for a SendDeviceActionsRequestPrx; callers read the result from the public
 * value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendDeviceActionsRequestPrxHolder
{
    public SendDeviceActionsRequestPrxHolder()
    {
    }

    public SendDeviceActionsRequestPrxHolder(SendDeviceActionsRequestPrx value)
    {
        this.value = value;
    }

    public SendDeviceActionsRequestPrx value;
}
