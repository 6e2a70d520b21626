// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package IceInternal;

/**
 * Raises the errors that generated code reports.
 */
public final class Ex
{
    public static void throwUOE(String expectedType, String actualType)
    {
        throw new Ice.UnexpectedObjectException("expected element of type `" + expectedType + "' but received '" + actualType,
                                                actualType, expectedType);
    }
}
