/*
 * Carries an array of ResourceCapabilities as an Ice class value and marshals it on a BasicStream.
 * __write emits the type id, then a slice with the array, then the base Ice::Object slice, and
 * __read takes them back in the same order. The InputStream and OutputStream overloads always
 * throw MarshalException. ice_id, ice_ids and ice_isA answer from the static __ids array, and the
 * nested factory creates blank instances for the runtime to fill.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.InputStream;
import Ice.MarshalException;
import Ice.ObjectFactory;
import Ice.ObjectImpl;
import Ice.OutputStream;

import IceInternal.BasicStream;

import java.util.Arrays;

public class ServerCapabilities extends ObjectImpl
{
    public ServerCapabilities()
    {
    }

    public ServerCapabilities(ResourceCapabilities[] Capabilities)
    {
        this.Capabilities = Capabilities;
    }

    public static ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    public static String
    ice_staticId()
    {
        // Index 0 holds this type's id in this unsorted array.
        return __ids[0];
    }

    public void
    __read(InputStream __is, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerCapabilities was not generated with stream support";
        throw ex;
    }

    public void
    __read(BasicStream __os, boolean __rid)
    {
        // A false __rid means the type id counts as already consumed, while __write writes it
        // unconditionally.
        if(__rid)
        {
            __os.readTypeId();
        }
        __os.startReadSlice();
        Capabilities = ResourceCapabilitiesListHelper.read(__os);
        __os.endReadSlice();
        // Passing true has the base read the base type id that super.__write placed after this
        // slice.
        super.__read(__os, true);
    }

    public void
    __write(OutputStream __os)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerCapabilities was not generated with stream support";
        throw ex;
    }

    public void
    __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        ResourceCapabilitiesListHelper.write(__os, Capabilities);
        __os.endWriteSlice();
        super.__write(__os);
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

    /**
     * The first entry must stay this type's id. ice_isA searches linearly, so the order is not sorted.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerCapabilities",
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

    public boolean
    ice_isA(String s)
    {
        // The lookup is linear over both ids, so it does not depend on their order, and any string
        // other than these two gives false.
        return Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Current __current)
    {
        return Arrays.asList(__ids).contains(s);
    }

    public ResourceCapabilities[] Capabilities;

    private static class __F implements ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // Checked only when assertions are on, so otherwise every type string yields a new
            // ServerCapabilities.
            assert(type.equals(ServerCapabilities.ice_staticId()));
            return new ServerCapabilities();
        }

        public void
        destroy()
        {
        }
    }

    /**
     * A single factory instance is returned by every ice_factory call.
     */
    private static ObjectFactory _factory = new __F();

}
