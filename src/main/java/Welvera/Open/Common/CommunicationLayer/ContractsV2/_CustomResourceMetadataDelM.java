/*
 * Marshaling delegate for CustomResourceMetadata with no operations beyond Ice's _ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _CustomResourceMetadataDelM extends _ObjectDelM implements _CustomResourceMetadataDel 
{
}
