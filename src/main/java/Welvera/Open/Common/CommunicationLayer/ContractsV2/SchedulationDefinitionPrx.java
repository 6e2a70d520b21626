/*
 * Typed proxy interface for SchedulationDefinition objects; it adds no operations beyond
 * ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public interface SchedulationDefinitionPrx extends ObjectPrx
{}
