/*
 * Holds an authenticate flag plus login and password strings and moves them to and from an Ice
 * BasicStream. __read and __write must keep the same field order, since the stream carries no
 * field names. equals and hashCode work from field values, with two null strings counting as
 * equal.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public class Credentials implements Cloneable, java.io.Serializable
{
    public boolean Authenticate;

    public String Login;

    public String Password;

    public Credentials()
    {
    }

    public Credentials(boolean Authenticate, String Login, String Password)
    {
        this.Authenticate = Authenticate;
        this.Login = Login;
        this.Password = Password;
    }

    /**
     * Reads the flag first, then Login, then Password; this order must match __write or every
     * later value is decoded into the wrong field.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        Authenticate = __is.readBool();
        Login = __is.readString();
        Password = __is.readString();
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeBool(Authenticate);
        __os.writeString(Login);
        __os.writeString(Password);
    }

    /**
     * super.clone copies the field references, so the copy shares the same String objects as the
     * original.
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
     * A null or non-Credentials argument leaves _r null and yields false; a failed cast is caught,
     * not thrown.
     */
    public boolean equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        Credentials _r = null;
        try
        {
            _r = (Credentials)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(Authenticate != _r.Authenticate)
            {
                return false;
            }
            // Strings match when they are the same reference, including both null, or both
            // non-null and equal by content.
            if(Login != _r.Login && (Login == null || _r.Login == null || !Login.equals(_r.Login)))
            {
                return false;
            }
            if(Password != _r.Password && (Password == null || _r.Password == null || !Password.equals(_r.Password)))
            {
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * Each step multiplies by 5 and adds the next part, and null strings are skipped. Example:
     * Authenticate true, Login "a", Password null gives 1, then 5*1+97 = 102.
     */
    public int hashCode()
    {
        int __h = 0;
        __h = 5 * __h + (Authenticate ? 1 : 0);
        if(Login != null)
        {
            __h = 5 * __h + Login.hashCode();
        }
        if(Password != null)
        {
            __h = 5 * __h + Password.hashCode();
        }
        return __h;
    }
}
