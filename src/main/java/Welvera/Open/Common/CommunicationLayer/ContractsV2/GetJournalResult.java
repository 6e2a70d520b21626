/*
 * Holds an array of JournalItem plus a ResultContainer and moves them as an Ice class instance.
 * __write emits the type id, one slice holding the item list and a reference to the result, and
 * then the base slice. __read consumes the same order. RequestResult is not filled during __read
 * itself; the nested Patcher assigns it once the referenced instance has been decoded. Only
 * BasicStream marshaling works, and the Ice.OutputStream and Ice.InputStream overloads throw.
 * Factory lets the runtime create empty instances for decoding.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetJournalResult extends Ice.ObjectImpl
{
    public GetJournalResult()
    {
    }

    public GetJournalResult(JournalItem[] JournalItems, ResultContainer RequestResult)
    {
        this.JournalItems = JournalItems;
        this.RequestResult = RequestResult;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The order here must mirror __read exactly: type id, this slice, then the base class
        // slice. Any reordering desynchronizes the reader.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        JournalItemListHelper.write(__os, JournalItems);
        // Only a reference is written here; the stream encodes the referenced instance separately.
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // When __rid is false, the caller has already consumed the type id, so it is not read
        // again.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        JournalItems = JournalItemListHelper.read(__is);
        // The Patcher assigns RequestResult when the referenced instance becomes available, which
        // can happen after this method returns.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        // Passing true makes the base class read its own type id before its slice.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        // The stream-API path is not supported for this type, and any use fails with
        // MarshalException.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetJournalResult was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        // Reading fails the same way as writing, so these objects can travel only through
        // BasicStream.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetJournalResult was not generated with stream support";
        throw ex;
    }

    /**
     * Filled by __read through the list helper; the default constructor leaves it null.
     */
    public JournalItem[] JournalItems;

    public ResultContainer RequestResult;

    /**
     * Searched linearly by ice_isA. The own id must remain at index 0.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetJournalResult",
        "::Ice::Object"
    };

    public String
    ice_id()
    {
        return __ids[0];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    private static class Factory implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assert runs only when assertions are enabled. Otherwise any type string produces
            // an empty GetJournalResult.
            assert(type.equals(ice_staticId()));
            return new GetJournalResult();
        }

        public void
        destroy()
        {
        }
    }

    /**
     * A single shared factory, returned by ice_factory for registration with the runtime.
     */
    private static Ice.ObjectFactory _factory = new Factory();

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public boolean
    ice_isA(String s)
    {
        // This is an exact string match, so ice_isA("::Ice::Object") is true and any id outside
        // __ids is false.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
            try
            {
                // A null reference casts cleanly and leaves RequestResult null. An instance of
                // another class makes throwUOE report the expected and the actual type id.
                RequestResult = (ResultContainer)v;
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String
        type()
        {
            // This is the expected type id that throwUOE reports when the cast fails.
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
        }
    }
}
