/*
 * Extends Ice._ObjectDelD directly and adds no members, although its interface comes through
 * _ServerEventDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class _AutomationPropertiesChangedServerEventDelD extends Ice._ObjectDelD implements _AutomationPropertiesChangedServerEventDel
{
}
