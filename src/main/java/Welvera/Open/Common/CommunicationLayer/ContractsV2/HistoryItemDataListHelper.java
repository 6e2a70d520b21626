/*
 * Marshals arrays of HistoryItemData as a size followed by one object reference per element.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HistoryItemDataListHelper
{
    public static HistoryItemData[]
    read(IceInternal.BasicStream __is)
    {
        // Rejects a size the remaining bytes could not hold at four bytes per element, before the
        // array is allocated.
        final int size = __is.readAndCheckSeqSize(4);
        final String type = Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemData.ice_staticId();
        final HistoryItemData[] v = new HistoryItemData[size];
        for(int i = 0; i < size; i++)
        {
            final int j = i;
            // The object may be decoded only later, so slot j is set by its own patcher rather
            // than assigned here.
            __is.readObject(new IceInternal.SequencePatcher(v, HistoryItemData.class, type, j));
        }
        return v;
    }

    public static void
    write(IceInternal.BasicStream __os, HistoryItemData[] v)
    {
        if(v == null)
        {
            // Null is written as an empty sequence, so it reads back as a zero-length array.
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
