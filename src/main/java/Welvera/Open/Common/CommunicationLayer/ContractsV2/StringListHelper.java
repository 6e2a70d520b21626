/*
 * Reads and writes String arrays by handing them straight to the stream's own string-sequence
 * methods.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class StringListHelper
{
    public static String[]
    read(IceInternal.BasicStream __is)
    {
        return __is.readStringSeq();
    }

    public static void
    write(IceInternal.BasicStream __os, String[] __v)
    {
        __os.writeStringSeq(__v);
    }
}
