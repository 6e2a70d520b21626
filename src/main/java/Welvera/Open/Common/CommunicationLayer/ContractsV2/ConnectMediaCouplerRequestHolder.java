/*
 * Mutable box holding one ConnectMediaCouplerRequest, so that a method can pass back a replacement
 * through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ConnectMediaCouplerRequestHolder
{
    public
    ConnectMediaCouplerRequestHolder()
    {
    }

    public
    ConnectMediaCouplerRequestHolder(ConnectMediaCouplerRequest value)
    {
        this.value = value;
    }

    public ConnectMediaCouplerRequest value;
}
