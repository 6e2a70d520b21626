/*
 * Reads and writes arrays of GetSchedulationDefinition on the basic stream as a size followed by
 * one object reference per element. On reading, the slots are filled later by patchers, so the
 * array is complete only after the stream resolves its object references.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetSchedulationDefinitionListHelper
{
    public static GetSchedulationDefinition[] read(IceInternal.BasicStream __is)
    {
        // Checks the element count against the remaining bytes, assuming at least 4 bytes per
        // element, so a count of 1000 needs at least 4000 bytes or the read fails.
        final int __len0 = __is.readAndCheckSeqSize(4);
        final String type0 = GetSchedulationDefinition.ice_staticId();
        GetSchedulationDefinition[] __r = new GetSchedulationDefinition[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            // Each SequencePatcher remembers its slot index and stores the resolved object into
            // __r at that index once the object becomes available.
            __is.readObject(new IceInternal.SequencePatcher(__r, GetSchedulationDefinition.class, type0, __i0));
        }
        return __r;
    }

    public static void write(IceInternal.BasicStream __os, GetSchedulationDefinition[] __v)
    {
        // A null array is written as size 0, so the reader gets an empty array rather than null.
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
