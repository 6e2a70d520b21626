/*
 * Class value that extends DeviceProperties with a tariff list and an energy history list and
 * marshals itself over a BasicStream. __write emits this class's type id and a slice holding the
 * two sequences, then hands off to DeviceProperties for its slice. __read consumes them in the
 * same order, so the two methods must change together. The nested factory creates empty instances
 * for __read to fill, and type queries read __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ElectricalEnergyProperties extends DeviceProperties
{
    public ElectricalEnergyProperties()
    {
    }

    public ElectricalEnergyProperties(java.lang.String name, int type,
                                      java.util.Map<java.lang.String, java.lang.String> staticData,
                                      java.util.Map<java.lang.String, java.lang.String> dynamicData,
                                      ElectricalDeviceTariff[] TariffEnergyList,
                                      EnergyHistoryData[] EnergyHistories)
    {
        // Base fields go through the DeviceProperties constructor; the two arrays are stored as
        // given, not copied.
        super(name, type, staticData, dynamicData);
        this.TariffEnergyList = TariffEnergyList;
        this.EnergyHistories = EnergyHistories;
    }

    /**
     * Index 2, because __ids is sorted and the ::Ice::Object and DeviceProperties ids sort first.
     */
    public String
    ice_id(Ice.Current __current)
    {
        return __ids[2];
    }

    public static String
    ice_staticId()
    {
        return __ids[2];
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Order matters: type id, then this slice with TariffEnergyList before EnergyHistories,
        // then the base slice; __read expects exactly this layout.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        ElectricalDeviceTariffListHelper.write(__os, TariffEnergyList);
        EnergyHistoryDataListHelper.write(__os, EnergyHistories);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid says whether the type id is still in the stream; when it is false, the caller has
        // already consumed it.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        TariffEnergyList = ElectricalDeviceTariffListHelper.read(__is);
        EnergyHistories = EnergyHistoryDataListHelper.read(__is);
        __is.endReadSlice();
        // Always passes true, which tells the base reader to consume a type id before its slice.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        // The Ice.OutputStream and Ice.InputStream overloads are unsupported for this type: each
        // call throws MarshalException with this reason.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ElectricalEnergyProperties was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ElectricalEnergyProperties was not generated with stream support";
        throw ex;
    }

    /**
     * Factory returning a blank ElectricalEnergyProperties. The assert on the requested type id
     * only runs with assertions enabled, and destroy has nothing to release.
     */
    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            assert(type.equals(ElectricalEnergyProperties.ice_staticId()));
            return new ElectricalEnergyProperties();
        }

        public void
        destroy()
        {
        }
    }
    /**
     * One shared factory instance, returned by ice_factory on every call.
     */
    private static Ice.ObjectFactory _factory = new __F();

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    public ElectricalDeviceTariff[] TariffEnergyList;

    public EnergyHistoryData[] EnergyHistories;

    /**
     * Must stay sorted because ice_isA uses binary search. "::Ice::Object" sorts before
     * "::Welvera...".
     */
    public static final String __ids[] =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceProperties",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ElectricalEnergyProperties"
    };

    /**
     * Returns the static __ids array itself, not a copy; its elements must keep their order for
     * the binary search in ice_isA.
     */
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
        // Matches exactly and is case-sensitive: "::Ice::Object" is found at index 0 and gives
        // true, while an unknown id gets a negative insertion point and gives false.
        return java.util.Arrays.binarySearch(__ids, _s) >= 0;
    }

    public boolean
    ice_isA(String _s)
    {
        return java.util.Arrays.binarySearch(__ids, _s) >= 0;
    }

    public String
    ice_id()
    {
        return __ids[2];
    }

}
