/*
 * Serializable session record: a plain set of public fields describing one client session,
 * marshaled as one class slice on the Ice BasicStream and rebuilt on receipt through the static
 * factory. __write and __read must visit the fields in the same order, because the slice carries
 * no field names. The Ice.OutputStream and Ice.InputStream overloads always throw
 * MarshalException, so only the BasicStream path can carry this type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Contains the stored data of a client session
 * 
 **/
public class SessionData extends Ice.ObjectImpl
{
    public SessionData()
    {
    }
    
    public SessionData(String SessionId, String CreationDate, String LastPingDate, int ClientType, String FrameworkVersion, String SoftwareVersion, String[] EventsToSubscribe, int EventingMode, int NumberOfEvents, String Duration)
    {
        this.SessionId = SessionId;
        this.CreationDate = CreationDate;
        this.LastPingDate = LastPingDate;
        this.ClientType = ClientType;
        this.FrameworkVersion = FrameworkVersion;
        this.SoftwareVersion = SoftwareVersion;
        this.EventsToSubscribe = EventsToSubscribe;
        this.EventingMode = EventingMode;
        this.NumberOfEvents = NumberOfEvents;
        this.Duration = Duration;
    }
    
    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }
    
    /**
     * Factory handed out by ice_factory; it returns a blank SessionData that __read then fills.
     */
    private static class __F
            implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assert only runs when assertions are enabled, so in normal runs any type id
            // yields a SessionData.
            assert(type.equals(ice_staticId()));
            return new SessionData();
        }
        
        public void
        destroy()
        {
        }
    }
    
    private static Ice.ObjectFactory _factory = new __F();
    
    /**
     * Most-derived id first, because ice_id and ice_staticId read index 0; reordering would change
     * the id written to the stream.
     */
    public static final String[] __ids = {
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionData",
            "::Ice::Object"
    };
    
    public boolean ice_isA(String s)
    {
        // Linear lookup, so the order of __ids does not matter here.
        return java.util.Arrays.asList(__ids).contains(s);
    }
    
    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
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
        return __ids[0];
    }
    
    public String ice_id(Ice.Current __current)
    {
        return __ids[0];
    }
    
    public static String ice_staticId()
    {
        return __ids[0];
    }
    
    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionData was not generated with stream support";
        throw ex;
    }
    
    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionData was not generated with stream support";
        throw ex;
    }
    
    /**
     * Writes the type id, then this class's slice, then hands off to Ice.ObjectImpl for the base
     * slice; adding a field means adding it at the same position in __read.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(this.SessionId);
        __os.writeString(this.CreationDate);
        __os.writeString(this.LastPingDate);
        __os.writeInt(this.ClientType);
        __os.writeString(this.FrameworkVersion);
        __os.writeString(this.SoftwareVersion);
        StringListHelper.write(__os, this.EventsToSubscribe);
        __os.writeInt(this.EventingMode);
        __os.writeInt(this.NumberOfEvents);
        __os.writeString(this.Duration);
        __os.endWriteSlice();
        super.__write(__os);
    }
    
    /**
     * __rid says whether the type id is still on the stream and must be consumed here; the base
     * slice is read with true because super.__write wrote its own id.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if (__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        this.SessionId = __is.readString();
        this.CreationDate = __is.readString();
        this.LastPingDate = __is.readString();
        this.ClientType = __is.readInt();
        this.FrameworkVersion = __is.readString();
        this.SoftwareVersion = __is.readString();
        this.EventsToSubscribe = StringListHelper.read(__is);
        this.EventingMode = __is.readInt();
        this.NumberOfEvents = __is.readInt();
        this.Duration = __is.readString();
        __is.endReadSlice();
        super.__read(__is, true);
    }
    
    /**
     * Session ID
     **/
    public String SessionId;
    
    /**
     * date and time session was created
     **/
    public String CreationDate;
    
    /**
     * date and time of last session ping
     **/
    public String LastPingDate;
    
    /**
     * Client Type
     **/
    public int ClientType;
    
    /**
     * Core Framework Version installed on client
     **/
    public String FrameworkVersion;
    
    /**
     * Software Version of target
     **/
    public String SoftwareVersion;
    
    /**
     * Events to subscribe at connection time
     **/
    public String[] EventsToSubscribe;
    
    /**
     * Defines event dispatching mode
     **/
    public int EventingMode;
    
    /**
     * Defines the number of event to send at a time
     **/
    public int NumberOfEvents;
    
    /**
     * Defines the duration of the request on target
     **/
    public String Duration;
}
