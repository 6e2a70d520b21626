/*
 * Typed proxy interface for AuthenticationCredentials with no added operations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface AuthenticationCredentialsPrx extends Ice.ObjectPrx
{
}
