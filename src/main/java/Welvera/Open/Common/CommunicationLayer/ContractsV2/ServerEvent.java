/*
 * Base event carrying a kind string and a string-to-string data map, marshaled as one slice.
 * __write and __read handle EventKind and then EventData in the same order, and each passes on to
 * Ice.ObjectImpl after its own slice. Subtypes such as ServerClosingServerEvent place their slice
 * before this one. Only BasicStream marshaling works; the Ice.InputStream and Ice.OutputStream
 * overloads always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ServerEvent extends Ice.ObjectImpl
{
    public ServerEvent()
    {
    }

    public ServerEvent(String EventKind, java.util.Map<String, String> EventData)
    {
        this.EventKind = EventKind;
        this.EventData = EventData;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    /**
     * Factory returned by ice_factory. It creates an instance with null fields for __read to fill,
     * and it checks the requested id only when assertions are enabled.
     */
    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            assert(type.equals(ServerEvent.ice_staticId()));
            return new ServerEvent();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    /**
     * The first entry must stay this class's type id; ice_isA searches the whole array.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    /**
     * Both overloads ignore the Current and compare s against each entry exactly, so ids differing
     * in case do not match.
     */
    public boolean ice_isA(String s)
    {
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

    /**
     * The type id comes first, then a slice with EventKind before EventData. A subtype's __write
     * calls this after writing its own slice.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(EventKind);
        StringDictionaryHelper.write(__os, EventData);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * When __rid is false the caller has already consumed the type id. Fields are assigned
     * straight from the stream, which replaces any earlier values.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        EventKind = __is.readString();
        EventData = StringDictionaryHelper.read(__is);
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent was not generated with stream support";
        throw ex;
    }

    /**
     * Public and null after the no-argument constructor, which is the one the factory uses before
     * __read fills them.
     */
    public String EventKind;

    public java.util.Map<String, String> EventData;
}
