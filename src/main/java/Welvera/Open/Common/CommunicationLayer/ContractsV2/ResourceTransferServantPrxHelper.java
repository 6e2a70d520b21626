/*
 * Client-side typed proxy for a remote resource-transfer servant, built on the Ice RPC runtime,
 * covering seven operations: single and bulk delete, resource fetch, resource info listing, server
 * capability query, and single and bulk metadata update. For synchronous calls, the public
 * overloads funnel into one private method per operation. That method keeps asking the base class
 * for a delegate and retrying until the delegate returns a result or an exception handler throws.
 * For asynchronous calls, `begin_` marshals the request into an `OutgoingAsync` and sends it, and
 * `end_` waits for the reply, converts user exceptions and unmarshals the result through a holder.
 * Static cast helpers and `__read`/`__write` convert between generic `ObjectPrx` references and
 * this type, using the type id in `__ids`.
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
 * Final proxy class whose state, including the underlying reference, lives in
 * `ObjectPrxHelperBase`; `__copyFrom` fills that state from another proxy. The two delegate
 * factories near the end supply the servant-specific delegates that the synchronous methods cast
 * to.
 */
public final class ResourceTransferServantPrxHelper extends ObjectPrxHelperBase implements ResourceTransferServantPrx {
   private static final String __DeleteResource_name = "DeleteResource";

   /**
    * Shared synchronous path for `DeleteResource`. The `explicitContext` flag records which public
    * overload was used: the no-context overload passes `(null, false)` and the context overload
    * passes `(context, true)`. Because `while(true)` has no break, the loop ends only by returning
    * the delegate's result or by an exception escaping from a handler, so a failure that may not
    * be retried surfaces to the caller as that thrown exception.
    */
   private ResultContainer DeleteResource(DeleteResourceRequest request, Map<String, String> context, boolean explicitContext) {
      // An explicitly supplied null context becomes `_emptyContext`. With `explicitContext` false,
      // the null from the short overload reaches the delegate unchanged.
      if(explicitContext) {
         if(context == null) {
            context = _emptyContext;
         }
      }

      // Kept outside the loop so the count survives across attempts; `__handleException` receives
      // the current value and its return value replaces it for the next pass.
      int retryCount = 0;

      while(true) {
         // Reset to null on every pass, so if `__getDelegate` itself throws, the handlers below
         // receive a null delegate rather than one from a previous attempt.
         _ObjectDel delegate = null;

         try {
            // Repeated on every attempt before any delegate is fetched; the operation expects a
            // reply, so a proxy that cannot receive one is rejected here instead of sending
            // anything.
            this.__checkTwowayOnly("DeleteResource");
            delegate = this.__getDelegate(false);
            // The cast holds because `__createDelegateD` and `__createDelegateM` below return
            // `_ResourceTransferServant` delegates, not plain object delegates.
            _ResourceTransferServantDel servantDelegate = (_ResourceTransferServantDel)delegate;
            return servantDelegate.DeleteResource(request, context);
         } catch (LocalExceptionWrapper wrapper) {
            // This branch does not change `retryCount`; the handler either returns, letting the
            // loop run another attempt, or throws and ends the call.
            this.__handleExceptionWrapper(delegate, wrapper);
         } catch (LocalException ex) {
            // Example: on the first failure `retryCount` is 0, and whatever value the handler
            // returns is what the next failure passes in.
            retryCount = this.__handleException(delegate, ex, null, retryCount);
         }
      }
   }

   private static final String __DeleteResources_name = "DeleteResources";

   /**
    * Same retry loop and context handling as `DeleteResource`, dispatched to the delegate's bulk
    * delete with a `DeleteResourcesRequest`.
    */
   private ResultContainer DeleteResources(DeleteResourcesRequest request, Map<String, String> context, boolean explicitContext) {
      if(explicitContext) {
         if(context == null) {
            context = _emptyContext;
         }
      }

      int retryCount = 0;

      while(true) {
         _ObjectDel delegate = null;

         try {
            this.__checkTwowayOnly("DeleteResources");
            delegate = this.__getDelegate(false);
            _ResourceTransferServantDel servantDelegate = (_ResourceTransferServantDel)delegate;
            return servantDelegate.DeleteResources(request, context);
         } catch (LocalExceptionWrapper wrapper) {
            this.__handleExceptionWrapper(delegate, wrapper);
         } catch (LocalException ex) {
            retryCount = this.__handleException(delegate, ex, null, retryCount);
         }
      }
   }

   private static final String __GetResource_name = "GetResource";

