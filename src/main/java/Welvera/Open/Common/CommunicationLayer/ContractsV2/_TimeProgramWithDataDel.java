/*
 * Delegate interface for TimeProgramWithData, adding nothing to _TimeProgramDel's declarations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _TimeProgramWithDataDel extends _TimeProgramDel
{
}
