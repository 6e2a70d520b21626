/*
 * Reads and writes an array of Instance objects on an Ice stream as an element count followed by
 * one object reference per element. A null array is written exactly like an empty one, so it reads
 * back as a zero-length array.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class InstanceListHelper
{
    public static Instance[]
    read(IceInternal.BasicStream __is)
    {
        // The count is checked against the bytes left, at a minimum of 4 per element, before the
        // array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(4);
        final String __id = Instance.ice_staticId();
        final Instance[] __v = new Instance[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            // The patcher stores each object into slot __i0 when that object is unmarshalled,
            // which may happen after read returns.
            __is.readObject(new IceInternal.SequencePatcher(__v, Instance.class, __id, __i0));
        }
        return __v;
    }

    public static void
    write(IceInternal.BasicStream __os, Instance[] __v)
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
