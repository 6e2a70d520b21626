/*
 * Client-side proxy for a remote time-program service with six operations, built on the Ice
 * runtime. Each operation has a blocking form that loops through a delegate until it gets a result
 * or the runtime rethrows, and a begin_/end_ pair where begin_ marshals the request into an
 * OutgoingAsync and end_ waits and unmarshals the reply. Public overloads only choose whether the
 * context is explicit and which callback to use, then forward to private cores. Static checkedCast
 * and uncheckedCast turn a generic ObjectPrx into this type, and __read and __write carry the
 * proxy through a stream.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.FacetNotExistException;
import Ice.LocalException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.UnknownUserException;
import Ice.UserException;
import Ice._ObjectDel;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.LocalExceptionWrapper;
import IceInternal.OutgoingAsync;

import java.util.Map;

/**
 * The only state is what ObjectPrxHelperBase holds, copied in by __copyFrom or read from a stream,
 * so one instance can serve many calls.
 */
public final class TimeProgramServantPrxHelper extends ObjectPrxHelperBase implements
		TimeProgramServantPrx {
	/**
	 * Operation name strings are shared by the blocking core, the begin_ core and end_ for each
	 * operation, so the twoway check, the request and the result check all agree on one name.
	 */
	private static final String __GetCalendarDefinition_name = "GetCalendarDefinition";

	/**
	 * Blocking core for GetCalendarDefinition; the public overloads differ only in what they pass
	 * for __ctx and __explicitCtx.
	 */
	private GetCalendarDefinitionResult GetCalendarDefinition(Map<String, String> __ctx,
			boolean __explicitCtx) {
		// An explicit null context becomes the empty context, while an implicit one stays null.
		// For example, GetCalendarDefinition() passes (null, false) and null goes on, but
		// GetCalendarDefinition(null) passes (null, true) and _emptyContext goes on.
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}

		// Retry count kept across passes of the loop; each LocalException hands it to the base
		// class, which returns an updated count to try again or throws to end the call.
		int __cnt = 0;
		// The loop has no exit of its own: it ends only by returning a result or by an exception
		// escaping from a handler.
		while (true) {
			_ObjectDel __del = null;
			try {
				// Runs on every pass because a call that needs a reply cannot be made through a
				// oneway or datagram proxy; Ice throws in that case.
				__checkTwowayOnly(__GetCalendarDefinition_name);
				// The delegate is either the collocated or the marshaling kind, made by
				// __createDelegateD or __createDelegateM below; the cast on the next line relies
				// on both being _TimeProgramServantDel.
				__del = __getDelegate(false);
				_TimeProgramServantDel __delBase = (_TimeProgramServantDel) __del;
				return __delBase.GetCalendarDefinition(__ctx);
			} catch (LocalExceptionWrapper __ex) {
				// The wrapped exception is handled without touching __cnt, so this path never
				// raises the retry count.
				__handleExceptionWrapper(__del, __ex);
			} catch (LocalException __ex) {
				// __del may still be null here if the exception came from __checkTwowayOnly or
				// __getDelegate; the handler receives it as is.
				__cnt = __handleException(__del, __ex, null, __cnt);
			}
		}
	}

	private static final String __GetTimeProgramItems_name = "GetTimeProgramItems";

	/**
	 * Same retry loop as GetCalendarDefinition, with the request object passed through to the
	 * delegate.
	 */
	private GetTimeProgramItemsResult GetTimeProgramItems(GetTimeProgramItemsRequest __req,
			Map<String, String> __ctx, boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}

		int __cnt = 0;
		while (true) {
			_ObjectDel __del = null;
			try {
				__checkTwowayOnly(__GetTimeProgramItems_name);
				__del = __getDelegate(false);
				_TimeProgramServantDel __delBase = (_TimeProgramServantDel) __del;
				return __delBase.GetTimeProgramItems(__req, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__del, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__del, __ex, null, __cnt);
			}
		}
	}

	private static final String __SendAction_name = "SendAction";

	/**
	 * Same retry loop and context rule as the cores above, for SendAction.
	 */
	private SendActionResult SendAction(SendTimeProgramAction __req, Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}

		int __cnt = 0;
		while (true) {
			_ObjectDel __del = null;
			try {
				__checkTwowayOnly(__SendAction_name);
				__del = __getDelegate(false);
				_TimeProgramServantDel __delBase = (_TimeProgramServantDel) __del;
				return __delBase.SendAction(__req, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__del, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__del, __ex, null, __cnt);
			}
		}
	}

	private static final String __SendActions_name = "SendActions";

	/**
	 * Same retry loop and context rule as the cores above, for SendActions.
	 */
	private SendActionsResult SendActions(SendTimeProgramActions __req, Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}

		int __cnt = 0;
		while (true) {
			_ObjectDel __del = null;
			try {
				__checkTwowayOnly(__SendActions_name);
				__del = __getDelegate(false);
				_TimeProgramServantDel __delBase = (_TimeProgramServantDel) __del;
				return __delBase.SendActions(__req, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__del, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__del, __ex, null, __cnt);
			}
		}
	}

	private static final String __UpdateTimeProgramItem_name = "UpdateTimeProgramItem";

	/**
	 * Same retry loop and context rule as the cores above, for UpdateTimeProgramItem.
	 */
	private UpdateTimeProgramItemResult UpdateTimeProgramItem(UpdateTimeProgramItemRequest __req,
			Map<String, String> __ctx, boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}

		int __cnt = 0;
		while (true) {
			_ObjectDel __del = null;
			try {
				__checkTwowayOnly(__UpdateTimeProgramItem_name);
				__del = __getDelegate(false);
				_TimeProgramServantDel __delBase = (_TimeProgramServantDel) __del;
				return __delBase.UpdateTimeProgramItem(__req, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__del, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__del, __ex, null, __cnt);
			}
		}
	}

	private static final String __UpdateTimeProgramItems_name = "UpdateTimeProgramItems";

	/**
	 * Same retry loop and context rule as the cores above, for UpdateTimeProgramItems.
	 */
	private UpdateTimeProgramItemsResult UpdateTimeProgramItems(
			UpdateTimeProgramItemsRequest __req, Map<String, String> __ctx, boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}

		int __cnt = 0;
		while (true) {
			_ObjectDel __del = null;
			try {
				__checkTwowayOnly(__UpdateTimeProgramItems_name);
				__del = __getDelegate(false);
				_TimeProgramServantDel __delBase = (_TimeProgramServantDel) __del;
				return __delBase.UpdateTimeProgramItems(__req, __ctx);
			} catch (LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__del, __ex);
			} catch (LocalException __ex) {
				__cnt = __handleException(__del, __ex, null, __cnt);
			}
		}
	}

	/**
	 * Reads a proxy from a stream and wraps it in this helper without asking the server for its
	 * type.
	 */
	public static TimeProgramServantPrx __read(BasicStream __is) {
		ObjectPrx proxy = __is.readProxy();
		// A null proxy on the stream gives null, not an empty helper.
		if (proxy != null) {
			TimeProgramServantPrxHelper result = new TimeProgramServantPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}

	/**
	 * Writes the proxy as is; the static type only limits what callers can pass.
	 */
	public static void __write(BasicStream __os, TimeProgramServantPrx v) {
		__os.writeProxy(v);
	}

	/**
	 * Asynchronous core for GetCalendarDefinition. Failures while marshaling or sending do not
	 * throw here; they are stored in the returned result and rethrown by
	 * end_GetCalendarDefinition.
	 */
	private AsyncResult begin_GetCalendarDefinition(Map<String, String> __ctx,
			boolean __explicitCtx, CallbackBase __cb) {
		// This check sits outside the try, so a proxy that cannot get a reply throws at once from
		// begin_ instead of through the result.
		__checkAsyncTwowayOnly(__GetCalendarDefinition_name);
		// The callback may be null, as the overloads without one pass; the result is then only
		// read through end_.
		OutgoingAsync __result = new OutgoingAsync(this, __GetCalendarDefinition_name, __cb);
		try {
			// Writes the request header with the context and opens the parameter encapsulation
			// that endWriteEncaps closes.
			__result.__prepare(__GetCalendarDefinition_name, OperationMode.Normal, __ctx,
					__explicitCtx);
			BasicStream __os = __result.__os();
			// This operation takes no parameters, so the encapsulation is closed empty.
			__os.endWriteEncaps();
			// Sends the request now; the true argument is part of the runtime's send contract.
			__result.__send(true);
		} catch (LocalException __ex) {
			// Records the failure on the result so the callback or end_ sees it, keeping begin_
			// from throwing for local errors.
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * Asynchronous core for GetTimeProgramItems; same steps as begin_GetCalendarDefinition plus
	 * marshaling the request object.
	 */
	private AsyncResult begin_GetTimeProgramItems(GetTimeProgramItemsRequest __req,
			Map<String, String> __ctx, boolean __explicitCtx, CallbackBase __cb) {
		__checkAsyncTwowayOnly(__GetTimeProgramItems_name);
		OutgoingAsync __result = new OutgoingAsync(this, __GetTimeProgramItems_name, __cb);
		try {
			__result.__prepare(__GetTimeProgramItems_name, OperationMode.Normal, __ctx,
					__explicitCtx);
			BasicStream __os = __result.__os();
			// The request is written as a class instance.
			__os.writeObject(__req);
			// Class instances written into the encapsulation are only emitted when pending objects
			// are flushed, so this must come before endWriteEncaps or the request goes out without
			// its data.
			__os.writePendingObjects();
			__os.endWriteEncaps();
			__result.__send(true);
		} catch (LocalException __ex) {
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * Same marshaling as begin_GetTimeProgramItems, for SendAction.
	 */
	private AsyncResult begin_SendAction(SendTimeProgramAction __req, Map<String, String> __ctx,
			boolean __explicitCtx, CallbackBase __cb) {
		__checkAsyncTwowayOnly(__SendAction_name);
		OutgoingAsync __result = new OutgoingAsync(this, __SendAction_name, __cb);
		try {
			__result.__prepare(__SendAction_name, OperationMode.Normal, __ctx, __explicitCtx);
			BasicStream __os = __result.__os();
			__os.writeObject(__req);
			__os.writePendingObjects();
			__os.endWriteEncaps();
			__result.__send(true);
		} catch (LocalException __ex) {
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * Same marshaling as begin_GetTimeProgramItems, for SendActions.
	 */
	private AsyncResult begin_SendActions(SendTimeProgramActions __req, Map<String, String> __ctx,
			boolean __explicitCtx, CallbackBase __cb) {
		__checkAsyncTwowayOnly(__SendActions_name);
		OutgoingAsync __result = new OutgoingAsync(this, __SendActions_name, __cb);
		try {
			__result.__prepare(__SendActions_name, OperationMode.Normal, __ctx, __explicitCtx);
			BasicStream __os = __result.__os();
			__os.writeObject(__req);
			__os.writePendingObjects();
			__os.endWriteEncaps();
			__result.__send(true);
		} catch (LocalException __ex) {
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * Same marshaling as begin_GetTimeProgramItems, for UpdateTimeProgramItem.
	 */
	private AsyncResult begin_UpdateTimeProgramItem(UpdateTimeProgramItemRequest __req,
			Map<String, String> __ctx, boolean __explicitCtx, CallbackBase __cb) {
		__checkAsyncTwowayOnly(__UpdateTimeProgramItem_name);
		OutgoingAsync __result = new OutgoingAsync(this, __UpdateTimeProgramItem_name, __cb);
		try {
			__result.__prepare(__UpdateTimeProgramItem_name, OperationMode.Normal, __ctx,
					__explicitCtx);
			BasicStream __os = __result.__os();
			__os.writeObject(__req);
			__os.writePendingObjects();
			__os.endWriteEncaps();
			__result.__send(true);
		} catch (LocalException __ex) {
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * Same marshaling as begin_GetTimeProgramItems, for UpdateTimeProgramItems.
	 */
	private AsyncResult begin_UpdateTimeProgramItems(UpdateTimeProgramItemsRequest __req,
			Map<String, String> __ctx, boolean __explicitCtx, CallbackBase __cb) {
		__checkAsyncTwowayOnly(__UpdateTimeProgramItems_name);
		OutgoingAsync __result = new OutgoingAsync(this, __UpdateTimeProgramItems_name, __cb);
		try {
			__result.__prepare(__UpdateTimeProgramItems_name, OperationMode.Normal, __ctx,
					__explicitCtx);
			BasicStream __os = __result.__os();
			__os.writeObject(__req);
			__os.writePendingObjects();
			__os.endWriteEncaps();
			__result.__send(true);
		} catch (LocalException __ex) {
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * Returns a typed proxy, or null if __obj is null or the target does not report this type.
	 */
	public static TimeProgramServantPrx checkedCast(ObjectPrx __obj) {
		TimeProgramServantPrx __d = null;
		if (__obj != null) {
			try {
				// If the object already implements the interface, the plain cast succeeds and no
				// remote call is made.
				__d = (TimeProgramServantPrx) __obj;
			} catch (ClassCastException ex) {
				// Otherwise ice_isA asks the target whether it supports this type; this is a
				// remote call and can throw its own local exceptions.
				if (__obj.ice_isA(ice_staticId())) {
					TimeProgramServantPrxHelper __h = new TimeProgramServantPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	/**
	 * Always asks the target through the facet proxy, even when __obj already has this type; a
	 * missing facet is swallowed and gives null, so a null return can mean a wrong type or a
	 * missing facet.
	 */
	public static TimeProgramServantPrx checkedCast(ObjectPrx __obj, String __facet) {
		TimeProgramServantPrx __d = null;
		if (__obj != null) {
			// The check and the returned proxy both use the facet proxy, not __obj.
			ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				if (__bb.ice_isA(ice_staticId())) {
					TimeProgramServantPrxHelper __h = new TimeProgramServantPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			} catch (FacetNotExistException ex) {
			}
		}
		return __d;
	}

	/**
	 * Same as the one-argument checkedCast, but the given context goes with the ice_isA request.
	 */
	public static TimeProgramServantPrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx) {
		TimeProgramServantPrx __d = null;
		if (__obj != null) {
			try {
				__d = (TimeProgramServantPrx) __obj;
			} catch (ClassCastException ex) {
				if (__obj.ice_isA(ice_staticId(), __ctx)) {
					TimeProgramServantPrxHelper __h = new TimeProgramServantPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	/**
	 * Facet form that sends the given context with ice_isA; a missing facet again gives null.
	 */
	public static TimeProgramServantPrx checkedCast(ObjectPrx __obj, String __facet,
			Map<String, String> __ctx) {
		TimeProgramServantPrx __d = null;
		if (__obj != null) {
			ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				if (__bb.ice_isA(ice_staticId(), __ctx)) {
					TimeProgramServantPrxHelper __h = new TimeProgramServantPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			} catch (FacetNotExistException ex) {
			}
		}
		return __d;
	}

	/**
	 * The first entry of __ids is this interface's type id, which checkedCast sends to ice_isA.
	 */
	public static String ice_staticId() {
		return __ids[0];
	}

	/**
	 * Casts without any remote call, so a proxy to an object of another type is accepted and fails
	 * only when an operation is called.
	 */
	public static TimeProgramServantPrx uncheckedCast(ObjectPrx __obj) {
		TimeProgramServantPrx __d = null;
		if (__obj != null) {
			try {
				__d = (TimeProgramServantPrx) __obj;
			} catch (ClassCastException ex) {
				TimeProgramServantPrxHelper __h = new TimeProgramServantPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}

	/**
	 * Always builds a new helper on the facet proxy, even if __obj already has this type, and
	 * makes no remote call.
	 */
	public static TimeProgramServantPrx uncheckedCast(ObjectPrx __obj, String __facet) {
		TimeProgramServantPrx __d = null;
		if (__obj != null) {
			ObjectPrx __bb = __obj.ice_facet(__facet);
			TimeProgramServantPrxHelper __h = new TimeProgramServantPrxHelper();
			__h.__copyFrom(__bb);
			__d = __h;
		}
		return __d;
	}

	/**
	 * Two type ids: this interface first, then the base object type; ice_staticId depends on that
	 * order.
	 */
	public final static String[] __ids = { "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramServant",
			"::Ice::Object" };

	/**
	 * Public blocking overloads: the form without a map sends no explicit context, and the form
	 * with one always counts as explicit, even when the map is null.
	 */
	@Override
	public GetCalendarDefinitionResult GetCalendarDefinition() {
		return GetCalendarDefinition(null, false);
	}

	/**
	 * Passing null here sends the empty context rather than the proxy's default one, as the core
	 * shows.
	 */
	@Override
	public GetCalendarDefinitionResult GetCalendarDefinition(Map<String, String> __ctx) {
		return GetCalendarDefinition(__ctx, true);
	}

	@Override
	public GetTimeProgramItemsResult GetTimeProgramItems(GetTimeProgramItemsRequest __req) {
		return GetTimeProgramItems(__req, null, false);
	}

	@Override
	public GetTimeProgramItemsResult GetTimeProgramItems(GetTimeProgramItemsRequest __req,
			Map<String, String> __ctx) {
		return GetTimeProgramItems(__req, __ctx, true);
	}

	@Override
	public SendActionResult SendAction(SendTimeProgramAction __req) {
		return SendAction(__req, null, false);
	}

	@Override
	public SendActionResult SendAction(SendTimeProgramAction __req, Map<String, String> __ctx) {
		return SendAction(__req, __ctx, true);
	}

	@Override
	public SendActionsResult SendActions(SendTimeProgramActions __req) {
		return SendActions(__req, null, false);
	}

	@Override
	public SendActionsResult SendActions(SendTimeProgramActions __req, Map<String, String> __ctx) {
		return SendActions(__req, __ctx, true);
	}

	@Override
	public UpdateTimeProgramItemResult UpdateTimeProgramItem(UpdateTimeProgramItemRequest __req) {
		return UpdateTimeProgramItem(__req, null, false);
	}

	@Override
	public UpdateTimeProgramItemResult UpdateTimeProgramItem(UpdateTimeProgramItemRequest __req,
			Map<String, String> __ctx) {
		return UpdateTimeProgramItem(__req, __ctx, true);
	}

	@Override
	public UpdateTimeProgramItemsResult UpdateTimeProgramItems(UpdateTimeProgramItemsRequest __req) {
		return UpdateTimeProgramItems(__req, null, false);
	}

	@Override
	public UpdateTimeProgramItemsResult UpdateTimeProgramItems(UpdateTimeProgramItemsRequest __req,
			Map<String, String> __ctx) {
		return UpdateTimeProgramItems(__req, __ctx, true);
	}

	/**
	 * Gives the delegate used when the servant lives in the same communicator, so the call skips
	 * the network.
	 */
	@Override
	protected _ObjectDelD __createDelegateD() {
		return new _TimeProgramServantDelD();
	}

	/**
	 * Gives the delegate that marshals the request and sends it over a connection.
	 */
	@Override
	protected _ObjectDelM __createDelegateM() {
		return new _TimeProgramServantDelM();
	}

	/**
	 * The six overloads per operation cover no callback, a typed callback or a generic Callback,
	 * each with or without an explicit context; all of them forward to the private begin_ core.
	 */
	@Override
	public AsyncResult begin_GetCalendarDefinition() {
		return begin_GetCalendarDefinition(null, false, null);
	}

	@Override
	public AsyncResult begin_GetCalendarDefinition(
			Callback_TimeProgramServant_GetCalendarDefinition __cb) {
		return begin_GetCalendarDefinition(null, false, __cb);
	}

	/**
	 * A generic Callback goes through the same CallbackBase parameter as the typed one.
	 */
	@Override
	public AsyncResult begin_GetCalendarDefinition(Callback __cb) {
		return begin_GetCalendarDefinition(null, false, __cb);
	}

	@Override
	public AsyncResult begin_GetCalendarDefinition(Map<String, String> __ctx) {
		return begin_GetCalendarDefinition(__ctx, true, null);
	}

	@Override
	public AsyncResult begin_GetCalendarDefinition(Map<String, String> __ctx,
			Callback_TimeProgramServant_GetCalendarDefinition __cb) {
		return begin_GetCalendarDefinition(__ctx, true, __cb);
	}

	@Override
	public AsyncResult begin_GetCalendarDefinition(Map<String, String> __ctx, Callback __cb) {
		return begin_GetCalendarDefinition(__ctx, true, __cb);
	}

	@Override
	public AsyncResult begin_GetTimeProgramItems(GetTimeProgramItemsRequest __req) {
		return begin_GetTimeProgramItems(__req, null, false, null);
	}

	@Override
	public AsyncResult begin_GetTimeProgramItems(GetTimeProgramItemsRequest __req,
			Callback_TimeProgramServant_GetTimeProgramItems __cb) {
		return begin_GetTimeProgramItems(__req, null, false, __cb);
	}

	@Override
	public AsyncResult begin_GetTimeProgramItems(GetTimeProgramItemsRequest __req,
			Callback __cb) {
		return begin_GetTimeProgramItems(__req, null, false, __cb);
	}

	@Override
	public AsyncResult begin_GetTimeProgramItems(GetTimeProgramItemsRequest __req,
			Map<String, String> __ctx) {
		return begin_GetTimeProgramItems(__req, __ctx, true, null);
	}

	@Override
	public AsyncResult begin_GetTimeProgramItems(GetTimeProgramItemsRequest __req,
			Map<String, String> __ctx, Callback_TimeProgramServant_GetTimeProgramItems __cb) {
		return begin_GetTimeProgramItems(__req, __ctx, true, __cb);
	}

	@Override
	public AsyncResult begin_GetTimeProgramItems(GetTimeProgramItemsRequest __req,
			Map<String, String> __ctx, Callback __cb) {
		return begin_GetTimeProgramItems(__req, __ctx, true, __cb);
	}

	@Override
	public AsyncResult begin_SendAction(SendTimeProgramAction __req) {
		return begin_SendAction(__req, null, false, null);
	}

	@Override
	public AsyncResult begin_SendAction(SendTimeProgramAction __req,
			Callback_TimeProgramServant_SendAction __cb) {
		return begin_SendAction(__req, null, false, __cb);
	}

	@Override
	public AsyncResult begin_SendAction(SendTimeProgramAction __req,
			Callback __cb) {
		return begin_SendAction(__req, null, false, __cb);
	}

	@Override
	public AsyncResult begin_SendAction(SendTimeProgramAction __req, Map<String, String> __ctx) {
		return begin_SendAction(__req, __ctx, true, null);
	}

	@Override
	public AsyncResult begin_SendAction(SendTimeProgramAction __req, Map<String, String> __ctx,
			Callback_TimeProgramServant_SendAction __cb) {
		return begin_SendAction(__req, __ctx, true, __cb);
	}

	@Override
	public AsyncResult begin_SendAction(SendTimeProgramAction __req, Map<String, String> __ctx,
			Callback __cb) {
		return begin_SendAction(__req, __ctx, true, __cb);
	}

	@Override
	public AsyncResult begin_SendActions(SendTimeProgramActions __req) {
		return begin_SendActions(__req, null, false, null);
	}

	@Override
	public AsyncResult begin_SendActions(SendTimeProgramActions __req,
			Callback_TimeProgramServant_SendActions __cb) {
		return begin_SendActions(__req, null, false, __cb);
	}

	@Override
	public AsyncResult begin_SendActions(SendTimeProgramActions __req,
			Callback __cb) {
		return begin_SendActions(__req, null, false, __cb);
	}

	@Override
	public AsyncResult begin_SendActions(SendTimeProgramActions __req, Map<String, String> __ctx) {
		return begin_SendActions(__req, __ctx, true, null);
	}

	@Override
	public AsyncResult begin_SendActions(SendTimeProgramActions __req, Map<String, String> __ctx,
			Callback_TimeProgramServant_SendActions __cb) {
		return begin_SendActions(__req, __ctx, true, __cb);
	}

	@Override
	public AsyncResult begin_SendActions(SendTimeProgramActions __req, Map<String, String> __ctx,
			Callback __cb) {
		return begin_SendActions(__req, __ctx, true, __cb);
	}

	@Override
	public AsyncResult begin_UpdateTimeProgramItem(UpdateTimeProgramItemRequest __req) {
		return begin_UpdateTimeProgramItem(__req, null, false, null);
	}

	@Override
	public AsyncResult begin_UpdateTimeProgramItem(UpdateTimeProgramItemRequest __req,
			Callback_TimeProgramServant_UpdateTimeProgramItem __cb) {
		return begin_UpdateTimeProgramItem(__req, null, false, __cb);
	}

	@Override
	public AsyncResult begin_UpdateTimeProgramItem(UpdateTimeProgramItemRequest __req,
			Callback __cb) {
		return begin_UpdateTimeProgramItem(__req, null, false, __cb);
	}

	@Override
	public AsyncResult begin_UpdateTimeProgramItem(UpdateTimeProgramItemRequest __req,
			Map<String, String> __ctx) {
		return begin_UpdateTimeProgramItem(__req, __ctx, true, null);
	}

	@Override
	public AsyncResult begin_UpdateTimeProgramItem(UpdateTimeProgramItemRequest __req,
			Map<String, String> __ctx, Callback_TimeProgramServant_UpdateTimeProgramItem __cb) {
		return begin_UpdateTimeProgramItem(__req, __ctx, true, __cb);
	}

	@Override
	public AsyncResult begin_UpdateTimeProgramItem(UpdateTimeProgramItemRequest __req,
			Map<String, String> __ctx, Callback __cb) {
		return begin_UpdateTimeProgramItem(__req, __ctx, true, __cb);
	}

	@Override
	public AsyncResult begin_UpdateTimeProgramItems(UpdateTimeProgramItemsRequest __req) {
		return begin_UpdateTimeProgramItems(__req, null, false, null);
	}

	@Override
	public AsyncResult begin_UpdateTimeProgramItems(UpdateTimeProgramItemsRequest __req,
			Callback_TimeProgramServant_UpdateTimeProgramItems __cb) {
		return begin_UpdateTimeProgramItems(__req, null, false, __cb);
	}

	@Override
	public AsyncResult begin_UpdateTimeProgramItems(UpdateTimeProgramItemsRequest __req,
			Callback __cb) {
		return begin_UpdateTimeProgramItems(__req, null, false, __cb);
	}

	@Override
	public AsyncResult begin_UpdateTimeProgramItems(UpdateTimeProgramItemsRequest __req,
			Map<String, String> __ctx) {
		return begin_UpdateTimeProgramItems(__req, __ctx, true, null);
	}

	@Override
	public AsyncResult begin_UpdateTimeProgramItems(UpdateTimeProgramItemsRequest __req,
			Map<String, String> __ctx, Callback_TimeProgramServant_UpdateTimeProgramItems __cb) {
		return begin_UpdateTimeProgramItems(__req, __ctx, true, __cb);
	}

	@Override
	public AsyncResult begin_UpdateTimeProgramItems(UpdateTimeProgramItemsRequest __req,
			Map<String, String> __ctx, Callback __cb) {
		return begin_UpdateTimeProgramItems(__req, __ctx, true, __cb);
	}

	/**
	 * Completes a begin_GetCalendarDefinition call, blocking until the reply has arrived.
	 */
	@Override
	public GetCalendarDefinitionResult end_GetCalendarDefinition(AsyncResult __result) {
		// Checks that the result came from this proxy and this operation, so a result from another
		// operation cannot be read with the wrong decoder.
		AsyncResult.__check(__result, this, __GetCalendarDefinition_name);
		// __wait returns false when the reply carries a user exception; local failures recorded by
		// begin_ surface from this call.
		if (!__result.__wait()) {
			try {
				__result.__throwUserException();
			} catch (UserException __ex) {
				// The operation declares no user exceptions, so any user exception the server
				// raises is rethrown as UnknownUserException with its name.
				throw new UnknownUserException(__ex.ice_name(), __ex);
			}
		}
		// The result is a class instance, so it is read through a holder that the stream fills in
		// once the instance is decoded.
		GetCalendarDefinitionResultHolder __ret = new GetCalendarDefinitionResultHolder();
		BasicStream __is = __result.__is();
		// The reply must be read in the same layout begin_ wrote: open the encapsulation, read,
		// resolve pending objects, close.
		__is.startReadEncaps();
		__is.readObject(__ret);
		// Instances are resolved only at this step, so __ret.value is not reliable before this
		// line.
		__is.readPendingObjects();
		__is.endReadEncaps();
		// May be null if the server sent a null instance.
		return __ret.value;
	}

	/**
	 * Same wait, exception mapping and holder read as end_GetCalendarDefinition, for
	 * GetTimeProgramItems.
	 */
	@Override
	public GetTimeProgramItemsResult end_GetTimeProgramItems(AsyncResult __result) {
		AsyncResult.__check(__result, this, __GetTimeProgramItems_name);
		if (!__result.__wait()) {
			try {
				__result.__throwUserException();
			} catch (UserException __ex) {
				throw new UnknownUserException(__ex.ice_name(), __ex);
			}
		}
		GetTimeProgramItemsResultHolder __ret = new GetTimeProgramItemsResultHolder();
		BasicStream __is = __result.__is();
		__is.startReadEncaps();
		__is.readObject(__ret);
		__is.readPendingObjects();
		__is.endReadEncaps();
		return __ret.value;
	}

	/**
	 * Same wait, exception mapping and holder read as end_GetCalendarDefinition, for SendAction.
	 */
	@Override
	public SendActionResult end_SendAction(AsyncResult __result) {
		AsyncResult.__check(__result, this, __SendAction_name);
		if (!__result.__wait()) {
			try {
				__result.__throwUserException();
			} catch (UserException __ex) {
				throw new UnknownUserException(__ex.ice_name(), __ex);
			}
		}
		SendActionResultHolder __ret = new SendActionResultHolder();
		BasicStream __is = __result.__is();
		__is.startReadEncaps();
		__is.readObject(__ret);
		__is.readPendingObjects();
		__is.endReadEncaps();
		return __ret.value;
	}

	/**
	 * Same wait, exception mapping and holder read as end_GetCalendarDefinition, for SendActions.
	 */
	@Override
	public SendActionsResult end_SendActions(AsyncResult __result) {
		AsyncResult.__check(__result, this, __SendActions_name);
		if (!__result.__wait()) {
			try {
				__result.__throwUserException();
			} catch (UserException __ex) {
				throw new UnknownUserException(__ex.ice_name(), __ex);
			}
		}
		SendActionsResultHolder __ret = new SendActionsResultHolder();
		BasicStream __is = __result.__is();
		__is.startReadEncaps();
		__is.readObject(__ret);
		__is.readPendingObjects();
		__is.endReadEncaps();
		return __ret.value;
	}

	/**
	 * Same wait, exception mapping and holder read as end_GetCalendarDefinition, for
	 * UpdateTimeProgramItem.
	 */
	@Override
	public UpdateTimeProgramItemResult end_UpdateTimeProgramItem(AsyncResult __result) {
		AsyncResult.__check(__result, this, __UpdateTimeProgramItem_name);
		if (!__result.__wait()) {
			try {
				__result.__throwUserException();
			} catch (UserException __ex) {
				throw new UnknownUserException(__ex.ice_name(), __ex);
			}
		}
		UpdateTimeProgramItemResultHolder __ret = new UpdateTimeProgramItemResultHolder();
		BasicStream __is = __result.__is();
		__is.startReadEncaps();
		__is.readObject(__ret);
		__is.readPendingObjects();
		__is.endReadEncaps();
		return __ret.value;
	}

	/**
	 * Same wait, exception mapping and holder read as end_GetCalendarDefinition, for
	 * UpdateTimeProgramItems.
	 */
	@Override
	public UpdateTimeProgramItemsResult end_UpdateTimeProgramItems(AsyncResult __result) {
		AsyncResult.__check(__result, this, __UpdateTimeProgramItems_name);
		if (!__result.__wait()) {
			try {
				__result.__throwUserException();
			} catch (UserException __ex) {
				throw new UnknownUserException(__ex.ice_name(), __ex);
			}
		}
		UpdateTimeProgramItemsResultHolder __ret = new UpdateTimeProgramItemsResultHolder();
		BasicStream __is = __result.__is();
		__is.startReadEncaps();
		__is.readObject(__ret);
		__is.readPendingObjects();
		__is.endReadEncaps();
		return __ret.value;
	}
}
