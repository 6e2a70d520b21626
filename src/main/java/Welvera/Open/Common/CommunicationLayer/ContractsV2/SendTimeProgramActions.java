/*
 * Carries an array of TimeProgramAction objects as an Ice class instance. Writing emits the type
 * id, one slice holding the sequence, and then the base Ice::Object slice; reading consumes them
 * in that same order. Both directions hand the array itself to TimeProgramActionListHelper, so
 * reading and writing stay symmetric only while that helper's read and write match each other.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.BasicStream;

public class SendTimeProgramActions extends Ice.ObjectImpl
{
    /**
     * Replaced wholesale by __read. The constructor stores the caller's array itself, not a copy.
     */
    public TimeProgramAction[] Actions;

    public SendTimeProgramActions()
    {
    }

    public SendTimeProgramActions(TimeProgramAction[] Actions)
    {
        this.Actions = Actions;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The factory only expects this class's own id. Without assertions enabled, any id
            // still produces an empty instance.
            assert (type.equals(ice_staticId()));
            return new SendTimeProgramActions();
        }

        public void destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    /**
     * ice_isA searches this array linearly, so it need not be sorted. Index 0 must remain this
     * type's own id.
     */
    public static final String[] __ids =
    {
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendTimeProgramActions",
            "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void __read(Ice.InputStream __is, boolean __rid)
    {
        // Both Ice.InputStream and Ice.OutputStream overloads always throw. Only the BasicStream
        // path can marshal this class.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendTimeProgramActions was not generated with stream support";
        throw ex;
    }

    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendTimeProgramActions was not generated with stream support";
        throw ex;
    }

    public void __read(BasicStream __is, boolean __rid)
    {
        if (__rid)
        {
            // Skipped when the caller has already consumed the type id in order to pick a factory.
            __is.readTypeId();
        }
        __is.startReadSlice();
        Actions = TimeProgramActionListHelper.read(__is);
        __is.endReadSlice();
        // The base slice comes after this class's slice, mirroring the order used by __write.
        super.__read(__is, true);
    }

    public void __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        TimeProgramActionListHelper.write(__os, Actions);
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

    /**
     * Checks s against every entry of __ids.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        // The Current argument is ignored, so the answer depends only on __ids.
        return java.util.Arrays.asList(__ids).contains(s);
    }
}
