/*
 * Carries a resource-transfer proxy together with a ResultContainer as one class instance that is
 * marshalled through the Ice basic stream. The nested factory supplies empty instances that __read
 * then fills, and the static id array answers type queries. Writing emits the type id, this type's
 * slice (the proxy, then an object reference), and the base slice, in that order. Reading must
 * consume them in the same order, with the ResultContainer assigned later through the Patcher
 * callback.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;
import Ice.ObjectImpl;

public class GetResourceTransferServantResult extends ObjectImpl
{
    public GetResourceTransferServantResult()
    {
    }

    public GetResourceTransferServantResult(ResourceTransferServantPrx ResourceTransferProxy, ResultContainer RequestResult)
    {
        this.ResourceTransferProxy = ResourceTransferProxy;
        this.RequestResult = RequestResult;
    }

    public static ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    /**
     * Factory registered for this type id; it only builds an empty instance, leaving every field
     * to be populated by __read.
     */
    private static class __F implements ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assert is checked only when assertions are enabled; otherwise any id passed in
            // still yields this type.
            assert(type.equals(ice_staticId()));
            return new GetResourceTransferServantResult();
        }

        public void
        destroy()
        {
        }
    }

    private static ObjectFactory _factory = new __F();

    /**
     * Must stay sorted because ice_isA binary-searches it; index 1 is this type's own id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetResourceTransferServantResult"
    };

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Current __current)
    {
        return __ids[1];
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public boolean ice_isA(String s)
    {
        // A query such as "::Ice::Object" is found at index 0 and returns true; any id other than
        // the two entries returns false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    /**
     * The field order here must match __read exactly: the proxy first, then the object reference,
     * both inside one slice, followed by the base slice.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        ResourceTransferServantPrxHelper.__write(__os, ResourceTransferProxy);
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * __rid is false when the caller has already consumed the type id, for example while it was
     * deciding which factory to use.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        ResourceTransferProxy = ResourceTransferServantPrxHelper.__read(__is);
        // The referenced object may only be resolved after the rest of the stream is read, so the
        // field is set by the Patcher callback rather than from a return value.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        // Passes true so the base slice reads its own type id, which __write emitted through
        // super.__write.
        super.__read(__is, true);
    }

    /**
     * Both stream-API overloads always throw MarshalException, so this type can only travel
     * through the BasicStream methods above.
     */
    public void __write(final Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetResourceTransferServantResult was not generated with stream support";
        throw ex;
    }

    public void __read(final Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetResourceTransferServantResult was not generated with stream support";
        throw ex;
    }

    /**
     * Inner class so that it can assign the enclosing instance's RequestResult once the referenced
     * object arrives.
     */
    private class Patcher implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                // A null reference casts without error, which leaves RequestResult null.
                RequestResult = (ResultContainer)v;
            }
            catch(ClassCastException ex)
            {
                // An object of any other class is reported as an unexpected-object error that
                // names the expected type id and the received one.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
        }
    }

    /**
     * Proxy of the transfer servant; on the wire it is written as a proxy, not as an object.
     */
    public ResourceTransferServantPrx ResourceTransferProxy;
    public ResultContainer RequestResult;
}
