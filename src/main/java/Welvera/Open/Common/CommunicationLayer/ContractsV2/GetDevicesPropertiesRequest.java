/*
 * Request data listing device ids and whether metadata is wanted, marshaled as a single slice on
 * the BasicStream path. __write puts the type id, then DeviceIds through StringListHelper, then
 * IncludeMetadata as a bool, and then the base slice. __read reads them back in exactly that
 * order, so a field added to one method must go at the same position in the other. Neither member
 * is a class instance, so both are set directly with no patch callback.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
* Generated from Slice type: Welvera::Open::Common::CommunicationLayer::ContractsV2::GetDevicesPropertiesRequest
**/
public class GetDevicesPropertiesRequest extends Ice.ObjectImpl
{
	public GetDevicesPropertiesRequest()
	{
	}
	
	public GetDevicesPropertiesRequest(
		String[] DeviceIds,
		boolean IncludeMetadata)
	{
		this.DeviceIds = DeviceIds;
		this.IncludeMetadata = IncludeMetadata;
	}
	
	static public Ice.ObjectFactory
	ice_factory()
	{
		return _factory;
	}
	static private class __F implements Ice.ObjectFactory
	{
		public Ice.Object
		create(String type)
		{
			// With assertions off, any type string still produces an empty request whose fields
			// stay null and false until __read fills them.
			assert(type.equals(ice_staticId()));
			return new GetDevicesPropertiesRequest();
		}
		
		public void
		destroy()
		{
		}
	}
	static private Ice.ObjectFactory _factory = new __F();
	
	/**
	 * Most-derived id first, since ice_id returns index 0. ice_isA scans every entry, so the
	 * entries need not be sorted.
	 */
	public static final String[] __ids =
	{
		"::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetDevicesPropertiesRequest",
		"::Ice::Object"
	};
	
	public String
	ice_id()
	{
		return __ids[0];
	}
	
	public String
	ice_id(Ice.Current current)
	{
		return __ids[0];
	}
	
	static public String
	ice_staticId()
	{
		return __ids[0];
	}
	
	public String[]
	ice_ids()
	{
		return __ids;
	}
	
	public String[]
	ice_ids(Ice.Current current)
	{
		return __ids;
	}
	
	public boolean
	ice_isA(String s)
	{
		return java.util.Arrays.asList(__ids).contains(s);
	}
	
	public boolean
	ice_isA(String s, Ice.Current current)
	{
		return java.util.Arrays.asList(__ids).contains(s);
	}
	
	public void
	__write(IceInternal.BasicStream __os)
	{
		__os.writeTypeId(ice_staticId());
		__os.startWriteSlice();
		StringListHelper.write(__os, DeviceIds);
		__os.writeBool(IncludeMetadata);
		__os.endWriteSlice();
		super.__write(__os);
	}
	
	public void
	__read(IceInternal.BasicStream __is, boolean __rid)
	{
		// A false __rid means the caller already consumed the type id to pick the factory, so
		// reading it again would misalign the stream.
		if (__rid)
		{
			__is.readTypeId();
		}
		__is.startReadSlice();
		DeviceIds = StringListHelper.read(__is);
		IncludeMetadata = __is.readBool();
		__is.endReadSlice();
		// Passing true makes the base class consume the type id that precedes its own slice.
		super.__read(__is, true);
	}
	
	public void
	__write(Ice.OutputStream __outS)
	{
		// These public stream API overloads fail on every call; only the BasicStream methods can
		// marshal this type.
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetDevicesPropertiesRequest was not generated with stream support";
		throw ex;
	}
	
	public void
	__read(Ice.InputStream __inS, boolean __rid)
	{
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetDevicesPropertiesRequest was not generated with stream support";
		throw ex;
	}
	
	public String[] DeviceIds;
	public boolean IncludeMetadata;
}
