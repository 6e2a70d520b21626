package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for MultipleCustomResourceInfo; it adds nothing to the Ice base.
 */
public final class _MultipleCustomResourceInfoDelD extends Ice._ObjectDelD implements _MultipleCustomResourceInfoDel
{
}
