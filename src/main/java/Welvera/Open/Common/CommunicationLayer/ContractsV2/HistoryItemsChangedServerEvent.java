/*
 * Carries an array of HistoryItemOperation values as a ServerEvent subtype and marshals it over
 * BasicStream. Writing emits this type's id and its own slice, then hands off to ServerEvent for
 * the base slice, and reading follows the same order. The static factory returns a shared object
 * factory that makes empty instances for the stream to fill.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.MarshalException;

public class HistoryItemsChangedServerEvent extends ServerEvent
{
    public HistoryItemsChangedServerEvent()
    {
    }

    public HistoryItemsChangedServerEvent(String Path, java.util.Map<String, String> Properties, HistoryItemOperation[] HistoryItemOperations)
    {
        super(Path, Properties);
        this.HistoryItemOperations = HistoryItemOperations;
    }

    public HistoryItemOperation[] HistoryItemOperations;

    public static Ice.ObjectFactory 
    ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object 
        create(String type)
        {
            // The assert only runs when assertions are enabled; without them, any requested type
            // gets an instance of this class.
            assert(type.equals(ice_staticId()));
            return new HistoryItemsChangedServerEvent();
        }

        public void
        destroy()
        {
        }
    }
    /**
     * One factory object is shared by every caller of ice_factory.
     */
    private static Ice.ObjectFactory _factory = new __F();

    // Only the BasicStream marshalling is supported for this type.
    @Override
    public void
    __read(Ice.InputStream is, boolean rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemsChangedServerEvent was not generated with stream support";
        throw ex;
    }

    @Override
    public void 
    __write(Ice.OutputStream os)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemsChangedServerEvent was not generated with stream support";
        throw ex;
    }

    @Override
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // rid is false when the caller has already consumed this type id from the stream.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        HistoryItemOperations = HistoryItemOperationListHelper.read(__is);
        __is.endReadSlice();
        // The derived slice is read before the base slice to match __write. Passing true tells
        // ServerEvent that its own type id still has to be read.
        super.__read(__is, true);
    }

    @Override
    public void __write(IceInternal.BasicStream __os)
    {
        // The type id is written unconditionally, so on input only the caller's rid flag decides
        // whether it is skipped.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        HistoryItemOperationListHelper.write(__os, HistoryItemOperations);
        __os.endWriteSlice();
        super.__write(__os);
    }

    @Override
    public String ice_id()
    {
        return ice_staticId();
    }

    @Override
    public String ice_id(Ice.Current __current)
    {
        return ice_staticId();
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    @Override
    public String[] ice_ids()
    {
        return __ids;
    }

    @Override
    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    @Override
    public boolean ice_isA(String s)
    {
        // Linear search over the three ids; an id not in the list, including null, gives false.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    @Override
    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    /**
     * ice_isA searches this array in full, so its order does not matter there. Entry 0 must
     * remain this type's id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemsChangedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

}
