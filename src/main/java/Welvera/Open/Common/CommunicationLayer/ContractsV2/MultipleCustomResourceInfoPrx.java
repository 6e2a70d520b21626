/*
 * Typed proxy for MultipleCustomResourceInfo that adds no operations to AResourceInfoPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface MultipleCustomResourceInfoPrx extends AResourceInfoPrx
{
}
