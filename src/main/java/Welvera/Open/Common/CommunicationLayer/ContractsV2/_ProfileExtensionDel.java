package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ProfileExtension; it declares no operations of its own.
 */
public interface _ProfileExtensionDel extends _ProfileItemDel
{
}
