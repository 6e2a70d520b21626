/*
 * Extends _AResourceInfoDel for server logs and declares no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _ServerLogInfoDel extends _AResourceInfoDel
{
}
