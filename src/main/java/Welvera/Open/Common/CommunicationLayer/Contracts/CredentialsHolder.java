/*
 * Mutable wrapper around one Credentials reference; value stays null after the no-argument
 * constructor.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public final class CredentialsHolder
{
    public CredentialsHolder()
    {
    }

    public CredentialsHolder(Credentials value)
    {
        this.value = value;
    }

    public Credentials value;
}
