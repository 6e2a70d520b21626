// Stands in for the Ice 3.4 runtime (the Glacier2 part of Ice for Java 3.4).
package Glacier2;

/**
 * Operations of the Glacier2 IdentitySet interface that take an Ice.Current; none is called here.
 */
public interface _IdentitySetOperations
{
}
