/*
 * Proxy type for ServerLogInfo, adding no operations to AResourceInfoPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ServerLogInfoPrx extends AResourceInfoPrx
{
}
