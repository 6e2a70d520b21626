/*
 * Collocated delegate with no members beyond those inherited from Ice._ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public final class _SubscribeToEventsRequestDelD extends Ice._ObjectDelD implements _SubscribeToEventsRequestDel
{
}
