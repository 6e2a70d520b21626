package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Contains the stored data of a client session
 * 
 **/
public interface SessionDataPrx extends Ice.ObjectPrx
{
}
