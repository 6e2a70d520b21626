/*
 * Joins Ice.Object with the _PermissionsVerifierOperations and _PermissionsVerifierOperationsNC
 * operation sets into one servant type.
 */
package Glacier2;

public interface PermissionsVerifier extends Ice.Object, _PermissionsVerifierOperations, _PermissionsVerifierOperationsNC
{
}
