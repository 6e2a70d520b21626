/*
 * Proxy type for remote ProfileExtension objects; it adds no operations to ProfileItemPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ProfileExtensionPrx extends ProfileItemPrx
{
}
