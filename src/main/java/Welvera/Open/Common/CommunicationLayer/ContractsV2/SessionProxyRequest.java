/*
 * Carries eight session-request fields as a single class slice over BasicStream, written and read
 * in one fixed order that both methods must keep field for field. The credentials field is a
 * class, so it travels as an object reference. On read it is not assigned inline: an anonymous
 * Patcher sets it when the stream resolves that reference, which can be after __read has returned.
 * The nested factory supplies empty instances for decoding. The Ice.OutputStream and
 * Ice.InputStream overloads always throw a MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Asks the session servant for a new session: who the client is, its credentials, how it receives
 * events and from which servants. It travels by value as a class instance.
 */
public class SessionProxyRequest extends Ice.ObjectImpl
{
    public SessionProxyRequest()
    {
    }

    /**
     * Stores every argument as given; the string array and the credentials object are kept by
     * reference.
     */
    public SessionProxyRequest(int ClientType, String FrameworkVersion, String SoftwareVersion, AuthenticationCredentials CredentialsInformation, int EventingMode, String Duration, int Count, String[] EventsToSubscribe)
    {
        this.ClientType = ClientType;
        this.FrameworkVersion = FrameworkVersion;
        this.SoftwareVersion = SoftwareVersion;
        this.CredentialsInformation = CredentialsInformation;
        this.EventingMode = EventingMode;
        this.Duration = Duration;
        this.Count = Count;
        this.EventsToSubscribe = EventsToSubscribe;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // With assertions disabled, any requested id still yields a SessionProxyRequest.
            assert(type.equals(ice_staticId()));
            return new SessionProxyRequest();
        }

        public void
        destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    /**
     * Sorted for the binarySearch in ice_isA ("::Ice::Object" sorts first), so this type's own id
     * is at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionProxyRequest"
    };

    public boolean
    ice_isA(String s)
    {
        // Correct only while __ids stays in sorted order.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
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

    public String
    ice_id()
    {
        return __ids[1];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // This sequence fixes the wire layout: int, string, string, object reference, int, string,
        // int, string list. __read below depends on exactly this order, so a change must be made
        // in both places.
        __os.writeInt(ClientType);
        __os.writeString(FrameworkVersion);
        __os.writeString(SoftwareVersion);
        // Only a reference goes into the slice; the credentials instance itself is encoded
        // separately when the caller writes pending objects.
        __os.writeObject(CredentialsInformation);
        __os.writeInt(EventingMode);
        __os.writeString(Duration);
        __os.writeInt(Count);
        // EventsToSubscribe is the last item in this type's slice; after it the base slice
        // follows.
        StringListHelper.write(__os, EventsToSubscribe);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        // Fields are read in the order __write wrote them.
        __is.startReadSlice();
        ClientType = __is.readInt();
        FrameworkVersion = __is.readString();
        SoftwareVersion = __is.readString();
        // readObject may run patch after this slice has ended, once the referenced instance is
        // decoded. CredentialsInformation can therefore still be null right after __read returns,
        // until the stream's pending objects have been read.
        __is.readObject(new IceInternal.Patcher()
            {
                public void
                patch(Ice.Object v)
                {
                    try
                    {
                        CredentialsInformation = (AuthenticationCredentials)v;
                    }
                    catch(ClassCastException ex)
                    {
                        // A decoded object that is not AuthenticationCredentials fails the cast;
                        // throwUOE gets both the expected and the actual id.
                        IceInternal.Ex.throwUOE(type(), v.ice_id());
                    }
                }

                public String
                type()
                {
                    // This literal has to equal the AuthenticationCredentials type id, since it is
                    // the expected id reported on a mismatch.
                    return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AuthenticationCredentials";
                }
            });
        // Reading resumes straight after the object reference, in the same order as __write.
        EventingMode = __is.readInt();
        Duration = __is.readString();
        Count = __is.readInt();
        EventsToSubscribe = StringListHelper.read(__is);
        __is.endReadSlice();
        // The base slice follows with its own type id, hence true.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionProxyRequest was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionProxyRequest was not generated with stream support";
        throw ex;
    }

    public int ClientType;

    public String FrameworkVersion;

    public String SoftwareVersion;

    /**
     * Set by the Patcher during decoding rather than by __read directly, so it may be null until
     * pending objects are resolved.
     */
    public AuthenticationCredentials CredentialsInformation;

    public int EventingMode;

    /**
     * Kept as an unparsed string; nothing here checks its format.
     */
    public String Duration;

    public int Count;

    public String[] EventsToSubscribe;
}
