/*
 * Encodes arrays of ExtendedNotificationResponse as a size followed by one object reference per
 * element, and decodes them back.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

final public class ExtendedNotificationResponseListHelper
{
    public static void write(IceInternal.BasicStream __os, ExtendedNotificationResponse[] __v)
    {
        // A null array is written as size 0, so it reads back as an empty array, not null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int ix = 0; ix < __v.length; ix++)
            {
                __os.writeObject(__v[ix]);
            }
        }
    }

    public static ExtendedNotificationResponse[] read(IceInternal.BasicStream __is)
    {
        // Checks the size against the remaining input, counting at least 4 bytes per element.
        final int __len0 = __is.readAndCheckSeqSize(4);
        final String __type = ExtendedNotificationResponse.ice_staticId();
        final ExtendedNotificationResponse[] __v = new ExtendedNotificationResponse[__len0];
        for(int ix = 0; ix < __len0; ix++)
        {
            // Each slot is set by a patcher bound to index ix, possibly after this method returns,
            // so slots may still be null right after read.
            __is.readObject(new IceInternal.SequencePatcher(__v, ExtendedNotificationResponse.class, __type, ix));
        }
        return __v;
    }
}
