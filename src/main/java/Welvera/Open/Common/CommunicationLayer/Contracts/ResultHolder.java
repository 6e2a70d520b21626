/*
 * Mutable wrapper around one Result reference; value stays null after the no-argument constructor.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public final class ResultHolder
{
    public ResultHolder()
    {
    }

    public ResultHolder(Result value)
    {
        this.value = value;
    }

    public Result value;
}
