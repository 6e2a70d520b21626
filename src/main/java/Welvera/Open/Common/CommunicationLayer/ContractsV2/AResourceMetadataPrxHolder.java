/*
 * Out-parameter box holding one AResourceMetadataPrx in its public value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class AResourceMetadataPrxHolder
{
    public
    AResourceMetadataPrxHolder()
    {
    }

    public
    AResourceMetadataPrxHolder(AResourceMetadataPrx value)
    {
        this.value = value;
    }

    public AResourceMetadataPrx value;
}
