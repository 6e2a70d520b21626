/*
 * Mutable box for returning a SendDeviceActionRequestPrx through an out parameter; value starts
 * null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendDeviceActionRequestPrxHolder
{
    public SendDeviceActionRequestPrxHolder()
    {
    }

    public SendDeviceActionRequestPrxHolder(SendDeviceActionRequestPrx value)
    {
        this.value = value;
    }

    public SendDeviceActionRequestPrx value;
}
