/*
 * Mutable box for a ControllerStatusDataPrx, so that a method can return a proxy through a
 * parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ControllerStatusDataPrxHolder
{
    public
    ControllerStatusDataPrxHolder()
    {
    }

    public
    ControllerStatusDataPrxHolder(ControllerStatusDataPrx value)
    {
        this.value = value;
    }

    public ControllerStatusDataPrx value;
}
