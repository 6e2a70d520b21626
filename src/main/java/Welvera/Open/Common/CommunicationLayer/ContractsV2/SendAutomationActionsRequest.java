/*
 * Carries a sequence of AutomationAction values as an Ice class instance marshaled over
 * BasicStream. __write emits this type's id, then a slice holding the whole Actions sequence via
 * AutomationActionListHelper, then the Ice::Object base slice. __read consumes these in the same
 * order. Unlike the single-action request, Actions is assigned directly from the helper's return
 * value, with no Patcher. A static factory creates blank instances for the runtime to fill, and
 * the Ice.OutputStream and Ice.InputStream overloads always throw.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import java.util.Arrays;

public class SendAutomationActionsRequest extends Ice.ObjectImpl
{
    public SendAutomationActionsRequest()
    {
    }

    public SendAutomationActionsRequest(AutomationAction[] Actions)
    {
        this.Actions = Actions;
    }

    /**
     * Replaced wholesale on each __read by the array that AutomationActionListHelper.read returns.
     */
    public AutomationAction[] Actions;

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // Arrays.asList(__ids).contains scans every id, so __ids does not need to be sorted.
        return Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s)
    {
        return Arrays.asList(__ids).contains(s);
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public String
    ice_id()
    {
        return __ids[0];
    }

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public void
    __write(Ice.OutputStream __os)
    {
        // Only the BasicStream overloads marshal this type; this overload and its reading
        // counterpart always fail.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendAutomationActionsRequest was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendAutomationActionsRequest was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        AutomationActionListHelper.write(__os, Actions);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            // Skipped when the caller has already consumed the type id to choose this class.
            __is.readTypeId();
        }
        __is.startReadSlice();
        Actions = AutomationActionListHelper.read(__is);
        __is.endReadSlice();
        // Reads the base slice, whose type id the super call in __write always writes.
        super.__read(__is, true);
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendAutomationActionsRequest",
        "::Ice::Object"
    };

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _F;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // Only checked with assertions enabled; without them any requested type gets a
            // SendAutomationActionsRequest.
            assert(type.equals(SendAutomationActionsRequest.ice_staticId()));
            return new SendAutomationActionsRequest();
        }

        public void
        destroy()
        {
        }
    }

    private static Ice.ObjectFactory _F = new __F();
}
