/*
 * Wraps one TimeProgramItemPrx in a public, mutable field; it stays null unless a value is passed
 * to the constructor.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramItemPrxHolder
{
    public TimeProgramItemPrxHolder()
    {
    }

    public TimeProgramItemPrxHolder(TimeProgramItemPrx value)
    {
        this.value = value;
    }

    public TimeProgramItemPrx value;
}
