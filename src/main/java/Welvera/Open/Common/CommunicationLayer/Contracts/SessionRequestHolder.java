/*
 * Mutable wrapper around one SessionRequest reference; value stays null after the no-argument
 * constructor.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public final class SessionRequestHolder
{
    public SessionRequestHolder()
    {
    }

    public SessionRequestHolder(SessionRequest value)
    {
        this.value = value;
    }

    public SessionRequest value;
}
