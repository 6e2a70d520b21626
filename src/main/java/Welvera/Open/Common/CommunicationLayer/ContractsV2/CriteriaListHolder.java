/*
 * Mutable box for a Criteria array, used to pass the sequence as an out-parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CriteriaListHolder
{
    public CriteriaListHolder()
    {
    }

    public CriteriaListHolder(Criteria[] value)
    {
        this.value = value;
    }

    public Criteria[] value;
}
