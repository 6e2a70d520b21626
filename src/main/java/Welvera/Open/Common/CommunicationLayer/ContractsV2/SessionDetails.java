/*
 * Session summary carrying an id and a server time string, marshaled as one class slice on the Ice
 * BasicStream and rebuilt on receipt through its static factory. The field order in __write and
 * __read must stay identical. The Ice.OutputStream and Ice.InputStream overloads always throw
 * MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Contains the details of a client session
 * 
 **/
public class SessionDetails extends Ice.ObjectImpl
{
    public SessionDetails()
    {
    }
    
    public SessionDetails(String SessionId, String ServerTime)
    {
        this.SessionId = SessionId;
        this.ServerTime = ServerTime;
    }
    
    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }
    
    private static class __F
            implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assert is skipped unless assertions are enabled, so in that case any type id
            // yields a SessionDetails.
            assert(type.equals(ice_staticId()));
            return new SessionDetails();
        }
        
        public void
        destroy()
        {
        }
    }
    
    private static Ice.ObjectFactory _factory = new __F();
    
    /**
     * Kept in sorted order because ice_isA uses binarySearch: "::Ice::Object" sorts before
     * "::Welvera...", so the most-derived id sits at index 1, which ice_id and ice_staticId read.
     * Reordering would break both.
     */
    public static final String[] __ids = {
            "::Ice::Object",
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionDetails"
    };
    
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }
    
    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }
    
    public String[] ice_ids()
    {
        return __ids;
    }
    
    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }
    
    public String ice_id()
    {
        return __ids[1];
    }
    
    public String ice_id(Ice.Current __current)
    {
        return __ids[1];
    }
    
    public static String ice_staticId()
    {
        return __ids[1];
    }
    
    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionDetails was not generated with stream support";
        throw ex;
    }
    
    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionDetails was not generated with stream support";
        throw ex;
    }
    
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(this.SessionId);
        __os.writeString(this.ServerTime);
        __os.endWriteSlice();
        super.__write(__os);
    }
    
    /**
     * When __rid is false the caller has already consumed the type id; the base slice is read with
     * true because super.__write wrote its own id.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if (__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        this.SessionId = __is.readString();
        this.ServerTime = __is.readString();
        __is.endReadSlice();
        super.__read(__is, true);
    }
    
    /**
     * Session ID
     **/
    public String SessionId;
    
    /**
     * current server time
     **/
    public String ServerTime;
}
