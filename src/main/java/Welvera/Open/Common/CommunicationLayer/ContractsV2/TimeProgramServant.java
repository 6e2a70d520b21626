/*
 * Joins Ice.Object with both TimeProgramServant operation interfaces into one servant type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface TimeProgramServant extends Ice.Object, _TimeProgramServantOperations, _TimeProgramServantOperationsNC
{
}
