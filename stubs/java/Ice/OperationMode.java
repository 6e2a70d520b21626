// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * How an operation may be retried: as declared in Slice and as received in a request.
 */
public enum OperationMode
{
    Normal,
    Nonmutating,
    Idempotent;

    /**
     * The 3.7 mode of the same name, used to send a request.
     */
    public com.zeroc.Ice.OperationMode __toZeroc()
    {
        return com.zeroc.Ice.OperationMode.valueOf(name());
    }

    static OperationMode __fromZeroc(com.zeroc.Ice.OperationMode mode)
    {
        return valueOf(mode.name());
    }
}
