/*
 * Carries an array of HistoryItem and a ResultContainer, and encodes them on an Ice BasicStream.
 * __write and __read must handle the fields in the same order: first the list, then the container
 * as an object reference, then the base Ice::Object slice. The Ice.OutputStream and
 * Ice.InputStream overloads always throw MarshalException. The nested factory lets the runtime
 * create an empty instance for __read to fill.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;

import java.util.Arrays;

public class GetHistoryItemsResult extends Ice.ObjectImpl {
    public GetHistoryItemsResult() {
    }

    public GetHistoryItemsResult(HistoryItem[] HistoryItems, ResultContainer RequestResult) {
        this.HistoryItems = HistoryItems;
        this.RequestResult = RequestResult;
    }

    public void __write(IceInternal.BasicStream __os) {
        // The type id is written ahead of the slice, and __read consumes it only when __rid is
        // true.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        HistoryItemListHelper.write(__os, HistoryItems);
        // Written as an object reference rather than inline, and __read resolves it through a
        // Patcher.
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid) {
        if (__rid) {
            __is.readTypeId();
        }
        __is.startReadSlice();
        HistoryItems = HistoryItemListHelper.read(__is);
        // RequestResult is set by the patcher, which may run after __read returns, so the field
        // can still be null straight after this call.
        __is.readObject(new IceInternal.Patcher() {
                @Override
                public void patch(Ice.Object v) {
                    try {
                        // A null reference assigns null, and an instance of any other type reports
                        // both ids through throwUOE.
                        RequestResult = (ResultContainer) v;
                    }
                    catch (ClassCastException ex) {
                        IceInternal.Ex.throwUOE(type(), v.ice_id());
                    }
                }

                @Override
                public String type() {
                    return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
                }
            });
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS) {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetHistoryItemsResult was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid) {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetHistoryItemsResult was not generated with stream support";
        throw ex;
    }

    public HistoryItem[] HistoryItems;

    public ResultContainer RequestResult;

    public String ice_id() {
        return ice_staticId();
    }

    public String ice_id(Current __current) {
        // Returns the same value as ice_staticId(), and the Current argument is unused.
        return __ids[0];
    }

    public String[] ice_ids() {
        return __ids;
    }

    public String[] ice_ids(Current __current) {
        return __ids;
    }

    /**
     * __ids is not sorted, so it is searched in order rather than by binary search.
     */
    public boolean ice_isA(String s) {
        return Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Current __current) {
        return Arrays.asList(__ids).contains(s);
    }

    public static String ice_staticId() {
        return __ids[0];
    }

    public static Ice.ObjectFactory ice_factory() {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory {
        @Override
        public Ice.Object create(String type) {
            // This check runs only when assertions are enabled; otherwise any type string yields a
            // new, empty instance.
            assert (type.equals(ice_staticId()));
            return new GetHistoryItemsResult();
        }

        @Override
        public void destroy() {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    public static final String[] __ids = { "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetHistoryItemsResult",
            "::Ice::Object" };
}
