/*
 * Carries a TimeProgramServantPrx in a public field, so a method can return a proxy through an
 * argument.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramServantPrxHolder
{
    public TimeProgramServantPrxHolder()
    {
    }

    public TimeProgramServantPrxHolder(TimeProgramServantPrx value)
    {
        this.value = value;
    }

    public TimeProgramServantPrx value;
}
