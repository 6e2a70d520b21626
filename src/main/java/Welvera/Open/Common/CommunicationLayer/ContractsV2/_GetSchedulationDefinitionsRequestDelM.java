package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetSchedulationDefinitionsRequest; it adds nothing to the Ice base.
 */
public final class _GetSchedulationDefinitionsRequestDelM extends Ice._ObjectDelM implements _GetSchedulationDefinitionsRequestDel
{
}
