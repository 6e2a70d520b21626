/*
 * Wraps a WeekModel array in a public field that callers can read or replace.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for <code>WeekModelList</code>.
 **/
public final class WeekModelListHolder
{
    public WeekModelListHolder()
    {
    }

    public WeekModelListHolder(WeekModel[] value)
    {
        this.value = value;
    }

    public WeekModel[] value;
}
