package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetSchedulationDefinitionsRequest; it adds nothing to the Ice base.
 */
public final class _GetSchedulationDefinitionsRequestDelD extends Ice._ObjectDelD implements _GetSchedulationDefinitionsRequestDel
{
}
