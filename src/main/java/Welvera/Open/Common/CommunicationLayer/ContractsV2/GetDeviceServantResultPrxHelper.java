/*
 * Converts generic Ice proxies into GetDeviceServantResultPrx and moves them on a BasicStream.
 * Checked casts confirm the remote type with ice_isA before wrapping, while unchecked casts wrap
 * without contacting the target. Each wrap copies the source proxy's settings into a fresh helper
 * through __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetDeviceServantResultPrxHelper extends Ice.ObjectPrxHelperBase implements GetDeviceServantResultPrx
{
	/**
	 * ice_staticId returns index 0, so the most-derived id must stay first; nothing in this helper
	 * searches the array.
	 */
	public static final String[] __ids =
	{
		"::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetDeviceServantResult",
		"::Ice::Object"
	};
	
	static public GetDeviceServantResultPrx
	checkedCast(Ice.ObjectPrx __obj)
	{
		GetDeviceServantResultPrx __d = null;
		if (__obj != null)
		{
			try
			{
				// A proxy that already has this type is returned as is, with no remote call; only
				// other proxies pay for the ice_isA round trip.
				__d = (GetDeviceServantResultPrx)__obj;
			}
			catch (ClassCastException ex)
			{
				if (__obj.ice_isA(ice_staticId()))
				{
					GetDeviceServantResultPrxHelper __h = new GetDeviceServantResultPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		// A null argument, or a target that denies the type, gives null rather than an exception.
		return __d;
	}
	
	static public GetDeviceServantResultPrx
	checkedCast(Ice.ObjectPrx __obj, String __facet)
	{
		GetDeviceServantResultPrx __d = null;
		if (__obj != null)
		{
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			// The facet variants skip the local cast shortcut and always ask the remote side. A
			// FacetNotExistException is swallowed, so a missing facet yields null, while other
			// failures propagate.
			try
			{
				if (__bb.ice_isA(ice_staticId()))
				{
					GetDeviceServantResultPrxHelper __h = new GetDeviceServantResultPrxHelper();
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
	
	static public GetDeviceServantResultPrx
	checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
	{
		GetDeviceServantResultPrx __d = null;
		if (__obj != null)
		{
			try
			{
				__d = (GetDeviceServantResultPrx)__obj;
			}
			catch (ClassCastException ex)
			{
				// __ctx is sent with the ice_isA request as its request context.
				if (__obj.ice_isA(ice_staticId(), __ctx))
				{
					GetDeviceServantResultPrxHelper __h = new GetDeviceServantResultPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}
	
	static public GetDeviceServantResultPrx
	checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
	{
		GetDeviceServantResultPrx __d = null;
		if (__obj != null)
		{
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try
			{
				if (__bb.ice_isA(ice_staticId(), __ctx))
				{
					GetDeviceServantResultPrxHelper __h = new GetDeviceServantResultPrxHelper();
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
	
	static public GetDeviceServantResultPrx
	uncheckedCast(Ice.ObjectPrx __obj)
	{
		GetDeviceServantResultPrx __d = null;
		if (__obj != null)
		{
			try
			{
				// No type check is made, so the caller must know that the target really has this
				// type.
				__d = (GetDeviceServantResultPrx)__obj;
			}
			catch (ClassCastException ex)
			{
				GetDeviceServantResultPrxHelper __h = new GetDeviceServantResultPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}
	
	static public GetDeviceServantResultPrx
	uncheckedCast(Ice.ObjectPrx __obj, String __facet)
	{
		GetDeviceServantResultPrx __d = null;
		if (__obj != null)
		{
			// The facet proxy is always wrapped, even when __obj already has this proxy type.
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			{
				GetDeviceServantResultPrxHelper __h = new GetDeviceServantResultPrxHelper();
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
	
	static public GetDeviceServantResultPrx
	__read(IceInternal.BasicStream __is)
	{
		// A null proxy on the stream comes back as null; any other proxy is wrapped without a type
		// check.
		Ice.ObjectPrx proxy = __is.readProxy();
		if (proxy != null)
		{
			GetDeviceServantResultPrxHelper result = new GetDeviceServantResultPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}
	
	static public void
	__write(IceInternal.BasicStream __os, GetDeviceServantResultPrx v)
	{
		__os.writeProxy(v);
	}
	
	/**
	 * Ice.ObjectPrxHelperBase calls these two factories to obtain the delegates through which
	 * invocations on this proxy are sent.
	 */
	protected Ice._ObjectDelM
	__createDelegateM()
	{
		return new _GetDeviceServantResultDelM();
	}
	
	protected Ice._ObjectDelD
	__createDelegateD()
	{
		return new _GetDeviceServantResultDelD();
	}
}
