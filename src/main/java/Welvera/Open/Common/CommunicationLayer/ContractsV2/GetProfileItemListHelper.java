/*
 * Reads and writes a GetProfileItem array as a size followed by one object reference per element.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetProfileItemListHelper
{
    public static GetProfileItem[]
    read(IceInternal.BasicStream __is)
    {
        // 4 is passed as the least size of one element, so a count larger than the remaining bytes
        // could hold is rejected before the array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(4);
        final String myid = GetProfileItem.ice_staticId();
        GetProfileItem[] __r = new GetProfileItem[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            final int __i_f0 = __i0;
            // The slot is not filled here: the SequencePatcher stores the instance into __r at
            // index __i_f0 once Ice unmarshals it, so slots stay null until then.
            __is.readObject(new IceInternal.SequencePatcher(__r, GetProfileItem.class, myid, __i_f0));
        }
        return __r;
    }

    public static void
    write(IceInternal.BasicStream __os, GetProfileItem[] __v)
    {
        // A null array is written as size 0, so write(os, null) later reads back as new
        // GetProfileItem[0], not null.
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
