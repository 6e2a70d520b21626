/*
 * Delegate interface that extends _ServerEventDel instead of Ice._ObjectDel directly, and declares
 * nothing further.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _AutomationPropertiesChangedServerEventDel extends _ServerEventDel
{
}
