/*
 * Joins Ice.Object with the _SessionManagerOperations and _SessionManagerOperationsNC operation
 * sets into one servant type.
 */
package Glacier2;

public interface SessionManager extends Ice.Object, _SessionManagerOperations, _SessionManagerOperationsNC
{
}
