/*
 * Holds five resource fields as an Ice class value that is sent by value. __write emits this
 * type's id, then one slice with the fields, then the Ice::Object base slice, and __read reads
 * them back in the same order. A nested factory lets the runtime build an empty instance when it
 * meets this type id, and __read then fills it. Type queries answer from the shared __ids array.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.InputStream;
import Ice.ObjectFactory;
import Ice.ObjectImpl;
import Ice.OutputStream;

import IceInternal.BasicStream;

public class AResourceInfo extends ObjectImpl
{
    public String Id;

    public String ResourceName;

    public int ResourceSize;

    public String CreationDate;

    public String ResourceUrl;

    /**
     * Leaves the strings null and ResourceSize zero, so the factory can create an instance before
     * __read fills it.
     */
    public AResourceInfo()
    {
    }

    public AResourceInfo(String Id, String ResourceName, int ResourceSize, String CreationDate, String ResourceUrl)
    {
        this.Id = Id;
        this.ResourceName = ResourceName;
        this.ResourceSize = ResourceSize;
        this.CreationDate = CreationDate;
        this.ResourceUrl = ResourceUrl;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // Checked only when assertions are enabled; otherwise any type id yields a new
            // instance.
            assert(type.equals(ice_staticId()));
            return new AResourceInfo();
        }

        public void destroy()
        {
        }
    }
    
    private static ObjectFactory _factory = new __F();

    /**
     * Not sorted ("::Ice::Object" sorts before "::Welvera..."), so ice_isA searches it linearly.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void __read(BasicStream __is, boolean rid)
    {
        // When rid is true, the type id still precedes the slice and is read and discarded here.
        if(rid)
        {
            __is.readTypeId();
        }

        __is.startReadSlice();
        // Fields must be read in exactly the order __write emits them. Swapping two of them shifts
        // every later value; for example, reading ResourceSize before ResourceName would take
        // string bytes as an int.
        Id = __is.readString();
        ResourceName = __is.readString();
        ResourceSize = __is.readInt();
        CreationDate = __is.readString();
        ResourceUrl = __is.readString();
        __is.endReadSlice();
        // Passes true so the base slice's own type id is consumed before that slice is read.
        super.__read(__is, true);
    }
    
    public void __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(Id);
        __os.writeString(ResourceName);
        __os.writeInt(ResourceSize);
        __os.writeString(CreationDate);
        __os.writeString(ResourceUrl);
        __os.endWriteSlice();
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
        // Exact string match, so it returns true only for this type's id or ::Ice::Object.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public void __read(InputStream __in, boolean __rid) throws Ice.MarshalException
    {
        // Always throws, so this class can be marshaled only through the BasicStream methods
        // above.
        final Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo was not generated with stream support";
        throw ex;
    }

    public void __write(OutputStream __out) throws Ice.MarshalException
    {
        final Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo was not generated with stream support";
        throw ex;
    }
}
