package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of SessionCallback; each receives the Ice.Current that describes the incoming
 * call.
 */
public interface _SessionCallbackOperations
{
    void ServerEventRaised(ServerEvent[] Events, Ice.Current __current);
}
