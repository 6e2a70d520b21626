/*
 * Client proxy for the data-access service: it turns GetHouseConfiguration and
 * GetHouseConfigurationVersions calls into remote requests and reads back their results. Public
 * overloads funnel into one private method per operation and call style, passing a flag that
 * records whether the caller supplied a context. Blocking calls go through a delegate from the
 * base class inside a retry loop. begin_ methods marshal the request into an OutgoingAsync, and
 * end_ methods wait on it and unmarshal the reply. Static casts and stream helpers convert generic
 * proxies and move proxies through streams.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DataAccessServantPrxHelper extends Ice.ObjectPrxHelperBase implements DataAccessServantPrx
{
	/**
	 * Index 0 is the static type id used by every cast that asks the server for its type.
	 */
	public static final String[] __ids =
	{
		"::Welvera::Open::Common::CommunicationLayer::ContractsV2::DataAccessServant",
		"::Ice::Object"
	};

	/**
	 * Null in the stream maps to a null proxy; otherwise the proxy that was read has its state
	 * copied into a new helper.
	 */
	public static DataAccessServantPrx __read(IceInternal.BasicStream __is)
	{
		Ice.ObjectPrx proxy = __is.readProxy();
		if(proxy != null)
		{
			DataAccessServantPrxHelper result = new DataAccessServantPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}

	public static void __write(IceInternal.BasicStream __os, DataAccessServantPrx v)
	{
		__os.writeProxy(v);
	}

	/**
	 * Returns the argument itself when it already implements DataAccessServantPrx, skipping the
	 * remote ice_isA round trip; a target of another type gives null.
	 */
	public static DataAccessServantPrx checkedCast(Ice.ObjectPrx __obj)
	{
		DataAccessServantPrx __d = null;
		if(__obj != null)
		{
			try
			{
				__d = (DataAccessServantPrx)__obj;
			}
			catch(ClassCastException ex)
			{
				if(__obj.ice_isA(ice_staticId()))
				{
					DataAccessServantPrxHelper __h = new DataAccessServantPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	/**
	 * Switches to the named facet and queries it remotely; FacetNotExistException is swallowed, so
	 * a missing facet simply yields null.
	 */
	public static DataAccessServantPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
	{
		DataAccessServantPrx __d = null;
		if(__obj != null)
		{
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try
			{
				if(__bb.ice_isA(ice_staticId()))
				{
					DataAccessServantPrxHelper __h = new DataAccessServantPrxHelper();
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
	 * Same as the single-argument form, but the context map travels with the remote ice_isA query.
	 */
	public static DataAccessServantPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
	{
		DataAccessServantPrx __d = null;
		if(__obj != null)
		{
			try
			{
				__d = (DataAccessServantPrx)__obj;
			}
			catch(ClassCastException ex)
			{
				if(__obj.ice_isA(ice_staticId(), __ctx))
				{
					DataAccessServantPrxHelper __h = new DataAccessServantPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	public static DataAccessServantPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
	{
		DataAccessServantPrx __d = null;
		if(__obj != null)
		{
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try
			{
				if(__bb.ice_isA(ice_staticId(), __ctx))
				{
					DataAccessServantPrxHelper __h = new DataAccessServantPrxHelper();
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
		return __ids[0];
	}

	/**
	 * No remote check is made, so a wrong target is not caught here.
	 */
	public static DataAccessServantPrx uncheckedCast(Ice.ObjectPrx __obj)
	{
		DataAccessServantPrx __d = null;
		if(__obj != null)
		{
			try
			{
				__d = (DataAccessServantPrx)__obj;
			}
			catch(ClassCastException ex)
			{
				DataAccessServantPrxHelper __h = new DataAccessServantPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}

	/**
	 * Builds a new helper for the facet proxy even when the source already has the right type.
	 */
	public static DataAccessServantPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
	{
		DataAccessServantPrx __d = null;
		if(__obj != null)
		{
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			DataAccessServantPrxHelper __h = new DataAccessServantPrxHelper();
			__h.__copyFrom(__bb);
			__d = __h;
		}
		return __d;
	}

	public HouseConfigurationResult
	GetHouseConfiguration(GetHouseConfigurationRequest request)
	{
		return GetHouseConfiguration(request, null, false);
	}

	public HouseConfigurationResult
	GetHouseConfiguration(GetHouseConfigurationRequest request, java.util.Map<String, String> __ctx)
	{
		return GetHouseConfiguration(request, __ctx, true);
	}

	/**
	 * An explicit null context is replaced by the empty context, so null reaches the delegate only
	 * from the overloads that take no context.
	 */
	private HouseConfigurationResult
	GetHouseConfiguration(GetHouseConfigurationRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx)
	{
		if(__explicitCtx && __ctx == null)
		{
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		// The loop ends only by returning the reply or by a handler throwing; __handleException
		// takes and returns the attempt count, so the count carries across attempts.
		while(true)
		{
			Ice._ObjectDel __delBase = null;
			try
			{
				// Rejects the call before any delegate is fetched if the proxy is not two-way,
				// because this operation needs a reply.
				__checkTwowayOnly(__GetHouseConfiguration_name);
				__delBase = __getDelegate(false);
				_DataAccessServantDel __del = (_DataAccessServantDel)__delBase;
				return __del.GetHouseConfiguration(request, __ctx);
			}
			catch(IceInternal.LocalExceptionWrapper __ex)
			{
				// Wrapped local exceptions take a separate path that leaves the attempt count
				// unchanged.
				__handleExceptionWrapper(__delBase, __ex);
			}
			catch(Ice.LocalException __ex)
			{
				__cnt = __handleException(__delBase, __ex, null, __cnt);
			}
		}
	}

	/**
	 * Operation name shared by the two-way check, the async request and the end_ validation.
	 */
	private static final String __GetHouseConfiguration_name = "GetHouseConfiguration";

	public HouseConfigurationVersionsResult
	GetHouseConfigurationVersions()
	{
		return GetHouseConfigurationVersions(null, false);
	}

	public HouseConfigurationVersionsResult
	GetHouseConfigurationVersions(java.util.Map<String, String> __ctx)
	{
		return GetHouseConfigurationVersions(__ctx, true);
	}

	/**
	 * Follows the same loop as GetHouseConfiguration, but with no request argument.
	 */
	private HouseConfigurationVersionsResult
	GetHouseConfigurationVersions(java.util.Map<String, String> __ctx, boolean __explicitCtx)
	{
		if(__explicitCtx && __ctx == null)
		{
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while(true)
		{
			Ice._ObjectDel __delBase = null;
			try
			{
				__checkTwowayOnly(__GetHouseConfigurationVersions_name);
				__delBase = __getDelegate(false);
				_DataAccessServantDel __del = (_DataAccessServantDel)__delBase;
				return __del.GetHouseConfigurationVersions(__ctx);
			}
			catch(IceInternal.LocalExceptionWrapper __ex)
			{
				__handleExceptionWrapper(__delBase, __ex);
			}
			catch(Ice.LocalException __ex)
			{
				__cnt = __handleException(__delBase, __ex, null, __cnt);
			}
		}
	}

	private static final String __GetHouseConfigurationVersions_name = "GetHouseConfigurationVersions";

	/**
	 * Supplies the direct delegate for collocated calls and the marshaling delegate for remote
	 * calls, as obtained through __getDelegate.
	 */
	protected Ice._ObjectDelD __createDelegateD()
	{
		return new _DataAccessServantDelD();
	}

	protected Ice._ObjectDelM __createDelegateM()
	{
		return new _DataAccessServantDelM();
	}

	public Ice.AsyncResult begin_GetHouseConfiguration(GetHouseConfigurationRequest request)
	{
		return begin_GetHouseConfiguration(request, null, false, null);
	}

	public Ice.AsyncResult begin_GetHouseConfiguration(GetHouseConfigurationRequest request, java.util.Map<String, String> __ctx)
	{
		return begin_GetHouseConfiguration(request, __ctx, true, null);
	}

	public Ice.AsyncResult begin_GetHouseConfiguration(GetHouseConfigurationRequest request, Ice.Callback __cb)
	{
		return begin_GetHouseConfiguration(request, null, false, __cb);
	}

	public Ice.AsyncResult begin_GetHouseConfiguration(GetHouseConfigurationRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
	{
		return begin_GetHouseConfiguration(request, __ctx, true, __cb);
	}

	public Ice.AsyncResult begin_GetHouseConfiguration(GetHouseConfigurationRequest request, Callback_DataAccessServant_GetHouseConfiguration __cb)
	{
		return begin_GetHouseConfiguration(request, null, false, __cb);
	}

	public Ice.AsyncResult begin_GetHouseConfiguration(GetHouseConfigurationRequest request, java.util.Map<String, String> __ctx, Callback_DataAccessServant_GetHouseConfiguration __cb)
	{
		return begin_GetHouseConfiguration(request, __ctx, true, __cb);
	}

	/**
	 * Marshal failures are caught and handed to the OutgoingAsync rather than thrown here, so they
	 * reach the caller through end_GetHouseConfiguration or the callback.
	 */
	private Ice.AsyncResult begin_GetHouseConfiguration(GetHouseConfigurationRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
	{
		__checkAsyncTwowayOnly(__GetHouseConfiguration_name);
		IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __GetHouseConfiguration_name, __cb);
		try
		{
			// Starts the outgoing request and opens the encapsulation that endWriteEncaps later
			// closes.
			__result.__prepare(__GetHouseConfiguration_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
			IceInternal.BasicStream __os = __result.__os();
			// The request is written as a class instance, so writePendingObjects must follow to
			// emit the object data before the encapsulation ends.
			__os.writeObject(request);
			__os.writePendingObjects();
			__os.endWriteEncaps();
			__result.__send(true);
		}
		catch(Ice.LocalException __ex)
		{
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * Checks that the result came from this proxy and operation, then blocks in __wait. A false
	 * return means the call failed, and any user exception is rethrown as Ice.UnknownUserException
	 * carrying its name.
	 */
	public HouseConfigurationResult end_GetHouseConfiguration(Ice.AsyncResult __iresult)
	{
		Ice.AsyncResult.__check(__iresult, this, __GetHouseConfiguration_name);
		if(!__iresult.__wait())
		{
			try
			{
				__iresult.__throwUserException();
			}
			catch(Ice.UserException __ex)
			{
				throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
			}
		}
		// The reply is a class instance, so it is read into a holder whose value is set once
		// readPendingObjects resolves the object.
		HouseConfigurationResultHolder __ret = new HouseConfigurationResultHolder();
		IceInternal.BasicStream __is = __iresult.__is();
		__is.startReadEncaps();
		__is.readObject(__ret);
		__is.readPendingObjects();
		__is.endReadEncaps();
		return __ret.value;
	}

	public Ice.AsyncResult begin_GetHouseConfigurationVersions()
	{
		return begin_GetHouseConfigurationVersions(null, false, null);
	}

	public Ice.AsyncResult begin_GetHouseConfigurationVersions(java.util.Map<String, String> __ctx)
	{
		return begin_GetHouseConfigurationVersions(__ctx, true, null);
	}

	public Ice.AsyncResult begin_GetHouseConfigurationVersions(Ice.Callback __cb)
	{
		return begin_GetHouseConfigurationVersions(null, false, __cb);
	}

	public Ice.AsyncResult begin_GetHouseConfigurationVersions(java.util.Map<String, String> __ctx, Ice.Callback __cb)
	{
		return begin_GetHouseConfigurationVersions(__ctx, true, __cb);
	}

	public Ice.AsyncResult begin_GetHouseConfigurationVersions(Callback_DataAccessServant_GetHouseConfigurationVersions __cb)
	{
		return begin_GetHouseConfigurationVersions(null, false, __cb);
	}

	public Ice.AsyncResult begin_GetHouseConfigurationVersions(java.util.Map<String, String> __ctx, Callback_DataAccessServant_GetHouseConfigurationVersions __cb)
	{
		return begin_GetHouseConfigurationVersions(__ctx, true, __cb);
	}

	/**
	 * The versions request has no parameters, so only the encapsulation opened by __prepare is
	 * closed before sending.
	 */
	private Ice.AsyncResult begin_GetHouseConfigurationVersions(java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
	{
		__checkAsyncTwowayOnly(__GetHouseConfigurationVersions_name);
		IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __GetHouseConfigurationVersions_name, __cb);
		try
		{
			__result.__prepare(__GetHouseConfigurationVersions_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
			IceInternal.BasicStream __os = __result.__os();
			__os.endWriteEncaps();
			__result.__send(true);
		}
		catch(Ice.LocalException __ex)
		{
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * Uses the same wait, error and holder sequence as end_GetHouseConfiguration, but yields a
	 * HouseConfigurationVersionsResult.
	 */
	public HouseConfigurationVersionsResult end_GetHouseConfigurationVersions(Ice.AsyncResult __iresult)
	{
		Ice.AsyncResult.__check(__iresult, this, __GetHouseConfigurationVersions_name);
		if(!__iresult.__wait())
		{
			try
			{
				__iresult.__throwUserException();
			}
			catch(Ice.UserException __ex)
			{
				throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
			}
		}
		HouseConfigurationVersionsResultHolder __ret = new HouseConfigurationVersionsResultHolder();
		IceInternal.BasicStream __is = __iresult.__is();
		__is.startReadEncaps();
		__is.readObject(__ret);
		__is.readPendingObjects();
		__is.endReadEncaps();
		return __ret.value;
	}
}
