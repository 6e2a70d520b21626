/*
 * Client-side proxy for the remote DeviceServant interface over Ice: it offers blocking calls,
 * begin/end asynchronous pairs, proxy marshalling, and casts from generic proxies. Each public
 * overload funnels into a private worker that takes a context map and an explicitContext flag.
 * Blocking workers loop: they get a delegate from the base class and call it, and they hand
 * failures to the base handlers, which either let the loop retry or throw. Asynchronous workers
 * write the request into an OutgoingAsync and send it. The matching end_ method waits on that same
 * AsyncResult and reads the reply object back through a holder.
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
 * Instances are built by the cast helpers and __read below, each of which copies an existing
 * proxy's state into a fresh object with __copyFrom.
 */
public final class DeviceServantPrxHelper extends ObjectPrxHelperBase implements DeviceServantPrx {
   private static final String __GetAllDevicesProperties_name = "GetAllDevicesProperties";

   /**
    * Blocking worker behind both public GetAllDevicesProperties overloads. explicitContext is true
    * only when the caller supplied a context argument, so a passed null can be told apart from no
    * context at all.
    */
   private DevicesPropertiesResult GetAllDevicesProperties(Map<String, String> context, boolean explicitContext) {
      // A caller-supplied null becomes the shared empty context; without an explicit context the
      // null is handed on to the delegate unchanged.
      if (explicitContext && context == null) {
         context = _emptyContext;
      }

      // Carries the attempt count across iterations: __handleException receives the current count
      // and returns the updated one, throwing instead of returning once it will not retry.
      int retryCount = 0;

      // The loop ends only by returning the reply or by an exception escaping __checkTwowayOnly,
      // __getDelegate, the delegate call or one of the handlers.
      while(true) {
         _ObjectDel delegate = null;

         try {
            // Fails before any network work if this proxy is not two-way, since the operation
            // returns a value and so needs a reply.
            this.__checkTwowayOnly("GetAllDevicesProperties");
            // The delegate type comes from __createDelegateD or __createDelegateM below, depending
            // on whether the base class picks a collocated or a remote path.
            delegate = this.__getDelegate(false);
            _DeviceServantDel servantDelegate = (_DeviceServantDel)delegate;
            return servantDelegate.GetAllDevicesProperties(context);
         } catch (LocalExceptionWrapper wrapper) {
            // retryCount is not advanced on this path; __handleExceptionWrapper decides from the
            // wrapper whether the loop may resend.
            this.__handleExceptionWrapper(delegate, wrapper);
         } catch (LocalException ex) {
            // delegate is still null here if __checkTwowayOnly or __getDelegate threw, and is
            // passed to the handler as is.
            retryCount = this.__handleException(delegate, ex, null, retryCount);
         }
      }
   }

   private static final String __GetDeviceProperties_name = "GetDeviceProperties";

   /**
    * Same retry loop as GetAllDevicesProperties; request goes to the delegate unchanged together
    * with the resolved context.
    */
   private DevicePropertiesResult GetDeviceProperties(GetDevicePropertiesRequest request, Map<String, String> context, boolean explicitContext) {
      if (explicitContext && context == null) {
         context = _emptyContext;
      }

      int retryCount = 0;

      while(true) {
         _ObjectDel delegate = null;

         try {
            this.__checkTwowayOnly("GetDeviceProperties");
            delegate = this.__getDelegate(false);
            _DeviceServantDel servantDelegate = (_DeviceServantDel)delegate;
            return servantDelegate.GetDeviceProperties(request, context);
         } catch (LocalExceptionWrapper wrapper) {
            this.__handleExceptionWrapper(delegate, wrapper);
         } catch (LocalException ex) {
            retryCount = this.__handleException(delegate, ex, null, retryCount);
         }
      }
   }

   private static final String __GetDevicesProperties_name = "GetDevicesProperties";

