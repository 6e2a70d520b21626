/*
 * Joins Ice.Object, the _RouterOperations and _RouterOperationsNC operation sets, and Ice.Router
 * into one type.
 */
package Glacier2;

public interface Router extends Ice.Object, _RouterOperations, _RouterOperationsNC, Ice.Router
{
}
