/*
 * Encodes and decodes arrays of SchedulationDefinitionOperation on a BasicStream as an element
 * count followed by one object reference per element.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.BasicStream;
import IceInternal.SequencePatcher;

public final class SchedulationDefinitionOperationListHelper
{
    public static SchedulationDefinitionOperation[]
    read(BasicStream __is)
    {
        final int len = __is.readAndCheckSeqSize(4);
        final String type = SchedulationDefinitionOperation.ice_staticId();
        SchedulationDefinitionOperation[] arr = new SchedulationDefinitionOperation[len];
        for(int i = 0; i < len; i++)
        {
            // Each slot is filled through a SequencePatcher bound to index i rather than assigned
            // here, so an element may still be unset when read returns.
            __is.readObject(new SequencePatcher(arr, SchedulationDefinitionOperation.class, type, i));
        }
        return arr;
    }

    public static void
    write(BasicStream __os, SchedulationDefinitionOperation[] __v)
    {
        if(__v == null)
        {
            // A null array is sent as size 0, so both null and an empty array read back as a new
            // zero-length array.
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int ii = 0; ii < __v.length; ii++)
            {
                __os.writeObject(__v[ii]);
            }
        }
    }
}
