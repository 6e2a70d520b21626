package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for MultipleCustomResourceInfo; it adds nothing to the Ice base.
 */
public final class _MultipleCustomResourceInfoDelM extends Ice._ObjectDelM implements _MultipleCustomResourceInfoDel
{
}
