/*
 * Runs the seven ResourceTransferServant operations in-process, handing each call straight to a
 * servant located in this process rather than sending it over a connection. Every method follows
 * one pattern. It fills an Ice.Current with the operation name and context, wraps the servant call
 * in an anonymous Direct, dispatches it through __collocDispatch, rethrows any user exception, and
 * returns the value captured in a holder. The Direct is destroyed in a finally block.
 * SystemException is rethrown unchanged, and any other throwable goes to
 * LocalExceptionWrapper.throwWrapper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.OperationMode;
import Ice.OperationNotExistException;
import Ice.SystemException;
import Ice._ObjectDelD;

import IceInternal.Direct;
import IceInternal.LocalExceptionWrapper;

/**
 * Has no fields, and each call builds its own Current, holder and Direct, so concurrent calls
 * share no state through this object.
 */
public final class _ResourceTransferServantDelD extends _ObjectDelD implements _ResourceTransferServantDel
{
  /**
   * Shows the pattern in full. The six methods after it differ only in operation name, servant
   * method and holder type, and GetServerCapabilities also lacks a request.
   */
  public ResultContainer
  DeleteResource(final DeleteResourceRequest request, final java.util.Map<String, String> __ctx)
      throws LocalExceptionWrapper
  {
    // A fresh Current per call keeps calls from overwriting one another's operation name or
    // context.
    Current __current = new Current();
    // Sets the operation name that OperationNotExistException reports below, marks the call Normal
    // rather than idempotent, and attaches the caller's context map.
    __initCurrent(__current, "DeleteResource", OperationMode.Normal, __ctx);
    // run() lives in an anonymous class and can only assign through a captured reference, so the
    // holder carries the servant's return value back out. request and __ctx are final for the same
    // capture rule.
    ResultContainerHolder __result = new ResultContainerHolder();
    try
    {
      // Constructing the Direct resolves the servant for __current's identity and facet. A failure
      // there is caught by the outer catches below.
      Direct __direct = new Direct(__current)
      {
        public DispatchStatus
        run(Ice.Object __obj)
        {
          // If the object found under this identity is not a ResourceTransferServant, the cast
          // fails. The caller then sees OperationNotExistException with the identity, facet and
          // operation name, not a ClassCastException.
          ResourceTransferServant __servant = null;
          try
          {
            __servant = (ResourceTransferServant)__obj;
          }
          catch(ClassCastException ex)
          {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
          }

          // The servant receives this same Current, so it sees the caller's context and the
          // operation name set above.
          __result.value = __servant.DeleteResource(request, __current);
          return DispatchStatus.DispatchOK;
        }
      };
      try
      {
        // __collocDispatch invokes run() against the resolved servant and returns its status.
        // run() itself only returns DispatchOK, so other statuses come from the dispatch
        // machinery.
        DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
        // A user exception raised by the servant is kept in the Direct and rethrown by
        // throwUserException. Because it is not a SystemException, it then lands in the Throwable
        // catch below.
        if(__status == DispatchStatus.DispatchUserException)
        {
          __direct.throwUserException();
        }
        // This check runs only when assertions are enabled. With assertions off, any status other
        // than DispatchUserException returns whatever the holder contains.
        assert(__status == DispatchStatus.DispatchOK);
        return __result.value;
      }
      finally
      {
        // Runs on a normal return and on every exception, so the Direct is always released after
        // dispatch.
        __direct.destroy();
      }
    }
    catch(SystemException ex)
    {
      // System exceptions propagate unwrapped. This catch must come before the Throwable catch,
      // which would otherwise absorb them.
      throw ex;
    }
    catch(java.lang.Throwable ex)
    {
      // Every other throwable is passed to throwWrapper, which raises the LocalExceptionWrapper
      // declared in the signature. This includes OperationNotExistException, lookup failures and
      // rethrown user exceptions.
      LocalExceptionWrapper.throwWrapper(ex);
    }
      // Reached only if throwWrapper returns
      return __result.value;
    }

