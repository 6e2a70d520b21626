package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Marshals a sequence of AutomationAction instances; a null array is written as an empty sequence.
 */
public final class AutomationActionListHelper
{
    public static AutomationAction[]
    read(IceInternal.BasicStream __is)
    {
        // Each element takes at least 4 bytes, so a count that the input cannot hold is
        // rejected before allocation.
        final int size = __is.readAndCheckSeqSize(4);
        final String type = AutomationAction.ice_staticId();
        final AutomationAction[] v = new AutomationAction[size];
        for(int i = 0; i < size; i++)
        {
            // The slot is set when its instance is resolved, at the latest by readPendingObjects.
            __is.readObject(new IceInternal.SequencePatcher(v, AutomationAction.class, type, i));
        }
        return v;
    }

    public static void
    write(IceInternal.BasicStream __os, AutomationAction[] v)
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