   /**
    * Same retry loop as the delete operations, but the delegate's reply is returned as a
    * `ResourceResult`, not a `ResultContainer`.
    */
   private ResourceResult GetResource(GetResourceRequest request, Map<String, String> context, boolean explicitContext) {
      if(explicitContext) {
         if(context == null) {
            context = _emptyContext;
         }
      }

      int retryCount = 0;

      while(true) {
         _ObjectDel delegate = null;

         try {
            this.__checkTwowayOnly("GetResource");
            delegate = this.__getDelegate(false);
            _ResourceTransferServantDel servantDelegate = (_ResourceTransferServantDel)delegate;
            return servantDelegate.GetResource(request, context);
         } catch (LocalExceptionWrapper wrapper) {
            this.__handleExceptionWrapper(delegate, wrapper);
         } catch (LocalException ex) {
            retryCount = this.__handleException(delegate, ex, null, retryCount);
         }
      }
   }

   private static final String __GetResourceInfoList_name = "GetResourceInfoList";

   /**
    * Same retry loop and context handling, returning the delegate's `ResourceInfoListResult` for a
    * `ResourceInfoListRequest`.
    */
   private ResourceInfoListResult GetResourceInfoList(ResourceInfoListRequest request, Map<String, String> context, boolean explicitContext) {
      if(explicitContext) {
         if(context == null) {
            context = _emptyContext;
         }
      }

      int retryCount = 0;

      while(true) {
         _ObjectDel delegate = null;

         try {
            this.__checkTwowayOnly("GetResourceInfoList");
            delegate = this.__getDelegate(false);
            _ResourceTransferServantDel servantDelegate = (_ResourceTransferServantDel)delegate;
            return servantDelegate.GetResourceInfoList(request, context);
         } catch (LocalExceptionWrapper wrapper) {
            this.__handleExceptionWrapper(delegate, wrapper);
         } catch (LocalException ex) {
            retryCount = this.__handleException(delegate, ex, null, retryCount);
         }
      }
   }

   private static final String __GetServerCapabilities_name = "GetServerCapabilities";

   /**
    * The only operation without a request argument; the context is the sole input sent to the
    * delegate, and the retry loop is otherwise identical.
    */
   private ServerCapabilitiesResult GetServerCapabilities(Map<String, String> context, boolean explicitContext) {
      if(explicitContext) {
         if(context == null) {
            context = _emptyContext;
         }
      }

      int retryCount = 0;

      while(true) {
         _ObjectDel delegate = null;

         try {
            this.__checkTwowayOnly("GetServerCapabilities");
            delegate = this.__getDelegate(false);
            _ResourceTransferServantDel servantDelegate = (_ResourceTransferServantDel)delegate;
            return servantDelegate.GetServerCapabilities(context);
         } catch (LocalExceptionWrapper wrapper) {
            this.__handleExceptionWrapper(delegate, wrapper);
         } catch (LocalException ex) {
            retryCount = this.__handleException(delegate, ex, null, retryCount);
         }
      }
   }

   private static final String __SetResourceMetadata_name = "SetResourceMetadata";

   /**
    * Same retry loop and context handling, forwarding a single metadata update and returning the
    * delegate's `ResultContainer`.
    */
   private ResultContainer SetResourceMetadata(SetResourceMetadataRequest request, Map<String, String> context, boolean explicitContext) {
      if(explicitContext) {
         if(context == null) {
            context = _emptyContext;
         }
      }

      int retryCount = 0;

      while(true) {
         _ObjectDel delegate = null;

         try {
            this.__checkTwowayOnly("SetResourceMetadata");
            delegate = this.__getDelegate(false);
            _ResourceTransferServantDel servantDelegate = (_ResourceTransferServantDel)delegate;
            return servantDelegate.SetResourceMetadata(request, context);
         } catch (LocalExceptionWrapper wrapper) {
            this.__handleExceptionWrapper(delegate, wrapper);
         } catch (LocalException ex) {
            retryCount = this.__handleException(delegate, ex, null, retryCount);
         }
      }
   }

   private static final String __SetResourcesMetadata_name = "SetResourcesMetadata";

   /**
    * Same pattern as `SetResourceMetadata`, for the bulk `SetResourcesMetadataRequest`.
    */
   private ResultContainer SetResourcesMetadata(SetResourcesMetadataRequest request, Map<String, String> context, boolean explicitContext) {
      if(explicitContext) {
         if(context == null) {
            context = _emptyContext;
         }
      }

      int retryCount = 0;

      while(true) {
         _ObjectDel delegate = null;

         try {
            this.__checkTwowayOnly("SetResourcesMetadata");
            delegate = this.__getDelegate(false);
            _ResourceTransferServantDel servantDelegate = (_ResourceTransferServantDel)delegate;
            return servantDelegate.SetResourcesMetadata(request, context);
         } catch (LocalExceptionWrapper wrapper) {
            this.__handleExceptionWrapper(delegate, wrapper);
         } catch (LocalException ex) {
            retryCount = this.__handleException(delegate, ex, null, retryCount);
         }
      }
   }

