/*
 * Ends an asynchronous GetJournal call on ServerServantPrx and hands the GetJournalResult to
 * response, or the failure to exception.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_ServerServant_GetJournal extends Ice.TwowayCallback
{
    public abstract void response(GetJournalResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        ServerServantPrx __proxy = (ServerServantPrx)__result.getProxy();
        GetJournalResult __ret;
        try
        {
            __ret = __proxy.end_GetJournal(__result);
        }
        catch(Ice.LocalException __ex)
        {
            // Returning here keeps response from running after a failed call.
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
