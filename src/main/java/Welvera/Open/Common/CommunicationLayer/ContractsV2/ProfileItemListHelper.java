/*
 * Marshals ProfileItem arrays as a count followed by one object reference for each element.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileItemListHelper
{
    public static ProfileItem[]
    read(IceInternal.BasicStream __is)
    {
        // The count is checked against the remaining bytes, with 4 as the least size of one
        // element. Each slot is then assigned by index through a SequencePatcher.
        final int __len0 = __is.readAndCheckSeqSize(4);
        final String __type0 = ProfileItem.ice_staticId();
        ProfileItem[] __r = new ProfileItem[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            IceInternal.Patcher __p = new IceInternal.SequencePatcher(__r, ProfileItem.class, __type0, __i0);
            __is.readObject(__p);
        }
        return __r;
    }

    public static void
    write(IceInternal.BasicStream __os, ProfileItem[] __v)
    {
        // Null and an empty array are encoded the same way, as size 0.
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
