package Welvera.Open.Common.CommunicationLayer.Contracts;

/**
 * Servant operations of SessionServantCallback; each receives the Ice.Current that describes the
 * incoming call.
 */
public interface _SessionServantCallbackOperations
{
    void ServerClosing(Ice.Current __current);

    void SessionExpired(Ice.Current __current);
}
