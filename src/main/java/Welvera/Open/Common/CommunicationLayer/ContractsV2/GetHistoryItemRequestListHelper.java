package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Marshals a sequence of GetHistoryItemRequest instances; a null array is written as an empty
 * sequence.
 */
public final class GetHistoryItemRequestListHelper
{
    public static GetHistoryItemRequest[]
    read(IceInternal.BasicStream __is)
    {
        // Each element takes at least 4 bytes, so a count that the input cannot hold is
        // rejected before allocation.
        final int size = __is.readAndCheckSeqSize(4);
        final String type = GetHistoryItemRequest.ice_staticId();
        final GetHistoryItemRequest[] v = new GetHistoryItemRequest[size];
        for(int i = 0; i < size; i++)
        {
            // The slot is set when its instance is resolved, at the latest by readPendingObjects.
            __is.readObject(new IceInternal.SequencePatcher(v, GetHistoryItemRequest.class, type, i));
        }
        return v;
    }

    public static void
    write(IceInternal.BasicStream __os, GetHistoryItemRequest[] v)
    {
        if(v == null)
        {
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
