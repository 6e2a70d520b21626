// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package IceInternal;

/**
 * Receives a class instance once the stream has read it.
 */
public interface Patcher
{
    void patch(Ice.Object v);

    /**
     * Type id that the receiver expects, used in the error for a mismatch.
     */
    String type();
}
