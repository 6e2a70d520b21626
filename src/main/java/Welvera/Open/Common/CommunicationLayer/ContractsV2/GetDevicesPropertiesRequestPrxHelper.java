/*
 * Turns generic Ice proxies into GetDevicesPropertiesRequestPrx and reads or writes them on a
 * BasicStream. The checkedCast overloads ask the target through ice_isA and return null when it
 * denies the type. The uncheckedCast overloads trust the caller, and every new helper takes over
 * the source proxy's settings through __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetDevicesPropertiesRequestPrxHelper extends Ice.ObjectPrxHelperBase implements GetDevicesPropertiesRequestPrx
{
	/**
	 * __ids[0] is this type's id, returned by ice_staticId and sent in every checkedCast query.
	 */
	public static final String[] __ids =
	{
		"::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetDevicesPropertiesRequest",
		"::Ice::Object"
	};
	
	static public GetDevicesPropertiesRequestPrx
	checkedCast(Ice.ObjectPrx __obj)
	{
		GetDevicesPropertiesRequestPrx __d = null;
		if (__obj != null)
		{
			try
			{
				// When __obj already implements this interface, the Java cast succeeds and no
				// request reaches the target.
				__d = (GetDevicesPropertiesRequestPrx)__obj;
			}
			catch (ClassCastException ex)
			{
				if (__obj.ice_isA(ice_staticId()))
				{
					GetDevicesPropertiesRequestPrxHelper __h = new GetDevicesPropertiesRequestPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		// The result is null for a null __obj or for a target that does not report this type.
		return __d;
	}
	
	static public GetDevicesPropertiesRequestPrx
	checkedCast(Ice.ObjectPrx __obj, String __facet)
	{
		GetDevicesPropertiesRequestPrx __d = null;
		if (__obj != null)
		{
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			// There is no local shortcut after switching facet, so ice_isA always runs; a missing
			// facet is caught and yields null.
			try
			{
				if (__bb.ice_isA(ice_staticId()))
				{
					GetDevicesPropertiesRequestPrxHelper __h = new GetDevicesPropertiesRequestPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			}
			catch (Ice.FacetNotExistException ex)
			{
			}
		}
		return __d;
	}
	
	static public GetDevicesPropertiesRequestPrx
	checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
	{
		GetDevicesPropertiesRequestPrx __d = null;
		if (__obj != null)
		{
			try
			{
				__d = (GetDevicesPropertiesRequestPrx)__obj;
			}
			catch (ClassCastException ex)
			{
				// Same as the plain checkedCast, except __ctx is attached to the ice_isA request.
				if (__obj.ice_isA(ice_staticId(), __ctx))
				{
					GetDevicesPropertiesRequestPrxHelper __h = new GetDevicesPropertiesRequestPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}
	
	static public GetDevicesPropertiesRequestPrx
	checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
	{
		GetDevicesPropertiesRequestPrx __d = null;
		if (__obj != null)
		{
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try
			{
				if (__bb.ice_isA(ice_staticId(), __ctx))
				{
					GetDevicesPropertiesRequestPrxHelper __h = new GetDevicesPropertiesRequestPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			}
			catch (Ice.FacetNotExistException ex)
			{
			}
		}
		return __d;
	}
	
	static public GetDevicesPropertiesRequestPrx
	uncheckedCast(Ice.ObjectPrx __obj)
	{
		GetDevicesPropertiesRequestPrx __d = null;
		if (__obj != null)
		{
			try
			{
				// Nothing is verified, so a proxy to an object of another type is accepted as
				// well.
				__d = (GetDevicesPropertiesRequestPrx)__obj;
			}
			catch (ClassCastException ex)
			{
				GetDevicesPropertiesRequestPrxHelper __h = new GetDevicesPropertiesRequestPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}
	
	static public GetDevicesPropertiesRequestPrx
	uncheckedCast(Ice.ObjectPrx __obj, String __facet)
	{
		GetDevicesPropertiesRequestPrx __d = null;
		if (__obj != null)
		{
			// The facet proxy is wrapped unconditionally, with no remote check.
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			{
				GetDevicesPropertiesRequestPrxHelper __h = new GetDevicesPropertiesRequestPrxHelper();
				__h.__copyFrom(__bb);
				__d = __h;
			}
		}
		return __d;
	}
	
	static public String
	ice_staticId()
	{
		return __ids[0];
	}
	
	static public GetDevicesPropertiesRequestPrx
	__read(IceInternal.BasicStream __is)
	{
		// Null on the stream maps to null; any other proxy is wrapped as this type without asking
		// the target.
		Ice.ObjectPrx proxy = __is.readProxy();
		if (proxy != null)
		{
			GetDevicesPropertiesRequestPrxHelper result = new GetDevicesPropertiesRequestPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}
	
	static public void
	__write(IceInternal.BasicStream __os, GetDevicesPropertiesRequestPrx v)
	{
		// The typed proxy is written as a plain Ice.ObjectPrx, since the interface extends it.
		__os.writeProxy(v);
	}
	
	/**
	 * The base proxy class calls these factories to obtain the delegates that carry invocations
	 * for this proxy type.
	 */
	protected Ice._ObjectDelM
	__createDelegateM()
	{
		return new _GetDevicesPropertiesRequestDelM();
	}
	
	protected Ice._ObjectDelD
	__createDelegateD()
	{
		return new _GetDevicesPropertiesRequestDelD();
	}
}
