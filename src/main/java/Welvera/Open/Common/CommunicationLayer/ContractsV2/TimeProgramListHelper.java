/*
 * Reads and writes TimeProgram arrays on an Ice stream as an element count followed by one object
 * reference per element.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramListHelper
{
    public static TimeProgram[] read(IceInternal.BasicStream __is)
    {
        // The count is checked against the remaining stream data, at a minimum of 4 bytes per
        // element, before the array is sized from it.
        final int __len0 = __is.readAndCheckSeqSize(4);
        String id = TimeProgram.ice_staticId();
        TimeProgram[] __result = new TimeProgram[__len0];
        for(int __i0 = 0; __i0 < __len0; ++__i0)
        {
            // Slots are not assigned directly; each SequencePatcher fills its index once the
            // referenced TimeProgram is decoded.
            __is.readObject(new IceInternal.SequencePatcher(__result, TimeProgram.class, id, __i0));
        }
        return __result;
    }

    public static void write(IceInternal.BasicStream __os, TimeProgram[] __v)
    {
        if(__v == null)
        {
            // Null is written the same as an empty array, so a reader cannot tell the two apart.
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
