// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package IceInternal;

import com.zeroc.Ice.EncodingVersion;

/**
 * The marshalling stream of the generated code: a view over one 3.7 output or input stream in the
 * 1.0 encoding. The 3.4 calls map one to one onto 3.7 calls, except that 3.4 writes and reads a
 * class slice's type id and its size in two steps where 3.7 takes one: writeTypeId keeps the id for
 * startWriteSlice, and readTypeId reads the whole header, which startReadSlice then skips. Errors
 * that the 3.7 stream reports while reading are raised as the 3.4 exceptions.
 */
public final class BasicStream
{
    private static final EncodingVersion _encoding = com.zeroc.Ice.Util.Encoding_1_0;

    private BasicStream(com.zeroc.Ice.OutputStream out, com.zeroc.Ice.InputStream in)
    {
        _out = out;
        _in = in;
    }

    /**
     * A view over a 3.7 output stream, for one class instance that the 3.7 encoder writes.
     */
    public static BasicStream __view(com.zeroc.Ice.OutputStream out)
    {
        return new BasicStream(out, null);
    }

    /**
     * A view over a 3.7 input stream, for one class instance that the 3.7 decoder reads.
     */
    public static BasicStream __view(com.zeroc.Ice.InputStream in)
    {
        return new BasicStream(null, in);
    }

    /**
     * A new stream holding an open 1.0 encapsulation, for the parameters of a request or a reply.
     */
    public static BasicStream __forEncaps(com.zeroc.Ice.Communicator communicator)
    {
        BasicStream s = new BasicStream(new com.zeroc.Ice.OutputStream(communicator, _encoding), null);
        s.startWriteEncaps();
        return s;
    }

    /**
     * A stream to read one encapsulation from; null gives an empty stream (a oneway call has no
     * reply).
     */
    public static BasicStream __forRead(com.zeroc.Ice.Communicator communicator, byte[] encaps)
    {
        return new BasicStream(null, new com.zeroc.Ice.InputStream(communicator, _encoding, encaps == null ? new byte[0] : encaps));
    }

    /**
     * Reads the rest of the encapsulation that the 3.7 run time has opened to hand over a reply,
     * and returns it with its header (size, encoding), ready for __forRead.
     */
    public static byte[] __readEncaps(com.zeroc.Ice.InputStream in)
    {
        EncodingVersion encoding = in.getEncoding();
        byte[] body = in.readBlob(in.getEncapsulationSize());
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.allocate(body.length + 6).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        buf.putInt(body.length + 6);
        buf.put(encoding.major);
        buf.put(encoding.minor);
        buf.put(body);
        return buf.array();
    }

    /**
     * Closes the encapsulation if the caller has not, and returns its content without the header.
     */
    public byte[] __encapsBody()
    {
        byte[] all = __finished();
        return java.util.Arrays.copyOfRange(all, 6, all.length);
    }

    /**
     * Closes the encapsulation if the caller has not, and returns it with its header.
     */
    public byte[] __finished()
    {
        while(_openWriteEncaps > 0)
        {
            endWriteEncaps();
        }
        return _out.finished();
    }

    void startWriteEncaps()
    {
        _out.startEncapsulation(_encoding, com.zeroc.Ice.FormatType.DefaultFormat);
        _openWriteEncaps++;
    }

