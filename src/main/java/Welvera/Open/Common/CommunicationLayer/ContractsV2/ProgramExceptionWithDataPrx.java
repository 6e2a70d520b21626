package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy for ProgramExceptionWithData. It adds no operations beyond ProgramExceptionPrx.
 */
public interface ProgramExceptionWithDataPrx extends ProgramExceptionPrx
{
}
