/*
 * Marshals ProgramsByState arrays as a size followed by one object reference per element.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramsByStateListHelper
{
    public static void
    write(IceInternal.BasicStream __os, ProgramsByState[] __v)
    {
        if(__v == null)
        {
            // Null is written as an empty sequence, so it reads back as a zero-length array.
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                __os.writeObject(__v[__i0]);
            }
        }
    }

    public static ProgramsByState[]
    read(IceInternal.BasicStream __is)
    {
        ProgramsByState[] __v;
        // Sizes too large for the remaining bytes, at 4 bytes minimum per element, fail before
        // allocation.
        final int __len0 = __is.readAndCheckSeqSize(4);
        final String __type = ProgramsByState.ice_staticId();
        __v = new ProgramsByState[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            // The patcher fills each slot once its instance resolves.
            __is.readObject(new IceInternal.SequencePatcher(__v, ProgramsByState.class, __type, __i0));
        }
        return __v;
    }
}
