package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Proxy interface for DatabaseInfo.
 **/
public interface DatabaseInfoPrx extends AResourceInfoPrx
{
}
