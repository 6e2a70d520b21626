/*
 * Encodes HistoryItem arrays as a count followed by one object reference per element.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HistoryItemListHelper
{
    public static HistoryItem[]
    read(IceInternal.BasicStream __is)
    {
        // Fails before allocation if the stream is too short for this many four-byte entries.
        final int size = __is.readAndCheckSeqSize(4);
        final String type = Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItem.ice_staticId();
        final HistoryItem[] v = new HistoryItem[size];
        for(int i = 0; i < size; i++)
        {
            final int j = i;
            // Slot j is assigned by the patcher when the referenced object is decoded.
            __is.readObject(new IceInternal.SequencePatcher(v, HistoryItem.class, type, j));
        }
        return v;
    }

    public static void
    write(IceInternal.BasicStream __os, HistoryItem[] v)
    {
        if(v == null)
        {
            // A null array travels as size zero and comes back as an empty array.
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