   /**
    * Unmarshals a proxy reference from the stream. A null reference yields null. Any other
    * reference is wrapped in a new helper without contacting the remote object, so the type is
    * assumed, not verified.
    */
   public static ResourceTransferServantPrx __read(BasicStream stream) {
      ObjectPrx proxy = stream.readProxy();
      ResourceTransferServantPrxHelper helper;
      if(proxy != null) {
         helper = new ResourceTransferServantPrxHelper();
         helper.__copyFrom(proxy);
      } else {
         helper = null;
      }

      return helper;
   }

   /**
    * Marshals this proxy type through the generic proxy writer; nothing type-specific is added to
    * the stream.
    */
   public static void __write(BasicStream stream, ResourceTransferServantPrx proxy) {
      stream.writeProxy(proxy);
   }

   /**
    * Shared asynchronous path for `DeleteResource`. The twoway check sits outside the try, so its
    * failure is thrown straight to the caller. Local exceptions raised while preparing,
    * marshalling or sending are instead recorded on the `OutgoingAsync` and surface later through
    * the callback or `end_DeleteResource`. `callback` is null when the chosen public overload
    * takes none.
    */
   private AsyncResult begin_DeleteResource(DeleteResourceRequest request, Map<String, String> context, boolean explicitContext, CallbackBase callback) {
      this.__checkAsyncTwowayOnly("DeleteResource");
      OutgoingAsync async = new OutgoingAsync(this, "DeleteResource", callback);

      try {
         // Writes the request header with `Normal` mode and the context chosen by the overload;
         // the encapsulation closed by `endWriteEncaps` below is the one this call leaves open.
         async.__prepare("DeleteResource", OperationMode.Normal, context, explicitContext);
         BasicStream stream = async.__os();
         // `writeObject` writes the request as a class instance; `writePendingObjects` then writes
         // any instances still queued, and it must run before the encapsulation is closed or the
         // server could not rebuild the request.
         stream.writeObject(request);
         stream.writePendingObjects();
         // Order matters: once the encapsulation is closed, nothing more may be written to it
         // before `__send`.
         stream.endWriteEncaps();
         async.__send(true);
      } catch (LocalException ex) {
         async.__exceptionAsync(ex);
      }

      return async;
   }

   /**
    * Same marshalling sequence as `begin_DeleteResource`, with the bulk delete request as the only
    * parameter.
    */
   private AsyncResult begin_DeleteResources(DeleteResourcesRequest request, Map<String, String> context, boolean explicitContext, CallbackBase callback) {
      this.__checkAsyncTwowayOnly("DeleteResources");
      OutgoingAsync async = new OutgoingAsync(this, "DeleteResources", callback);

      try {
         async.__prepare("DeleteResources", OperationMode.Normal, context, explicitContext);
         BasicStream stream = async.__os();
         stream.writeObject(request);
         stream.writePendingObjects();
         stream.endWriteEncaps();
         async.__send(true);
      } catch (LocalException ex) {
         async.__exceptionAsync(ex);
      }

      return async;
   }

   /**
    * Same sequence, sending a `GetResourceRequest`; the reply is decoded later by
    * `end_GetResource`.
    */
   private AsyncResult begin_GetResource(GetResourceRequest request, Map<String, String> context, boolean explicitContext, CallbackBase callback) {
      this.__checkAsyncTwowayOnly("GetResource");
      OutgoingAsync async = new OutgoingAsync(this, "GetResource", callback);

      try {
         async.__prepare("GetResource", OperationMode.Normal, context, explicitContext);
         BasicStream stream = async.__os();
         stream.writeObject(request);
         stream.writePendingObjects();
         stream.endWriteEncaps();
         async.__send(true);
      } catch (LocalException ex) {
         async.__exceptionAsync(ex);
      }

      return async;
   }

   /**
    * Same sequence for the info-list request; its result is read by `end_GetResourceInfoList`.
    */
   private AsyncResult begin_GetResourceInfoList(ResourceInfoListRequest request, Map<String, String> context, boolean explicitContext, CallbackBase callback) {
      this.__checkAsyncTwowayOnly("GetResourceInfoList");
      OutgoingAsync async = new OutgoingAsync(this, "GetResourceInfoList", callback);

      try {
         async.__prepare("GetResourceInfoList", OperationMode.Normal, context, explicitContext);
         BasicStream stream = async.__os();
         stream.writeObject(request);
         stream.writePendingObjects();
         stream.endWriteEncaps();
         async.__send(true);
      } catch (LocalException ex) {
         async.__exceptionAsync(ex);
      }

      return async;
   }

