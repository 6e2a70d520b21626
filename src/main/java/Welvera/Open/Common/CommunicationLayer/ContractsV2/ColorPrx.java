/*
 * Proxy interface for remote Color objects; it adds no operations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ColorPrx extends Ice.ObjectPrx
{
}
