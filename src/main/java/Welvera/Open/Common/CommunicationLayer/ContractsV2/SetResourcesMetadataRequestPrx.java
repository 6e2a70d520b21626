/*
 * Typed proxy interface for SetResourcesMetadataRequest that declares nothing beyond
 * Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface SetResourcesMetadataRequestPrx extends Ice.ObjectPrx
{
}
