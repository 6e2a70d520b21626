/*
 * Holds a session id string and a server time number and moves them to and from an Ice
 * BasicStream. __read and __write share one field order. equals compares both fields, treating two
 * null ids as equal, and hashCode folds them with a factor of 5.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public class SessionInformation implements Cloneable, java.io.Serializable
{
    public String SessionId;

    public long ServerTime;

    public SessionInformation()
    {
    }

    public SessionInformation(String SessionId, long ServerTime)
    {
        this.SessionId = SessionId;
        this.ServerTime = ServerTime;
    }

    /**
     * Reads the string before the long; this must match __write or the values are decoded into the
     * wrong fields.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        SessionId = __is.readString();
        ServerTime = __is.readLong();
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(SessionId);
        __os.writeLong(ServerTime);
    }

    /**
     * super.clone copies the field references, so the copy shares the same SessionId string.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * A null or non-SessionInformation argument leaves _r null and yields false.
     */
    public boolean equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SessionInformation _r = null;
        try
        {
            _r = (SessionInformation)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(SessionId != _r.SessionId && (SessionId == null || _r.SessionId == null || !SessionId.equals(_r.SessionId)))
            {
                return false;
            }
            if(ServerTime != _r.ServerTime)
            {
                return false;
            }
            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 0;
        if(SessionId != null)
        {
            __h = 5 * __h + SessionId.hashCode();
        }
        // The cast keeps only the low 32 bits of ServerTime. Example: SessionId null and
        // ServerTime 0x100000005 give 5*0+5 = 5, the same as ServerTime 5.
        __h = 5 * __h + (int)ServerTime;
        return __h;
    }
}
