/*
 * Carries an int Id and a WithServerProperties flag as an Ice class value. Writing emits the type
 * id, puts both fields into one slice and then adds the base-class slice. Reading mirrors that
 * order exactly, so a new field must be written and read at the same position. A static factory
 * hands out empty instances that __read then fills. The Ice.OutputStream and Ice.InputStream
 * overloads always throw MarshalException, so only BasicStream marshaling works.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetAutomationPropertiesRequest extends Ice.ObjectImpl
{
    public GetAutomationPropertiesRequest()
    {
    }

    public GetAutomationPropertiesRequest(int Id, boolean WithServerProperties)
    {
        this.Id = Id;
        this.WithServerProperties = WithServerProperties;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The assertion runs only when assertions are enabled. Without it, any type string
            // yields a blank request whose fields stay 0 and false until __read fills them.
            assert(type.equals(ice_staticId()));
            return new GetAutomationPropertiesRequest();
        }

        public void destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAutomationPropertiesRequest",
        "::Ice::Object"
    };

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

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    /**
     * __ids is searched linearly, so ice_isA does not depend on the order of its entries.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAutomationPropertiesRequest was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAutomationPropertiesRequest was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(Id);
        __os.writeBool(WithServerProperties);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * __rid is true when the type id has not yet been consumed. The base slice is always read with
     * true because its own type id follows on the wire.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Must come before the boolean to match the order used in __write.
        Id = __is.readInt();
        WithServerProperties = __is.readBool();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public int Id;

    public boolean WithServerProperties;
}
