/*
 * Reads and writes an array of JournalItem objects as an element count followed by one object
 * reference each. A null array is written as count 0, so it reads back as an empty array rather
 * than null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class JournalItemListHelper
{
    public static JournalItem[]
    read(IceInternal.BasicStream __is)
    {
        // Before allocating, the count is checked against the remaining bytes at a minimum of 4
        // per element.
        final int __len0 = __is.readAndCheckSeqSize(4);
        final String __id = JournalItem.ice_staticId();
        final JournalItem[] __v = new JournalItem[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            // Each slot is filled by its patcher when the object arrives, which may be after read
            // returns.
            __is.readObject(new IceInternal.SequencePatcher(__v, JournalItem.class, __id, __i0));
        }
        return __v;
    }

    public static void
    write(IceInternal.BasicStream __os, JournalItem[] __v)
    {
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
