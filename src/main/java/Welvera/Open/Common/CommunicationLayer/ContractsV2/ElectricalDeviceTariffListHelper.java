/*
 * Writes and reads an array of ElectricalDeviceTariff as a counted sequence of object references.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.BasicStream;
import IceInternal.SequencePatcher;

public final class ElectricalDeviceTariffListHelper
{
    public static void write(BasicStream __os, ElectricalDeviceTariff[] __v)
    {
        if(__v == null)
        {
            // A null array is written as length 0, so it reads back as an empty array, not as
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

    public static ElectricalDeviceTariff[] read(BasicStream __is)
    {
        ElectricalDeviceTariff[] __v;
        final int __len0 = __is.readAndCheckSeqSize(4);
        final String __type = ElectricalDeviceTariff.ice_staticId();
        __v = new ElectricalDeviceTariff[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            // Each slot is filled by a SequencePatcher when its instance arrives. For a count of 3
            // the array has 3 slots, each null until it is patched.
            __is.readObject(new SequencePatcher(__v, ElectricalDeviceTariff.class, __type, __i0));
        }
        return __v;
    }
}
