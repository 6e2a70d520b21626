/*
 * Reads and writes AResourceMetadata arrays as a count followed by one object reference per
 * element.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.BasicStream;

/**
 * Helper class for marshalling/unmarshalling AResourceMetadataList.
 **/
public final class AResourceMetadataListHelper
{
    public static AResourceMetadata[] read(BasicStream __is)
    {
        // 4 is the minimum wire size of one element, so a count of 100 needs at least 400
        // remaining bytes or is rejected.
        final int sz = __is.readAndCheckSeqSize(4);
        final String[] type = { AResourceMetadata.ice_staticId() };
        final AResourceMetadata[] v = new AResourceMetadata[sz];
        for(int i = 0; i < sz; i++)
        {
            // Slot i is filled by the patcher once its instance is unmarshaled, not during this
            // loop.
            __is.readObject(new IceInternal.SequencePatcher(v, AResourceMetadata.class, type[0], i));
        }
        return v;
    }

    public static void write(BasicStream __os, AResourceMetadata[] v)
    {
        if(v == null)
        {
            // Null goes out as an empty sequence and reads back as a zero-length array.
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(v.length);
            for(int i = 0; i < v.length; i++)
            {
                __os.writeObject(v[i]);
            }
        }
    }
}
