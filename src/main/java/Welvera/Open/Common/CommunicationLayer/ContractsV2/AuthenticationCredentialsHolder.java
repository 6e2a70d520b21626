/*
 * Holder filled through patch after the runtime unmarshals an AuthenticationCredentials instance.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class AuthenticationCredentialsHolder extends Ice.ObjectHolderBase<AuthenticationCredentials>
{
    public
    AuthenticationCredentialsHolder()
    {
    }

    public
    AuthenticationCredentialsHolder(AuthenticationCredentials value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // Casting null succeeds and leaves value null; any other class triggers the
            // unexpected-object error carrying the expected and actual type ids.
            value = (AuthenticationCredentials)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return AuthenticationCredentials.ice_staticId();
    }
}
