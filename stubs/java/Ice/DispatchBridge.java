// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Receives, as a 3.7 servant, every request for one 3.4 servant (ice_isA and ice_ping included)
 * and dispatches it to the generated __dispatch with a 3.4 Current. Request failures go back to
 * the caller as such; any other 3.4 local error goes back as UnknownLocalException.
 */
final class DispatchBridge implements com.zeroc.Ice.Blobject
{
    DispatchBridge(Ice.Object servant)
    {
        _servant = servant;
    }

    Ice.Object servant()
    {
        return _servant;
    }

    public com.zeroc.Ice.Object.Ice_invokeResult ice_invoke(byte[] inParams, com.zeroc.Ice.Current current)
    {
        Current cur = new Current();
        cur.con = Connection.__wrap(current.con);
        cur.id = Identity.__fromZeroc(current.id);
        cur.facet = current.facet;
        cur.operation = current.operation;
        cur.mode = OperationMode.__fromZeroc(current.mode);
        cur.ctx = current.ctx;
        IceInternal.Incoming in = new IceInternal.Incoming(current.adapter.getCommunicator(), inParams);
        try
        {
            DispatchStatus status = _servant.__dispatch(in, cur);
            return new com.zeroc.Ice.Object.Ice_invokeResult(status == DispatchStatus.DispatchOK, in.__finishReply());
        }
        catch(ObjectNotExistException ex)
        {
            throw new com.zeroc.Ice.ObjectNotExistException();
        }
        catch(FacetNotExistException ex)
        {
            throw new com.zeroc.Ice.FacetNotExistException();
        }
        catch(OperationNotExistException ex)
        {
            throw new com.zeroc.Ice.OperationNotExistException();
        }
        catch(LocalException ex)
        {
            throw new com.zeroc.Ice.UnknownLocalException(ex.ice_name(), ex);
        }
    }

    private final Ice.Object _servant;
}
