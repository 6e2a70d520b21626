/*
 * Server event subtype that adds no fields of its own. Its stream slice is empty, and the Id,
 * MetaData and Resources data is carried by ResourcesServerEvent. Writing emits this type id and
 * an empty slice, then delegates to the base class. Reading skips the empty slice and delegates
 * the same way. The static factory creates the blank instance that the Ice runtime fills.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ResourcesAddedServerEvent extends ResourcesServerEvent
{
	public ResourcesAddedServerEvent()
	{
	}

	/**
	 * Passes all three values to ResourcesServerEvent, since this type stores nothing itself.
	 */
	public ResourcesAddedServerEvent(String Id, java.util.Map<String,String> MetaData, AResourceInfo[] Resources)
	{
		super(Id, MetaData, Resources);
	}

    private static Ice.ObjectFactory _factory = new Ice.ObjectFactory()
    {
	    public Ice.Object create(String type)
	    {
		assert type.equals(ice_staticId());
		return new ResourcesAddedServerEvent();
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
     * Kept in sorted order because ice_isA uses binary search. That is why this type's own id sits
     * at index 1, not 0, and why any new id must be inserted at its sorted position.
     */
    public static final String[] __ids =
    {
	"::Ice::Object",
	"::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesAddedServerEvent",
	"::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesServerEvent",
	"::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // The slice is opened and closed even though it is empty, so the stream stays in step with
        // __write's empty slice before the base class reads its own part.
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __read(Ice.InputStream __is, boolean __rid)
    {
	    Ice.MarshalException ex = new Ice.MarshalException();
	    ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesAddedServerEvent was not generated with stream support";
	    throw ex;
    }

    public void __write(Ice.OutputStream __os)
    {
	    Ice.MarshalException ex = new Ice.MarshalException();
	    ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesAddedServerEvent was not generated with stream support";
	    throw ex;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        // An empty slice is still written, so a reader that does not know this type can skip it as
        // a unit and continue with the base part.
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }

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

    public boolean ice_isA(String s)
    {
        // binarySearch returns a non-negative index only for an exact match, and it is correct
        // only because __ids is sorted.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }
}
