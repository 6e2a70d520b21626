/*
 * Proxy type for CameraArchiveInfo that adds no operations to AResourceInfoPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface CameraArchiveInfoPrx extends AResourceInfoPrx
{
}