   /**
    * Same retry loop as GetAllDevicesProperties, forwarding request and context to the delegate.
    */
   private DevicesPropertiesResult GetDevicesProperties(GetDevicesPropertiesRequest request, Map<String, String> context, boolean explicitContext) {
      if (explicitContext && context == null) {
         context = _emptyContext;
      }

      int retryCount = 0;

      while(true) {
         _ObjectDel delegate = null;

         try {
            this.__checkTwowayOnly("GetDevicesProperties");
            delegate = this.__getDelegate(false);
            _DeviceServantDel servantDelegate = (_DeviceServantDel)delegate;
            return servantDelegate.GetDevicesProperties(request, context);
         } catch (LocalExceptionWrapper wrapper) {
            this.__handleExceptionWrapper(delegate, wrapper);
         } catch (LocalException ex) {
            retryCount = this.__handleException(delegate, ex, null, retryCount);
         }
      }
   }

   private static final String __GetSecurityStatus_name = "GetSecurityStatus";

   /**
    * Same retry loop as GetAllDevicesProperties with no request argument, only the context.
    */
   private SecurityStatusResult GetSecurityStatus(Map<String, String> context, boolean explicitContext) {
      if (explicitContext && context == null) {
         context = _emptyContext;
      }

      int retryCount = 0;

      while(true) {
         _ObjectDel delegate = null;

         try {
            this.__checkTwowayOnly("GetSecurityStatus");
            delegate = this.__getDelegate(false);
            _DeviceServantDel servantDelegate = (_DeviceServantDel)delegate;
            return servantDelegate.GetSecurityStatus(context);
         } catch (LocalExceptionWrapper wrapper) {
            this.__handleExceptionWrapper(delegate, wrapper);
         } catch (LocalException ex) {
            retryCount = this.__handleException(delegate, ex, null, retryCount);
         }
      }
   }

   private static final String __SendAction_name = "SendAction";

   /**
    * Same retry loop as GetAllDevicesProperties. A failed attempt may be resent when the handlers
    * allow it, so the server can see the action more than once.
    */
   private SendActionResult SendAction(SendDeviceActionRequest request, Map<String, String> context, boolean explicitContext) {
      if (explicitContext && context == null) {
         context = _emptyContext;
      }

      int retryCount = 0;

      while(true) {
         _ObjectDel delegate = null;

         try {
            this.__checkTwowayOnly("SendAction");
            delegate = this.__getDelegate(false);
            _DeviceServantDel servantDelegate = (_DeviceServantDel)delegate;
            return servantDelegate.SendAction(request, context);
         } catch (LocalExceptionWrapper wrapper) {
            this.__handleExceptionWrapper(delegate, wrapper);
         } catch (LocalException ex) {
            retryCount = this.__handleException(delegate, ex, null, retryCount);
         }
      }
   }

   private static final String __SendActions_name = "SendActions";

   /**
    * Same retry loop as SendAction, for a request carrying several actions.
    */
   private SendActionsResult SendActions(SendDeviceActionsRequest request, Map<String, String> context, boolean explicitContext) {
      if (explicitContext && context == null) {
         context = _emptyContext;
      }

      int retryCount = 0;

      while(true) {
         _ObjectDel delegate = null;

         try {
            this.__checkTwowayOnly("SendActions");
            delegate = this.__getDelegate(false);
            _DeviceServantDel servantDelegate = (_DeviceServantDel)delegate;
            return servantDelegate.SendActions(request, context);
         } catch (LocalExceptionWrapper wrapper) {
            this.__handleExceptionWrapper(delegate, wrapper);
         } catch (LocalException ex) {
            retryCount = this.__handleException(delegate, ex, null, retryCount);
         }
      }
   }

   /**
    * Reads a proxy from the stream. Null on the wire gives null; otherwise a new helper copies it,
    * with no remote type check.
    */
   public static DeviceServantPrx __read(BasicStream stream) {
      ObjectPrx proxy = stream.readProxy();
      if (proxy != null) {
         DeviceServantPrxHelper helper = new DeviceServantPrxHelper();
         helper.__copyFrom(proxy);
         return helper;
      } else {
         return null;
      }
   }

