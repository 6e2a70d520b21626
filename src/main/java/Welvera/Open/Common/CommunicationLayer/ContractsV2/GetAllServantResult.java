/*
 * Bundles proxies to five servants and a ResultContainer into one Ice class value. __write puts
 * the type id, the five proxies in a fixed order and then the container as an object reference
 * into one slice, ahead of the base Ice object data. __read takes them back in the same order, so
 * adding or reordering a field means changing both methods. The read does not return the container
 * directly. It hands it to a Patcher, which assigns it once the stream resolves the reference.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectFactory;

public class GetAllServantResult extends Ice.ObjectImpl
{
    public GetAllServantResult()
    {
    }

    /**
     * All six values are stored as given, including nulls.
     */
    public GetAllServantResult(ServerServantPrx ServerServantProxy, DataAccessServantPrx DataAccessServantProxy, ResourceTransferServantPrx ResourceTransferServantProxy, AutomationServantPrx AutomationServantProxy, DeviceServantPrx DeviceServantProxy, ResultContainer RequestResult)
    {
	this.ServerServantProxy = ServerServantProxy;
	this.DataAccessServantProxy = DataAccessServantProxy;
	this.ResourceTransferServantProxy = ResourceTransferServantProxy;
	this.AutomationServantProxy = AutomationServantProxy;
	this.DeviceServantProxy = DeviceServantProxy;
	this.RequestResult = RequestResult;
    }

    public static ObjectFactory ice_factory()
    {
	return _factory;
    }

    private static class __F implements ObjectFactory
    {
	public Ice.Object create(String type)
	{
	    // Checks that the stream asked for this class's id. The assertion runs only when Java
	    // assertions are enabled.
	    assert(type.equals(ice_staticId()));
	    return new GetAllServantResult();
	}

	public void destroy()
	{
	}
    }
    private static ObjectFactory _factory = new __F();

    /**
     * ice_isA searches this array; ice_id returns its first entry.
     */
    public static final String[] __ids =
    {
	"::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAllServantResult",
	"::Ice::Object"
    };

    public String ice_id()
    {
	return __ids[0];
    }

    public String ice_id(Ice.Current __current)
    {
	return __ids[0];
    }

    public static String ice_staticId()
    {
	return __ids[0];
    }

    public String[] ice_ids()
    {
	return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
	return __ids;
    }

    public boolean ice_isA(String s)
    {
	return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
	return java.util.Arrays.asList(__ids).contains(s);
    }

    public void __write(IceInternal.BasicStream __os)
    {
	__os.writeTypeId(ice_staticId());
	__os.startWriteSlice();
	ServerServantPrxHelper.__write(__os, ServerServantProxy);
	DataAccessServantPrxHelper.__write(__os, DataAccessServantProxy);
	ResourceTransferServantPrxHelper.__write(__os, ResourceTransferServantProxy);
	AutomationServantPrxHelper.__write(__os, AutomationServantProxy);
	DeviceServantPrxHelper.__write(__os, DeviceServantProxy);
	// Unlike the proxies above, the container goes through writeObject, so it is marshaled as a
	// class instance rather than as a proxy.
	__os.writeObject(RequestResult);
	__os.endWriteSlice();
	super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
	if(__rid)
	{
	    __is.readTypeId();
	}
	__is.startReadSlice();
	ServerServantProxy = ServerServantPrxHelper.__read(__is);
	DataAccessServantProxy = DataAccessServantPrxHelper.__read(__is);
	ResourceTransferServantProxy = ResourceTransferServantPrxHelper.__read(__is);
	AutomationServantProxy = AutomationServantPrxHelper.__read(__is);
	DeviceServantProxy = DeviceServantPrxHelper.__read(__is);
	// readObject returns nothing here. RequestResult is set later through Patcher.patch, so it may
	// still be unset when this method returns.
	__is.readObject(new Patcher());
	__is.endReadSlice();
	super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
	// The Ice.OutputStream and Ice.InputStream overloads always throw MarshalException, so only
	// BasicStream marshaling works for this class.
	Ice.MarshalException ex = new Ice.MarshalException();
	ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAllServantResult was not generated with stream support";
	throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
	Ice.MarshalException ex = new Ice.MarshalException();
	ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAllServantResult was not generated with stream support";
	throw ex;
    }

    private class Patcher implements IceInternal.Patcher
    {
	public void patch(Ice.Object v)
	{
	    try
	    {
		// A null reference casts to null and clears RequestResult. An object of another type
		// raises an error naming the expected ResultContainer id and the actual id.
		RequestResult = (ResultContainer)v;
	    }
	    catch(ClassCastException ex)
	    {
		IceInternal.Ex.throwUOE(type(), v.ice_id());
	    }
	}

	public String type()
	{
	    return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
	}
    }

    public ServerServantPrx ServerServantProxy;
    public DataAccessServantPrx DataAccessServantProxy;
    public ResourceTransferServantPrx ResourceTransferServantProxy;
    public AutomationServantPrx AutomationServantProxy;
    public DeviceServantPrx DeviceServantProxy;
    public ResultContainer RequestResult;
}
