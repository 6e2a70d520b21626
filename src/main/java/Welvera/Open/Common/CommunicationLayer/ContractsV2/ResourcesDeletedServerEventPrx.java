package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * <p>
 * Resource is deleted
 * </p>
 **/
public interface ResourcesDeletedServerEventPrx extends ResourcesServerEventPrx
{
}
