/*
 * Runs each DeviceServant operation in-process without marshaling. Every method builds an
 * Ice.Current for the named operation, wraps the servant call in an IceInternal.Direct, and
 * dispatches it through the servant's __collocDispatch. The result travels back through a holder
 * filled inside the Direct's run method. A user exception reported by the dispatch is rethrown via
 * the Direct, Ice system exceptions pass through unchanged, and any other Throwable goes to
 * LocalExceptionWrapper.throwWrapper. All six methods follow these steps and differ only in
 * operation name, argument and result type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class _DeviceServantDelD extends Ice._ObjectDelD implements _DeviceServantDel
{
	public DevicesPropertiesResult GetAllDevicesProperties(java.util.Map<java.lang.String, java.lang.String> __ctx)
			throws IceInternal.LocalExceptionWrapper
	{
		// A fresh Current is made for each call. __initCurrent fills in the operation name, Normal
		// mode and the caller's context, so the servant and the cast-failure exception below can
		// read the call's identity, facet and operation.
		final Ice.Current __current = new Ice.Current();
		__initCurrent(__current, "GetAllDevicesProperties", Ice.OperationMode.Normal, __ctx);
		// The anonymous Direct subclass can only capture final locals. The result therefore leaves
		// run through this final holder's mutable value field.
		final DevicesPropertiesResultHolder __result = new DevicesPropertiesResultHolder();
		try
		{
			IceInternal.Direct __direct = new IceInternal.Direct(__current)
			{
				// The dispatch machinery calls run with the target servant object. It returns
				// DispatchOK once the result is stored.
				public Ice.DispatchStatus run(Ice.Object __obj)
				{
					DeviceServant __servant = null;
					try
					{
						__servant = (DeviceServant) __obj;
					}
					catch (ClassCastException ex)
					{
						// A target that is not a DeviceServant is reported as
						// OperationNotExistException with this call's identity, facet and
						// operation name, not as a ClassCastException.
						throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
					}
					// The servant's return value, null included, is stored as is for the outer
					// method to return after dispatch.
					__result.value = __servant.GetAllDevicesProperties(__current);
					return Ice.DispatchStatus.DispatchOK;
				}
			};
			try
			{
				// A user exception from the servant comes back as the DispatchUserException status
				// rather than propagating, so it must be rethrown explicitly through the Direct.
				Ice.DispatchStatus status = __direct.servant().__collocDispatch(__direct);
				if (status == Ice.DispatchStatus.DispatchUserException)
				{
					__direct.throwUserException();
				}
				// After the user-exception branch only DispatchOK is expected. The assert is
				// checked only when the JVM runs with assertions enabled.
				assert (status == Ice.DispatchStatus.DispatchOK);
				return __result.value;
			}
			finally
			{
				// destroy sits in finally so the Direct is released on success, on a user
				// exception and on any other failure alike.
				__direct.destroy();
			}
		}
		catch (Ice.SystemException ex)
		{
			// Ice system exceptions are rethrown untouched. Java requires this narrower catch to
			// come before the Throwable one.
			throw ex;
		}
		catch (java.lang.Throwable ex)
		{
			// Everything else lands here, including user exceptions raised by throwUserException.
			// The following return exists only because Java needs the method to end in a return or
			// throw.
			IceInternal.LocalExceptionWrapper.throwWrapper(ex);
			return __result.value;
		}
	}

	/**
	 * request is final so the anonymous Direct can capture it and hand the same object to the
	 * servant.
	 */
	public DevicePropertiesResult GetDeviceProperties(final GetDevicePropertiesRequest request,
			java.util.Map<java.lang.String, java.lang.String> __ctx) throws IceInternal.LocalExceptionWrapper
	{
		final Ice.Current __current = new Ice.Current();
		__initCurrent(__current, "GetDeviceProperties", Ice.OperationMode.Normal, __ctx);
		final DevicePropertiesResultHolder __result = new DevicePropertiesResultHolder();
		try
		{
			IceInternal.Direct __direct = new IceInternal.Direct(__current)
			{
				public Ice.DispatchStatus run(Ice.Object __obj)
				{
					DeviceServant __servant = null;
					try
					{
						__servant = (DeviceServant) __obj;
					}
					catch (ClassCastException ex)
					{
						throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
					}
					// The caller's request reference goes straight to the servant, with no
					// marshaling step in between.
					__result.value = __servant.GetDeviceProperties(request, __current);
					return Ice.DispatchStatus.DispatchOK;
				}
			};
			try
			{
				Ice.DispatchStatus status = __direct.servant().__collocDispatch(__direct);
				if (status == Ice.DispatchStatus.DispatchUserException)
				{
					__direct.throwUserException();
				}
				assert (status == Ice.DispatchStatus.DispatchOK);
				return __result.value;
			}
			finally
			{
				__direct.destroy();
			}
		}
		catch (Ice.SystemException ex)
		{
			throw ex;
		}
		catch (java.lang.Throwable ex)
		{
			IceInternal.LocalExceptionWrapper.throwWrapper(ex);
			return __result.value;
		}
	}

	public DevicesPropertiesResult GetDevicesProperties(final GetDevicesPropertiesRequest request,
			java.util.Map<java.lang.String, java.lang.String> __ctx) throws IceInternal.LocalExceptionWrapper
	{
		final Ice.Current __current = new Ice.Current();
		__initCurrent(__current, "GetDevicesProperties", Ice.OperationMode.Normal, __ctx);
		final DevicesPropertiesResultHolder __result = new DevicesPropertiesResultHolder();
		try
		{
			IceInternal.Direct __direct = new IceInternal.Direct(__current)
			{
				public Ice.DispatchStatus run(Ice.Object __obj)
				{
					DeviceServant __servant = null;
					try
					{
						__servant = (DeviceServant) __obj;
					}
					catch (ClassCastException ex)
					{
						throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
					}
					// Same collocated path as GetDeviceProperties, returning a
					// DevicesPropertiesResult for the given request.
					__result.value = __servant.GetDevicesProperties(request, __current);
					return Ice.DispatchStatus.DispatchOK;
				}
			};
			try
			{
				Ice.DispatchStatus status = __direct.servant().__collocDispatch(__direct);
				if (status == Ice.DispatchStatus.DispatchUserException)
				{
					__direct.throwUserException();
				}
				assert (status == Ice.DispatchStatus.DispatchOK);
				return __result.value;
			}
			finally
			{
				__direct.destroy();
			}
		}
		catch (Ice.SystemException ex)
		{
			throw ex;
		}
		catch (java.lang.Throwable ex)
		{
			IceInternal.LocalExceptionWrapper.throwWrapper(ex);
			return __result.value;
		}
	}

	public SecurityStatusResult GetSecurityStatus(java.util.Map<java.lang.String, java.lang.String> __ctx)
			throws IceInternal.LocalExceptionWrapper
	{
		final Ice.Current __current = new Ice.Current();
		__initCurrent(__current, "GetSecurityStatus", Ice.OperationMode.Normal, __ctx);
		final SecurityStatusResultHolder __result = new SecurityStatusResultHolder();
		try
		{
			IceInternal.Direct __direct = new IceInternal.Direct(__current)
			{
				public Ice.DispatchStatus run(Ice.Object __obj)
				{
					DeviceServant __servant = null;
					try
					{
						__servant = (DeviceServant) __obj;
					}
					catch (ClassCastException ex)
					{
						throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
					}
					// Like GetAllDevicesProperties, this call carries no request object, only the
					// Current.
					__result.value = __servant.GetSecurityStatus(__current);
					return Ice.DispatchStatus.DispatchOK;
				}
			};
			try
			{
				Ice.DispatchStatus status = __direct.servant().__collocDispatch(__direct);
				if (status == Ice.DispatchStatus.DispatchUserException)
				{
					__direct.throwUserException();
				}
				assert (status == Ice.DispatchStatus.DispatchOK);
				return __result.value;
			}
			finally
			{
				__direct.destroy();
			}
		}
		catch (Ice.SystemException ex)
		{
			throw ex;
		}
		catch (java.lang.Throwable ex)
		{
			IceInternal.LocalExceptionWrapper.throwWrapper(ex);
			return __result.value;
		}
	}

	public SendActionResult SendAction(final SendDeviceActionRequest action,
			java.util.Map<java.lang.String, java.lang.String> __ctx) throws IceInternal.LocalExceptionWrapper
	{
		final Ice.Current __current = new Ice.Current();
		__initCurrent(__current, "SendAction", Ice.OperationMode.Normal, __ctx);
		final SendActionResultHolder __result = new SendActionResultHolder();
		try
		{
			IceInternal.Direct __direct = new IceInternal.Direct(__current)
			{
				public Ice.DispatchStatus run(Ice.Object __obj)
				{
					DeviceServant __servant = null;
					try
					{
						__servant = (DeviceServant) __obj;
					}
					catch (ClassCastException ex)
					{
						throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
					}
					// The action request object reaches the servant as the same reference the
					// caller passed.
					__result.value = __servant.SendAction(action, __current);
					return Ice.DispatchStatus.DispatchOK;
				}
			};
			try
			{
				Ice.DispatchStatus status = __direct.servant().__collocDispatch(__direct);
				if (status == Ice.DispatchStatus.DispatchUserException)
				{
					__direct.throwUserException();
				}
				assert (status == Ice.DispatchStatus.DispatchOK);
				return __result.value;
			}
			finally
			{
				__direct.destroy();
			}
		}
		catch (Ice.SystemException ex)
		{
			throw ex;
		}
		catch (java.lang.Throwable ex)
		{
			IceInternal.LocalExceptionWrapper.throwWrapper(ex);
			return __result.value;
		}
	}

	public SendActionsResult SendActions(final SendDeviceActionsRequest actionlist,
			java.util.Map<java.lang.String, java.lang.String> __ctx) throws IceInternal.LocalExceptionWrapper
	{
		final Ice.Current __current = new Ice.Current();
		__initCurrent(__current, "SendActions", Ice.OperationMode.Normal, __ctx);
		final SendActionsResultHolder __result = new SendActionsResultHolder();
		try
		{
			IceInternal.Direct __direct = new IceInternal.Direct(__current)
			{
				public Ice.DispatchStatus run(Ice.Object __obj)
				{
					DeviceServant __servant = null;
					try
					{
						__servant = (DeviceServant) __obj;
					}
					catch (ClassCastException ex)
					{
						throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
					}
					// The whole actionlist request is handed over in one servant call and yields
					// one SendActionsResult.
					__result.value = __servant.SendActions(actionlist, __current);
					return Ice.DispatchStatus.DispatchOK;
				}
			};
			try
			{
				Ice.DispatchStatus status = __direct.servant().__collocDispatch(__direct);
				if (status == Ice.DispatchStatus.DispatchUserException)
				{
					__direct.throwUserException();
				}
				assert (status == Ice.DispatchStatus.DispatchOK);
				return __result.value;
			}
			finally
			{
				__direct.destroy();
			}
		}
		catch (Ice.SystemException ex)
		{
			throw ex;
		}
		catch (java.lang.Throwable ex)
		{
			IceInternal.LocalExceptionWrapper.throwWrapper(ex);
			return __result.value;
		}
	}
}
