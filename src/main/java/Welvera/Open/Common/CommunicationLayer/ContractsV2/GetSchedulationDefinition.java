/*
 * Pairs an integer object type with an array of Criteria as an Ice class that can be sent over the
 * basic stream. The nested factory creates empty instances, __read fills them from the stream, and
 * __write emits the type id, this slice, and the base slice in that same order.
 * GetSchedulationDefinitionListHelper and GetSchedulationDefinitionsRequest send instances of this
 * class as object references.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;
import Ice.ObjectImpl;

public class GetSchedulationDefinition extends ObjectImpl
{
    public GetSchedulationDefinition()
    {
    }

    /**
     * Stores the given array reference directly; the caller keeps sharing it.
     */
    public GetSchedulationDefinition(int ObjectType, Criteria[] Criterias)
    {
        this.ObjectType = ObjectType;
        this.Criterias = Criterias;
    }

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
            // The type check runs only with assertions enabled; the factory returns an empty
            // instance either way.
            assert(type.equals(ice_staticId()));
            return new GetSchedulationDefinition();
        }

        public void
        destroy()
        {
        }
    }

    private static ObjectFactory _factory = new __F();

    /**
     * Must stay sorted for the binarySearch in ice_isA; index 1 is this type's id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSchedulationDefinition"
    };

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Current __current)
    {
        return __ids[1];
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public boolean ice_isA(String s)
    {
        // Only the two listed ids give true; an unknown id returns a negative search index and
        // therefore false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    /**
     * The int is written before the criteria list, and __read relies on that same order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(ObjectType);
        // The criteria list is encoded by CriteriaListHelper, whose null handling decides what an
        // absent array becomes on the wire.
        CriteriaListHelper.write(__os, Criterias);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid is false when the type id has already been consumed by the caller that chose the
        // factory.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        ObjectType = __is.readInt();
        Criterias = CriteriaListHelper.read(__is);
        __is.endReadSlice();
        // Passes true so the base class reads the type id that super.__write put in front of its
        // slice.
        super.__read(__is, true);
    }

    /**
     * Both stream-API overloads always throw MarshalException; only the BasicStream path can
     * marshal this type.
     */
    public void __write(final Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSchedulationDefinition was not generated with stream support";
        throw ex;
    }

    public void __read(final Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSchedulationDefinition was not generated with stream support";
        throw ex;
    }

    /**
     * Raw integer that is written and read unchanged, with no range check.
     */
    public int ObjectType;
    public Criteria[] Criterias;
}
