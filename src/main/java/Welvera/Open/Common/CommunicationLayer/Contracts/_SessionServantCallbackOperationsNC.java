package Welvera.Open.Common.CommunicationLayer.Contracts;

/**
 * Servant operations of SessionServantCallback without the Ice.Current parameter.
 */
public interface _SessionServantCallbackOperationsNC
{
    void ServerClosing();

    void SessionExpired();
}
