/*
 * Joins Ice.Object with the _StringSetOperations and _StringSetOperationsNC operation sets into
 * one servant type.
 */
package Glacier2;

public interface StringSet extends Ice.Object, _StringSetOperations, _StringSetOperationsNC
{
}
