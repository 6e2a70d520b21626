/*
 * Defines a class value that extends AResourceInfo with a FileName string and marshals itself over
 * IceInternal.BasicStream. The writer puts this class's slice first and then delegates to
 * AResourceInfo for the inherited slice. The reader consumes the stream in that same order. The
 * nested factory gives the runtime blank instances to fill through __read. __ids provides the type
 * id and the data for ice_isA.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ServerLogInfo extends AResourceInfo
{
    public ServerLogInfo()
    {
    }

    /**
     * Forwards the five inherited values in order to the AResourceInfo constructor, then sets
     * FileName.
     */
    public ServerLogInfo(String Name, 
                         String Description, 
                         int SpaceType, 
                         String FilePath, 
                         String User, 
                         String FileName)
    {
        super(Name, 
              Description, 
              SpaceType, 
              FilePath, 
              User);
        this.FileName = FileName;
    }

    public String FileName;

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
            // Checked only with assertions enabled; the returned instance keeps default fields
            // until __read runs.
            assert(type.equals(ice_staticId()));
            return new ServerLogInfo();
        }

        public void
        destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    /**
     * Must stay sorted for binarySearch, as "::Ice" < "::Welvera" and 'A' < 'S'. Index 2 is this
     * type's own id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerLogInfo"
    };

    public boolean ice_isA(String s)
    {
        // For example, the AResourceInfo id is found at index 1 and gives true. An unknown id
        // yields a negative insertion point and so false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        // Ignores the Ice.Current argument.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String ice_id()
    {
        return __ids[2];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[2];
    }

    public static String ice_staticId()
    {
        return __ids[2];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    @Override
    public void __write(Ice.OutputStream __os)
    {
        // Always throws; only the BasicStream overload below marshals this type.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerLogInfo was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Writes the type id, then a slice with just FileName, then the AResourceInfo part via
        // super. __read expects this exact order.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(FileName);
        __os.endWriteSlice();
        super.__write(__os);
    }

    @Override
    public void __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerLogInfo was not generated with stream support";
        throw ex;
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // False means the caller has already consumed this slice's type id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        FileName = __is.readString();
        __is.endReadSlice();
        // Passing true makes the base reader consume a type id first, as this reader does when
        // __rid is true.
        super.__read(__is, true);
    }
}
