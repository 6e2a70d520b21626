/*
 * Mutable box whose public value field lets a method hand back an UpdateTimeProgramItemsResultPrx;
 * it starts as null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class UpdateTimeProgramItemsResultPrxHolder
{
    public UpdateTimeProgramItemsResultPrxHolder()
    {
    }

    public UpdateTimeProgramItemsResultPrxHolder(UpdateTimeProgramItemsResultPrx value)
    {
        this.value = value;
    }

    public UpdateTimeProgramItemsResultPrx value;
}
