/*
 * Client-side implementation of SessionServantCallbackPrx over the Ice proxy base class. Blocking
 * calls fetch a delegate from the base class and invoke the operation on it, retrying through the
 * base class exception handlers. Asynchronous calls build an OutgoingAsync with no arguments, send
 * it, and return it for the end_ methods. Static checkedCast and uncheckedCast turn a general
 * proxy into this type, and __read and __write carry such proxies through a BasicStream. __ids and
 * the delegate factories tell the base class which interface and delegates this proxy uses.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

import Ice._ObjectDelD;
import Ice._ObjectDelM;

/**
 * Session servant callback interface
 * 
 */
final public class SessionServantCallbackPrxHelper extends Ice.ObjectPrxHelperBase implements
		SessionServantCallbackPrx
{
	/**
	 * Passing false marks the context as not given, so the null here is not replaced by the empty
	 * context.
	 */
	@SuppressWarnings("unchecked")
	public void ServerClosing()
	{
		ServerClosing(null, false);
	}

	/**
	 * Passing true marks the context as supplied by the caller, even if it is null.
	 */
	@SuppressWarnings("unchecked")
	public void ServerClosing(java.util.Map<String, String> __ctx)
	{
		ServerClosing(__ctx, true);
	}

	/**
	 * Loops until the delegate call returns. A failure wrapped in LocalExceptionWrapper goes to
	 * __handleExceptionWrapper without touching the count. Any other LocalException goes to
	 * __handleException, which returns the updated attempt count. The loop has no break, so it
	 * ends only by returning or by an exception escaping a handler.
	 */
	@SuppressWarnings("unchecked")
	private void ServerClosing(java.util.Map<String, String> __ctx,
			boolean __explicitCtx)
	{
		// A caller who explicitly passes null gets the shared empty context. This keeps an
		// explicit null apart from the implicit case, which stays null.
		if (__explicitCtx && __ctx == null)
		{
			__ctx = _emptyContext;
		}
		// Attempt count carried across iterations, and only __handleException changes it.
		int __cnt = 0;
		while (true)
		{
			Ice._ObjectDel __delBase = null;
			try
			{
				// A fresh delegate is fetched on every attempt, so a retry can go through a
				// different delegate than the failed one.
				__delBase = __getDelegate(false);
				_SessionServantCallbackDel __del = (_SessionServantCallbackDel) __delBase;
				__del.ServerClosing(__ctx);
				return;
			}
			catch (IceInternal.LocalExceptionWrapper __ex)
			{
				__handleExceptionWrapper(__delBase, __ex);
			}
			catch (Ice.LocalException __ex)
			{
				__cnt = __handleException(__delBase, __ex, null, __cnt);
			}
		}
	}

	/**
	 * Like ServerClosing, passes false so the missing context is treated as not given.
	 */
	@SuppressWarnings("unchecked")
	public void SessionExpired()
	{
		SessionExpired(null, false);
	}

	@SuppressWarnings("unchecked")
	public void SessionExpired(java.util.Map<String, String> __ctx)
	{
		SessionExpired(__ctx, true);
	}

	/**
	 * Same retry loop as the private ServerClosing, but invokes SessionExpired on the delegate.
	 */
	@SuppressWarnings("unchecked")
	private void SessionExpired(java.util.Map<String, String> __ctx,
			boolean __explicitCtx)
	{
		if (__explicitCtx && __ctx == null)
		{
			__ctx = _emptyContext;
		}
		int __cnt = 0;
		while (true)
		{
			Ice._ObjectDel __delBase = null;
			try
			{
				__delBase = __getDelegate(false);
				_SessionServantCallbackDel __del = (_SessionServantCallbackDel) __delBase;
				__del.SessionExpired(__ctx);
				return;
			}
			catch (IceInternal.LocalExceptionWrapper __ex)
			{
				__handleExceptionWrapper(__delBase, __ex);
			}
			catch (Ice.LocalException __ex)
			{
				__cnt = __handleException(__delBase, __ex, null, __cnt);
			}
		}
	}

	/**
	 * A null proxy on the stream yields null. Otherwise a new helper copies the read proxy, so the
	 * result has this interface type without a remote check.
	 */
	public static SessionServantCallbackPrx __read(IceInternal.BasicStream __is)
	{
		Ice.ObjectPrx proxy = __is.readProxy();
		if (proxy != null)
		{
			SessionServantCallbackPrxHelper result = new SessionServantCallbackPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}

	/**
	 * Writes v as a plain proxy, so it pairs with __read on the receiving side.
	 */
	public static void __write(IceInternal.BasicStream __os,
			SessionServantCallbackPrx v)
	{
		__os.writeProxy(v);
	}

	/**
	 * Every public begin_ServerClosing overload funnels into the private one. Only those taking a
	 * context pass true for the explicit-context flag.
	 */
	public Ice.AsyncResult begin_ServerClosing()
	{
		return begin_ServerClosing(null, false, null);
	}

	public Ice.AsyncResult begin_ServerClosing(
			Callback_SessionServantCallback_ServerClosing __cb)
	{
		return begin_ServerClosing(null, false, __cb);
	}

	public Ice.AsyncResult begin_ServerClosing(
			java.util.Map<String, String> __ctx)
	{
		return begin_ServerClosing(__ctx, true, null);
	}

	public Ice.AsyncResult begin_ServerClosing(Ice.Callback __cb)
	{
		return begin_ServerClosing(null, false, __cb);
	}

	public Ice.AsyncResult begin_ServerClosing(
			java.util.Map<String, String> __ctx, Ice.Callback __cb)
	{
		return begin_ServerClosing(__ctx, true, __cb);
	}

	public Ice.AsyncResult begin_ServerClosing(
			java.util.Map<String, String> __ctx,
			Callback_SessionServantCallback_ServerClosing __cb)
	{
		return begin_ServerClosing(__ctx, true, __cb);
	}

	/**
	 * Local failures while preparing or sending are not thrown here. __exceptionAsync records them
	 * on __result, so the caller always gets an AsyncResult and sees the error only through it.
	 */
	private Ice.AsyncResult begin_ServerClosing(
			java.util.Map<String, String> __ctx, boolean __explicitCtx,
			IceInternal.CallbackBase __cb)
	{
		IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(
				this, __ServerClosing_name, __cb);
		try
		{
			__result.__prepare(__ServerClosing_name, Ice.OperationMode.Normal,
					__ctx, __explicitCtx);
			// The operation has no parameters, so the encapsulation is closed right after
			// __prepare opens it, with nothing written in between.
			__result.__os().endWriteEncaps();
			__result.__send(true);
		}
		catch (Ice.LocalException __ex)
		{
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * Passes the operation name along with the result so __end is told which operation this result
	 * belongs to.
	 */
	public void end_ServerClosing(Ice.AsyncResult __iresult)
	{
		__end(__iresult, __ServerClosing_name);
	}

	public Ice.AsyncResult begin_SessionExpired()
	{
		return begin_SessionExpired(null, false, null);
	}

	public Ice.AsyncResult begin_SessionExpired(
			Callback_SessionServantCallback_SessionExpired __cb)
	{
		return begin_SessionExpired(null, false, __cb);
	}

	public Ice.AsyncResult begin_SessionExpired(
			java.util.Map<String, String> __ctx)
	{
		return begin_SessionExpired(__ctx, true, null);
	}

	public Ice.AsyncResult begin_SessionExpired(Ice.Callback __cb)
	{
		return begin_SessionExpired(null, false, __cb);
	}

	public Ice.AsyncResult begin_SessionExpired(
			java.util.Map<String, String> __ctx, Ice.Callback __cb)
	{
		return begin_SessionExpired(__ctx, true, __cb);
	}

	public Ice.AsyncResult begin_SessionExpired(
			java.util.Map<String, String> __ctx,
			Callback_SessionServantCallback_SessionExpired __cb)
	{
		return begin_SessionExpired(__ctx, true, __cb);
	}

	/**
	 * Same flow as the private begin_ServerClosing, only under the SessionExpired operation name.
	 */
	private Ice.AsyncResult begin_SessionExpired(
			java.util.Map<String, String> __ctx, boolean __explicitCtx,
			IceInternal.CallbackBase __cb)
	{
		IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(
				this, __SessionExpired_name, __cb);
		try
		{
			__result.__prepare(__SessionExpired_name, Ice.OperationMode.Normal,
					__ctx, __explicitCtx);
			__result.__os().endWriteEncaps();
			__result.__send(true);
		}
		catch (Ice.LocalException __ex)
		{
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	public void end_SessionExpired(Ice.AsyncResult __iresult)
	{
		__end(__iresult, __SessionExpired_name);
	}

	/**
	 * A proxy that already implements this interface is returned as is, with no remote call.
	 * Otherwise ice_isA asks the target whether it supports ice_staticId(). A yes yields a new
	 * helper copying __obj; a no yields null, and a null __obj also yields null.
	 */
	public static SessionServantCallbackPrx checkedCast(Ice.ObjectPrx __obj)
	{
		SessionServantCallbackPrx __d = null;
		if (__obj != null)
		{
			try
			{
				__d = (SessionServantCallbackPrx) __obj;
			}
			catch (ClassCastException ex)
			{
				if (__obj.ice_isA(ice_staticId()))
				{
					SessionServantCallbackPrxHelper __h = new SessionServantCallbackPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	/**
	 * Always asks the facet proxy with ice_isA, even when __obj already has this type. A
	 * FacetNotExistException is swallowed, so a missing facet gives null just like an unsupported
	 * type.
	 */
	public static SessionServantCallbackPrx checkedCast(Ice.ObjectPrx __obj,
			String __facet)
	{
		SessionServantCallbackPrx __d = null;
		if (__obj != null)
		{
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try
			{
				if (__bb.ice_isA(ice_staticId()))
				{
					SessionServantCallbackPrxHelper __h = new SessionServantCallbackPrxHelper();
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

	/**
	 * Same as the one-argument checkedCast, but the remote ice_isA check carries the caller's
	 * context.
	 */
	public static SessionServantCallbackPrx checkedCast(Ice.ObjectPrx __obj,
			java.util.Map<String, String> __ctx)
	{
		SessionServantCallbackPrx __d = null;
		if (__obj != null)
		{
			try
			{
				__d = (SessionServantCallbackPrx) __obj;
			}
			catch (ClassCastException ex)
			{
				if (__obj.ice_isA(ice_staticId(), __ctx))
				{
					SessionServantCallbackPrxHelper __h = new SessionServantCallbackPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	/**
	 * Facet variant whose ice_isA check carries the caller's context. A missing facet still gives
	 * null.
	 */
	public static SessionServantCallbackPrx checkedCast(Ice.ObjectPrx __obj,
			String __facet, java.util.Map<String, String> __ctx)
	{
		SessionServantCallbackPrx __d = null;
		if (__obj != null)
		{
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try
			{
				if (__bb.ice_isA(ice_staticId(), __ctx))
				{
					SessionServantCallbackPrxHelper __h = new SessionServantCallbackPrxHelper();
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

	/**
	 * Makes no remote check, so a proxy of the wrong type is wrapped anyway and fails only when an
	 * operation is called.
	 */
	public static SessionServantCallbackPrx uncheckedCast(Ice.ObjectPrx __obj)
	{
		SessionServantCallbackPrx __d = null;
		if (__obj != null)
		{
			try
			{
				__d = (SessionServantCallbackPrx) __obj;
			}
			catch (ClassCastException ex)
			{
				SessionServantCallbackPrxHelper __h = new SessionServantCallbackPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}

	/**
	 * Always wraps a new helper around the facet proxy, without checking that the facet exists or
	 * has this type.
	 */
	public static SessionServantCallbackPrx uncheckedCast(Ice.ObjectPrx __obj,
			String __facet)
	{
		SessionServantCallbackPrx __d = null;
		if (__obj != null)
		{
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			SessionServantCallbackPrxHelper __h = new SessionServantCallbackPrxHelper();
			__h.__copyFrom(__bb);
			__d = __h;
		}
		return __d;
	}

	/**
	 * The first entry is the id that ice_staticId returns and that checkedCast sends to ice_isA.
	 * The second is the base Ice object id.
	 */
	public static final String[] __ids = { "::Welvera::Open::Common::CommunicationLayer::Contracts::SessionServantCallback",
			"::Ice::Object" };

	public static String ice_staticId()
	{
		return __ids[0];
	}

	/**
	 * Factories for the delegates that the base class hands to __getDelegate. The blocking calls
	 * cast those delegates to _SessionServantCallbackDel, so both factories must produce that
	 * type.
	 */
	protected _ObjectDelM __createDelegateM()
	{
		return new _SessionServantCallbackDelM();
	}

	protected _ObjectDelD __createDelegateD()
	{
		return new _SessionServantCallbackDelD();
	}

	/**
	 * Operation names used in __prepare and __end. A server resolves requests by these exact
	 * strings, so they must match its operation names.
	 */
	private static final String __ServerClosing_name = "ServerClosing";

	private static final String __SessionExpired_name = "SessionExpired";
}
