/*
 * Callback servant type that combines Ice.Object with both callback operation interfaces.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface SessionCallback extends Ice.Object, _SessionCallbackOperations, _SessionCallbackOperationsNC
{
}
