// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package IceInternal;

/**
 * A user exception received in a reply, known by its type id only (no user exception is declared
 * in the contracts). The generated code reports it as UnknownUserException.
 */
final class UserExceptionCarrier extends Ice.UserException
{
    UserExceptionCarrier(com.zeroc.Ice.UserException received)
    {
        initCause(received);
        String id = received.ice_id();
        _name = id.startsWith("::") ? id.substring(2) : id;
    }

    public String ice_name()
    {
        return _name;
    }

    private final String _name;
}
