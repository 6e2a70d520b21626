/*
 * Carries a TimeProgramWithDataPrx in a public field, so a method can return a proxy through an
 * argument.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramWithDataPrxHolder
{
    public TimeProgramWithDataPrxHolder()
    {
    }

    public TimeProgramWithDataPrxHolder(TimeProgramWithDataPrx value)
    {
        this.value = value;
    }

    public TimeProgramWithDataPrx value;
}
