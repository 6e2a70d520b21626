/*
 * Joins Ice.Object with the _AdminOperations and _AdminOperationsNC operation sets into one
 * servant type.
 */
package Glacier2;

public interface Admin extends Ice.Object, _AdminOperations, _AdminOperationsNC
{
}
