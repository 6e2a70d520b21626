/*
 * Marshals ProgramIdsByDay arrays as a size followed by one object reference per element, using
 * the same layout in both directions.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramIdsByDayListHelper
{
    public static ProgramIdsByDay[] read(IceInternal.BasicStream __is)
    {
        // The declared size is checked against the bytes remaining, counting at least 4 per
        // element, before the array is allocated.
        int sz = __is.readAndCheckSeqSize(4);
        String type = ProgramIdsByDay.ice_staticId();
        ProgramIdsByDay[] v = new ProgramIdsByDay[sz];
        for(int i2 = 0; i2 < sz; i2++)
        {
            // Each slot is set later by a patcher when its object is unmarshaled, not here, so an
            // element can still be unset when the array is returned.
            __is.readObject(new IceInternal.SequencePatcher(v, ProgramIdsByDay.class, type, i2));
        }
        return v;
    }

    public static void write(IceInternal.BasicStream __os, ProgramIdsByDay[] v)
    {
        if(v == null)
        {
            // A null array is written as size 0 and therefore reads back as an empty array.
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
