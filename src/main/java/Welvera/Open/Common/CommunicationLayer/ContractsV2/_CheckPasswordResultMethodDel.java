/*
 * Delegate interface for CheckPasswordResultMethod that adds no operations to _MethodResultDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _CheckPasswordResultMethodDel extends _MethodResultDel
{
}
