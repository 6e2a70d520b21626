/*
 * Proxy type for TriggerException that inherits from InstancePrx and adds no operations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface TriggerExceptionPrx extends InstancePrx {

}
