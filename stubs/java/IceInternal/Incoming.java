// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package IceInternal;

/**
 * One request being dispatched to a servant: is() holds the request's parameter encapsulation,
 * os() the open encapsulation of the reply.
 */
public final class Incoming
{
    public Incoming(com.zeroc.Ice.Communicator communicator, byte[] inParams)
    {
        _is = BasicStream.__forRead(communicator, inParams);
        _os = BasicStream.__forEncaps(communicator);
    }

    public BasicStream is()
    {
        return _is;
    }

    public BasicStream os()
    {
        return _os;
    }

    /**
     * The reply encapsulation, closed, with its header.
     */
    public byte[] __finishReply()
    {
        return _os.__finished();
    }

    private final BasicStream _is;
    private final BasicStream _os;
}
