// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Holds a class instance that the stream delivers through patch once it has been read.
 */
public abstract class ObjectHolderBase<T extends Ice.Object> implements IceInternal.Patcher
{
    public T value;
}
