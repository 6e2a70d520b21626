/*
 * Carries a change notice that pairs the base event data (house and tag map, passed to the
 * superclass) with one HouseConfigurationVersions object, and moves it through Ice's BasicStream.
 * Writing emits the type id, then this class's slice holding the object reference, then the base
 * slice. Reading walks the same order, and a Patcher fills the field once the referenced object is
 * decoded. The static factory builds empty instances for the runtime to fill through __read.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class HouseConfigurationVersionsChangedServerEvent extends Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent
{
    public HouseConfigurationVersionsChangedServerEvent()
    {
    }

    public HouseConfigurationVersionsChangedServerEvent(String house, java.util.Map<java.lang.String, java.lang.String> tag, HouseConfigurationVersions _ConfigurationVersions)
    {
        super(house, tag);
        this.ConfigurationVersions = _ConfigurationVersions;
    }

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }
    /**
     * Kept in sorted order because ice_isA binary-searches it. Index 1 is this type's own id, so
     * reordering the entries breaks both ice_isA and ice_staticId.
     */
    final public static String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsChangedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent"
    };

    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        // This overload always throws, so only the BasicStream overload below can decode this
        // type.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsChangedServerEvent was not generated with stream support";
        throw ex;
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // The field may be set later than this call, once the referenced object has been read; the
        // Patcher does the assignment.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        // Passing true lets the base slice read its type id, which mirrors __write emitting the
        // base slice after this one.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsChangedServerEvent was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(ConfigurationVersions);
        __os.endWriteSlice();
        super.__write(__os);
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                // A null reference casts without error and leaves the field null. An object of
                // another type ends in throwUOE, which names the expected type and the received
                // id.
                ConfigurationVersions = (HouseConfigurationVersions)v;
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersions";
        }
    }

    public HouseConfigurationVersions ConfigurationVersions;

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public boolean ice_isA(String _s)
    {
        return java.util.Arrays.binarySearch(__ids, _s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * One shared factory instance serves every ice_factory call.
     */
    private static Ice.ObjectFactory _factory = new __F();

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The check runs only when assertions are enabled; the returned object keeps a null
            // field until __read fills it.
            assert(type.equals(HouseConfigurationVersionsChangedServerEvent.ice_staticId()));
            return new HouseConfigurationVersionsChangedServerEvent();
        }

        public void destroy()
        {
        }
    }
}
