package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy for SendProfileActionsRequest. It adds no operations beyond Ice.ObjectPrx.
 */
public interface SendProfileActionsRequestPrx extends Ice.ObjectPrx
{
}