    /**
     * Same dispatch as DeleteResource, but the servant's DeleteResources result is returned
     * through a ResultContainerHolder.
     */
    public ResultContainer
    DeleteResources(final DeleteResourcesRequest request, final java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
      Current __current = new Current();
      // The name set here is what a failed servant cast reports, so it must match the servant
      // method called in run().
      __initCurrent(__current, "DeleteResources", OperationMode.Normal, __ctx);
      ResultContainerHolder __result = new ResultContainerHolder();
      try
      {
        Direct __direct = new Direct(__current)
        {
          public DispatchStatus
          run(Ice.Object __obj)
          {
        ResourceTransferServant __servant = null;
        try
        {
          __servant = (ResourceTransferServant)__obj;
        }
        catch(ClassCastException ex)
        {
          throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        __result.value = __servant.DeleteResources(request, __current);
        return DispatchStatus.DispatchOK;
      }
    };
    try
    {
      // As in DeleteResource, a user-exception status is turned back into a thrown exception
      // before the holder is read.
      DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
      if(__status == DispatchStatus.DispatchUserException)
      {
        __direct.throwUserException();
      }
      assert(__status == DispatchStatus.DispatchOK);
      return __result.value;
    }
    finally
    {
      __direct.destroy();
    }
  }
  catch(SystemException ex)
  {
    throw ex;
  }
  catch(java.lang.Throwable ex)
  {
    LocalExceptionWrapper.throwWrapper(ex);
  }
    // Reached only if throwWrapper returns
    return __result.value;
  }

/**
 * Same pattern with a ResourceResultHolder, whose value is returned once dispatch succeeds.
 */
public ResourceResult
GetResource(final GetResourceRequest request, final java.util.Map<String, String> __ctx)
    throws LocalExceptionWrapper
{
  Current __current = new Current();
  __initCurrent(__current, "GetResource", OperationMode.Normal, __ctx);
  ResourceResultHolder __result = new ResourceResultHolder();
  try
  {
    Direct __direct = new Direct(__current)
    {
      public DispatchStatus
      run(Ice.Object __obj)
      {
        ResourceTransferServant __servant = null;
        try
        {
          __servant = (ResourceTransferServant)__obj;
        }
        catch(ClassCastException ex)
        {
          throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        __result.value = __servant.GetResource(request, __current);
        return DispatchStatus.DispatchOK;
      }
    };
    try
    {
      DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
      // A user exception thrown by the servant's GetResource is rethrown here and then wrapped by
      // the Throwable catch.
      if(__status == DispatchStatus.DispatchUserException)
      {
        __direct.throwUserException();
      }
      assert(__status == DispatchStatus.DispatchOK);
      return __result.value;
    }
    finally
    {
      __direct.destroy();
    }
  }
  catch(SystemException ex)
  {
    throw ex;
  }
  catch(java.lang.Throwable ex)
  {
    // Any throwable other than SystemException is passed to throwWrapper, as in DeleteResource.
    LocalExceptionWrapper.throwWrapper(ex);
  }
    // Reached only if throwWrapper returns
    return __result.value;
  }

  /**
   * Same pattern with a ResourceInfoListResultHolder. The request object is passed to the servant
   * unchanged in reference.
   */
  public ResourceInfoListResult
  GetResourceInfoList(final ResourceInfoListRequest request, final java.util.Map<String, String> __ctx)
      throws LocalExceptionWrapper
      {
        Current __current = new Current();
        __initCurrent(__current, "GetResourceInfoList", OperationMode.Normal, __ctx);
        ResourceInfoListResultHolder __result = new ResourceInfoListResultHolder();
        try
        {
          Direct __direct = new Direct(__current)
          {
            public DispatchStatus
            run(Ice.Object __obj)
            {
          ResourceTransferServant __servant = null;
          try
          {
            __servant = (ResourceTransferServant)__obj;
          }
          catch(ClassCastException ex)
          {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
          }

          // The servant's GetResourceInfoList return value is the only thing written into the
          // holder.
          __result.value = __servant.GetResourceInfoList(request, __current);
          return DispatchStatus.DispatchOK;
        }
      };
      try
      {
        DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
        if(__status == DispatchStatus.DispatchUserException)
        {
          __direct.throwUserException();
        }
        assert(__status == DispatchStatus.DispatchOK);
        return __result.value;
      }
      finally
      {
        __direct.destroy();
      }
    }
    catch(SystemException ex)
    {
      throw ex;
    }
    catch(java.lang.Throwable ex)
    {
      LocalExceptionWrapper.throwWrapper(ex);
    }
      // Reached only if throwWrapper returns
      return __result.value;
    }

    /**
     * Same pattern, but without a request: only the context map goes into __initCurrent, and the
     * servant receives just the Current.
     */
    public ServerCapabilitiesResult
    GetServerCapabilities(final java.util.Map<String, String> __ctx)
          throws LocalExceptionWrapper
          {
            Current __current = new Current();
            __initCurrent(__current, "GetServerCapabilities", OperationMode.Normal, __ctx);
            ServerCapabilitiesResultHolder __result = new ServerCapabilitiesResultHolder();
            try
            {
              Direct __direct = new Direct(__current)
              {
                public DispatchStatus
                run(Ice.Object __obj)
                {
              ResourceTransferServant __servant = null;
              try
              {
                __servant = (ResourceTransferServant)__obj;
              }
              catch(ClassCastException ex)
              {
                throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
              }

              // With no request to forward, the Current supplies the servant's whole input,
              // including the caller's context.
              __result.value = __servant.GetServerCapabilities(__current);
              return DispatchStatus.DispatchOK;
            }
          };
          try
          {
            DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
            if(__status == DispatchStatus.DispatchUserException)
            {
              __direct.throwUserException();
            }
            assert(__status == DispatchStatus.DispatchOK);
            return __result.value;
          }
          finally
          {
            __direct.destroy();
          }
        }
        catch(SystemException ex)
        {
          throw ex;
        }
        catch(java.lang.Throwable ex)
        {
          LocalExceptionWrapper.throwWrapper(ex);
        }
          // Reached only if throwWrapper returns
          return __result.value;
        }

        /**
         * Same pattern as DeleteResource, returning the servant's SetResourceMetadata result
         * through a ResultContainerHolder.
         */
        public ResultContainer
        SetResourceMetadata(final SetResourceMetadataRequest request, final java.util.Map<String, String> __ctx)
            throws LocalExceptionWrapper
        {
          Current __current = new Current();
          __initCurrent(__current, "SetResourceMetadata", OperationMode.Normal, __ctx);
          ResultContainerHolder __result = new ResultContainerHolder();
          try
          {
            Direct __direct = new Direct(__current)
            {
              public DispatchStatus
              run(Ice.Object __obj)
              {
            ResourceTransferServant __servant = null;
            try
            {
              __servant = (ResourceTransferServant)__obj;
            }
            catch(ClassCastException ex)
            {
              throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
            }

            __result.value = __servant.SetResourceMetadata(request, __current);
            return DispatchStatus.DispatchOK;
          }
        };
        try
        {
          // Dispatch, user-exception rethrow and holder return follow the DeleteResource steps
          // exactly.
          DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
          if(__status == DispatchStatus.DispatchUserException)
          {
            __direct.throwUserException();
          }
          assert(__status == DispatchStatus.DispatchOK);
          return __result.value;
        }
        finally
        {
          __direct.destroy();
        }
      }
      catch(SystemException ex)
      {
        throw ex;
      }
      catch(java.lang.Throwable ex)
      {
        LocalExceptionWrapper.throwWrapper(ex);
      }
        // Reached only if throwWrapper returns
        return __result.value;
      }

      /**
       * Same pattern as SetResourceMetadata, but the request goes to the servant's
       * SetResourcesMetadata.
       */
      public ResultContainer
      SetResourcesMetadata(final SetResourcesMetadataRequest request, final java.util.Map<String, String> __ctx)
          throws LocalExceptionWrapper
      {
        Current __current = new Current();
        __initCurrent(__current, "SetResourcesMetadata", OperationMode.Normal, __ctx);
        ResultContainerHolder __result = new ResultContainerHolder();
        try
        {
          Direct __direct = new Direct(__current)
          {
            public DispatchStatus
            run(Ice.Object __obj)
            {
          ResourceTransferServant __servant = null;
          try
          {
            __servant = (ResourceTransferServant)__obj;
          }
          catch(ClassCastException ex)
          {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
          }

          __result.value = __servant.SetResourcesMetadata(request, __current);
          return DispatchStatus.DispatchOK;
        }
      };
      try
      {
        DispatchStatus __status = __direct.servant().__collocDispatch(__direct);
        if(__status == DispatchStatus.DispatchUserException)
        {
          __direct.throwUserException();
        }
        assert(__status == DispatchStatus.DispatchOK);
        return __result.value;
      }
      finally
      {
        // The Direct is released here whether the servant returned or threw.
        __direct.destroy();
      }
    }
    catch(SystemException ex)
    {
      throw ex;
    }
    catch(java.lang.Throwable ex)
    {
      // Non-system failures, including a failed servant cast, reach the caller wrapped by
      // throwWrapper.
      LocalExceptionWrapper.throwWrapper(ex);
    }
      // Reached only if throwWrapper returns
      return __result.value;
    }
}
