/*
 * Joins Ice.Object with the _SessionOperations and _SessionOperationsNC operation sets into one
 * servant type.
 */
package Glacier2;

public interface Session extends Ice.Object, _SessionOperations, _SessionOperationsNC
{
}
