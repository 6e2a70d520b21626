/*
 * Carries an array of AutomationProperties together with a ResultContainer as an Ice class value,
 * and encodes and decodes them only through BasicStream. __write emits the type id, then one slice
 * holding the array and a reference to the container, then the base Ice::Object slice; __read
 * consumes the same items in the same order. The container arrives as an object reference, so
 * RequestResult is filled in later through Patcher. The factory lets the runtime create an empty
 * instance to read into.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class AutomationsPropertiesResult extends Ice.ObjectImpl
{
    public AutomationProperties[] AutomationPropertiesResponse;

    public ResultContainer RequestResult;

    public AutomationsPropertiesResult()
    {
    }

    public AutomationsPropertiesResult(AutomationProperties[] AutomationPropertiesResponse, ResultContainer RequestResult)
    {
        this.AutomationPropertiesResponse = AutomationPropertiesResponse;
        this.RequestResult = RequestResult;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }
    /**
     * Used by the runtime when the incoming type id matches ice_staticId; the assert checks that
     * match only when assertions are enabled.
     */
    private static Ice.ObjectFactory _factory = new Ice.ObjectFactory()
    {
        public Ice.Object create(String type)
        {
            assert type.equals(ice_staticId());
            return new AutomationsPropertiesResult();
        }

        public void destroy()
        {
        }
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * The public-stream path always throws MarshalException, so this type can travel only through
     * BasicStream.
     */
    public void __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::AutomationsPropertiesResult was not generated with stream support";
        throw ex;
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // The caller passes __rid as false when it has already consumed the type id, which __write
        // always emits.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        AutomationPropertiesResponse = AutomationPropertiesListHelper.read(__is);
        // The reference may resolve only after the whole graph is read, so the Patcher assigns
        // RequestResult later instead of the value being returned here.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        super.__read(__is, true);
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                RequestResult = (ResultContainer)v;
            }
            catch(ClassCastException ex)
            {
                // A value of another class is reported as an unexpected-object error naming the
                // expected ResultContainer type.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
        }
    }

    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::AutomationsPropertiesResult was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The write order must mirror __read exactly: type id, slice with array then object, base
        // slice.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        AutomationPropertiesListHelper.write(__os, AutomationPropertiesResponse);
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Ice.Current __current)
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
        // __ids is not sorted, so it is searched linearly.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    /**
     * Not sorted ("::Ice::Object" sorts before "::Welvera..."); this type's own id stays at index 0.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AutomationsPropertiesResult",
        "::Ice::Object"
    };
}
