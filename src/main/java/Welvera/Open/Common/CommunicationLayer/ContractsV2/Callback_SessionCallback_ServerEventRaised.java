/*
 * One-way callback type for ServerEventRaised; it has no response method, because one-way calls
 * return no result.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_SessionCallback_ServerEventRaised extends Ice.OnewayCallback
{
}
