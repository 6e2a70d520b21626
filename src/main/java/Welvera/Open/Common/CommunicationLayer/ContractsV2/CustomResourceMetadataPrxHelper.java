/*
 * Converts, marshals and unmarshals remote-object references as CustomResourceMetadataPrx proxies.
 * __read and __write move a proxy through an IceInternal.BasicStream. checkedCast confirms the
 * target's type with the server before wrapping it, while uncheckedCast wraps it without asking.
 * Both cast families build a fresh helper and copy the source proxy's state into it.
 * __createDelegateD and __createDelegateM supply the objects the base class uses to dispatch
 * calls.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CustomResourceMetadataPrxHelper extends Ice.ObjectPrxHelperBase implements CustomResourceMetadataPrx
{
	/**
	 * ice_staticId reads index 1 of this array, so inserting or reordering entries changes the id
	 * the casts test against.
	 */
	public static final String[] __ids =
	{
		"::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceMetadata",
		"::Welvera::Open::Common::CommunicationLayer::ContractsV2::CustomResourceMetadata",
		"::Ice::Object"
	};

	/**
	 * A null proxy in the stream comes back as null rather than as an empty helper.
	 */
	public static CustomResourceMetadataPrx __read(IceInternal.BasicStream __is)
	{
		Ice.ObjectPrx proxy = __is.readProxy();
		if(proxy != null)
		{
			CustomResourceMetadataPrxHelper result = new CustomResourceMetadataPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}

	public static void __write(IceInternal.BasicStream __os, CustomResourceMetadataPrx v)
	{
		__os.writeProxy(v);
	}

	/**
	 * If the object already implements CustomResourceMetadataPrx it is returned as is, with no
	 * remote call; otherwise ice_isA asks the target, and a negative answer gives null.
	 */
	public static CustomResourceMetadataPrx checkedCast(Ice.ObjectPrx __obj)
	{
		CustomResourceMetadataPrx __d = null;
		if(__obj != null)
		{
			try
			{
				__d = (CustomResourceMetadataPrx)__obj;
			}
			catch(ClassCastException ex)
			{
				if(__obj.ice_isA(ice_staticId()))
				{
					CustomResourceMetadataPrxHelper __h = new CustomResourceMetadataPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	/**
	 * The facet form never takes the local shortcut: it checks the facet proxy remotely, and a
	 * missing facet yields null instead of an exception.
	 */
	public static CustomResourceMetadataPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
	{
		CustomResourceMetadataPrx __d = null;
		if(__obj != null)
		{
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try
			{
				if(__bb.ice_isA(ice_staticId()))
				{
					CustomResourceMetadataPrxHelper __h = new CustomResourceMetadataPrxHelper();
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

	public static CustomResourceMetadataPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
	{
		CustomResourceMetadataPrx __d = null;
		if(__obj != null)
		{
			try
			{
				__d = (CustomResourceMetadataPrx)__obj;
			}
			catch(ClassCastException ex)
			{
				if(__obj.ice_isA(ice_staticId(), __ctx))
				{
					CustomResourceMetadataPrxHelper __h = new CustomResourceMetadataPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	public static CustomResourceMetadataPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
	{
		CustomResourceMetadataPrx __d = null;
		if(__obj != null)
		{
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try
			{
				if(__bb.ice_isA(ice_staticId(), __ctx))
				{
					CustomResourceMetadataPrxHelper __h = new CustomResourceMetadataPrxHelper();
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

	public static String ice_staticId()
	{
		return __ids[1];
	}

	/**
	 * Wraps without any type check, so a mismatched target is not detected here.
	 */
	public static CustomResourceMetadataPrx uncheckedCast(Ice.ObjectPrx __obj)
	{
		CustomResourceMetadataPrx __d = null;
		if(__obj != null)
		{
			try
			{
				__d = (CustomResourceMetadataPrx)__obj;
			}
			catch(ClassCastException ex)
			{
				CustomResourceMetadataPrxHelper __h = new CustomResourceMetadataPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}

	public static CustomResourceMetadataPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
	{
		CustomResourceMetadataPrx __d = null;
		if(__obj != null)
		{
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			CustomResourceMetadataPrxHelper __h = new CustomResourceMetadataPrxHelper();
			__h.__copyFrom(__bb);
			__d = __h;
		}
		return __d;
	}

	/**
	 * The D delegate serves collocated calls and the M delegate marshals calls to a remote server;
	 * the base class picks between them.
	 */
	protected Ice._ObjectDelD __createDelegateD()
	{
		return new _CustomResourceMetadataDelD();
	}

	protected Ice._ObjectDelM __createDelegateM()
	{
		return new _CustomResourceMetadataDelM();
	}
}
