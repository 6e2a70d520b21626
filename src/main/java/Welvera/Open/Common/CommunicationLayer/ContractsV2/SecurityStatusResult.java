/*
 * Defines a class-type value that carries a SecurityStatusData and a ResultContainer, and marshals
 * it through Ice's internal BasicStream. __write emits the type id, then one slice holding both
 * references, then the base slice. __read consumes the same sequence and hands each reference to a
 * Patcher, whose index picks the field to fill. Type identity comes from the shared __ids array,
 * and ice_factory supplies the factory that builds blank instances for unmarshaling. The overloads
 * that take the public Ice.OutputStream and Ice.InputStream refuse to marshal.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;
import Ice.ObjectImpl;

public class SecurityStatusResult extends ObjectImpl
{
    static public ObjectFactory ice_factory()
    {
        return _F;
    }

    /**
     * Builds a blank instance for __read to fill. The assert rejects any type id other than this
     * class's, but only when Java assertions are enabled.
     */
    static private ObjectFactory _F = new ObjectFactory()
    {
        public Ice.Object create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new SecurityStatusResult();
        }
        
        public void destroy()
        {
        }
    };

    /**
     * The most-derived id comes first, because ice_id and ice_staticId return element 0. ice_isA
     * scans this array in full, so its order does not matter there.
     */
    static public final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SecurityStatusResult",
        "::Ice::Object"
    };

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Current __current)
    {
        return __ids;
    }

    public String
    ice_id()
    {
        return __ids[0];
    }

    public String
    ice_id(Current __current)
    {
        return __ids[0];
    }

    static public String
    ice_staticId()
    {
        return __ids[0];
    }

    public boolean
    ice_isA(String s)
    {
        // Matching uses String.equals, so an id that differs in case or spacing returns false.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public SecurityStatusResult()
    {
    }

    public SecurityStatusResult(SecurityStatusData SecurityStatusInfo, ResultContainer RequestResult)
    {
        this.SecurityStatusInfo = SecurityStatusInfo;
        this.RequestResult = RequestResult;
    }

    public SecurityStatusData SecurityStatusInfo;

    public ResultContainer RequestResult;

    public void
    __write(Ice.OutputStream __outS)
    {
        // Always throws a MarshalException with this reason, because this class marshals only
        // through the BasicStream overloads below.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SecurityStatusResult was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SecurityStatusResult was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // This class's slice is written first and super.__write appends the base slice after it.
        // __read must consume them in the same order, with SecurityStatusInfo before
        // RequestResult.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(SecurityStatusInfo);
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid is false when the caller has already consumed the type id, and reading it again
        // would misalign the stream. The base slice carries its own id, which is why true is
        // passed below.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Patcher indexes 0 and 1 must follow the write order of SecurityStatusInfo and
        // RequestResult. Swapping them would store each reference in the other field.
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
            // __typeId is set before the cast, so a failed cast lets type() name the expected
            // class in the throwUOE error. A null v casts without error and sets the field to
            // null.
            try
            {
                switch(__member)
                {
                    case 0:
                        __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SecurityStatusData";
                        SecurityStatusInfo = (SecurityStatusData)v;
                        break;
                    case 1:
                        __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
                        RequestResult = (ResultContainer)v;
                        break;
                }
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String
        type()
        {
            return __typeId;
        }

        private String __typeId;

        private int __member;
    };
}
