/*
 * Mutable box around a SessionResult, letting a call hand back a replacement value.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

final public class SessionResultHolder
{
    public SessionResultHolder()
    {
    }

    public SessionResultHolder(SessionResult value)
    {
        this.value = value;
    }

    public SessionResult value;
}
