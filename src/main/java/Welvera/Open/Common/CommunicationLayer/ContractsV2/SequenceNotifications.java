/*
 * Carries an array of ExtendedNotificationData as an Ice class value and moves it on and off an
 * Ice BasicStream. __write emits the type id, then one slice holding the array, then the base
 * Ice::Object slice, and __read consumes them in that same order. The InputStream and OutputStream
 * overloads always throw MarshalException instead. ice_id, ice_ids and ice_isA all answer from the
 * shared static __ids array, and the nested factory lets the runtime create empty instances to
 * read into.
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

public class SequenceNotifications extends ObjectImpl
{
    public SequenceNotifications()
    {
    }

    /**
     * Stores the caller's array reference as given, with no copy, and null is accepted.
     */
    public SequenceNotifications(ExtendedNotificationData[] ExtendedNotificationsData)
    {
        this.ExtendedNotificationsData = ExtendedNotificationsData;
    }

    public static ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    public static String
    ice_staticId()
    {
        // Index 1 because __ids is kept sorted, and this id sorts after "::Ice::Object".
        return __ids[1];
    }

    public void
    __read(InputStream __is, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SequenceNotifications was not generated with stream support";
        throw ex;
    }

    public void
    __read(BasicStream __os, boolean __rid)
    {
        // When __rid is false the type id counts as already read, while __write always writes it,
        // so callers must match the two.
        if(__rid)
        {
            __os.readTypeId();
        }
        __os.startReadSlice();
        ExtendedNotificationsData = ExtendedNotificationDataListHelper.read(__os);
        __os.endReadSlice();
        // Passing true makes the base read its own type id, which super.__write wrote after this
        // slice.
        super.__read(__os, true);
    }

    public void
    __write(OutputStream __os)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SequenceNotifications was not generated with stream support";
        throw ex;
    }

    public void
    __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        ExtendedNotificationDataListHelper.write(__os, ExtendedNotificationsData);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public String
    ice_id()
    {
        return __ids[1];
    }

    public String
    ice_id(Current __current)
    {
        return __ids[1];
    }

    /**
     * Must stay sorted, because ice_isA looks ids up with binarySearch. "::Ice" sorts before
     * "::Welvera".
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SequenceNotifications"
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
        // binarySearch returns a negative insertion point when the id is absent, so a result of 0
        // or more means found; "::Ice::Object" is found at index 0 and gives true.
        return Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Current __current)
    {
        return Arrays.binarySearch(__ids, s) >= 0;
    }

    public ExtendedNotificationData[] ExtendedNotificationsData;

    private static class __F implements ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assert runs only with assertions enabled, so otherwise any type string gets a
            // new SequenceNotifications.
            assert(type.equals(SequenceNotifications.ice_staticId()));
            return new SequenceNotifications();
        }

        public void
        destroy()
        {
        }
    }

    /**
     * One factory instance is shared by every call to ice_factory.
     */
    private static ObjectFactory _factory = new __F();

}
