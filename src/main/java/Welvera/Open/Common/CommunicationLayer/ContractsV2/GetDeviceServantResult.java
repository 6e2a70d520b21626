/*
 * Data class that carries a device servant proxy and a ResultContainer across Ice as one slice on
 * the BasicStream path. __write emits the type id, then the proxy, then the ResultContainer
 * instance, and then the base slice. __read consumes the same layout in the same order, so the two
 * methods must change together. The proxy is decoded at once, while the ResultContainer arrives
 * later through the inner Patcher callback.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
* Generated from Slice type: Welvera::Open::Common::CommunicationLayer::ContractsV2::GetDeviceServantResult
**/
public class GetDeviceServantResult extends Ice.ObjectImpl
{
	public GetDeviceServantResult()
	{
	}
	
	public GetDeviceServantResult(
		DeviceServantPrx DeviceServantProxy,
		ResultContainer RequestResult)
	{
		this.DeviceServantProxy = DeviceServantProxy;
		this.RequestResult = RequestResult;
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
			// The check runs only with assertions enabled; otherwise any type string yields a
			// blank GetDeviceServantResult.
			assert(type.equals(ice_staticId()));
			return new GetDeviceServantResult();
		}
		
		public void
		destroy()
		{
		}
	}
	static private Ice.ObjectFactory _factory = new __F();
	
	/**
	 * Most-derived id at index 1, which ice_id returns. Entries must stay in sorted order
	 * because ice_isA binary-searches this array.
	 */
	public static final String[] __ids =
	{
		"::Ice::Object",
		"::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetDeviceServantResult"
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
		DeviceServantPrxHelper.__write(__os, DeviceServantProxy);
		__os.writeObject(RequestResult);
		__os.endWriteSlice();
		super.__write(__os);
	}
	
	public void
	__read(IceInternal.BasicStream __is, boolean __rid)
	{
		// The type id is read only when __rid is true; false means the caller has already consumed
		// it.
		if (__rid)
		{
			__is.readTypeId();
		}
		__is.startReadSlice();
		DeviceServantProxy = DeviceServantPrxHelper.__read(__is);
		// RequestResult is a class instance, so it is not assigned here but in Patcher.patch, once
		// the stream hands over the decoded object.
		__is.readObject(new Patcher());
		__is.endReadSlice();
		// Passing true makes the base class read the type id that its own __write placed before
		// its slice.
		super.__read(__is, true);
	}
	
	public void
	__write(Ice.OutputStream __outS)
	{
		// Only the BasicStream path exists for this type, so every call to either public stream
		// API overload fails with this MarshalException.
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetDeviceServantResult was not generated with stream support";
		throw ex;
	}
	
	public void
	__read(Ice.InputStream __inS, boolean __rid)
	{
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetDeviceServantResult was not generated with stream support";
		throw ex;
	}
	
	private class Patcher implements IceInternal.Patcher
	{
		public void
		patch(Ice.Object v)
		{
			try
			{
				// A null v casts without error and leaves RequestResult null; an object of another
				// class becomes an unexpected-object error naming the expected and actual ids.
				RequestResult = (ResultContainer)v;
			}
			catch (ClassCastException ex)
			{
				IceInternal.Ex.throwUOE(type(), v.ice_id());
			}
		}
		
		public String
		type()
		{
			return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
		}
	}
	
	public DeviceServantPrx DeviceServantProxy;
	public ResultContainer RequestResult;
}
