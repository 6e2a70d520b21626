/*
 * Typed proxy for Profile objects, a specialization of ProfileItemPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ProfilePrx extends ProfileItemPrx
{
}
