/*
 * Marshals ProgramIdsByState arrays as a size followed by one object reference per element.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramIdsByStateListHelper
{
    public static ProgramIdsByState[] read(IceInternal.BasicStream __is)
    {
        // The size is validated against the bytes left, at least 4 per element, before allocating
        // the array.
        int sz = __is.readAndCheckSeqSize(4);
        String type = ProgramIdsByState.ice_staticId();
        ProgramIdsByState[] v = new ProgramIdsByState[sz];
        for(int i2 = 0; i2 < sz; i2++)
        {
            // A patcher fills slot i2 when that object is unmarshaled, so the slot is not set by
            // this loop itself.
            __is.readObject(new IceInternal.SequencePatcher(v, ProgramIdsByState.class, type, i2));
        }
        return v;
    }

    public static void write(IceInternal.BasicStream __os, ProgramIdsByState[] v)
    {
        if(v == null)
        {
            // A null array is written as size 0 and reads back as an empty array, not null.
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(v.length);
            for(int i2 = 0; i2 < v.length; i2++)
            {
                __os.writeObject(v[i2]);
            }
        }
    }
}
