/*
 * Typed proxy for ProfileItem objects, adding nothing to Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ProfileItemPrx extends Ice.ObjectPrx
{
}
