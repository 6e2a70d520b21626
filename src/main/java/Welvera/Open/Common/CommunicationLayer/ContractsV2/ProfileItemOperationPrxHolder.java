/*
 * Mutable box for a ProfileItemOperationPrx, letting a caller receive a proxy through the public
 * value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileItemOperationPrxHolder
{
    public ProfileItemOperationPrxHolder()
    {
    }

    public ProfileItemOperationPrxHolder(ProfileItemOperationPrx value)
    {
        this.value = value;
    }

    public ProfileItemOperationPrx value;
}
