/*
 * A ServerEvent that also carries an array of Instance values, with the code for encoding it on an
 * Ice stream. The static factory lets the stream create an empty event for an incoming type id,
 * which __read then fills: this type's slice holding Instances first, then the base part. __write
 * emits data in that same order. The InputStream and OutputStream overloads always throw
 * MarshalException, so only BasicStream marshaling works.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.InputStream;
import Ice.MarshalException;
import Ice.ObjectFactory;
import Ice.OutputStream;

import IceInternal.BasicStream;

import java.util.Arrays;
import java.util.Map;

public class ScheduledInstanceChangedServerEvent extends ServerEvent
{
    /**
     * One factory shared by the whole class; ice_factory hands it out so callers can register it
     * with the stream runtime.
     */
    private static ObjectFactory _factory = new __F();

    public static ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assert runs only when Java assertions are enabled; otherwise any type string
            // yields a new empty event.
            assert(type.equals(ScheduledInstanceChangedServerEvent.ice_staticId()));
            return new ScheduledInstanceChangedServerEvent();
        }

        public void
        destroy()
        {
        }
    }

    public ScheduledInstanceChangedServerEvent()
    {
        super();
    }

    public ScheduledInstanceChangedServerEvent(String OSGICasdoId_, Map<String, String> Properties_, Instance[] Instances_)
    {
        super(OSGICasdoId_, Properties_);
        // Stores the caller's array reference itself, so later changes to that array show in the
        // event.
        this.Instances = Instances_;
    }

    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledInstanceChangedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public void
    __read(InputStream is__, boolean rid__)
    {
        MarshalException ex__ = new MarshalException();
        ex__.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledInstanceChangedServerEvent was not generated with stream support";
        throw ex__;
    }

    public void
    __read(BasicStream __is, boolean __rid)
    {
        // __rid is false when the caller has already consumed the type id that precedes this
        // slice.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Instances = InstanceListHelper.read(__is);
        __is.endReadSlice();
        // Passing true makes the base read the type id that precedes its own slice. This mirrors
        // __write, which writes this type's id and slice first and then calls super.__write.
        super.__read(__is, true);
    }

    public void
    __write(OutputStream os__)
    {
        MarshalException ex__ = new MarshalException();
        ex__.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledInstanceChangedServerEvent was not generated with stream support";
        throw ex__;
    }

    public void
    __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        InstanceListHelper.write(__os, Instances);
        __os.endWriteSlice();
        // The base part follows this type's slice; __read reads back in that same order.
        super.__write(__os);
    }

    public Instance[] Instances;

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Current c)
    {
        return __ids[1];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current c)
    {
        return __ids;
    }

    public boolean ice_isA(String s)
    {
        // binarySearch needs __ids sorted. The entries are in order (':' sorts before 'W', "Sc"
        // before "Se"), which is also why this type's own id is at index 1.
        return Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Current c)
    {
        return Arrays.binarySearch(__ids, s) >= 0;
    }
}
