/*
 * Proxy type for SendActionResult; it declares nothing beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface SendActionResultPrx extends Ice.ObjectPrx
{
}
