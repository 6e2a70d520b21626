/*
 * Marshals a WeekModel array as a size followed by one object reference per element, and reads it
 * back into a newly allocated array.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Helper class for marshaling/unmarshaling WeekModelList.
 **/
public final class WeekModelListHelper
{
    public static void write(IceInternal.BasicStream __os, WeekModel[] __v)
    {
        // A null array is written as size 0, so it reads back as an empty array rather than null.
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

    public static WeekModel[] read(IceInternal.BasicStream __is)
    {
        final int __len0 = __is.readAndCheckSeqSize(4);
        final String __type0 = WeekModel.ice_staticId();
        final WeekModel[] __r = new WeekModel[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            // Each slot is filled by a SequencePatcher once its object is resolved, so __r may
            // still contain nulls when the loop ends.
            __is.readObject(new IceInternal.SequencePatcher(__r, WeekModel.class, __type0, __i0));
        }
        return __r;
    }
}
