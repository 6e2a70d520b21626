package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Marshals a sequence of ResultContent instances; a null array is written as an empty sequence.
 */
public final class ResultContentListHelper
{
    public static ResultContent[]
    read(IceInternal.BasicStream __is)
    {
        // Each element takes at least 4 bytes, so a count that the input cannot hold is
        // rejected before allocation.
        final int size = __is.readAndCheckSeqSize(4);
        final String type = ResultContent.ice_staticId();
        final ResultContent[] v = new ResultContent[size];
        for(int i = 0; i < size; i++)
        {
            // The slot is set when its instance is resolved, at the latest by readPendingObjects.
            __is.readObject(new IceInternal.SequencePatcher(v, ResultContent.class, type, i));
        }
        return v;
    }

    public static void
    write(IceInternal.BasicStream __os, ResultContent[] v)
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
