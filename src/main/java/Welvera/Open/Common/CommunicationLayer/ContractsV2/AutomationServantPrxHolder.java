/*
 * Mutable box holding one AutomationServantPrx in its public value field, for out-parameter style
 * passing.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

final public class AutomationServantPrxHolder
{
    public AutomationServantPrxHolder()
    {
    }

    public AutomationServantPrxHolder(AutomationServantPrx value)
    {
        this.value = value;
    }

    public AutomationServantPrx value;
}
