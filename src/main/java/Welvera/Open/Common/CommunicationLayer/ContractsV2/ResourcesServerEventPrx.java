package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * <p>
 * Resource event message
 * </p>
 **/
public interface ResourcesServerEventPrx extends ServerEventPrx
{
}
