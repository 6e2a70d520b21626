/*
 * Delegate interface for CheckCodeMethodResult that adds no operations to _MethodResultDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _CheckCodeMethodResultDel extends _MethodResultDel
{
}
