/*
 * Holds one tariff record made of a boolean flag, two integer ids and an energy value, and
 * marshals it as an Ice class value on a BasicStream. The factory supplies empty instances that
 * __read fills field by field. __write emits the same fields in the same order, between the type
 * id and the slice markers, before passing on to the base class. The InputStream and OutputStream
 * overloads always throw a MarshalException.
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

public class ElectricalDeviceTariff extends ObjectImpl
{
    public boolean IsDomoveaTariff;
    public int DomoveaTariffId;
    public int TariffId;
    /**
     * Stored and marshalled as a double, with no rounding or unit conversion in this class.
     */
    public double Energy;

    public ElectricalDeviceTariff()
    {
    }

    public ElectricalDeviceTariff(boolean IsDomoveaTariff, int DomoveaTariffId, int TariffId, double Energy)
    {
        this.IsDomoveaTariff = IsDomoveaTariff;
        this.DomoveaTariffId = DomoveaTariffId;
        this.TariffId = TariffId;
        this.Energy = Energy;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // With assertions disabled, a wrong type string still returns a new
            // ElectricalDeviceTariff.
            assert(type.equals(ice_staticId()));
            return new ElectricalDeviceTariff();
        }

        public void destroy()
        {
        }
    }
    private static ObjectFactory _factory = new __F();

    /**
     * Searched linearly in ice_isA, with this type's id first because ice_id and
     * ice_staticId read index 0.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ElectricalDeviceTariff",
        "::Ice::Object"
    };

    public boolean ice_isA(String s)
    {
        return Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Current __current)
    {
        return Arrays.asList(__ids).contains(s);
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Current __current)
    {
        return __ids[0];
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // The fixed order is bool, int, int, double. __read must consume exactly this sequence,
        // because the fields carry no names on the stream.
        __os.writeBool(IsDomoveaTariff);
        __os.writeInt(DomoveaTariffId);
        __os.writeInt(TariffId);
        __os.writeDouble(Energy);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            // Skipped when __rid is false, which means the caller already took the type id off the
            // stream.
            __is.readTypeId();
        }
        __is.startReadSlice();
        IsDomoveaTariff = __is.readBool();
        DomoveaTariffId = __is.readInt();
        TariffId = __is.readInt();
        Energy = __is.readDouble();
        __is.endReadSlice();
        // Passes true because the base slice still starts with its own type id.
        super.__read(__is, true);
    }

    public void __write(OutputStream __outS)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ElectricalDeviceTariff was not generated with stream support";
        throw ex;
    }

    public void __read(InputStream __inS, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ElectricalDeviceTariff was not generated with stream support";
        throw ex;
    }
}
