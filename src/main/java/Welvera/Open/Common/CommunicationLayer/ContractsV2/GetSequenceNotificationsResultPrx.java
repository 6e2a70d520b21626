package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy for GetSequenceNotificationsResult. It adds no operations beyond Ice.ObjectPrx.
 */
public interface GetSequenceNotificationsResultPrx extends Ice.ObjectPrx
{
}
