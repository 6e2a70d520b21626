/*
 * Servant type for resource transfer; it combines Ice.Object with both operation interfaces it
 * extends and adds nothing of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ResourceTransferServant
    extends Ice.Object,
	    _ResourceTransferServantOperations,
	    _ResourceTransferServantOperationsNC
{
}
