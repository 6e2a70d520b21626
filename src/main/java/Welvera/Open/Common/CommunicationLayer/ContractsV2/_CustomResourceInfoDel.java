/*
 * Delegate interface for CustomResourceInfo that adds no operations to _AResourceInfoDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _CustomResourceInfoDel extends _AResourceInfoDel
{
}
