/*
 * Wraps one DevicesPropertiesResponsePrx in a public value field, which stays null unless the
 * constructor or a caller sets it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DevicesPropertiesResponsePrxHolder
{
    public DevicesPropertiesResponsePrxHolder()
    {
    }

    public DevicesPropertiesResponsePrxHolder(DevicesPropertiesResponsePrx value)
    {
        this.value = value;
    }

    public DevicesPropertiesResponsePrx value;
}