   /**
    * No parameters are written, but the encapsulation opened by `__prepare` is still closed before
    * sending, so the request carries an empty parameter block.
    */
   private AsyncResult begin_GetServerCapabilities(Map<String, String> context, boolean explicitContext, CallbackBase callback) {
      this.__checkAsyncTwowayOnly("GetServerCapabilities");
      OutgoingAsync async = new OutgoingAsync(this, "GetServerCapabilities", callback);

      try {
         async.__prepare("GetServerCapabilities", OperationMode.Normal, context, explicitContext);
         BasicStream stream = async.__os();
         stream.endWriteEncaps();
         async.__send(true);
      } catch (LocalException ex) {
         async.__exceptionAsync(ex);
      }

      return async;
   }

   /**
    * Same sequence as the other request-carrying operations, for a single metadata update.
    */
   private AsyncResult begin_SetResourceMetadata(SetResourceMetadataRequest request, Map<String, String> context, boolean explicitContext, CallbackBase callback) {
      this.__checkAsyncTwowayOnly("SetResourceMetadata");
      OutgoingAsync async = new OutgoingAsync(this, "SetResourceMetadata", callback);

      try {
         async.__prepare("SetResourceMetadata", OperationMode.Normal, context, explicitContext);
         BasicStream stream = async.__os();
         stream.writeObject(request);
         stream.writePendingObjects();
         stream.endWriteEncaps();
         async.__send(true);
      } catch (LocalException ex) {
         async.__exceptionAsync(ex);
      }

      return async;
   }

   /**
    * Same sequence for the bulk metadata update.
    */
   private AsyncResult begin_SetResourcesMetadata(SetResourcesMetadataRequest request, Map<String, String> context, boolean explicitContext, CallbackBase callback) {
      this.__checkAsyncTwowayOnly("SetResourcesMetadata");
      OutgoingAsync async = new OutgoingAsync(this, "SetResourcesMetadata", callback);

      try {
         async.__prepare("SetResourcesMetadata", OperationMode.Normal, context, explicitContext);
         BasicStream stream = async.__os();
         stream.writeObject(request);
         stream.writePendingObjects();
         stream.endWriteEncaps();
         async.__send(true);
      } catch (LocalException ex) {
         async.__exceptionAsync(ex);
      }

      return async;
   }

   /**
    * If the object already implements this interface, the Java cast succeeds and it is returned
    * with no remote call. Otherwise `ice_isA` asks the remote object whether it supports
    * `ice_staticId()`: true gives a new helper sharing the reference, false gives null. A null
    * input gives null, and exceptions from `ice_isA` propagate.
    */
   public static ResourceTransferServantPrx checkedCast(ObjectPrx proxy) {
      ResourceTransferServantPrx result;
      if(proxy != null) {
         try {
            result = (ResourceTransferServantPrx)proxy;
            return result;
         } catch (ClassCastException ex) {
            if(proxy.ice_isA(ice_staticId())) {
               ResourceTransferServantPrxHelper helper = new ResourceTransferServantPrxHelper();
               helper.__copyFrom(proxy);
               result = helper;
               return result;
            }
         }
      }

      result = null;
      return result;
   }

   /**
    * Unlike the no-facet form, there is no Java-cast shortcut; the facet proxy is always checked
    * remotely. A facet that does not exist is reported as `FacetNotExistException` and mapped to
    * null, as is a failed `ice_isA`.
    */
   public static ResourceTransferServantPrx checkedCast(ObjectPrx proxy, String facet) {
      ResourceTransferServantPrxHelper result = null;
      if(proxy != null) {
         ObjectPrx facetProxy = proxy.ice_facet(facet);

         try {
            ResourceTransferServantPrxHelper helper;
            if(facetProxy.ice_isA(ice_staticId())) {
               helper = new ResourceTransferServantPrxHelper();
               helper.__copyFrom(facetProxy);
            } else {
               helper = null;
            }

            result = helper;
         } catch (FacetNotExistException ex) {
            // a missing facet yields null
         }
      }

      return result;
   }

   /**
    * Same as the facet form above, except that `context` travels with the remote `ice_isA`
    * request.
    */
   public static ResourceTransferServantPrx checkedCast(ObjectPrx proxy, String facet, Map<String, String> context) {
      ResourceTransferServantPrxHelper result = null;
      if(proxy != null) {
         ObjectPrx facetProxy = proxy.ice_facet(facet);

         try {
            ResourceTransferServantPrxHelper helper;
            if(facetProxy.ice_isA(ice_staticId(), context)) {
               helper = new ResourceTransferServantPrxHelper();
               helper.__copyFrom(facetProxy);
            } else {
               helper = null;
            }

            result = helper;
         } catch (FacetNotExistException ex) {
            // a missing facet yields null
         }
      }

      return result;
   }