   /**
    * Counterpart of __read; the proxy, possibly null, goes straight to writeProxy.
    */
   public static void __write(BasicStream stream, DeviceServantPrx proxy) {
      stream.writeProxy(proxy);
   }

   /**
    * Asynchronous worker: builds an OutgoingAsync bound to the callback, writes an empty parameter
    * encapsulation and sends it. Local errors while preparing or sending are stored in the result
    * through __exceptionAsync instead of thrown, so they surface in the callback or in
    * end_GetAllDevicesProperties.
    */
   private AsyncResult begin_GetAllDevicesProperties(Map<String, String> context, boolean explicitContext, CallbackBase callback) {
      // Unlike later failures, a wrong proxy mode is thrown straight to the caller, before any
      // AsyncResult exists.
      this.__checkAsyncTwowayOnly("GetAllDevicesProperties");
      OutgoingAsync result = new OutgoingAsync(this, "GetAllDevicesProperties", callback);

      try {
         result.__prepare("GetAllDevicesProperties", OperationMode.Normal, context, explicitContext);
         BasicStream stream = result.__os();
         // There are no in-parameters, so the encapsulation opened by __prepare is closed at once.
         stream.endWriteEncaps();
         result.__send(true);
      } catch (LocalException ex) {
         result.__exceptionAsync(ex);
      }

      return result;
   }

   /**
    * Like begin_GetAllDevicesProperties, but marshals request as a class instance before closing
    * the encapsulation.
    */
   private AsyncResult begin_GetDeviceProperties(GetDevicePropertiesRequest request, Map<String, String> context, boolean explicitContext, CallbackBase callback) {
      this.__checkAsyncTwowayOnly("GetDeviceProperties");
      OutgoingAsync result = new OutgoingAsync(this, "GetDeviceProperties", callback);

      try {
         result.__prepare("GetDeviceProperties", OperationMode.Normal, context, explicitContext);
         BasicStream stream = result.__os();
         // writeObject may write only a reference to request, so writePendingObjects must follow
         // before endWriteEncaps for the instance data to land inside the encapsulation.
         stream.writeObject(request);
         stream.writePendingObjects();
         stream.endWriteEncaps();
         result.__send(true);
      } catch (LocalException ex) {
         result.__exceptionAsync(ex);
      }

      return result;
   }

   /**
    * Same send sequence as begin_GetDeviceProperties, with the GetDevicesProperties request
    * object.
    */
   private AsyncResult begin_GetDevicesProperties(GetDevicesPropertiesRequest request, Map<String, String> context, boolean explicitContext, CallbackBase callback) {
      this.__checkAsyncTwowayOnly("GetDevicesProperties");
      OutgoingAsync result = new OutgoingAsync(this, "GetDevicesProperties", callback);

      try {
         result.__prepare("GetDevicesProperties", OperationMode.Normal, context, explicitContext);
         BasicStream stream = result.__os();
         stream.writeObject(request);
         stream.writePendingObjects();
         stream.endWriteEncaps();
         result.__send(true);
      } catch (LocalException ex) {
         result.__exceptionAsync(ex);
      }

      return result;
   }

   /**
    * Same as begin_GetAllDevicesProperties: no parameters, only the empty encapsulation is sent.
    */
   private AsyncResult begin_GetSecurityStatus(Map<String, String> context, boolean explicitContext, CallbackBase callback) {
      this.__checkAsyncTwowayOnly("GetSecurityStatus");
      OutgoingAsync result = new OutgoingAsync(this, "GetSecurityStatus", callback);

      try {
         result.__prepare("GetSecurityStatus", OperationMode.Normal, context, explicitContext);
         BasicStream stream = result.__os();
         stream.endWriteEncaps();
         result.__send(true);
      } catch (LocalException ex) {
         result.__exceptionAsync(ex);
      }

      return result;
   }

