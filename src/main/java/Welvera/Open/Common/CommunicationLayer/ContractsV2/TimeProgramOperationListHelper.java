/*
 * Reads and writes TimeProgramOperation arrays on an Ice stream as an element count followed by
 * one object reference per element.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramOperationListHelper
{
    public static TimeProgramOperation[] read(IceInternal.BasicStream __is)
    {
        // The count is validated against the remaining stream data, with at least 4 bytes per
        // element, before the array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(4);
        String id = TimeProgramOperation.ice_staticId();
        TimeProgramOperation[] __result = new TimeProgramOperation[__len0];
        for(int __i0 = 0; __i0 < __len0; ++__i0)
        {
            // Each SequencePatcher fills its own index once its TimeProgramOperation is decoded,
            // so entries may stay null until the stream has resolved all references.
            __is.readObject(new IceInternal.SequencePatcher(__result, TimeProgramOperation.class, id, __i0));
        }
        return __result;
    }

    public static void write(IceInternal.BasicStream __os, TimeProgramOperation[] __v)
    {
        if(__v == null)
        {
            // A null array is written as size 0 and reads back as an empty array rather than null.
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; ++__i0)
            {
                __os.writeObject(__v[__i0]);
            }
        }
    }
}
