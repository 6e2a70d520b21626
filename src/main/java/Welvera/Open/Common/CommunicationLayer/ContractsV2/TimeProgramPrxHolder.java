/*
 * Carries a TimeProgramPrx in a public field, so a method can return a proxy through an argument.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramPrxHolder
{
    public TimeProgramPrxHolder()
    {
    }

    public TimeProgramPrxHolder(TimeProgramPrx value)
    {
        this.value = value;
    }

    public TimeProgramPrx value;
}