   /**
    * Same send sequence as begin_GetDeviceProperties, writing the single-action request.
    */
   private AsyncResult begin_SendAction(SendDeviceActionRequest request, Map<String, String> context, boolean explicitContext, CallbackBase callback) {
      this.__checkAsyncTwowayOnly("SendAction");
      OutgoingAsync result = new OutgoingAsync(this, "SendAction", callback);

      try {
         result.__prepare("SendAction", OperationMode.Normal, context, explicitContext);
         BasicStream stream = result.__os();
         stream.writeObject(request);
         stream.writePendingObjects();
         stream.endWriteEncaps();
         result.__send(true);
      } catch (LocalException ex) {
         result.__exceptionAsync(ex);
      }

      return result;
   }

   /**
    * Same send sequence as begin_GetDeviceProperties, writing the multi-action request.
    */
   private AsyncResult begin_SendActions(SendDeviceActionsRequest request, Map<String, String> context, boolean explicitContext, CallbackBase callback) {
      this.__checkAsyncTwowayOnly("SendActions");
      OutgoingAsync result = new OutgoingAsync(this, "SendActions", callback);

      try {
         result.__prepare("SendActions", OperationMode.Normal, context, explicitContext);
         BasicStream stream = result.__os();
         stream.writeObject(request);
         stream.writePendingObjects();
         stream.endWriteEncaps();
         result.__send(true);
      } catch (LocalException ex) {
         result.__exceptionAsync(ex);
      }

      return result;
   }

   /**
    * Returns proxy itself with no network traffic when it already implements DeviceServantPrx.
    * Otherwise it asks the target through ice_isA, a remote round trip, and wraps a copy only on a
    * yes. A null input or a negative answer gives null.
    */
   public static DeviceServantPrx checkedCast(ObjectPrx proxy) {
      if (proxy != null) {
         try {
            return (DeviceServantPrx)proxy;
         } catch (ClassCastException ex) {
            // Communication failures raised by ice_isA are not caught here and reach the caller.
            if (proxy.ice_isA(ice_staticId())) {
               DeviceServantPrxHelper helper = new DeviceServantPrxHelper();
               helper.__copyFrom(proxy);
               return helper;
            }
         }
      }

      return null;
   }

   /**
    * Always builds the facet proxy and checks it remotely, even when proxy is already typed,
    * because the facet changes which object is addressed.
    */
   public static DeviceServantPrx checkedCast(ObjectPrx proxy, String facet) {
      DeviceServantPrxHelper helper = null;
      if (proxy != null) {
         ObjectPrx facetProxy = proxy.ice_facet(facet);

         try {
            // A FacetNotExistException from this call is swallowed and helper stays null, so a
            // missing facet gives null rather than an error.
            if (facetProxy.ice_isA(ice_staticId())) {
               helper = new DeviceServantPrxHelper();
               helper.__copyFrom(facetProxy);
            }
         } catch (FacetNotExistException ex) {
         }
      }

      return helper;
   }

   /**
    * Same as the two-argument facet form, with context sent on the ice_isA request.
    */
   public static DeviceServantPrx checkedCast(ObjectPrx proxy, String facet, Map<String, String> context) {
      DeviceServantPrxHelper helper = null;
      if (proxy != null) {
         ObjectPrx facetProxy = proxy.ice_facet(facet);

         try {
            if (facetProxy.ice_isA(ice_staticId(), context)) {
               helper = new DeviceServantPrxHelper();
               helper.__copyFrom(facetProxy);
            }
         } catch (FacetNotExistException ex) {
         }
      }

      return helper;
   }

   /**
    * Same as checkedCast(proxy), with context sent on the ice_isA request whenever the remote
    * check is needed.
    */
   public static DeviceServantPrx checkedCast(ObjectPrx proxy, Map<String, String> context) {
      if (proxy != null) {
         try {
            return (DeviceServantPrx)proxy;
         } catch (ClassCastException ex) {
            if (proxy.ice_isA(ice_staticId(), context)) {
               DeviceServantPrxHelper helper = new DeviceServantPrxHelper();
               helper.__copyFrom(proxy);
               return helper;
            }
         }
      }

      return null;
   }

   /**
    * Index 0 is this interface's type id, which ice_staticId returns and the checked casts test
    * with ice_isA; index 1 is the base Ice::Object id.
    */
   public static final String[] __ids = new String[]{"::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceServant", "::Ice::Object"};
   
