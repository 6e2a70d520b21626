/*
 * Moves arrays of DeviceProperties instances through an Ice BasicStream as a count followed by one
 * object reference per element.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.BasicStream;
import IceInternal.SequencePatcher;

public final class DevicePropertiesListHelper
{
    public static DeviceProperties[] read(BasicStream __is)
    {
        // Reads the element count and checks it against the remaining stream data, taking 4 bytes
        // as the least one element can occupy.
        final int szx___ = __is.readAndCheckSeqSize(4);
        final String slice_type = DeviceProperties.ice_staticId();
        final DeviceProperties[] v___ = new DeviceProperties[szx___];
        for(int ix___ = 0; ix___ < szx___; ix___++)
        {
            // Each slot is filled by its SequencePatcher when that instance is decoded, not by
            // this call directly.
            __is.readObject(new SequencePatcher(v___, DeviceProperties.class, slice_type, ix___));
        }
        return v___;
    }

    public static void write(BasicStream __os, DeviceProperties[] __v)
    {
        if(__v == null)
        {
            // A null array goes out as size 0, so read returns it as an empty array, never null.
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int ix___ = 0; ix___ < __v.length; ix___++)
            {
                __os.writeObject(__v[ix___]);
            }
        }
    }
}
