/*
 * Carries the outcome of a resource fetch over Ice as two object references: the resource data and
 * the request result. __write emits this type id, then one slice holding Resource and
 * RequestResult, then the base class part. __read consumes the same slice in the same order, but
 * it hands each reference to a Patcher, which sets the field once the referenced object has been
 * unmarshalled. The static factory lets the Ice runtime create an empty instance for __read to
 * fill. Only the BasicStream path works; the Ice.InputStream and Ice.OutputStream overloads always
 * throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ResourceResult extends Ice.ObjectImpl
{
    public ResourceData Resource;

    public ResultContainer RequestResult;
    
	public ResourceResult()
	{
	}

	public ResourceResult(ResourceData Resource, ResultContainer RequestResult)
	{
		this.Resource = Resource;
		this.RequestResult = RequestResult;
	}

    private static Ice.ObjectFactory _factory = new Ice.ObjectFactory()
    {
	    // Returns a new empty instance for __read to fill. The assert checks the requested type id
	    // only when Java assertions are enabled, so without them a mismatched id still yields a
	    // ResourceResult.
	    public Ice.Object create(String type)
	    {
		assert type.equals(ice_staticId());
		return new ResourceResult();
	    }

	    public void destroy()
	    {
	    }
    };
    
    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    /**
     * Index 0 must stay this type's own id, because ice_staticId, ice_id and the factory's assert
     * all read it from there.
     */
    public static final String[] __ids =
    {
	"::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceResult",
	"::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // When __rid is true, the type id has not been consumed yet, so it is read and discarded
        // here before the slice.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Object references can be resolved after this call returns, so the fields are assigned
        // through Patcher callbacks rather than directly. Index 0 selects Resource and index 1
        // selects RequestResult, in the same order as __write.
        Patcher new_Resource = new Patcher(0);
        __is.readObject(new_Resource);
        Patcher new_RequestResult = new Patcher(1);
        __is.readObject(new_RequestResult);
        __is.endReadSlice();
        // Passes true so the base class reads its own type id. Reading this slice first and the
        // base part second mirrors the order in __write.
        super.__read(__is, true);
    }

    public void __read(Ice.InputStream __is, boolean __rid)
    {
	    Ice.MarshalException ex = new Ice.MarshalException();
	    ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceResult was not generated with stream support";
	    throw ex;
    }

    public void __write(Ice.OutputStream __os)
    {
	    Ice.MarshalException ex = new Ice.MarshalException();
	    ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceResult was not generated with stream support";
	    throw ex;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(Resource);
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    private class Patcher implements IceInternal.Patcher
    {
        Patcher(int member)
        {
            __member = member;
        }

        public void patch(Ice.Object v)
        {
            try
            {
                // __typeId is set before the cast, so if the cast fails, type() reports the
                // expected type id when throwUOE raises the error against v's actual id.
                switch(__member)
                {
                case 0:
                    __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceData";
                    Resource = (ResourceData)v;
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
        private String __typeId;
    }

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Ice.Current __current)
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
     * Membership is checked by a linear scan of __ids, so the array order does not matter here.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }
}
