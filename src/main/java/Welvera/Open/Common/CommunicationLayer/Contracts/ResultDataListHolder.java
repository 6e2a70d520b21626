/*
 * Mutable wrapper around one ResultData array; value stays null after the no-argument constructor.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public final class ResultDataListHolder
{
    public ResultDataListHolder()
    {
    }

    public ResultDataListHolder(ResultData[] value)
    {
        this.value = value;
    }

    public ResultData[] value;
}