   public static String ice_staticId() {
      return __ids[0];
   }

   /**
    * Converts without contacting the target: it reuses proxy if already of this type, else copies
    * it into a new helper. Nothing checks that the remote object implements the interface.
    */
   public static DeviceServantPrx uncheckedCast(ObjectPrx proxy) {
      if (proxy == null) {
         return null;
      } else {
         try {
            return (DeviceServantPrx)proxy;
         } catch (ClassCastException ex) {
            DeviceServantPrxHelper helper = new DeviceServantPrxHelper();
            helper.__copyFrom(proxy);
            return helper;
         }
      }
   }

   /**
    * Always makes a new helper for the facet proxy, even when proxy is already typed; a null proxy
    * gives null.
    */
   public static DeviceServantPrx uncheckedCast(ObjectPrx proxy, String facet) {
      DeviceServantPrxHelper helper = null;
      if (proxy != null) {
         ObjectPrx facetProxy = proxy.ice_facet(facet);
         helper = new DeviceServantPrxHelper();
         helper.__copyFrom(facetProxy);
      }

      return helper;
   }

   /**
    * Overloads without a context pass null and false, and overloads with one pass true; this
    * pattern holds for every operation below.
    */
   @Override
   public DevicesPropertiesResult GetAllDevicesProperties() {
      return this.GetAllDevicesProperties(null, false);
   }

   @Override
   public DevicesPropertiesResult GetAllDevicesProperties(Map<String, String> context) {
      return this.GetAllDevicesProperties(context, true);
   }

   /**
    * Context-free form: the worker leaves the null context unresolved.
    */
   @Override
   public DevicePropertiesResult GetDeviceProperties(GetDevicePropertiesRequest request) {
      return this.GetDeviceProperties(request, null, false);
   }

   @Override
   public DevicePropertiesResult GetDeviceProperties(GetDevicePropertiesRequest request, Map<String, String> context) {
      return this.GetDeviceProperties(request, context, true);
   }

   /**
    * Context-free form forwarding to the GetDevicesProperties worker.
    */
   @Override
   public DevicesPropertiesResult GetDevicesProperties(GetDevicesPropertiesRequest request) {
      return this.GetDevicesProperties(request, null, false);
   }

   @Override
   public DevicesPropertiesResult GetDevicesProperties(GetDevicesPropertiesRequest request, Map<String, String> context) {
      return this.GetDevicesProperties(request, context, true);
   }

   /**
    * Context-free form of GetSecurityStatus.
    */
   @Override
   public SecurityStatusResult GetSecurityStatus() {
      return this.GetSecurityStatus(null, false);
   }

   @Override
   public SecurityStatusResult GetSecurityStatus(Map<String, String> context) {
      return this.GetSecurityStatus(context, true);
   }

   /**
    * Context-free form; request is forwarded unchanged.
    */
   @Override
   public SendActionResult SendAction(SendDeviceActionRequest request) {
      return this.SendAction(request, null, false);
   }

   @Override
   public SendActionResult SendAction(SendDeviceActionRequest request, Map<String, String> context) {
      return this.SendAction(request, context, true);
   }

   /**
    * Context-free form of SendActions.
    */
   @Override
   public SendActionsResult SendActions(SendDeviceActionsRequest request) {
      return this.SendActions(request, null, false);
   }

   @Override
   public SendActionsResult SendActions(SendDeviceActionsRequest request, Map<String, String> context) {
      return this.SendActions(request, context, true);
   }

   /**
    * Supplies the delegate used when the base class chooses direct dispatch to a collocated
    * servant.
    */
   @Override
   protected _ObjectDelD __createDelegateD() {
      return new _DeviceServantDelD();
   }

   /**
    * Supplies the delegate used when the call is marshaled over a connection.
    */
   @Override
   protected _ObjectDelM __createDelegateM() {
      return new _DeviceServantDelM();
   }

