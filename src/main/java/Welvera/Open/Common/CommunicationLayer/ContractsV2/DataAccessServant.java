/*
 * Joins Ice.Object with the two operation interfaces a DataAccessServant implementation must
 * provide.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface DataAccessServant
    extends Ice.Object,
            _DataAccessServantOperations,
            _DataAccessServantOperationsNC
{
}
