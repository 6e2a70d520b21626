package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for UpdateSchedulationDefinitionsRequest; it adds nothing to the Ice base.
 */
public final class _UpdateSchedulationDefinitionsRequestDelM extends Ice._ObjectDelM implements _UpdateSchedulationDefinitionsRequestDel
{
}
