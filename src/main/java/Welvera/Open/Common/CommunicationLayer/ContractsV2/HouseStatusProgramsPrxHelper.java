package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseStatusProgramsPrxHelper extends Ice.ObjectPrxHelperBase implements HouseStatusProgramsPrx
{
	/**
	 * Must match HouseStatusPrograms.__ids entry for entry and stay sorted; index 0 is this type's
	 * id.
	 */
	public static final String[] __ids = {
		"::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseStatusPrograms",
		"::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
		"::Ice::Object"
	};

	public static HouseStatusProgramsPrx __read(IceInternal.BasicStream __is)
	{
		// A null proxy on the wire comes back as null rather than as an empty helper.
		Ice.ObjectPrx proxy = __is.readProxy();
		if(proxy != null)
		{
			HouseStatusProgramsPrxHelper result = new HouseStatusProgramsPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}

	public static void __write(IceInternal.BasicStream __os, HouseStatusProgramsPrx v)
	{
		__os.writeProxy(v);
	}

	/**
	* Downcasts the given proxy to this type.
	* @param __obj The untyped proxy.
	* @return A proxy for this type, or <code>null</code> if the object
	* does not support this type.
	**/
	public static HouseStatusProgramsPrx checkedCast(Ice.ObjectPrx __obj)
	{
		HouseStatusProgramsPrx __d = null;
		if(__obj != null)
		{
			try
			{
				// A local Java cast needs no remote call and already succeeds for a
				// HouseStatusProgramsWithDataPrx, since that interface extends this one.
				__d = (HouseStatusProgramsPrx)__obj;
			}
			catch(ClassCastException ex)
			{
				// Only reached when the local cast fails; a false answer leaves __d null, while
				// failures of the remote call propagate.
				if(__obj.ice_isA(ice_staticId()))
				{
					HouseStatusProgramsPrxHelper __h = new HouseStatusProgramsPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	/**
	* Downcasts the given proxy to this type.
	* @param __obj The untyped proxy.
	* @param __ctx The Context map to send with the invocation.
	* @return A proxy for this type, or <code>null</code> if the object
	* does not support this type.
	**/
	public static HouseStatusProgramsPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
	{
		HouseStatusProgramsPrx __d = null;
		if(__obj != null)
		{
			try
			{
				__d = (HouseStatusProgramsPrx)__obj;
			}
			catch(ClassCastException ex)
			{
				// Same as the single-argument form, but __ctx travels with the ice_isA request.
				if(__obj.ice_isA(ice_staticId(), __ctx))
				{
					HouseStatusProgramsPrxHelper __h = new HouseStatusProgramsPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	/**
	* Downcasts the given proxy to this type, asking the servant whether
	* the target object supports this type.  The given facet is added
	* to the target object's identity.
	* @param __obj The untyped proxy.
	* @param __facet The name of the desired facet.
	* @return A proxy for this type, or <code>null</code> if the object
	* does not support this type, or if the object does not have the
	* specified facet.
	**/
	public static HouseStatusProgramsPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
	{
		HouseStatusProgramsPrx __d = null;
		if(__obj != null)
		{
			// The facet proxy names a different target, so the server is always asked even if
			// __obj already has this type; a missing facet gives null, not an exception.
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try
			{
				if(__bb.ice_isA(ice_staticId()))
				{
					HouseStatusProgramsPrxHelper __h = new HouseStatusProgramsPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			}
			catch(Ice.FacetNotExistException ex)
			{
			}
		}
		return __d;
	}

	/**
	* Downcasts the given proxy to this type, asking the servant whether
	* the target object supports this type.  The given facet is added
	* to the target object's identity.
	* @param __obj The untyped proxy.
	* @param __facet The name of the desired facet.
	* @param __ctx The Context map to send with the invocation.
	* @return A proxy for this type, or <code>null</code> if the object
	* does not support this type, or if the object does not have the
	* specified facet.
	**/
	public static HouseStatusProgramsPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
	{
		HouseStatusProgramsPrx __d = null;
		if(__obj != null)
		{
			// Always remote, as in the three-argument-free facet form; __ctx is sent with the
			// ice_isA request.
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try
			{
				if(__bb.ice_isA(ice_staticId(), __ctx))
				{
					HouseStatusProgramsPrxHelper __h = new HouseStatusProgramsPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			}
			catch(Ice.FacetNotExistException ex)
			{
			}
		}
		return __d;
	}

	/**
	* Downcasts the given proxy to this type without contacting the remote
	* server.
	* @param __obj The untyped proxy.
	* @return A proxy for this type.
	**/
	public static HouseStatusProgramsPrx uncheckedCast(Ice.ObjectPrx __obj)
	{
		HouseStatusProgramsPrx __d = null;
		if(__obj != null)
		{
			try
			{
				// No type check is made; a proxy for an unrelated object is still wrapped.
				__d = (HouseStatusProgramsPrx)__obj;
			}
			catch(ClassCastException ex)
			{
				HouseStatusProgramsPrxHelper __h = new HouseStatusProgramsPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}

	/**
	* Downcasts the given proxy to this type without contacting the remote
	* server.
	* @param __obj The untyped proxy.
	* @param __facet The name of the desired facet.
	* @return A proxy for this type.
	**/
	public static HouseStatusProgramsPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
	{
		HouseStatusProgramsPrx __d = null;
		if(__obj != null)
		{
			// Always wraps the facet proxy in a new helper, even when __obj already implements
			// this interface.
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			HouseStatusProgramsPrxHelper __h = new HouseStatusProgramsPrxHelper();
			__h.__copyFrom(__bb);
			__d = __h;
		}
		return __d;
	}

	public static String ice_staticId()
	{
		return __ids[0];
	}

	protected Ice._ObjectDelM __createDelegateM()
	{
		return new _HouseStatusProgramsDelM();
	}

	protected Ice._ObjectDelD __createDelegateD()
	{
		return new _HouseStatusProgramsDelD();
	}

}
