/*
 * Joins Ice.Object with the _SessionControlOperations and _SessionControlOperationsNC operation
 * sets into one servant type.
 */
package Glacier2;

public interface SessionControl extends Ice.Object, _SessionControlOperations, _SessionControlOperationsNC
{
}
