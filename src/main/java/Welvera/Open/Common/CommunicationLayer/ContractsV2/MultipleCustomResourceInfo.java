/*
 * A resource description that adds a Criteria list to the fields inherited from AResourceInfo, and
 * marshals itself over an Ice BasicStream. Writing emits this type's id, then its own slice
 * holding Criterias, then hands off to the base class. Reading consumes the same order, so the two
 * methods must change together. The Ice.OutputStream and Ice.InputStream overloads always throw
 * MarshalException. A static factory lets the runtime create empty instances by type id before
 * __read fills them.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class MultipleCustomResourceInfo extends AResourceInfo
{
    public void __write(IceInternal.BasicStream __os)
    {
        // The type id goes first so a reader can choose the factory before it touches the slice.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        CriteriaListHelper.write(__os, Criterias);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * __rid says whether the caller still needs this method to consume the type id. The base call
     * is given true so the parent reads the id in front of its own slice.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Must match the CriteriaListHelper.write call in __write, or every field after it is
        // misread.
        Criterias = CriteriaListHelper.read(__is);
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::MultipleCustomResourceInfo was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::MultipleCustomResourceInfo was not generated with stream support";
        throw ex;
    }

    public MultipleCustomResourceInfo()
    {
    }

    /**
     * Stores the Criterias array reference as given; the array is not copied.
     */
    public MultipleCustomResourceInfo(String DeviceId, String Agent, int ResourceId, String Name, String Description, Criteria[] Criterias)
    {
        super(DeviceId, Agent, ResourceId, Name, Description);
        this.Criterias = Criterias;
    }

    private static class ObjectFactoryImpl implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The runtime should ask this factory only for this class's id; the assert checks that
            // only when assertions are enabled.
            assert type.equals(ice_staticId());
            return new MultipleCustomResourceInfo();
        }

        public void destroy()
        {
        }
    }

    /**
     * A single shared factory instance, returned by ice_factory for registration with the runtime.
     */
    private static Ice.ObjectFactory factory = new ObjectFactoryImpl();

    public static Ice.ObjectFactory ice_factory()
    {
        return factory;
    }

    /**
     * Searched in full by ice_isA. This type's id must stay at index 1.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::MultipleCustomResourceInfo",
        "::Ice::Object"
    };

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

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public boolean ice_isA(String s)
    {
        // Checks all three ids, so an instance also answers true for the AResourceInfo id and for
        // ::Ice::Object.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    /**
     * Public and possibly null; it is marshaled inside this class's slice through
     * CriteriaListHelper.
     */
    public Criteria[] Criterias;
}
