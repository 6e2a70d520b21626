/*
 * Writes and reads ResourceCapabilities arrays as an element count followed by object references.
 * Null is written as count 0, so null and empty arrays both come back as empty arrays. On read,
 * the elements are filled in through patchers, not returned directly.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.BasicStream;
import IceInternal.SequencePatcher;

public final class ResourceCapabilitiesListHelper
{
    public static void write(BasicStream __os, ResourceCapabilities[] __v)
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

    public static ResourceCapabilities[] read(BasicStream __is)
    {
        ResourceCapabilities[] __v;
        // The element count is checked against the bytes left in the stream, taking 4 as the least
        // size of each element, so a corrupt count fails before the array is allocated.
        final int __len0 = __is.readAndCheckSeqSize(4);
        __v = new ResourceCapabilities[__len0];
        {
            final String type = ResourceCapabilities.ice_staticId();
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                // Each patcher puts its instance into slot __i0 once Ice has decoded it, so slots
                // can still be null when this method returns.
                __is.readObject(new SequencePatcher(__v, ResourceCapabilities.class, type, __i0));
            }
        }
        return __v;
    }
}
