/*
 * Carries one AutomationAction as an Ice class instance and marshals it over an
 * IceInternal.BasicStream. Writing emits this type's id, then a slice holding the Action
 * reference, then the Ice::Object base slice. Reading consumes the same order and assigns Action
 * through a Patcher callback once the referenced object is known. The static factory lets the
 * runtime build an empty instance by type id before __read fills it. The Ice.OutputStream and
 * Ice.InputStream overloads refuse to marshal at all.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import java.util.Arrays;

public class SendAutomationActionRequest extends Ice.ObjectImpl
{
    public SendAutomationActionRequest()
    {
    }

    public SendAutomationActionRequest(AutomationAction Action)
    {
        this.Action = Action;
    }

    /**
     * Set by the constructor or, during unmarshaling, by Patcher; a null reference passes the
     * Patcher cast and leaves Action null.
     */
    public AutomationAction Action;

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // A linear search is used, so __ids need not be sorted; its first entry stays this type's
        // own id.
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
        // Index 0 of __ids is this type's own id; index 1 is the ::Ice::Object base.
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
        // Only the BasicStream overloads further down can marshal this type; this overload and its
        // reading counterpart always throw MarshalException.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendAutomationActionRequest was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendAutomationActionRequest was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(Action);
        __os.endWriteSlice();
        // The base slice comes last, so __read must consume this class's slice first and only then
        // hand over to super.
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
        // Action is not assigned here; the Patcher sets it when the stream resolves the reference,
        // which can happen after this method returns.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        // true because the base __write also wrote its own type id ahead of its slice.
        super.__read(__is, true);
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
            try
            {
                Action = (AutomationAction)v;
            }
            catch(ClassCastException ex)
            {
                // Raised when the received object is not an AutomationAction; it names the
                // expected type and the id actually received.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String
        type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AutomationAction";
        }
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendAutomationActionRequest",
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
            // Only checked with assertions enabled; without them any requested type still yields a
            // SendAutomationActionRequest.
            assert(type.equals(SendAutomationActionRequest.ice_staticId()));
            return new SendAutomationActionRequest();
        }

        public void
        destroy()
        {
        }
    }

    private static Ice.ObjectFactory _F = new __F();
}
