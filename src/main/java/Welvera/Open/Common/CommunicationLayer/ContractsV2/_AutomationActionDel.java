/*
 * Empty delegate interface that declares no operations beyond those inherited from Ice._ObjectDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _AutomationActionDel extends Ice._ObjectDel
{
}