   /**
    * Without a callback the result carries none, so the caller must pass the returned AsyncResult
    * to end_GetAllDevicesProperties to get the reply or the error.
    */
   @Override
   public AsyncResult begin_GetAllDevicesProperties() {
      return this.begin_GetAllDevicesProperties(null, false, null);
   }

   @Override
   public AsyncResult begin_GetAllDevicesProperties(Callback_DeviceServant_GetAllDevicesProperties callback) {
      return this.begin_GetAllDevicesProperties(null, false, callback);
   }

   /**
    * Typed and generic callbacks both reach the worker as CallbackBase; only the overload differs.
    */
   @Override
   public AsyncResult begin_GetAllDevicesProperties(Callback callback) {
      return this.begin_GetAllDevicesProperties(null, false, callback);
   }

   /**
    * A context given here is marked explicit, so a null map is replaced by the empty context.
    */
   @Override
   public AsyncResult begin_GetAllDevicesProperties(Map<String, String> context) {
      return this.begin_GetAllDevicesProperties(context, true, null);
   }

   @Override
   public AsyncResult begin_GetAllDevicesProperties(Map<String, String> context, Callback_DeviceServant_GetAllDevicesProperties callback) {
      return this.begin_GetAllDevicesProperties(context, true, callback);
   }

   @Override
   public AsyncResult begin_GetAllDevicesProperties(Map<String, String> context, Callback callback) {
      return this.begin_GetAllDevicesProperties(context, true, callback);
   }

   /**
    * Asynchronous overloads for GetDeviceProperties follow the same context and callback mapping
    * as those above.
    */
   @Override
   public AsyncResult begin_GetDeviceProperties(GetDevicePropertiesRequest request) {
      return this.begin_GetDeviceProperties(request, null, false, null);
   }

   @Override
   public AsyncResult begin_GetDeviceProperties(GetDevicePropertiesRequest request, Callback_DeviceServant_GetDeviceProperties callback) {
      return this.begin_GetDeviceProperties(request, null, false, callback);
   }

   @Override
   public AsyncResult begin_GetDeviceProperties(GetDevicePropertiesRequest request, Callback callback) {
      return this.begin_GetDeviceProperties(request, null, false, callback);
   }

   @Override
   public AsyncResult begin_GetDeviceProperties(GetDevicePropertiesRequest request, Map<String, String> context) {
      return this.begin_GetDeviceProperties(request, context, true, null);
   }

   @Override
   public AsyncResult begin_GetDeviceProperties(GetDevicePropertiesRequest request, Map<String, String> context, Callback_DeviceServant_GetDeviceProperties callback) {
      return this.begin_GetDeviceProperties(request, context, true, callback);
   }

   @Override
   public AsyncResult begin_GetDeviceProperties(GetDevicePropertiesRequest request, Map<String, String> context, Callback callback) {
      return this.begin_GetDeviceProperties(request, context, true, callback);
   }

   /**
    * Same mapping for GetDevicesProperties: no context means null and false, no callback means
    * null.
    */
   @Override
   public AsyncResult begin_GetDevicesProperties(GetDevicesPropertiesRequest request) {
      return this.begin_GetDevicesProperties(request, null, false, null);
   }

   @Override
   public AsyncResult begin_GetDevicesProperties(GetDevicesPropertiesRequest request, Callback_DeviceServant_GetDevicesProperties callback) {
      return this.begin_GetDevicesProperties(request, null, false, callback);
   }

   @Override
   public AsyncResult begin_GetDevicesProperties(GetDevicesPropertiesRequest request, Callback callback) {
      return this.begin_GetDevicesProperties(request, null, false, callback);
   }

   @Override
   public AsyncResult begin_GetDevicesProperties(GetDevicesPropertiesRequest request, Map<String, String> context) {
      return this.begin_GetDevicesProperties(request, context, true, null);
   }

   @Override
   public AsyncResult begin_GetDevicesProperties(GetDevicesPropertiesRequest request, Map<String, String> context, Callback_DeviceServant_GetDevicesProperties callback) {
      return this.begin_GetDevicesProperties(request, context, true, callback);
   }

