/*
 * Extends HistoryItem with an EnergyType integer and marshals it over BasicStream as layered
 * slices. __write emits the Usage type id and a slice holding EnergyType, then lets HistoryItem
 * append its own part through super. __read consumes the stream in the same order. The nested
 * factory creates empty Usage objects for the unmarshaller, which then fills them through __read.
 * The id array answers ice_isA, ice_ids and ice_id. The Ice.OutputStream and Ice.InputStream
 * overloads always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class Usage extends HistoryItem
{
    public Usage()
    {
    }

    /**
     * ItemId and ItemDate are passed on to the HistoryItem constructor; only EnergyType is stored
     * by this class.
     */
    public Usage(int ItemId, String ItemDate, int EnergyType)
    {
        super(ItemId, ItemDate);
        this.EnergyType = EnergyType;
    }

    public int EnergyType;

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The assert runs only when assertions are enabled; with them off, any type string
            // still yields a new Usage.
            assert type.equals(ice_staticId());
            return new Usage();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    /**
     * ice_isA searches this array in full, so its order is free. This order puts this type's own
     * id at index 1, not 0.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Usage",
        "::Ice::Object"
    };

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

    /**
     * The derived slice must come before the base slices, because __read takes EnergyType off the
     * stream before calling super.__read.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(EnergyType);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * __rid tells whether the type id is still waiting on the stream. super always receives true,
     * so the base part's type id is read before its slice.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        EnergyType = __is.readInt();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Usage was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Usage was not generated with stream support";
        throw ex;
    }
}