    public void endWriteEncaps()
    {
        try
        {
            _out.endEncapsulation();
            _openWriteEncaps--;
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void startReadEncaps()
    {
        try
        {
            _in.startEncapsulation();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void endReadEncaps()
    {
        try
        {
            _in.endEncapsulation();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void skipEmptyEncaps()
    {
        try
        {
            _in.skipEmptyEncapsulation();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public boolean isEmpty()
    {
        return _in != null ? _in.isEmpty() : _out.isEmpty();
    }

    /**
     * Keeps the type id for startWriteSlice, which writes it with the slice header.
     */
    public void writeTypeId(String id)
    {
        _writeTypeId = id;
    }

    public void startWriteSlice()
    {
        try
        {
            _out.startSlice(_writeTypeId, -1, false);
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void endWriteSlice()
    {
        try
        {
            _out.endSlice();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    /**
     * Reads the type id and the size of the next slice; startReadSlice then reads nothing.
     */
    public String readTypeId()
    {
        try
        {
            String id = _in.startSlice();
            _sliceHeaderRead = true;
            return id;
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    /**
     * Reads the slice header unless readTypeId already has. For the first slice of an instance
     * the 3.7 decoder has read it before creating the instance, and startSlice skips it.
     */
    public void startReadSlice()
    {
        if(_sliceHeaderRead)
        {
            _sliceHeaderRead = false;
            return;
        }
        try
        {
            _in.startSlice();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void endReadSlice()
    {
        try
        {
            _in.endSlice();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    /**
     * Writes a reference to a class instance (0 for null); the instance itself follows with
     * writePendingObjects.
     */
    public void writeObject(Ice.Object v)
    {
        try
        {
            _out.writeValue((com.zeroc.Ice.Value)v);
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    /**
     * Reads a reference to a class instance; the patcher receives the instance once it has been
     * read, at the latest in readPendingObjects.
     */
    public void readObject(final Patcher patcher)
    {
        try
        {
            _in.readValue(new java.util.function.Consumer<com.zeroc.Ice.Value>()
                {
                    public void accept(com.zeroc.Ice.Value v)
                    {
                        if(v != null && !(v instanceof Ice.Object))
                        {
                            Ex.throwUOE(patcher.type(), v.ice_id());
                        }
                        patcher.patch((Ice.Object)v);
                    }
                });
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void writePendingObjects()
    {
        try
        {
            _out.writePendingValues();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void readPendingObjects()
    {
        try
        {
            _in.readPendingValues();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void writeProxy(Ice.ObjectPrx v)
    {
        try
        {
            _out.writeProxy(v == null ? null : ((Ice.ObjectPrxHelperBase)v).__zerocProxy());
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public Ice.ObjectPrx readProxy()
    {
        try
        {
            return Ice.ObjectPrxHelperBase.__wrap(_in.readProxy());
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void writeSize(int v)
    {
        _out.writeSize(v);
    }

    public int readSize()
    {
        try
        {
            return _in.readSize();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public int readAndCheckSeqSize(int minSize)
    {
        try
        {
            return _in.readAndCheckSeqSize(minSize);
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void writeBool(boolean v)
    {
        _out.writeBool(v);
    }

    public boolean readBool()
    {
        try
        {
            return _in.readBool();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void writeByte(byte v)
    {
        _out.writeByte(v);
    }

    public byte readByte()
    {
        try
        {
            return _in.readByte();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void writeInt(int v)
    {
        _out.writeInt(v);
    }

    public int readInt()
    {
        try
        {
            return _in.readInt();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void writeLong(long v)
    {
        _out.writeLong(v);
    }

    public long readLong()
    {
        try
        {
            return _in.readLong();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void writeDouble(double v)
    {
        _out.writeDouble(v);
    }

    public double readDouble()
    {
        try
        {
            return _in.readDouble();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void writeString(String v)
    {
        _out.writeString(v);
    }

    public String readString()
    {
        try
        {
            return _in.readString();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void writeByteSeq(byte[] v)
    {
        _out.writeByteSeq(v);
    }

    public byte[] readByteSeq()
    {
        try
        {
            return _in.readByteSeq();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void writeIntSeq(int[] v)
    {
        _out.writeIntSeq(v);
    }

    public int[] readIntSeq()
    {
        try
        {
            return _in.readIntSeq();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    public void writeStringSeq(String[] v)
    {
        _out.writeStringSeq(v);
    }

    public String[] readStringSeq()
    {
        try
        {
            return _in.readStringSeq();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    private final com.zeroc.Ice.OutputStream _out;
    private final com.zeroc.Ice.InputStream _in;
    private String _writeTypeId;
    private boolean _sliceHeaderRead;
    private int _openWriteEncaps;
}
