/*
 * Turns StepAction arrays into an Ice size-prefixed sequence of object references and back.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class StepActionListHelper
{
    public static StepAction[]
    read(IceInternal.BasicStream __is)
    {
        // The count is checked against the bytes left in the stream, at no less than 4 bytes per
        // element, before the array is sized.
        final int __len0 = __is.readAndCheckSeqSize(4);
        final String __type = StepAction.ice_staticId();
        final StepAction[] __r = new StepAction[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            // The patcher fills slot __i0 when the stream resolves the instance, not during this
            // call.
            __is.readObject(new IceInternal.SequencePatcher(__r, StepAction.class, __type, __i0));
        }
        return __r;
    }

    public static void
    write(IceInternal.BasicStream __os, StepAction[] __v)
    {
        // A null array is written as size 0, so it reads back as an empty array, not null.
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
