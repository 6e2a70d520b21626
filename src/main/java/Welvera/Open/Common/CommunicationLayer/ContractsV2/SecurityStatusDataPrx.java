/*
 * Typed proxy for SecurityStatusData. It adds nothing to the plain object proxy.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface SecurityStatusDataPrx extends Ice.ObjectPrx
{
}
