/*
 * Pairs a ControllerStatusData with a ResultContainer and sends them over Ice as one class
 * instance that refers to two other instances. Writing emits the type id, a slice with both object
 * references, then the base data. Reading passes each member to its own Patcher, which the Ice
 * runtime calls with the unmarshaled object, so the fields are set by callback rather than by the
 * read calls themselves.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectImpl;

public class ControllerStatusResult extends ObjectImpl
{
    public
    ControllerStatusResult()
    {
    }

    public
    ControllerStatusResult(
        ControllerStatusData __ice_ControllerStatus,
        ResultContainer __ice_RequestResult)
    {
        ControllerStatus = __ice_ControllerStatus;
        RequestResult = __ice_RequestResult;
    }

    /**
     * The array must stay in ascending order, because ice_isA uses binarySearch. ::Ice::Object
     * sorts before the ::Welvera id, which is why this type's own id sits at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ControllerStatusResult"
    };

    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    public boolean
    ice_isA(String s)
    {
        // binarySearch returns a non-negative index only on an exact match. For example, this
        // type's id gives 1 and an unknown id gives a negative insertion point.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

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

    public String
    ice_id()
    {
        return __ids[1];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _F;
    }

    public void
    __write(Ice.OutputStream __obj)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ControllerStatusResult was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __obj, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ControllerStatusResult was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // Each writeObject writes a reference to its instance. This order fixes which Patcher
        // index, 0 or 1, each member gets on read.
        __os.writeObject(ControllerStatus);
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // The Patcher indices must follow the write order: 0 for ControllerStatus, then 1 for
        // RequestResult.
        __is.readObject(new Patcher(0));
        __is.readObject(new Patcher(1));
        __is.endReadSlice();
        super.__read(__is, true);
    }

    private class Patcher implements IceInternal.Patcher
    {
        Patcher(int member)
        {
            __member = member;
        }

        public void
        patch(Ice.Object v)
        {
            try
            {
                switch(__member)
                {
                case 0:
                    // The expected id is set before the cast, so that if the cast fails, type()
                    // reports the id this member needed.
                    __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ControllerStatusData";
                    ControllerStatus = (ControllerStatusData)v;
                    break;

                case 1:
                    __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
                    RequestResult = (ResultContainer)v;
                    break;
                }
            }
            catch(ClassCastException ex)
            {
                // A mismatched object raises an unexpected-object error; a null object casts
                // cleanly and just leaves the member null.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String
        type()
        {
            return __typeId;
        }

        /**
         * Selects which field this patcher fills. Only 0 and 1 are used, and any other value
         * assigns nothing.
         */
        private int __member;
        private String __typeId;
    }
    public ControllerStatusData ControllerStatus;

    public ResultContainer RequestResult;

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // Active only when assertions are enabled.
            assert type.equals(ice_staticId());
            return new ControllerStatusResult();
        }

        public void
        destroy()
        {
        }
    }
    private static Ice.ObjectFactory _F = new __F();

}
