/*
 * Remote delegate with no members beyond those inherited from Ice._ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public final class _SubscribeToEventsRequestDelM extends Ice._ObjectDelM implements _SubscribeToEventsRequestDel
{
}
