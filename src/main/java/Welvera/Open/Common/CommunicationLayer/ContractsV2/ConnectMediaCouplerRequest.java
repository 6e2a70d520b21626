/*
 * Value type carrying a single Connect flag. It is marshaled as one Ice bool, and equals, hashCode
 * and clone depend on that flag alone.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ConnectMediaCouplerRequest
    implements Cloneable, java.io.Serializable
{
    public ConnectMediaCouplerRequest()
    {
    }

    public ConnectMediaCouplerRequest(boolean __ice_Connect)
    {
        this.Connect = __ice_Connect;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeBool(Connect);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        Connect = __is.readBool();
    }

    public boolean Connect;

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or foreign rhs leaves _r null: casting null succeeds but yields null, and a wrong
        // type is caught, so both cases return false.
        ConnectMediaCouplerRequest _r = null;
        try
        {
            _r = (ConnectMediaCouplerRequest)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(Connect != _r.Connect)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 0;
        // The hash is 1 when Connect is true and 0 otherwise, which keeps it consistent with
        // equals.
        __h = 5 * __h + (Connect ? 1 : 0);
        return __h;
    }

    public Object
    clone()
    {
        Object o = null;
        try
        {
            // Shallow copy; this cannot throw, because the class implements Cloneable.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }
}
