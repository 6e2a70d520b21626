/*
 * Class value that adds an integer EnergyType to HistoryItem's timestamp and value and is
 * marshaled over a BasicStream. __write puts the type id and a one-int slice before the base
 * slice, and __read reads them back in that order. A shared factory supplies empty instances for
 * __read to fill, and type queries use __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class EnergyGathering extends HistoryItem
{
    public EnergyGathering()
    {
    }

    public EnergyGathering(int ts, java.lang.String value, int EnergyType)
    {
        // ts and value are forwarded to HistoryItem; only EnergyType is stored here.
        super(ts, value);
        this.EnergyType = EnergyType;
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Slice order is fixed: this class's int comes first, then HistoryItem's data via super,
        // and the reader must mirror it.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(EnergyType);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // When __rid is false, the type id was consumed earlier, so only the slice is read.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        EnergyType = __is.readInt();
        __is.endReadSlice();
        // The base reader is always told to consume its own type id.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        // Marshaling through the stream API is unsupported here; both the Ice.OutputStream and
        // Ice.InputStream overloads always throw MarshalException.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::EnergyGathering was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::EnergyGathering was not generated with stream support";
        throw ex;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // Checked only with assertions enabled; the returned instance has EnergyType 0 until
            // __read fills it.
            assert(type.equals(EnergyGathering.ice_staticId()));
            return new EnergyGathering();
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

    public int EnergyType;

    /**
     * Searched linearly by ice_isA. EnergyGathering comes first, hence index 0 for
     * ice_staticId.
     */
    public static final String __ids[] =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::EnergyGathering",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem",
        "::Ice::Object"
    };

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public boolean
    ice_isA(String _s, Ice.Current __current)
    {
        // Exact string match against all three ids, so "::Ice::Object" and the HistoryItem id also
        // return true.
        return java.util.Arrays.asList(__ids).contains(_s);
    }

    public boolean
    ice_isA(String _s)
    {
        return java.util.Arrays.asList(__ids).contains(_s);
    }

    public String
    ice_id()
    {
        return __ids[0];
    }

}
