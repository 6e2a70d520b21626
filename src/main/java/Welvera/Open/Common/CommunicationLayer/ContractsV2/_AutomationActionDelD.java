/*
 * Delegate class with no members of its own; all behaviour comes from Ice._ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class _AutomationActionDelD extends Ice._ObjectDelD implements _AutomationActionDel
{
}
