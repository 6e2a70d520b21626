/*
 * A request object that holds one HistoryItemData reference and is marshaled on an Ice BasicStream
 * as a single slice over the Ice.Object base. Unlike plain fields, ItemData travels as an object
 * reference. __write writes it with writeObject, and __read registers a Patcher that stores the
 * decoded instance back into ItemData. The static factory gives the runtime empty instances to
 * fill.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class SetHistoryItemDataRequest extends Ice.ObjectImpl
{
    public SetHistoryItemDataRequest()
    {
    }

    /**
     * Stores the given object itself, not a copy.
     */
    public SetHistoryItemDataRequest(Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemData ItemData)
    {
        this.ItemData = ItemData;
    }

    private static Ice.ObjectFactory _factory = new Ice.ObjectFactory()
        {
            public Ice.Object create(String type)
            {
                // Checked only when Java assertions are on; the new request has ItemData null
                // until it is read.
                assert(type.equals(ice_staticId()));
                return new SetHistoryItemDataRequest();
            }

            public void destroy()
            {
            }
        };

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    /**
     * Must stay sorted for ice_isA. Here the own id sorts second, so index 1 is used, like the
     * action class.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemDataRequest"
    };

    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // Written as an object reference, which readObject with the Patcher below reads back.
        __os.writeObject(ItemData);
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
        // ItemData is not assigned here directly; it is set when the stream calls the Patcher,
        // which can happen after this method returns, so logic inside __read must not rely on it.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        // Passes true so the base reads the type id that precedes its part, mirroring
        // super.__write above.
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
        // Always throws MarshalException; this type is marshaled through the BasicStream overloads
        // only.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemDataRequest was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemDataRequest was not generated with stream support";
        throw ex;
    }

    /**
     * A non-static inner class, so patch writes the ItemData of the request that created it.
     */
    private class Patcher implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                ItemData = (Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemData)v;
            }
            catch(ClassCastException ex)
            {
                // Raised when the decoded object is not a HistoryItemData; the error names the
                // expected id from type() and the id that was received.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemData";
        }
    }

    public Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemData ItemData;
}
