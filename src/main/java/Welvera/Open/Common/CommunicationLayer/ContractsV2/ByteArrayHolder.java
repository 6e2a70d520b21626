/*
 * Mutable box for a byte array, used to pass one as an out parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ByteArrayHolder
{
    public ByteArrayHolder()
    {
    }

    public ByteArrayHolder(byte[] value)
    {
        this.value = value;
    }

    public byte[] value;
}
