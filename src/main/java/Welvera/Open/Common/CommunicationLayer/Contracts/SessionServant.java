/*
 * Servant type that only merges Ice.Object with the session operation interfaces.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public interface SessionServant
    extends Ice.Object, _SessionServantOperations, _SessionServantOperationsNC
{
}
