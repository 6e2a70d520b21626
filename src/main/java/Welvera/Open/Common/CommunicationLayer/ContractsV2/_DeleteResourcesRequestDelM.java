/*
 * Marshaling delegate for _DeleteResourcesRequestDel with nothing beyond Ice._ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class _DeleteResourcesRequestDelM extends Ice._ObjectDelM
		implements _DeleteResourcesRequestDel
{
}
