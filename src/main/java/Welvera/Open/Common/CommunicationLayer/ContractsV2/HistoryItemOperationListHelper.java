/*
 * Marshals HistoryItemOperation arrays: a count, then each element as an object reference.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HistoryItemOperationListHelper
{
    public static HistoryItemOperation[]
    read(IceInternal.BasicStream __is)
    {
        // Checks the count against the remaining stream bytes at four bytes per element before
        // allocating.
        final int size = __is.readAndCheckSeqSize(4);
        final String type = Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemOperation.ice_staticId();
        final HistoryItemOperation[] v = new HistoryItemOperation[size];
        for(int i = 0; i < size; i++)
        {
            final int j = i;
            // Each SequencePatcher fills slot j once its object is decoded, possibly after this
            // method returns.
            __is.readObject(new IceInternal.SequencePatcher(v, HistoryItemOperation.class, type, j));
        }
        return v;
    }

    public static void
    write(IceInternal.BasicStream __os, HistoryItemOperation[] v)
    {
        if(v == null)
        {
            // Null becomes a zero count, so the reader sees an empty array, never null.
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(v.length);
            for(int i = 0; i < v.length; i++)
            {
                __os.writeObject(v[i]);
            }
        }
    }
}
