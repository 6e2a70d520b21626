/*
 * Wraps one DatabaseInfoPrx in a public field that callers read and replace directly.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for DatabaseInfoPrx.
 **/
public final class DatabaseInfoPrxHolder
{
    public DatabaseInfoPrxHolder()
    {
    }

    public DatabaseInfoPrxHolder(DatabaseInfoPrx value)
    {
        this.value = value;
    }

    /**
     * Stays null after the no-argument constructor until a proxy is assigned.
     */
    public DatabaseInfoPrx value;
}