   /**
    * Same as the first `checkedCast`; the context is used only when the remote `ice_isA` check is
    * needed, never on the Java-cast shortcut.
    */
   public static ResourceTransferServantPrx checkedCast(ObjectPrx proxy, Map<String, String> context) {
      ResourceTransferServantPrx result;
      if(proxy != null) {
         try {
            result = (ResourceTransferServantPrx)proxy;
            return result;
         } catch (ClassCastException ex) {
            if(proxy.ice_isA(ice_staticId(), context)) {
               ResourceTransferServantPrxHelper helper = new ResourceTransferServantPrxHelper();
               helper.__copyFrom(proxy);
               result = helper;
               return result;
            }
         }
      }

      result = null;
      return result;
   }

   /**
    * Index 0 holds this servant's own type id, which `ice_staticId` returns and `checkedCast`
    * checks; index 1 is the base `Ice::Object` id.
    */
   public static final String[] __ids;

   static {
      __ids = new String[]{"::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceTransferServant", "::Ice::Object"};
   }

   public static String ice_staticId() {
      return __ids[0];
   }

   /**
    * Never contacts the remote object. A null input passes the Java cast and comes back as null;
    * any other proxy of a different class is wrapped as-is, so a wrong type shows up only when an
    * operation is invoked.
    */
   public static ResourceTransferServantPrx uncheckedCast(ObjectPrx proxy) {
      ResourceTransferServantPrx result;
      try {
         result = (ResourceTransferServantPrx)proxy;
      } catch (ClassCastException ex) {
         ResourceTransferServantPrxHelper helper = new ResourceTransferServantPrxHelper();
         helper.__copyFrom(proxy);
         result = helper;
      }

      return result;
   }

   /**
    * Always wraps the facet proxy with no remote check; only a null input yields null.
    */
   public static ResourceTransferServantPrx uncheckedCast(ObjectPrx proxy, String facet) {
      ResourceTransferServantPrxHelper result = null;
      if(proxy != null) {
         ObjectPrx facetProxy = proxy.ice_facet(facet);
         result = new ResourceTransferServantPrxHelper();
         result.__copyFrom(facetProxy);
      }

      return result;
   }

   /**
    * Short form: the `false` flag leaves the null context as null instead of turning it into
    * `_emptyContext`.
    */
   public ResultContainer DeleteResource(DeleteResourceRequest request) {
      return this.DeleteResource(request, null, false);
   }

   /**
    * With `true`, a null `context` passed here is replaced by `_emptyContext` in the private
    * method.
    */
   public ResultContainer DeleteResource(DeleteResourceRequest request, Map<String, String> context) {
      return this.DeleteResource(request, context, true);
   }

   /**
    * Passes `(null, false)`, like every other context-free overload in this class.
    */
   public ResultContainer DeleteResources(DeleteResourcesRequest request) {
      return this.DeleteResources(request, null, false);
   }

   public ResultContainer DeleteResources(DeleteResourcesRequest request, Map<String, String> context) {
      return this.DeleteResources(request, context, true);
   }

   /**
    * Context-free form of `GetResource`; see the flag rule on `DeleteResource`.
    */
   public ResourceResult GetResource(GetResourceRequest request) {
      return this.GetResource(request, null, false);
   }

   public ResourceResult GetResource(GetResourceRequest request, Map<String, String> context) {
      return this.GetResource(request, context, true);
   }

   /**
    * Context-free form of `GetResourceInfoList`, flagged `false`.
    */
   public ResourceInfoListResult GetResourceInfoList(ResourceInfoListRequest request) {
      return this.GetResourceInfoList(request, null, false);
   }

   public ResourceInfoListResult GetResourceInfoList(ResourceInfoListRequest request, Map<String, String> context) {
      return this.GetResourceInfoList(request, context, true);
   }

   /**
    * Passes only the null context and `false`, since this operation takes no request.
    */
   public ServerCapabilitiesResult GetServerCapabilities() {
      return this.GetServerCapabilities(null, false);
   }

   public ServerCapabilitiesResult GetServerCapabilities(Map<String, String> context) {
      return this.GetServerCapabilities(context, true);
   }

   /**
    * Context-free form of `SetResourceMetadata`, flagged `false`.
    */
   public ResultContainer SetResourceMetadata(SetResourceMetadataRequest request) {
      return this.SetResourceMetadata(request, null, false);
   }

   public ResultContainer SetResourceMetadata(SetResourceMetadataRequest request, Map<String, String> context) {
      return this.SetResourceMetadata(request, context, true);
   }

   /**
    * Context-free form of `SetResourcesMetadata`, flagged `false`.
    */
   public ResultContainer SetResourcesMetadata(SetResourcesMetadataRequest request) {
      return this.SetResourcesMetadata(request, null, false);
   }

   public ResultContainer SetResourcesMetadata(SetResourcesMetadataRequest request, Map<String, String> context) {
      return this.SetResourcesMetadata(request, context, true);
   }

