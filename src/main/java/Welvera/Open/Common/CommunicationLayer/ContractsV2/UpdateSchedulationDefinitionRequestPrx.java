package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy for UpdateSchedulationDefinitionRequest. It adds no operations beyond Ice.ObjectPrx.
 */
public interface UpdateSchedulationDefinitionRequestPrx extends Ice.ObjectPrx
{
}
