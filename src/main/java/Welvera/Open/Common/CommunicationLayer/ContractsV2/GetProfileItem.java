/*
 * Carries one profile-item query over Ice: an array of Criteria, a sorting-order flag and an int
 * Type. The BasicStream __write puts this type's id and a slice holding the three fields before
 * the base class's slice. The BasicStream __read takes them back in the same order. A private
 * factory makes empty instances for __read to fill. The Ice.InputStream and Ice.OutputStream
 * overloads always throw MarshalException, so only the BasicStream pair moves data.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetProfileItem extends Ice.ObjectImpl
{
    public GetProfileItem()
    {
    }

    public GetProfileItem(Criteria[] Criterias, boolean IncludeSortingOrder, int Type)
    {
        this.Criterias = Criterias;
        this.IncludeSortingOrder = IncludeSortingOrder;
        this.Type = Type;
    }

    public Criteria[] Criterias;

    public boolean IncludeSortingOrder;

    public int Type;

    /**
     * Keep this array in ascending order, because ice_isA looks ids up with binarySearch. The
     * second entry is this type's own id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetProfileItem"
    };

    /**
     * One factory instance is shared by every caller of ice_factory; __F holds no fields, so
     * sharing it changes nothing.
     */
    private static Ice.ObjectFactory _factory = new __F();

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assert is checked only when assertions are enabled; the returned object is empty
            // until __read fills it.
            assert(type.equals(ice_staticId()));
            return new GetProfileItem();
        }

        public void
        destroy()
        {
        }
    }

    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetProfileItem was not generated with stream support";
        throw ex;
    }

    public void
    __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetProfileItem was not generated with stream support";
        throw ex;
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // When __rid is true, the type id that __write put first is still on the stream and must
        // be consumed before the slice; its value is not compared.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Fields must be read in exactly the order __write emits them (Criterias,
        // IncludeSortingOrder, Type); changing one side alone misaligns every later byte.
        Criterias = CriteriaListHelper.read(__is);
        IncludeSortingOrder = __is.readBool();
        Type = __is.readInt();
        __is.endReadSlice();
        // The base slice follows this one on the stream, so it is read last, mirroring
        // super.__write at the end of __write.
        super.__read(__is, true);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The most derived part goes first (type id, then the three fields in one slice) and the
        // base slice last.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        CriteriaListHelper.write(__os, Criterias);
        __os.writeBool(IncludeSortingOrder);
        __os.writeInt(Type);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public String
    ice_id()
    {
        return __ids[1];
    }

    public String
    ice_id(Ice.Current current)
    {
        return __ids[1];
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current current)
    {
        return __ids;
    }

    public boolean
    ice_isA(String s)
    {
        // Example: ice_isA("::Ice::Object") finds index 0 and returns true, while an unknown id
        // gives a negative insertion point and false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }
}