   /**
    * One of two delegate factories used by the base class; both must return
    * `_ResourceTransferServantDel` subclasses, or the casts in the synchronous methods fail.
    */
   protected _ObjectDelD __createDelegateD() {
      return new _ResourceTransferServantDelD();
   }

   protected _ObjectDelM __createDelegateM() {
      return new _ResourceTransferServantDelM();
   }

   /**
    * Six `begin_` overloads per operation map to the private form. Without a context they pass
    * `(null, false)`; with one they pass `(context, true)`. A missing callback becomes null. The
    * typed callback and the generic `Callback` both reach the same `CallbackBase` parameter.
    */
   public AsyncResult begin_DeleteResource(DeleteResourceRequest request) {
      return this.begin_DeleteResource(request, null, false, null);
   }

   public AsyncResult begin_DeleteResource(DeleteResourceRequest request, Callback_ResourceTransferServant_DeleteResource callback) {
      return this.begin_DeleteResource(request, null, false, callback);
   }

   public AsyncResult begin_DeleteResource(DeleteResourceRequest request, Callback callback) {
      return this.begin_DeleteResource(request, null, false, callback);
   }

   public AsyncResult begin_DeleteResource(DeleteResourceRequest request, Map<String, String> context) {
      return this.begin_DeleteResource(request, context, true, null);
   }

   public AsyncResult begin_DeleteResource(DeleteResourceRequest request, Map<String, String> context, Callback_ResourceTransferServant_DeleteResource callback) {
      return this.begin_DeleteResource(request, context, true, callback);
   }

   public AsyncResult begin_DeleteResource(DeleteResourceRequest request, Map<String, String> context, Callback callback) {
      return this.begin_DeleteResource(request, context, true, callback);
   }

   /**
    * Same overload mapping as `begin_DeleteResource`, for the bulk delete.
    */
   public AsyncResult begin_DeleteResources(DeleteResourcesRequest request) {
      return this.begin_DeleteResources(request, null, false, null);
   }

   public AsyncResult begin_DeleteResources(DeleteResourcesRequest request, Callback_ResourceTransferServant_DeleteResources callback) {
      return this.begin_DeleteResources(request, null, false, callback);
   }

   public AsyncResult begin_DeleteResources(DeleteResourcesRequest request, Callback callback) {
      return this.begin_DeleteResources(request, null, false, callback);
   }

   public AsyncResult begin_DeleteResources(DeleteResourcesRequest request, Map<String, String> context) {
      return this.begin_DeleteResources(request, context, true, null);
   }

   public AsyncResult begin_DeleteResources(DeleteResourcesRequest request, Map<String, String> context, Callback_ResourceTransferServant_DeleteResources callback) {
      return this.begin_DeleteResources(request, context, true, callback);
   }

   public AsyncResult begin_DeleteResources(DeleteResourcesRequest request, Map<String, String> context, Callback callback) {
      return this.begin_DeleteResources(request, context, true, callback);
   }

   /**
    * Same overload mapping for `GetResource`.
    */
   public AsyncResult begin_GetResource(GetResourceRequest request) {
      return this.begin_GetResource(request, null, false, null);
   }

   public AsyncResult begin_GetResource(GetResourceRequest request, Callback_ResourceTransferServant_GetResource callback) {
      return this.begin_GetResource(request, null, false, callback);
   }

   public AsyncResult begin_GetResource(GetResourceRequest request, Callback callback) {
      return this.begin_GetResource(request, null, false, callback);
   }

   public AsyncResult begin_GetResource(GetResourceRequest request, Map<String, String> context) {
      return this.begin_GetResource(request, context, true, null);
   }

   public AsyncResult begin_GetResource(GetResourceRequest request, Map<String, String> context, Callback_ResourceTransferServant_GetResource callback) {
      return this.begin_GetResource(request, context, true, callback);
   }

   public AsyncResult begin_GetResource(GetResourceRequest request, Map<String, String> context, Callback callback) {
      return this.begin_GetResource(request, context, true, callback);
   }

   /**
    * Same overload mapping for `GetResourceInfoList`.
    */
   public AsyncResult begin_GetResourceInfoList(ResourceInfoListRequest request) {
      return this.begin_GetResourceInfoList(request, null, false, null);
   }

   public AsyncResult begin_GetResourceInfoList(ResourceInfoListRequest request, Callback_ResourceTransferServant_GetResourceInfoList callback) {
      return this.begin_GetResourceInfoList(request, null, false, callback);
   }

   public AsyncResult begin_GetResourceInfoList(ResourceInfoListRequest request, Callback callback) {
      return this.begin_GetResourceInfoList(request, null, false, callback);
   }

