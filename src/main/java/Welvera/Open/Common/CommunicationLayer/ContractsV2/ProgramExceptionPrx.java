package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy for ProgramException. It adds no operations beyond TimeProgramItemPrx.
 */
public interface ProgramExceptionPrx extends TimeProgramItemPrx
{
}
