/*
 * Wraps one TimeProgramItemChangedServerEventPrx in a public, mutable field; it stays null unless
 * a value is passed to the constructor.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramItemChangedServerEventPrxHolder
{
    public TimeProgramItemChangedServerEventPrxHolder()
    {
    }

    public TimeProgramItemChangedServerEventPrxHolder(TimeProgramItemChangedServerEventPrx value)
    {
        this.value = value;
    }

    public TimeProgramItemChangedServerEventPrx value;
}
