/*
 * Reads and writes ScheduledObject arrays as a size followed by one object reference per element.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ScheduledObjectsListHelper {
    public static ScheduledObject[] read(IceInternal.BasicStream __is) {
        int size0 = __is.readAndCheckSeqSize(4);
        String type0 = ScheduledObject.ice_staticId();
        ScheduledObject[] __ret = new ScheduledObject[size0];

        for (int i0 = 0; i0 < size0; i0++) {
            // No assignment happens here; the SequencePatcher puts the decoded object into slot i0
            // of __ret.
            __is.readObject(new IceInternal.SequencePatcher(__ret, ScheduledObject.class, type0, i0));
        }

        return __ret;
    }

    public static void write(IceInternal.BasicStream __os, ScheduledObject[] __v) {
        // A null array goes out as size 0, so it reads back as an empty array rather than null.
        if (__v == null) {
            __os.writeSize(0);
        }
        else {
            __os.writeSize(__v.length);

            for (int ix = 0; ix < __v.length; ix++) {
                __os.writeObject(__v[ix]);
            }
        }
    }
}
