package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Contains the details of a client session
 * 
 **/
public interface SessionDetailsPrx extends Ice.ObjectPrx
{
}
