/*
 * Session servant type that combines Ice.Object with both session operation interfaces.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface Session extends Ice.Object, _SessionOperations, _SessionOperationsNC
{
}
