/*
 * Sends each DeviceServant operation through the delegate's connection handler. Every method
 * borrows an Outgoing for the named operation, writes the request object if there is one, invokes,
 * then reads the reply's single class-typed result from an encapsulation. A false invoke result
 * means the reply carries a user exception; it surfaces as Ice.UnknownUserException because these
 * methods declare none. Local exceptions while reading the reply become LocalExceptionWrapper, and
 * the Outgoing returns to the handler in a finally block on every path. GetAllDevicesProperties
 * and GetSecurityStatus write no arguments.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.Outgoing;

public final class _DeviceServantDelM extends Ice._ObjectDelM implements _DeviceServantDel
{
	public DevicesPropertiesResult GetAllDevicesProperties(java.util.Map<java.lang.String, java.lang.String> __ctx)
			throws IceInternal.LocalExceptionWrapper
	{
		// The Outgoing is borrowed from __handler for this operation name, Normal mode and
		// context. It must be handed back through reclaimOutgoing, which the finally block
		// guarantees.
		Outgoing __og = __handler.getOutgoing("GetAllDevicesProperties", Ice.OperationMode.Normal, __ctx);
		try
		{
			// invoke returns false when the reply holds a user exception instead of a result.
			boolean __ok = __og.invoke();
			try
			{
				if (!__ok)
				{
					try
					{
						// throwUserException decodes and throws the user exception carried by the
						// reply.
						__og.throwUserException();
					}
					catch (Ice.UserException __ex)
					{
						// Ice.UserException is a checked exception these methods do not declare.
						// It is wrapped as UnknownUserException, keeping its Ice type name and the
						// original as cause.
						throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
					}
				}
				IceInternal.BasicStream __is = __og.is();
				// The result is read inside the reply's encapsulation. Start and end must pair
				// around the reads.
				__is.startReadEncaps();
				DevicesPropertiesResultHolder __ret = new DevicesPropertiesResultHolder();
				// The result is a class instance, so readObject fills the holder through the
				// stream rather than returning a value. readPendingObjects must run before value
				// is read, because instances referenced in the graph are only resolved then.
				__is.readObject(__ret);
				__is.readPendingObjects();
				__is.endReadEncaps();
				return __ret.value;
			}
			catch (Ice.LocalException __ex)
			{
				// A local failure while decoding happens after the request was sent. It is wrapped
				// with false as the second argument rather than passed on bare.
				throw new IceInternal.LocalExceptionWrapper(__ex, false);
			}
		}
		finally
		{
			// Returning the Outgoing in finally keeps the handler's pool intact on success, user
			// exception and local failure.
			__handler.reclaimOutgoing(__og);
		}
	}

	public DevicePropertiesResult GetDeviceProperties(GetDevicePropertiesRequest request,
			java.util.Map<java.lang.String, java.lang.String> __ctx) throws IceInternal.LocalExceptionWrapper
	{
		Outgoing __og = __handler.getOutgoing("GetDeviceProperties", Ice.OperationMode.Normal, __ctx);
		try
		{
			try
			{
				IceInternal.BasicStream __os = __og.os();
				// The request is written as a class instance, and writePendingObjects then writes
				// any instances it references. A null request is passed to writeObject as is.
				__os.writeObject(request);
				__os.writePendingObjects();
			}
			catch (Ice.LocalException __ex)
			{
				// A local failure while marshaling the request is passed to abort on the Outgoing.
				__og.abort(__ex);
			}
			boolean __ok = __og.invoke();
			try
			{
				if (!__ok)
				{
					try
					{
						__og.throwUserException();
					}
					catch (Ice.UserException __ex)
					{
						throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
					}
				}
				IceInternal.BasicStream __is = __og.is();
				__is.startReadEncaps();
				DevicePropertiesResultHolder __ret = new DevicePropertiesResultHolder();
				__is.readObject(__ret);
				__is.readPendingObjects();
				__is.endReadEncaps();
				return __ret.value;
			}
			catch (Ice.LocalException __ex)
			{
				throw new IceInternal.LocalExceptionWrapper(__ex, false);
			}
		}
		finally
		{
			__handler.reclaimOutgoing(__og);
		}
	}

	public DevicesPropertiesResult GetDevicesProperties(GetDevicesPropertiesRequest request,
			java.util.Map<java.lang.String, java.lang.String> __ctx) throws IceInternal.LocalExceptionWrapper
	{
		Outgoing __og = __handler.getOutgoing("GetDevicesProperties", Ice.OperationMode.Normal, __ctx);
		try
		{
			try
			{
				IceInternal.BasicStream __os = __og.os();
				// Same marshaling as GetDeviceProperties, carrying a GetDevicesPropertiesRequest.
				__os.writeObject(request);
				__os.writePendingObjects();
			}
			catch (Ice.LocalException __ex)
			{
				__og.abort(__ex);
			}
			boolean __ok = __og.invoke();
			try
			{
				if (!__ok)
				{
					try
					{
						__og.throwUserException();
					}
					catch (Ice.UserException __ex)
					{
						throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
					}
				}
				IceInternal.BasicStream __is = __og.is();
				__is.startReadEncaps();
				DevicesPropertiesResultHolder __ret = new DevicesPropertiesResultHolder();
				__is.readObject(__ret);
				__is.readPendingObjects();
				__is.endReadEncaps();
				return __ret.value;
			}
			catch (Ice.LocalException __ex)
			{
				throw new IceInternal.LocalExceptionWrapper(__ex, false);
			}
		}
		finally
		{
			__handler.reclaimOutgoing(__og);
		}
	}

	public SecurityStatusResult GetSecurityStatus(java.util.Map<java.lang.String, java.lang.String> __ctx)
			throws IceInternal.LocalExceptionWrapper
	{
		Outgoing __og = __handler.getOutgoing("GetSecurityStatus", Ice.OperationMode.Normal, __ctx);
		try
		{
			// No arguments are written; the request body is left empty before invoke.
			boolean __ok = __og.invoke();
			try
			{
				if (!__ok)
				{
					try
					{
						__og.throwUserException();
					}
					catch (Ice.UserException __ex)
					{
						throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
					}
				}
				IceInternal.BasicStream __is = __og.is();
				__is.startReadEncaps();
				SecurityStatusResultHolder __ret = new SecurityStatusResultHolder();
				__is.readObject(__ret);
				__is.readPendingObjects();
				__is.endReadEncaps();
				return __ret.value;
			}
			catch (Ice.LocalException __ex)
			{
				throw new IceInternal.LocalExceptionWrapper(__ex, false);
			}
		}
		finally
		{
			__handler.reclaimOutgoing(__og);
		}
	}

	public SendActionResult SendAction(SendDeviceActionRequest request,
			java.util.Map<java.lang.String, java.lang.String> __ctx) throws IceInternal.LocalExceptionWrapper
	{
		Outgoing __og = __handler.getOutgoing("SendAction", Ice.OperationMode.Normal, __ctx);
		try
		{
			try
			{
				IceInternal.BasicStream __os = __og.os();
				// This method's parameter is named request, while the interface calls it action;
				// only the position matters.
				__os.writeObject(request);
				__os.writePendingObjects();
			}
			catch (Ice.LocalException __ex)
			{
				__og.abort(__ex);
			}
			boolean __ok = __og.invoke();
			try
			{
				if (!__ok)
				{
					try
					{
						__og.throwUserException();
					}
					catch (Ice.UserException __ex)
					{
						throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
					}
				}
				IceInternal.BasicStream __is = __og.is();
				__is.startReadEncaps();
				SendActionResultHolder __ret = new SendActionResultHolder();
				__is.readObject(__ret);
				__is.readPendingObjects();
				__is.endReadEncaps();
				return __ret.value;
			}
			catch (Ice.LocalException __ex)
			{
				throw new IceInternal.LocalExceptionWrapper(__ex, false);
			}
		}
		finally
		{
			__handler.reclaimOutgoing(__og);
		}
	}

	public SendActionsResult SendActions(SendDeviceActionsRequest request,
			java.util.Map<java.lang.String, java.lang.String> __ctx) throws IceInternal.LocalExceptionWrapper
	{
		Outgoing __og = __handler.getOutgoing("SendActions", Ice.OperationMode.Normal, __ctx);
		try
		{
			try
			{
				IceInternal.BasicStream __os = __og.os();
				__os.writeObject(request);
				__os.writePendingObjects();
			}
			catch (Ice.LocalException __ex)
			{
				__og.abort(__ex);
			}
			boolean __ok = __og.invoke();
			try
			{
				if (!__ok)
				{
					try
					{
						__og.throwUserException();
					}
					catch (Ice.UserException __ex)
					{
						throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
					}
				}
				IceInternal.BasicStream __is = __og.is();
				__is.startReadEncaps();
				SendActionsResultHolder __ret = new SendActionsResultHolder();
				// The SendActionsResult is read through the holder like every other result here,
				// so it depends on readPendingObjects in the same way.
				__is.readObject(__ret);
				__is.readPendingObjects();
				__is.endReadEncaps();
				return __ret.value;
			}
			catch (Ice.LocalException __ex)
			{
				throw new IceInternal.LocalExceptionWrapper(__ex, false);
			}
		}
		finally
		{
			__handler.reclaimOutgoing(__og);
		}
	}
}
