package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for UpdateSchedulationDefinitionsRequest; it adds nothing to the Ice base.
 */
public final class _UpdateSchedulationDefinitionsRequestDelD extends Ice._ObjectDelD implements _UpdateSchedulationDefinitionsRequestDel
{
}