   @Override
   public AsyncResult begin_GetDevicesProperties(GetDevicesPropertiesRequest request, Map<String, String> context, Callback callback) {
      return this.begin_GetDevicesProperties(request, context, true, callback);
   }

   /**
    * Same mapping for GetSecurityStatus, which has no request argument.
    */
   @Override
   public AsyncResult begin_GetSecurityStatus() {
      return this.begin_GetSecurityStatus(null, false, null);
   }

   @Override
   public AsyncResult begin_GetSecurityStatus(Callback_DeviceServant_GetSecurityStatus callback) {
      return this.begin_GetSecurityStatus(null, false, callback);
   }

   @Override
   public AsyncResult begin_GetSecurityStatus(Callback callback) {
      return this.begin_GetSecurityStatus(null, false, callback);
   }

   @Override
   public AsyncResult begin_GetSecurityStatus(Map<String, String> context) {
      return this.begin_GetSecurityStatus(context, true, null);
   }

   @Override
   public AsyncResult begin_GetSecurityStatus(Map<String, String> context, Callback_DeviceServant_GetSecurityStatus callback) {
      return this.begin_GetSecurityStatus(context, true, callback);
   }

   @Override
   public AsyncResult begin_GetSecurityStatus(Map<String, String> context, Callback callback) {
      return this.begin_GetSecurityStatus(context, true, callback);
   }

   /**
    * Same mapping for SendAction; request is passed through unchanged.
    */
   @Override
   public AsyncResult begin_SendAction(SendDeviceActionRequest request) {
      return this.begin_SendAction(request, null, false, null);
   }

   @Override
   public AsyncResult begin_SendAction(SendDeviceActionRequest request, Callback_DeviceServant_SendAction callback) {
      return this.begin_SendAction(request, null, false, callback);
   }

   @Override
   public AsyncResult begin_SendAction(SendDeviceActionRequest request, Callback callback) {
      return this.begin_SendAction(request, null, false, callback);
   }

   @Override
   public AsyncResult begin_SendAction(SendDeviceActionRequest request, Map<String, String> context) {
      return this.begin_SendAction(request, context, true, null);
   }

   @Override
   public AsyncResult begin_SendAction(SendDeviceActionRequest request, Map<String, String> context, Callback_DeviceServant_SendAction callback) {
      return this.begin_SendAction(request, context, true, callback);
   }

   @Override
   public AsyncResult begin_SendAction(SendDeviceActionRequest request, Map<String, String> context, Callback callback) {
      return this.begin_SendAction(request, context, true, callback);
   }

   /**
    * Same mapping for SendActions.
    */
   @Override
   public AsyncResult begin_SendActions(SendDeviceActionsRequest request) {
      return this.begin_SendActions(request, null, false, null);
   }

   @Override
   public AsyncResult begin_SendActions(SendDeviceActionsRequest request, Callback_DeviceServant_SendActions callback) {
      return this.begin_SendActions(request, null, false, callback);
   }

   @Override
   public AsyncResult begin_SendActions(SendDeviceActionsRequest request, Callback callback) {
      return this.begin_SendActions(request, null, false, callback);
   }

   @Override
   public AsyncResult begin_SendActions(SendDeviceActionsRequest request, Map<String, String> context) {
      return this.begin_SendActions(request, context, true, null);
   }

   @Override
   public AsyncResult begin_SendActions(SendDeviceActionsRequest request, Map<String, String> context, Callback_DeviceServant_SendActions callback) {
      return this.begin_SendActions(request, context, true, callback);
   }

   @Override
   public AsyncResult begin_SendActions(SendDeviceActionsRequest request, Map<String, String> context, Callback callback) {
      return this.begin_SendActions(request, context, true, callback);
   }

