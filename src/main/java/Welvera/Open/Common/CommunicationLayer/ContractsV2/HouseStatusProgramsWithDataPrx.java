/*
 * Typed proxy interface for HouseStatusProgramsWithData that adds nothing to
 * HouseStatusProgramsPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface HouseStatusProgramsWithDataPrx extends HouseStatusProgramsPrx
{
}
