/*
 * Ice class value carrying a single Id string, sent by value as one slice followed by the
 * Ice::Object base slice. A nested factory creates blank instances, which __read fills when the
 * runtime meets this type id. Type queries answer from __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.InputStream;
import Ice.ObjectFactory;
import Ice.ObjectImpl;
import Ice.OutputStream;

import IceInternal.BasicStream;

public class AResourceMetadata extends ObjectImpl
{
    public String Id;

    /**
     * Id stays null until it is set or read from a stream.
     */
    public AResourceMetadata()
    {
    }

    public AResourceMetadata(String Id)
    {
        this.Id = Id;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // Checked only when assertions are enabled.
            assert(type.equals(ice_staticId()));
            return new AResourceMetadata();
        }

        public void destroy()
        {
        }
    }
    
    private static ObjectFactory _factory = new __F();

    /**
     * Most-derived type id first; not sorted, so ice_isA searches it linearly.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceMetadata",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void __read(BasicStream __is, boolean rid)
    {
        // True means the type id still sits ahead of the slice and must be skipped here.
        if(rid)
        {
            __is.readTypeId();
        }

        __is.startReadSlice();
        Id = __is.readString();
        // The slice is closed before the base is read, so the stream stays positioned at the next
        // slice.
        __is.endReadSlice();
        super.__read(__is, true);
    }
    
    public void __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(Id);
        __os.endWriteSlice();
        // The base slice goes last, matching the order __read expects.
        super.__write(__os);
    }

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
        // Returns true only for this type's id or ::Ice::Object.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public void __read(InputStream __in, boolean __rid) throws Ice.MarshalException
    {
        // Always throws MarshalException, so only the BasicStream methods above can marshal this
        // type.
        final Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceMetadata was not generated with stream support";
        throw ex;
    }

    public void __write(OutputStream __out) throws Ice.MarshalException
    {
        final Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceMetadata was not generated with stream support";
        throw ex;
    }
}
