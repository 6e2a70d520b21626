/*
 * Reads and writes a byte array as an Ice byte sequence on a BasicStream, adding nothing else.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ByteArrayHelper
{
    public static void write(IceInternal.BasicStream __os, byte[] __v)
    {
        __os.writeByteSeq(__v);
    }

    public static byte[] read(IceInternal.BasicStream __is)
    {
        return __is.readByteSeq();
    }
}
