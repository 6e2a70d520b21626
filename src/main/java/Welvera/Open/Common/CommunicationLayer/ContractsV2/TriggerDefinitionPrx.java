/*
 * Proxy type for TriggerDefinition that adds no operations beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface TriggerDefinitionPrx extends Ice.ObjectPrx {

}
