/*
 * Request data holding a start and an end date as plain strings, marshaled as one slice on the
 * BasicStream path. __write emits the type id, StartDate, EndDate and then the base slice, and
 * __read consumes them in the same order. Nothing here parses the strings or checks their order.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
* Generated from Slice type: Welvera::Open::Common::CommunicationLayer::ContractsV2::GetEphemeridesRequest
**/
public class GetEphemeridesRequest extends Ice.ObjectImpl
{
	public GetEphemeridesRequest()
	{
	}
	
	public GetEphemeridesRequest(
		String StartDate,
		String EndDate)
	{
		this.StartDate = StartDate;
		this.EndDate = EndDate;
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
			// With assertions disabled, any type string still yields a blank request whose dates
			// stay null until __read runs.
			assert(type.equals(ice_staticId()));
			return new GetEphemeridesRequest();
		}
		
		public void
		destroy()
		{
		}
	}
	static private Ice.ObjectFactory _factory = new __F();
	
	/**
	 * The most-derived id is at index 1, which ice_id returns. The entries must stay sorted because
	 * ice_isA uses binarySearch.
	 */
	public static final String[] __ids =
	{
		"::Ice::Object",
		"::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetEphemeridesRequest"
	};
	
	public String
	ice_id()
	{
		return __ids[1];
	}
	
	public String
	ice_id(Ice.Current current)
	{
		return __ids[1];
	}
	
	static public String
	ice_staticId()
	{
		return __ids[1];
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
		return java.util.Arrays.binarySearch(__ids, s) >= 0;
	}
	
	public boolean
	ice_isA(String s, Ice.Current current)
	{
		return java.util.Arrays.binarySearch(__ids, s) >= 0;
	}
	
	public void
	__write(IceInternal.BasicStream __os)
	{
		__os.writeTypeId(ice_staticId());
		__os.startWriteSlice();
		// StartDate must come before EndDate here and in __read; both are strings, so the stream
		// cannot detect a swapped pair.
		__os.writeString(StartDate);
		__os.writeString(EndDate);
		__os.endWriteSlice();
		super.__write(__os);
	}
	
	public void
	__read(IceInternal.BasicStream __is, boolean __rid)
	{
		// The type id is read only when __rid is true; false means it was already consumed by the
		// caller.
		if (__rid)
		{
			__is.readTypeId();
		}
		__is.startReadSlice();
		StartDate = __is.readString();
		EndDate = __is.readString();
		__is.endReadSlice();
		// Passing true tells the base class to read the type id in front of its own slice.
		super.__read(__is, true);
	}
	
	public void
	__write(Ice.OutputStream __outS)
	{
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetEphemeridesRequest was not generated with stream support";
		throw ex;
	}
	
	public void
	__read(Ice.InputStream __inS, boolean __rid)
	{
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetEphemeridesRequest was not generated with stream support";
		throw ex;
	}
	
	public String StartDate;
	public String EndDate;
}
