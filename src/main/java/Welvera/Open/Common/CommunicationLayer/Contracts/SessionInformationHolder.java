/*
 * Mutable wrapper around one SessionInformation reference; value stays null after the no-argument
 * constructor.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public final class SessionInformationHolder
{
    public SessionInformationHolder()
    {
    }

    public SessionInformationHolder(SessionInformation value)
    {
        this.value = value;
    }

    public SessionInformation value;
}
