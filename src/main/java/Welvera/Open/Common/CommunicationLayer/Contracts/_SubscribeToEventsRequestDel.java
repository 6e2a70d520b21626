/*
 * Delegate interface for SubscribeToEventsRequest that adds no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public interface _SubscribeToEventsRequestDel extends Ice._ObjectDel
{
}