   public AsyncResult begin_GetResourceInfoList(ResourceInfoListRequest request, Map<String, String> context) {
      return this.begin_GetResourceInfoList(request, context, true, null);
   }

   public AsyncResult begin_GetResourceInfoList(ResourceInfoListRequest request, Map<String, String> context, Callback_ResourceTransferServant_GetResourceInfoList callback) {
      return this.begin_GetResourceInfoList(request, context, true, callback);
   }

   public AsyncResult begin_GetResourceInfoList(ResourceInfoListRequest request, Map<String, String> context, Callback callback) {
      return this.begin_GetResourceInfoList(request, context, true, callback);
   }

   /**
    * Same mapping minus the request argument.
    */
   public AsyncResult begin_GetServerCapabilities() {
      return this.begin_GetServerCapabilities(null, false, null);
   }

   public AsyncResult begin_GetServerCapabilities(Callback_ResourceTransferServant_GetServerCapabilities callback) {
      return this.begin_GetServerCapabilities(null, false, callback);
   }

   public AsyncResult begin_GetServerCapabilities(Callback callback) {
      return this.begin_GetServerCapabilities(null, false, callback);
   }

   public AsyncResult begin_GetServerCapabilities(Map<String, String> context) {
      return this.begin_GetServerCapabilities(context, true, null);
   }

   public AsyncResult begin_GetServerCapabilities(Map<String, String> context, Callback_ResourceTransferServant_GetServerCapabilities callback) {
      return this.begin_GetServerCapabilities(context, true, callback);
   }

   public AsyncResult begin_GetServerCapabilities(Map<String, String> context, Callback callback) {
      return this.begin_GetServerCapabilities(context, true, callback);
   }

   /**
    * Same overload mapping for `SetResourceMetadata`.
    */
   public AsyncResult begin_SetResourceMetadata(SetResourceMetadataRequest request) {
      return this.begin_SetResourceMetadata(request, null, false, null);
   }

   public AsyncResult begin_SetResourceMetadata(SetResourceMetadataRequest request, Callback_ResourceTransferServant_SetResourceMetadata callback) {
      return this.begin_SetResourceMetadata(request, null, false, callback);
   }

   public AsyncResult begin_SetResourceMetadata(SetResourceMetadataRequest request, Callback callback) {
      return this.begin_SetResourceMetadata(request, null, false, callback);
   }

   public AsyncResult begin_SetResourceMetadata(SetResourceMetadataRequest request, Map<String, String> context) {
      return this.begin_SetResourceMetadata(request, context, true, null);
   }

   public AsyncResult begin_SetResourceMetadata(SetResourceMetadataRequest request, Map<String, String> context, Callback_ResourceTransferServant_SetResourceMetadata callback) {
      return this.begin_SetResourceMetadata(request, context, true, callback);
   }

   public AsyncResult begin_SetResourceMetadata(SetResourceMetadataRequest request, Map<String, String> context, Callback callback) {
      return this.begin_SetResourceMetadata(request, context, true, callback);
   }

   /**
    * Same overload mapping for `SetResourcesMetadata`.
    */
   public AsyncResult begin_SetResourcesMetadata(SetResourcesMetadataRequest request) {
      return this.begin_SetResourcesMetadata(request, null, false, null);
   }

   public AsyncResult begin_SetResourcesMetadata(SetResourcesMetadataRequest request, Callback_ResourceTransferServant_SetResourcesMetadata callback) {
      return this.begin_SetResourcesMetadata(request, null, false, callback);
   }

   public AsyncResult begin_SetResourcesMetadata(SetResourcesMetadataRequest request, Callback callback) {
      return this.begin_SetResourcesMetadata(request, null, false, callback);
   }

   public AsyncResult begin_SetResourcesMetadata(SetResourcesMetadataRequest request, Map<String, String> context) {
      return this.begin_SetResourcesMetadata(request, context, true, null);
   }

   public AsyncResult begin_SetResourcesMetadata(SetResourcesMetadataRequest request, Map<String, String> context, Callback_ResourceTransferServant_SetResourcesMetadata callback) {
      return this.begin_SetResourcesMetadata(request, context, true, callback);
   }

   public AsyncResult begin_SetResourcesMetadata(SetResourcesMetadataRequest request, Map<String, String> context, Callback callback) {
      return this.begin_SetResourcesMetadata(request, context, true, callback);
   }

