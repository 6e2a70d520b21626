/*
 * Typed proxy marker that adds no operations to ServerEventPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ServerInfoDataChangedServerEventPrx extends ServerEventPrx
{
}
