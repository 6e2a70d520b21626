/*
 * Typed proxy interface for CustomResourceMetadata; it adds no operations beyond
 * AResourceMetadataPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface CustomResourceMetadataPrx extends AResourceMetadataPrx
{
}
