// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package IceInternal;

/**
 * Turns an error of the 3.7 run time into the 3.4 exception of the same meaning, keeping the 3.7
 * error as the cause. Invocation and connection timeouts are both the 3.4 TimeoutException; a
 * connection closed by this side while a call waits is a lost connection; anything without a 3.4
 * class here becomes UnknownLocalException naming the 3.7 type.
 */
public final class ExceptionMapper
{
    public static Ice.LocalException map(com.zeroc.Ice.LocalException ex)
    {
        Ice.LocalException r;
        if(ex instanceof com.zeroc.Ice.ConnectionRefusedException)
        {
            r = new Ice.ConnectionRefusedException();
        }
        else if(ex instanceof com.zeroc.Ice.ConnectFailedException)
        {
            r = new Ice.ConnectFailedException();
        }
        else if(ex instanceof com.zeroc.Ice.ConnectionLostException
                || ex instanceof com.zeroc.Ice.ConnectionManuallyClosedException)
        {
            r = new Ice.ConnectionLostException();
        }
        else if(ex instanceof com.zeroc.Ice.SocketException)
        {
            r = new Ice.SocketException();
        }
        else if(ex instanceof com.zeroc.Ice.TimeoutException)
        {
            r = new Ice.TimeoutException();
        }
        else if(ex instanceof com.zeroc.Ice.RequestFailedException)
        {
            com.zeroc.Ice.RequestFailedException e = (com.zeroc.Ice.RequestFailedException)ex;
            Ice.Identity id = e.id == null ? null : new Ice.Identity(e.id.name, e.id.category);
            if(ex instanceof com.zeroc.Ice.ObjectNotExistException)
            {
                r = new Ice.ObjectNotExistException(id, e.facet, e.operation);
            }
            else if(ex instanceof com.zeroc.Ice.FacetNotExistException)
            {
                r = new Ice.FacetNotExistException(id, e.facet, e.operation);
            }
            else if(ex instanceof com.zeroc.Ice.OperationNotExistException)
            {
                r = new Ice.OperationNotExistException(id, e.facet, e.operation);
            }
            else
            {
                r = new Ice.UnknownLocalException(ex.ice_id());
            }
        }
        else if(ex instanceof com.zeroc.Ice.UnknownUserException)
        {
            return new Ice.UnknownUserException(((com.zeroc.Ice.UnknownUserException)ex).unknown, ex);
        }
        else if(ex instanceof com.zeroc.Ice.UnknownLocalException)
        {
            r = new Ice.UnknownLocalException(((com.zeroc.Ice.UnknownLocalException)ex).unknown);
        }
        else if(ex instanceof com.zeroc.Ice.UnknownException)
        {
            r = new Ice.UnknownException(((com.zeroc.Ice.UnknownException)ex).unknown);
        }
        else if(ex instanceof com.zeroc.Ice.MarshalException)
        {
            r = new Ice.MarshalException(((com.zeroc.Ice.MarshalException)ex).reason);
        }
        else if(ex instanceof com.zeroc.Ice.TwowayOnlyException)
        {
            r = new Ice.TwowayOnlyException(((com.zeroc.Ice.TwowayOnlyException)ex).operation);
        }
        else
        {
            r = new Ice.UnknownLocalException(ex.ice_id());
        }
        r.initCause(ex);
        return r;
    }
}
