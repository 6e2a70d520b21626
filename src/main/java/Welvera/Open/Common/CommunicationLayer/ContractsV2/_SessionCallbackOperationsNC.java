package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of SessionCallback without the Ice.Current parameter.
 */
public interface _SessionCallbackOperationsNC
{
    void ServerEventRaised(ServerEvent[] Events);
}
