/*
 * Pairs a proxy to an automation servant with a ResultContainer object and marshals both as an Ice
 * class value. __write emits the type id, then the proxy and the object reference in one slice,
 * then the base slice, and __read consumes them in that same order. The proxy is decoded on the
 * spot. The ResultContainer is handed to the stream with a Patcher, which assigns the field when
 * the stream delivers the instance. As with the other classes here, only the BasicStream overloads
 * marshal; the public stream overloads always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetAutomationServantResult extends Ice.ObjectImpl
{
    public GetAutomationServantResult()
    {
    }

    public GetAutomationServantResult(AutomationServantPrx AutomationServantProxy, ResultContainer RequestResult)
    {
        this.AutomationServantProxy = AutomationServantProxy;
        this.RequestResult = RequestResult;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The assertion only fires when assertions are enabled; the new result has a null
            // proxy and a null RequestResult until __read runs.
            assert(type.equals(ice_staticId()));
            return new GetAutomationServantResult();
        }

        public void destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAutomationServantResult",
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

    /**
     * The lookup scans __ids in order, so it does not depend on how the ids are sorted.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAutomationServantResult was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAutomationServantResult was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        AutomationServantPrxHelper.__write(__os, AutomationServantProxy);
        // RequestResult goes out as an object reference through writeObject, not as inline fields.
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
        AutomationServantProxy = AutomationServantPrxHelper.__read(__is);
        // RequestResult is not assigned on this line. It changes only when the stream calls
        // Patcher.patch, so it may not yet hold the decoded value when this line returns.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public AutomationServantPrx AutomationServantProxy;

    public ResultContainer RequestResult;
    
    /**
     * A non-static inner class, so that patch can write the enclosing instance's RequestResult
     * field.
     */
    private class Patcher implements IceInternal.Patcher {

		public void patch(Ice.Object v) {
            try 
            {
            	RequestResult = (ResultContainer)v;
            } 
            catch (ClassCastException ex)
            {
                // An instance that is not a ResultContainer raises an unexpected-object error
                // naming the type from type() and the instance's actual id.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
		}

		@Override
		public String type() {
			return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
		}
    	
    };
}
