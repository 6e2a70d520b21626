/*
 * Typed proxy interface for Criteria; it adds no operations to Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface CriteriaPrx extends Ice.ObjectPrx
{
}
