package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseStatusProgramsWithDataPrxHelper extends Ice.ObjectPrxHelperBase implements HouseStatusProgramsWithDataPrx
{
	/**
	 * Must match HouseStatusProgramsWithData.__ids and stay sorted; this type's id sits at index
	 * 1, not 0.
	 */
	public static final String[] __ids = {
		"::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseStatusPrograms",
		"::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseStatusProgramsWithData",
		"::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
		"::Ice::Object"
	};

	public static HouseStatusProgramsWithDataPrx __read(IceInternal.BasicStream __is)
	{
		// A null proxy on the wire comes back as null.
		Ice.ObjectPrx proxy = __is.readProxy();
		if(proxy != null)
		{
			HouseStatusProgramsWithDataPrxHelper result = new HouseStatusProgramsWithDataPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}

	public static void __write(IceInternal.BasicStream __os, HouseStatusProgramsWithDataPrx v)
	{
		__os.writeProxy(v);
	}

	/**
	* Downcasts the given proxy to this type.
	* @param __obj The untyped proxy.
	* @return A proxy for this type, or <code>null</code> if the object
	* does not support this type.
	**/
	public static HouseStatusProgramsWithDataPrx checkedCast(Ice.ObjectPrx __obj)
	{
		HouseStatusProgramsWithDataPrx __d = null;
		if(__obj != null)
		{
			try
			{
				// A local Java cast avoids a remote call; a plain HouseStatusProgramsPrx fails
				// here and falls through to ice_isA.
				__d = (HouseStatusProgramsWithDataPrx)__obj;
			}
			catch(ClassCastException ex)
			{
				// A false answer leaves __d null; failures of the remote call propagate to the
				// caller.
				if(__obj.ice_isA(ice_staticId()))
				{
					HouseStatusProgramsWithDataPrxHelper __h = new HouseStatusProgramsWithDataPrxHelper();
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
	public static HouseStatusProgramsWithDataPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
	{
		HouseStatusProgramsWithDataPrx __d = null;
		if(__obj != null)
		{
			try
			{
				__d = (HouseStatusProgramsWithDataPrx)__obj;
			}
			catch(ClassCastException ex)
			{
				// Same check as above, with __ctx sent along with the ice_isA request.
				if(__obj.ice_isA(ice_staticId(), __ctx))
				{
					HouseStatusProgramsWithDataPrxHelper __h = new HouseStatusProgramsWithDataPrxHelper();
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
	public static HouseStatusProgramsWithDataPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
	{
		HouseStatusProgramsWithDataPrx __d = null;
		if(__obj != null)
		{
			// The facet proxy names a different target, so the server is always asked; a missing
			// facet yields null instead of an exception.
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try
			{
				if(__bb.ice_isA(ice_staticId()))
				{
					HouseStatusProgramsWithDataPrxHelper __h = new HouseStatusProgramsWithDataPrxHelper();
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
	public static HouseStatusProgramsWithDataPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
	{
		HouseStatusProgramsWithDataPrx __d = null;
		if(__obj != null)
		{
			// Always remote like the facet form above; __ctx is sent with the ice_isA request.
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try
			{
				if(__bb.ice_isA(ice_staticId(), __ctx))
				{
					HouseStatusProgramsWithDataPrxHelper __h = new HouseStatusProgramsWithDataPrxHelper();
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
	public static HouseStatusProgramsWithDataPrx uncheckedCast(Ice.ObjectPrx __obj)
	{
		HouseStatusProgramsWithDataPrx __d = null;
		if(__obj != null)
		{
			try
			{
				// No type check at all; any non-null proxy is wrapped if the cast fails.
				__d = (HouseStatusProgramsWithDataPrx)__obj;
			}
			catch(ClassCastException ex)
			{
				HouseStatusProgramsWithDataPrxHelper __h = new HouseStatusProgramsWithDataPrxHelper();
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
	public static HouseStatusProgramsWithDataPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
	{
		HouseStatusProgramsWithDataPrx __d = null;
		if(__obj != null)
		{
			// Always builds a new helper around the facet proxy, even if __obj already has this
			// type.
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			HouseStatusProgramsWithDataPrxHelper __h = new HouseStatusProgramsWithDataPrxHelper();
			__h.__copyFrom(__bb);
			__d = __h;
		}
		return __d;
	}

	/**
	 * Index 1, because sorting puts the HouseStatusPrograms id at index 0.
	 */
	public static String ice_staticId()
	{
		return __ids[1];
	}

	protected Ice._ObjectDelM __createDelegateM()
	{
		return new _HouseStatusProgramsWithDataDelM();
	}

	protected Ice._ObjectDelD __createDelegateD()
	{
		return new _HouseStatusProgramsWithDataDelD();
	}

}
