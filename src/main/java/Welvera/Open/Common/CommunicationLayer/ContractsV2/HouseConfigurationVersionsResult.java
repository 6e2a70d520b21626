/*
 * Bundles a HouseConfigurationVersions object with a ResultContainer request outcome and moves
 * both through BasicStream as object references. __write emits the type id, then a slice with
 * ConfigurationVersions followed by RequestResult, then the base slice. __read consumes the same
 * order and hands each reference to a Patcher keyed by member index. The factory yields blank
 * instances that __read later fills.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class HouseConfigurationVersionsResult extends Ice.ObjectImpl
{
    public HouseConfigurationVersionsResult()
    {
    }

    public HouseConfigurationVersionsResult(HouseConfigurationVersions _ConfigurationVersions, ResultContainer _RequestResult)
    {
        this.ConfigurationVersions = _ConfigurationVersions;
        this.RequestResult = _RequestResult;
    }

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    /**
     * Sorted so that ice_isA can binary-search it; index 1 is this type's id.
     */
    final public static String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsResult"
    };

    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        // The Ice.InputStream and Ice.OutputStream overloads always throw; only the BasicStream
        // overloads work.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsResult was not generated with stream support";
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
        // Indexes 0 and 1 must line up with the write order below. Swapping either side hands each
        // object to the wrong cast, which ends in throwUOE.
        __is.readObject(new Patcher(0));
        __is.readObject(new Patcher(1));
        __is.endReadSlice();
        // Passing true lets the base read its type id, matching the base slice that is written
        // last.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsResult was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(ConfigurationVersions);
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    private class Patcher implements IceInternal.Patcher
    {
        /**
         * member picks the field to fill: 0 for ConfigurationVersions, 1 for RequestResult. Any
         * other value makes patch do nothing.
         */
        Patcher(int member)
        {
            __member = member;
        }

        public void patch(Ice.Object v)
        {
            try
            {
                switch(__member)
                {
                case 0:
                    // The expected id is stored before the cast, so type() can report it if the
                    // cast fails. For example, a wrong object for member 1 is reported against the
                    // ResultContainer id.
                    __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersions";
                    ConfigurationVersions = (HouseConfigurationVersions)v;
                    break;
                case 1:
                    __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
                    RequestResult = (ResultContainer)v;
                    break;
                }
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return __typeId;
        }

        private int __member;
        /**
         * Holds the id set by patch, so type() returns null before patch runs.
         */
        private String __typeId;
    }

    public HouseConfigurationVersions ConfigurationVersions;

    public ResultContainer RequestResult;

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

    private static Ice.ObjectFactory _factory = new __F();

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The check runs only with assertions enabled; both fields of the new instance stay
            // null until __read.
            assert(type.equals(HouseConfigurationVersionsResult.ice_staticId()));
            return new HouseConfigurationVersionsResult();
        }

        public void destroy()
        {
        }
    }
}
