/*
 * Extends _ServerEventDel without adding operations, so the closing event has an empty contract.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _ServerClosingServerEventDel extends _ServerEventDel
{
}
