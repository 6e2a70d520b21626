/*
 * Joins Ice.Object with the _SSLSessionManagerOperations and _SSLSessionManagerOperationsNC
 * operation sets into one servant type.
 */
package Glacier2;

public interface SSLSessionManager extends Ice.Object, _SSLSessionManagerOperations, _SSLSessionManagerOperationsNC
{
}
