/*
 * Delegate interface for CustomResourceMetadata that adds no operations to _AResourceMetadataDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _CustomResourceMetadataDel extends _AResourceMetadataDel
{
}
