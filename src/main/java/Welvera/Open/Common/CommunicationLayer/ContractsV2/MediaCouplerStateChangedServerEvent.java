/*
 * Carries an integer State on top of the ServerEvent fields, the client id and options map, and
 * marshals it over a BasicStream. Type checks binary-search the sorted __ids. The nested factory
 * creates blank instances for __read to fill. The Ice.OutputStream and Ice.InputStream overloads
 * always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class MediaCouplerStateChangedServerEvent extends ServerEvent
{
    public int State;

    public MediaCouplerStateChangedServerEvent()
    {
    }

    /**
     * ClientId and Options go to the ServerEvent constructor; only State is stored here.
     */
    public MediaCouplerStateChangedServerEvent(String ClientId, java.util.Map<java.lang.String, java.lang.String> Options, int State)
    {
        super(ClientId, Options);
        this.State = State;
    }

    /**
     * Sorted for binary search in ice_isA. This type's id sorts after ::Ice::Object and before the
     * ServerEvent id, so it sits at index 1.
     */
    public static final java.lang.String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::MediaCouplerStateChangedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent"
    };

    public boolean
    ice_isA(String s)
    {
        // For example, the ServerEvent id is found at index 2, giving true, while the HistoryItem
        // id is absent, giving a negative index and false.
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
    __write(Ice.OutputStream __os)
    {
        // Always fails, because this type marshals only through the BasicStream overloads.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::MediaCouplerStateChangedServerEvent was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::MediaCouplerStateChangedServerEvent was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Writes the type id, then a slice holding only State, then the ServerEvent slices via
        // super; __read consumes them in the same sequence.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(State);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // Skipped when the caller has already read the type id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        State = __is.readInt();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // Returns an empty event; __read then sets State and the base fields.
            assert(type.equals(ice_staticId()));
            return new MediaCouplerStateChangedServerEvent();
        }

        public void
        destroy()
        {
        }
    }

    /**
     * One shared factory object, returned by every ice_factory call.
     */
    private static Ice.ObjectFactory _factory = new __F();

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }
}
