// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Delegate that marshals each call and sends it through the proxy's 3.7 counterpart.
 */
public class _ObjectDelM implements _ObjectDel
{
    protected IceInternal.RequestHandler __handler;

    void __setup(com.zeroc.Ice.ObjectPrx proxy)
    {
        __handler = new IceInternal.RequestHandler(proxy);
    }
}
