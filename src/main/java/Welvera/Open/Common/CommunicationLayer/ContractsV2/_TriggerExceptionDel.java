/*
 * Delegate interface for TriggerException, declaring nothing beyond what _InstanceDel declares.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _TriggerExceptionDel extends _InstanceDel
{
}
