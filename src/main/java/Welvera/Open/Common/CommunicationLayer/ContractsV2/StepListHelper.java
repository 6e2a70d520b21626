/*
 * Turns Step arrays into an Ice size-prefixed sequence of object references and back.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class StepListHelper
{
    public static Step[]
    read(IceInternal.BasicStream __is)
    {
        // The count is checked against the remaining bytes at no less than 4 per element; each
        // slot is filled later by its patcher.
        final int __len0 = __is.readAndCheckSeqSize(4);
        final String __type = Step.ice_staticId();
        final Step[] __r = new Step[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __is.readObject(new IceInternal.SequencePatcher(__r, Step.class, __type, __i0));
        }
        return __r;
    }

    public static void
    write(IceInternal.BasicStream __os, Step[] __v)
    {
        // A null array is written as size 0 and reads back as an empty array.
        if(__v == null)
        {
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
}
