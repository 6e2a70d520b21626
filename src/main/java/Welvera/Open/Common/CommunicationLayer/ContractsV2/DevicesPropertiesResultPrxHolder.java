/*
 * Out-parameter wrapper for a DevicesPropertiesResultPrx; value stays null unless a constructor or
 * a caller sets it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DevicesPropertiesResultPrxHolder
{
    public DevicesPropertiesResultPrxHolder()
    {
    }

    public DevicesPropertiesResultPrxHolder(DevicesPropertiesResultPrx value)
    {
        this.value = value;
    }

    public DevicesPropertiesResultPrx value;
}