   /**
    * __check throws if result came from another proxy or operation. __wait blocks until the reply
    * arrives and returns false for a user-exception reply. Because the operation declares no user
    * exceptions, any such reply is rethrown as UnknownUserException carrying the exception's name.
    */
   @Override
   public DevicesPropertiesResult end_GetAllDevicesProperties(AsyncResult result) {
      AsyncResult.__check(result, this, "GetAllDevicesProperties");
      if (!result.__wait()) {
         try {
            result.__throwUserException();
         } catch (UserException ex) {
            throw new UnknownUserException(ex.ice_name(), ex);
         }
      }

      // readObject only registers the holder to be patched. holder.value is set during
      // readPendingObjects, so it must be read after that call.
      DevicesPropertiesResultHolder holder = new DevicesPropertiesResultHolder();
      BasicStream stream = result.__is();
      stream.startReadEncaps();
      stream.readObject(holder);
      stream.readPendingObjects();
      stream.endReadEncaps();
      return holder.value;
   }

   /**
    * Same wait-and-read sequence as end_GetAllDevicesProperties, decoding a single-device result.
    */
   @Override
   public DevicePropertiesResult end_GetDeviceProperties(AsyncResult result) {
      AsyncResult.__check(result, this, "GetDeviceProperties");
      if (!result.__wait()) {
         try {
            result.__throwUserException();
         } catch (UserException ex) {
            throw new UnknownUserException(ex.ice_name(), ex);
         }
      }

      DevicePropertiesResultHolder holder = new DevicePropertiesResultHolder();
      BasicStream stream = result.__is();
      stream.startReadEncaps();
      stream.readObject(holder);
      stream.readPendingObjects();
      stream.endReadEncaps();
      return holder.value;
   }

   /**
    * Same sequence as end_GetAllDevicesProperties; both operations return the same result type.
    */
   @Override
   public DevicesPropertiesResult end_GetDevicesProperties(AsyncResult result) {
      AsyncResult.__check(result, this, "GetDevicesProperties");
      if (!result.__wait()) {
         try {
            result.__throwUserException();
         } catch (UserException ex) {
            throw new UnknownUserException(ex.ice_name(), ex);
         }
      }

      DevicesPropertiesResultHolder holder = new DevicesPropertiesResultHolder();
      BasicStream stream = result.__is();
      stream.startReadEncaps();
      stream.readObject(holder);
      stream.readPendingObjects();
      stream.endReadEncaps();
      return holder.value;
   }

   /**
    * Same wait-and-read sequence, decoding the security status object.
    */
   @Override
   public SecurityStatusResult end_GetSecurityStatus(AsyncResult result) {
      AsyncResult.__check(result, this, "GetSecurityStatus");
      if (!result.__wait()) {
         try {
            result.__throwUserException();
         } catch (UserException ex) {
            throw new UnknownUserException(ex.ice_name(), ex);
         }
      }

      SecurityStatusResultHolder holder = new SecurityStatusResultHolder();
      BasicStream stream = result.__is();
      stream.startReadEncaps();
      stream.readObject(holder);
      stream.readPendingObjects();
      stream.endReadEncaps();
      return holder.value;
   }

   /**
    * Same wait-and-read sequence, decoding the single-action result.
    */
   @Override
   public SendActionResult end_SendAction(AsyncResult result) {
      AsyncResult.__check(result, this, "SendAction");
      if (!result.__wait()) {
         try {
            result.__throwUserException();
         } catch (UserException ex) {
            throw new UnknownUserException(ex.ice_name(), ex);
         }
      }

      SendActionResultHolder holder = new SendActionResultHolder();
      BasicStream stream = result.__is();
      stream.startReadEncaps();
      stream.readObject(holder);
      stream.readPendingObjects();
      stream.endReadEncaps();
      return holder.value;
   }

   /**
    * Same wait-and-read sequence, decoding the multi-action result.
    */
   @Override
   public SendActionsResult end_SendActions(AsyncResult result) {
      AsyncResult.__check(result, this, "SendActions");
      if (!result.__wait()) {
         try {
            result.__throwUserException();
         } catch (UserException ex) {
            throw new UnknownUserException(ex.ice_name(), ex);
         }
      }

      SendActionsResultHolder holder = new SendActionsResultHolder();
      BasicStream stream = result.__is();
      stream.startReadEncaps();
      stream.readObject(holder);
      stream.readPendingObjects();
      stream.endReadEncaps();
      return holder.value;
   }
}
