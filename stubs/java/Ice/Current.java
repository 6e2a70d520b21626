// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * What a servant learns about the request it is dispatching.
 */
public final class Current
{
    /**
     * Connection the request came in on, null for a collocated call.
     */
    public Connection con;

    public Identity id;

    public String facet;

    public String operation;

    public OperationMode mode;

    public java.util.Map<String, String> ctx;
}
