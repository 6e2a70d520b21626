/*
 * Typed proxy interface for SetResourceMetadataRequest that adds no operations to Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface SetResourceMetadataRequestPrx extends Ice.ObjectPrx
{
}
