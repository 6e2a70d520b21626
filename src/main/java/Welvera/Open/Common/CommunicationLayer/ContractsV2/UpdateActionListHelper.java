/*
 * Marshals ProfileItemOperation arrays as a count followed by one object reference per element.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.SequencePatcher;

public final class UpdateActionListHelper {
    public static void write(IceInternal.BasicStream __os, ProfileItemOperation[] v) {
        // A null array goes out as count 0 and comes back as an empty array.
        if (v == null) {
            __os.writeSize(0);
        } else {
            __os.writeSize(v.length);
            for (int ix = 0; ix < v.length; ix++) {
                __os.writeObject(v[ix]);
            }
        }
    }

    public static ProfileItemOperation[] read(IceInternal.BasicStream __is) {
        final String type = ProfileItemOperation.ice_staticId();
        ProfileItemOperation[] v;
        final int len0 = __is.readAndCheckSeqSize(4);
        v = new ProfileItemOperation[len0];
        for (int ix = 0; ix < len0; ix++) {
            final int i0 = ix;
            // The SequencePatcher fills slot i0 when the stream supplies the object, and it uses
            // the ProfileItemOperation id as the expected type.
            final IceInternal.Patcher patch = new SequencePatcher(v, ProfileItemOperation.class, type, i0);
            __is.readObject(patch);
        }
        return v;
    }
}
