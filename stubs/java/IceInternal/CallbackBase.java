// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package IceInternal;

/**
 * Base of the callbacks given to begin_ calls.
 */
public abstract class CallbackBase
{
    /**
     * Called once, from another thread than the one that called begin_, when the call is over.
     */
    public abstract void __completed(Ice.AsyncResult r);
}
