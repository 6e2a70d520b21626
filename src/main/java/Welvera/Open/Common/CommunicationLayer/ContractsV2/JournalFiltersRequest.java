/*
 * Carries a journal filter request, an array of Criteria objects, that Ice sends by value. __write
 * and __read encode one slice holding that array and must stay in step, since the reader takes
 * fields in the exact order the writer emits them. The ice_* methods answer type queries from
 * __ids. The Ice.OutputStream and InputStream overloads refuse to run, and the nested factory lets
 * the runtime build an empty instance for __read to fill.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
* Request Journal filters
* 
**/
public class JournalFiltersRequest extends Ice.ObjectImpl
{
    public void
    __write(IceInternal.BasicStream __os)
    {
        // The type id goes first so the receiver can choose the class to create before it reads
        // the slice.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        CriteriaListHelper.write(__os, Criterias);
        __os.endWriteSlice();
        // The base Ice.Object slice follows this class's slice, the same order in which __read
        // consumes them.
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid is false when the caller has already consumed the type id, so it must not be read
        // a second time.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Criterias = CriteriaListHelper.read(__is);
        __is.endReadSlice();
        // Passes true because the base slice is preceded by its own type id.
        super.__read(__is, true);
    }

    public JournalFiltersRequest()
    {
    }

    public JournalFiltersRequest(Criteria[] Criterias)
    {
        this.Criterias = Criterias;
    }

    public boolean
    ice_isA(String s)
    {
        // Checks membership in both ids, so it is true for this type's id and for the root Ice
        // object id.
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

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        // Only the BasicStream encoding above is supported; this public stream overload always
        // throws MarshalException.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::JournalFiltersRequest was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::JournalFiltersRequest was not generated with stream support";
        throw ex;
    }

    public Criteria[] Criterias;

    /**
     * Searched in full by ice_isA, so order does not matter there. The first entry is also this
     * type's id, so any new id must keep that true.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::JournalFiltersRequest",
        "::Ice::Object"
    };

    public static Ice.ObjectFactory
    ice_factory()
    {
        // Returns the one shared factory, which the runtime can use to create incoming objects of
        // this type.
        return _factory;
    }

    private static final class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The check runs only with assertions enabled; without them any type id still yields a
            // JournalFiltersRequest.
            assert(type.equals(ice_staticId()));
            return new JournalFiltersRequest();
        }

        public void
        destroy()
        {
        }
    }
    /**
     * Created once when the class loads and shared by every caller of ice_factory.
     */
    private static Ice.ObjectFactory _factory = new __F();
}
