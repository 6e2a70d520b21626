/*
 * Marshals arrays of SessionData as a size followed by object references; null is written like an
 * empty array, so a null array reads back as a zero-length one.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SessionDataListHelper
{
    public static void
    write(IceInternal.BasicStream __os, SessionData[] __v)
    {
        if (__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            
            for (int __i0 = 0; __i0 < __v.length; __i0++)
            {
                __os.writeObject(__v[__i0]);
            }
        }
    }
    
    public static SessionData[]
    read(IceInternal.BasicStream __is)
    {
        // The size is checked against the remaining bytes at a minimum of 4 bytes per element, and
        // each slot is filled by a SequencePatcher when its instance is decoded.
        int __len0 = __is.readAndCheckSeqSize(4);
        
        String type = SessionData.ice_staticId();
        SessionData[] __v = new SessionData[__len0];
        for (int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __is.readObject(new IceInternal.SequencePatcher(__v, SessionData.class, type, __i0));
        }
        
        return __v;
    }
}
