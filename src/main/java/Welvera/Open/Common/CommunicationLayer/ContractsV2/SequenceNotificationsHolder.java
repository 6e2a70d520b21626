/*
 * Holds a SequenceNotifications for out-parameters and for values the stream fills in later
 * through patch, which accepts null or a matching instance and rejects anything else.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class SequenceNotificationsHolder extends ObjectHolderBase<SequenceNotifications>
{
    public SequenceNotificationsHolder()
    {
    }

    public SequenceNotificationsHolder(SequenceNotifications value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // Null passes the cast, so v.ice_id() is reached only for a non-null value of the wrong
        // type, which is reported with the expected id from type().
        if(v == null || v instanceof SequenceNotifications)
        {
            value = (SequenceNotifications)v;
        }
        else
        {
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SequenceNotifications.ice_staticId();
    }
}
