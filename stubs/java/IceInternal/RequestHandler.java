// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package IceInternal;

/**
 * Hands a marshalling delegate the Outgoing for each request sent through its proxy.
 */
public final class RequestHandler
{
    public RequestHandler(com.zeroc.Ice.ObjectPrx proxy)
    {
        _proxy = proxy;
    }

    public Outgoing getOutgoing(String operation, Ice.OperationMode mode, java.util.Map<String, String> context)
    {
        return new Outgoing(_proxy, operation, mode, context);
    }

    /**
     * An Outgoing is not reused, so there is nothing to take back.
     */
    public void reclaimOutgoing(Outgoing og)
    {
    }

    private final com.zeroc.Ice.ObjectPrx _proxy;
}
