// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Delegate for direct calls to a servant in the same process; see IceInternal.Direct.
 */
public class _ObjectDelD implements _ObjectDel
{
    protected void __initCurrent(Current current, String op, OperationMode mode, java.util.Map<String, String> context)
    {
        current.operation = op;
        current.mode = mode;
        current.ctx = context;
    }
}
