/*
 * Marks the callback type for one-way CloseSession calls; it adds nothing to Ice.OnewayCallback.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public abstract class Callback_SessionServant_CloseSession
    extends Ice.OnewayCallback
{
}
