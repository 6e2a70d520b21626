// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * An Ice object: a servant, or a class instance passed by value.
 */
public interface Object
{
    boolean ice_isA(String s);

    boolean ice_isA(String s, Current __current);

    String[] ice_ids(Current __current);

    String ice_id();

    String ice_id(Current __current);

    /**
     * Runs the operation that the request names and writes its reply.
     */
    DispatchStatus __dispatch(IceInternal.Incoming in, Current current);

    DispatchStatus __collocDispatch(IceInternal.Direct request);
}
