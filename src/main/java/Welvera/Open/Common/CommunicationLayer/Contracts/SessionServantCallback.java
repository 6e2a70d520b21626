/*
 * Servant type that only merges Ice.Object with the callback operation interfaces.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public interface SessionServantCallback
    extends Ice.Object, _SessionServantCallbackOperations, _SessionServantCallbackOperationsNC
{
}
