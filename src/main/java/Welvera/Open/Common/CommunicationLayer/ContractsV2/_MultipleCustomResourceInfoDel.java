package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for MultipleCustomResourceInfo; it declares no operations of its own.
 */
public interface _MultipleCustomResourceInfoDel extends _AResourceInfoDel
{
}
