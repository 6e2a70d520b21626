/*
 * Marshals a Criteria array as a size followed by one object reference per element, and patches
 * each decoded object into its slot.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CriteriaListHelper
{
    public static Criteria[] read(IceInternal.BasicStream __is)
    {
        // The count is checked against the remaining input, assuming each element takes at least 4
        // bytes.
        final int __len0 = __is.readAndCheckSeqSize(4);
        final String type0 = Criteria.ice_staticId();
        final Criteria[] __r = new Criteria[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __is.readObject(new IceInternal.SequencePatcher(__r, Criteria.class, type0, __i0));
        }
        return __r;
    }

    public static void write(IceInternal.BasicStream __os, Criteria[] __v)
    {
        if(__v == null)
        {
            // A null array is written as empty, so it reads back as a zero-length array, not as
            // null.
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
