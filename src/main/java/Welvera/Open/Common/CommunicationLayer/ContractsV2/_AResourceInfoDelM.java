/*
 * Adds nothing to Ice._ObjectDelM; deprecation warnings are suppressed for the whole class.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

@SuppressWarnings("deprecation")
public final class _AResourceInfoDelM extends Ice._ObjectDelM implements _AResourceInfoDel
{
}
