/*
 * Joins Ice.Object with the _IdentitySetOperations and _IdentitySetOperationsNC operation sets
 * into one servant type.
 */
package Glacier2;

public interface IdentitySet extends Ice.Object, _IdentitySetOperations, _IdentitySetOperationsNC
{
}
