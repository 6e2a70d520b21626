/*
 * Marshals ProfileExtension arrays as a size followed by one object reference per element.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileExtensionListHelper
{
    public static ProfileExtension[]
    read(IceInternal.BasicStream __is)
    {
        // The count is read and checked against the bytes left, with 4 as the least size of one
        // element. Each slot is then set through a SequencePatcher holding the array and its
        // index, not by direct assignment.
        final int __len0 = __is.readAndCheckSeqSize(4);
        final String __type0 = ProfileExtension.ice_staticId();
        ProfileExtension[] __r = new ProfileExtension[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            IceInternal.Patcher __p = new IceInternal.SequencePatcher(__r, ProfileExtension.class, __type0, __i0);
            __is.readObject(__p);
        }
        return __r;
    }

    public static void
    write(IceInternal.BasicStream __os, ProfileExtension[] __v)
    {
        // A null array is written as size 0, so it reads back as an empty array, not as null.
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