   /**
    * `AsyncResult.__check` ties the result to this proxy and the operation name before anything
    * else. `__wait` blocks until the reply arrives and returns false when the reply holds a user
    * exception; that exception is rethrown and wrapped in `UnknownUserException`, since this
    * method declares no checked exceptions. Otherwise the result is unmarshalled through a holder.
    */
   public ResultContainer end_DeleteResource(AsyncResult result) {
      AsyncResult.__check(result, this, "DeleteResource");
      if(!result.__wait()) {
         try {
            result.__throwUserException();
         } catch (UserException ex) {
            throw new UnknownUserException(ex.ice_name(), ex);
         }
      }

      // The holder is filled when the class instance is rebuilt, which can happen as late as
      // `readPendingObjects`, so `holder.value` is read only after that call and after the
      // encapsulation is closed.
      ResultContainerHolder holder = new ResultContainerHolder();
      BasicStream stream = result.__is();
      stream.startReadEncaps();
      stream.readObject(holder);
      stream.readPendingObjects();
      stream.endReadEncaps();
      return holder.value;
   }

   /**
    * Same completion steps as `end_DeleteResource`, decoding a `ResultContainer`.
    */
   public ResultContainer end_DeleteResources(AsyncResult result) {
      AsyncResult.__check(result, this, "DeleteResources");
      if(!result.__wait()) {
         try {
            result.__throwUserException();
         } catch (UserException ex) {
            throw new UnknownUserException(ex.ice_name(), ex);
         }
      }

      ResultContainerHolder holder = new ResultContainerHolder();
      BasicStream stream = result.__is();
      stream.startReadEncaps();
      stream.readObject(holder);
      stream.readPendingObjects();
      stream.endReadEncaps();
      return holder.value;
   }

   /**
    * Same completion steps, but decoding through a `ResourceResultHolder`.
    */
   public ResourceResult end_GetResource(AsyncResult result) {
      AsyncResult.__check(result, this, "GetResource");
      if(!result.__wait()) {
         try {
            result.__throwUserException();
         } catch (UserException ex) {
            throw new UnknownUserException(ex.ice_name(), ex);
         }
      }

      ResourceResultHolder holder = new ResourceResultHolder();
      BasicStream stream = result.__is();
      stream.startReadEncaps();
      stream.readObject(holder);
      stream.readPendingObjects();
      stream.endReadEncaps();
      return holder.value;
   }

   /**
    * Same completion steps, decoding a `ResourceInfoListResult`.
    */
   public ResourceInfoListResult end_GetResourceInfoList(AsyncResult result) {
      AsyncResult.__check(result, this, "GetResourceInfoList");
      if(!result.__wait()) {
         try {
            result.__throwUserException();
         } catch (UserException ex) {
            throw new UnknownUserException(ex.ice_name(), ex);
         }
      }

      ResourceInfoListResultHolder holder = new ResourceInfoListResultHolder();
      BasicStream stream = result.__is();
      stream.startReadEncaps();
      stream.readObject(holder);
      stream.readPendingObjects();
      stream.endReadEncaps();
      return holder.value;
   }

   /**
    * Although the request had no parameters, the reply still carries an encapsulated class
    * instance that is read the same way.
    */
   public ServerCapabilitiesResult end_GetServerCapabilities(AsyncResult result) {
      AsyncResult.__check(result, this, "GetServerCapabilities");
      if(!result.__wait()) {
         try {
            result.__throwUserException();
         } catch (UserException ex) {
            throw new UnknownUserException(ex.ice_name(), ex);
         }
      }

      ServerCapabilitiesResultHolder holder = new ServerCapabilitiesResultHolder();
      BasicStream stream = result.__is();
      stream.startReadEncaps();
      stream.readObject(holder);
      stream.readPendingObjects();
      stream.endReadEncaps();
      return holder.value;
   }

   /**
    * Same completion steps as the other `ResultContainer` operations.
    */
   public ResultContainer end_SetResourceMetadata(AsyncResult result) {
      AsyncResult.__check(result, this, "SetResourceMetadata");
      if(!result.__wait()) {
         try {
            result.__throwUserException();
         } catch (UserException ex) {
            throw new UnknownUserException(ex.ice_name(), ex);
         }
      }

      ResultContainerHolder holder = new ResultContainerHolder();
      BasicStream stream = result.__is();
      stream.startReadEncaps();
      stream.readObject(holder);
      stream.readPendingObjects();
      stream.endReadEncaps();
      return holder.value;
   }

   /**
    * Same completion steps for the bulk metadata update; a user exception from the server again
    * surfaces as `UnknownUserException`.
    */
   public ResultContainer end_SetResourcesMetadata(AsyncResult result) {
      AsyncResult.__check(result, this, "SetResourcesMetadata");
      if(!result.__wait()) {
         try {
            result.__throwUserException();
         } catch (UserException ex) {
            throw new UnknownUserException(ex.ice_name(), ex);
         }
      }

      ResultContainerHolder holder = new ResultContainerHolder();
      BasicStream stream = result.__is();
      stream.startReadEncaps();
      stream.readObject(holder);
      stream.readPendingObjects();
      stream.endReadEncaps();
      return holder.value;
   }
}
