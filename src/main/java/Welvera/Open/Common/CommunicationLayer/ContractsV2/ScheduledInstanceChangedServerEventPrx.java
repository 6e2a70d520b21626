/*
 * Typed proxy interface for ScheduledInstanceChangedServerEvent; it inherits everything from
 * ServerEventPrx and adds nothing.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ScheduledInstanceChangedServerEventPrx extends ServerEventPrx
{}
