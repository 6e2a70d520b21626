/*
 * Mutable box for a GetSchedulationDefinition array, used for out parameters of that sequence
 * type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetSchedulationDefinitionListHolder
{
    public GetSchedulationDefinitionListHolder()
    {
    }

    public GetSchedulationDefinitionListHolder(GetSchedulationDefinition[] value)
    {
        this.value = value;
    }

    public GetSchedulationDefinition[] value;
}
