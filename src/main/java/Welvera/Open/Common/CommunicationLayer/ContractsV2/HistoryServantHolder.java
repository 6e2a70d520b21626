/*
 * Box that patch fills when a HistoryServant instance is unmarshalled. type() reports the id from
 * _HistoryServantDisp, which appears in the mismatch error.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HistoryServantHolder extends Ice.ObjectHolderBase<HistoryServant>
{
    public HistoryServantHolder()
    {
    }

    public HistoryServantHolder(HistoryServant value)
    {
        this.value = value;
    }

    @Override
    public void
    patch(Ice.Object v)
    {
        try
        {
            // Any object that does not implement HistoryServant triggers the error, while null
            // simply clears value.
            value = (HistoryServant)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    @Override
    public String type()
    {
        return _HistoryServantDisp.ice_staticId();
    }
}
