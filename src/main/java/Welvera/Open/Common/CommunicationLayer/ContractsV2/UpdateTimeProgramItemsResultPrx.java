package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy for UpdateTimeProgramItemsResult. It adds no operations beyond Ice.ObjectPrx.
 */
public interface UpdateTimeProgramItemsResultPrx extends Ice.ObjectPrx
{
}
