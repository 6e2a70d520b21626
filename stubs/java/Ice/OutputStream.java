// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Dynamic-marshalling output stream. The generated classes were not built with stream support, so
 * it only appears in the signatures of their always-failing overloads.
 */
public interface OutputStream
{
}
