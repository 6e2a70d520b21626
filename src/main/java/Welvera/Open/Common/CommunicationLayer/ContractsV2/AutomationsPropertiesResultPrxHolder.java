/*
 * Mutable box for an AutomationsPropertiesResultPrx, letting a call hand a proxy back through an
 * out or inout parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class AutomationsPropertiesResultPrxHolder
{
    public AutomationsPropertiesResultPrxHolder()
    {
    }

    public AutomationsPropertiesResultPrxHolder(AutomationsPropertiesResultPrx value)
    {
        this.value = value;
    }

    public AutomationsPropertiesResultPrx value;
}
