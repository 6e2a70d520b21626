/*
 * Holds one color as four byte channels and carries it over the Ice protocol as a class instance.
 * Writing emits the type id, then one slice with Red, Green, Blue and Alpha in that order, then
 * the base Ice::Object data; reading consumes the same sequence. The static factory gives the Ice
 * runtime an empty Color to fill in when it meets this type id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectImpl;

public class Color extends ObjectImpl
{
    public
    Color()
    {
    }

    public
    Color(
        byte __ice_Red,
        byte __ice_Green,
        byte __ice_Blue,
        byte __ice_Alpha)
    {
        Red = __ice_Red;
        Green = __ice_Green;
        Blue = __ice_Blue;
        Alpha = __ice_Alpha;
    }

    /**
     * The most-derived type id comes first; ice_isA searches the whole array, so the order does not
     * affect it.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Color",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public boolean
    ice_isA(String s)
    {
        // Uses string equality over both ids, so the answer is true for this type and for
        // ::Ice::Object, and false for any other string or null.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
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
        return __ids[0];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _F;
    }

    public void
    __write(Ice.OutputStream __obj)
    {
        // Both the Ice.OutputStream and Ice.InputStream overloads always throw MarshalException;
        // only the BasicStream overloads below marshal the fields.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Color was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __obj, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Color was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The field order here must match __read exactly, because the slice holds raw bytes with
        // no names or tags.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeByte(Red);
        __os.writeByte(Green);
        __os.writeByte(Blue);
        __os.writeByte(Alpha);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // The type id is consumed here only when __rid is true; a caller that has already read it
        // passes false.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Red = __is.readByte();
        Green = __is.readByte();
        Blue = __is.readByte();
        Alpha = __is.readByte();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    /**
     * Java bytes are signed, so a channel value of 255 is stored and sent as -1; mask with 0xFF to
     * get 0 to 255.
     */
    public byte Red;

    public byte Green;

    public byte Blue;

    public byte Alpha;

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The check runs only with assertions enabled; without them any type string yields a
            // new Color.
            assert type.equals(ice_staticId());
            return new Color();
        }

        public void
        destroy()
        {
        }
    }
    private static Ice.ObjectFactory _F = new __F();

}
