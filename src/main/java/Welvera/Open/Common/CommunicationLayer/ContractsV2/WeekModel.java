/*
 * Defines a value class that adds a week's name, description, colour and per-day program ids to
 * the id inherited from TimeProgramItem, and marshals it over an Ice BasicStream. __write emits
 * this type's slice and then calls super.__write, and __read consumes the slice in the same order
 * before calling super.__read, so the two must change together. The colour travels as an object
 * reference that the inner Patcher assigns once the stream resolves it. The static __F factory
 * lets the runtime create an empty instance to read into, and __ids answers every type-identity
 * query.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;

public class WeekModel extends TimeProgramItem
{
    public WeekModel()
    {
    }

    /**
     * Id goes to the superclass constructor; the strings, the Color reference and the array are
     * stored as given, with no copying.
     */
    public WeekModel(int Id, String Name, String Description, Color WeekColor, ProgramIdsByDay[] ProgramIdsByDay)
    {
        super(Id);
        this.Name = Name;
        this.Description = Description;
        this.WeekColor = WeekColor;
        this.ProgramIdsByDay = ProgramIdsByDay;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The assert runs only when assertions are enabled; otherwise any type string still
            // yields a plain WeekModel.
            assert(type.equals(ice_staticId()));
            return new WeekModel();
        }

        public void destroy()
        {
        }
    }
    private static ObjectFactory _factory = new __F();

    /**
     * Must stay sorted because ice_isA uses binarySearch, and index 2 must stay this type's id.
     * Inserting an id changes both.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::WeekModel"
    };

    @Override
    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    @Override
    public String[] ice_ids()
    {
        return __ids;
    }

    @Override
    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    @Override
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    @Override
    public String ice_id(Current __current)
    {
        return __ids[2];
    }

    @Override
    public String ice_id()
    {
        return __ids[2];
    }

    public static String ice_staticId()
    {
        return __ids[2];
    }

    @Override
    public void __write(IceInternal.BasicStream __os)
    {
        // The most-derived slice goes first, and the base slice written by super.__write follows,
        // which is the order __read expects.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(Name);
        __os.writeString(Description);
        __os.writeObject(WeekColor);
        ProgramIdsByDayListHelper.write(__os, ProgramIdsByDay);
        __os.endWriteSlice();
        super.__write(__os);
    }

    @Override
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid says whether the type id still has to be consumed here; super.__read is always
        // passed true for the base slice that follows.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Name = __is.readString();
        Description = __is.readString();
        // WeekColor need not be set when readObject returns; the Patcher assigns it once the
        // referenced object is unmarshaled.
        __is.readObject(new Patcher());
        ProgramIdsByDay = ProgramIdsByDayListHelper.read(__is);
        __is.endReadSlice();
        super.__read(__is, true);
    }

    @Override
    public void __write(Ice.OutputStream __outS)
    {
        // Only the BasicStream overloads marshal this type; the Ice.OutputStream and
        // Ice.InputStream overloads always throw MarshalException with this reason.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::WeekModel was not generated with stream support";
        throw ex;
    }

    @Override
    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::WeekModel was not generated with stream support";
        throw ex;
    }

    /**
     * Receives the decoded colour object; a null reference just clears WeekColor, and a non-Color
     * object is reported through throwUOE with the expected and actual type ids.
     */
    private class Patcher implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                WeekColor = (Color)v;
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        @Override
        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Color";
        }
    }

    public String Name;

    public String Description;

    public Color WeekColor;

    public ProgramIdsByDay[] ProgramIdsByDay;
}
