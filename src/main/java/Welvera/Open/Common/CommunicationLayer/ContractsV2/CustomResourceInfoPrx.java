/*
 * Typed proxy interface for CustomResourceInfo; it adds no operations beyond AResourceInfoPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface CustomResourceInfoPrx extends AResourceInfoPrx
{
}
