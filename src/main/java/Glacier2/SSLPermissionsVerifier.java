/*
 * Joins Ice.Object with the _SSLPermissionsVerifierOperations and
 * _SSLPermissionsVerifierOperationsNC operation sets into one servant type.
 */
package Glacier2;

public interface SSLPermissionsVerifier extends Ice.Object, _SSLPermissionsVerifierOperations, _SSLPermissionsVerifierOperationsNC
{
}
