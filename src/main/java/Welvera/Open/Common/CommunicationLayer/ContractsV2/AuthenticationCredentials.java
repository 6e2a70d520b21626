/*
 * Ice class value carrying a flag plus login and password strings, sent by value. __write emits
 * the type id, then one slice with Authenticate, Login and Password in that order, then the
 * Ice::Object base slice, and __read mirrors it. A nested factory lets the runtime create blank
 * instances for __read to fill when it meets this type id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.InputStream;
import Ice.ObjectFactory;
import Ice.ObjectImpl;
import Ice.OutputStream;

import IceInternal.BasicStream;

public class AuthenticationCredentials extends ObjectImpl
{
    public boolean Authenticate;

    public String Login;

    public String Password;

    /**
     * Defaults are Authenticate false and Login and Password null.
     */
    public AuthenticationCredentials()
    {
    }

    public AuthenticationCredentials(boolean Authenticate, String Login, String Password)
    {
        this.Authenticate = Authenticate;
        this.Login = Login;
        this.Password = Password;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // Only evaluated when assertions are enabled.
            assert(type.equals(ice_staticId()));
            return new AuthenticationCredentials();
        }

        public void destroy()
        {
        }
    }
    
    private static ObjectFactory _factory = new __F();

    /**
     * Searched linearly in ice_isA, so the order need not be sorted; the first entry is this
     * type's id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AuthenticationCredentials",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void __read(BasicStream __is, boolean rid)
    {
        if(rid)
        {
            // Skips the type id when the caller has not already consumed it.
            __is.readTypeId();
        }

        __is.startReadSlice();
        // A bool takes one byte, so reading fields out of order would misalign every string that
        // follows.
        Authenticate = __is.readBool();
        Login = __is.readString();
        Password = __is.readString();
        __is.endReadSlice();
        // Passes true so the base slice's own type id is read first.
        super.__read(__is, true);
    }
    
    public void __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeBool(Authenticate);
        __os.writeString(Login);
        __os.writeString(Password);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public String
    ice_id()
    {
        return __ids[0];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public boolean
    ice_isA(String s)
    {
        // Exact match against the two ids; any other string gives false.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public void __read(InputStream __in, boolean __rid) throws Ice.MarshalException
    {
        // Always throws, so the public stream API cannot marshal this class.
        final Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::AuthenticationCredentials was not generated with stream support";
        throw ex;
    }

    public void __write(OutputStream __out) throws Ice.MarshalException
    {
        final Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::AuthenticationCredentials was not generated with stream support";
        throw ex;
    }
}
