/*
 * Passes int arrays straight to the stream's own int-sequence read and write, which handle null
 * and empty arrays.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class IntListHelper
{
    public static int[]
    read(IceInternal.BasicStream __is)
    {
        final int[] __v = __is.readIntSeq();
        return __v;
    }

    public static void
    write(IceInternal.BasicStream __os, int[] __v)
    {
        __os.writeIntSeq(__v);
    }
}
