/*
 * Marshals an array of ServerEvent objects as a count followed by one object reference per
 * element.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.BasicStream;

public final class ServerEventListHelper
{
    public static ServerEvent[] read(BasicStream __is)
    {
        // Reads the element count and has the stream check it against the bytes left, using 4 as
        // the minimum size per element.
        final int __sz1 = __is.readAndCheckSeqSize(4);
        final String __type = ServerEvent.ice_staticId();
        ServerEvent[] __r = new ServerEvent[__sz1];
        for(int __i2 = 0; __i2 < __r.length; __i2++)
        {
            // Each slot is filled by its SequencePatcher when the stream resolves that object,
            // which may happen after this method returns.
            __is.readObject(new IceInternal.SequencePatcher(__r, ServerEvent.class, __type, __i2));
        }
        return __r;
    }

    public static void write(BasicStream __os, ServerEvent[] __v)
    {
        // A null array is written as size 0, so it reads back as an empty array, not null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i3 = 0; __i3 < __v.length; __i3++)
            {
                __os.writeObject(__v[__i3]);
            }
        }
    }
}
