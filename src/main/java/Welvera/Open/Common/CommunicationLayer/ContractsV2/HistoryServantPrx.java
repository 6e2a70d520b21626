package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Callback;

/** 
 * proxi servant d'historique
 * comprend toutes les fonctions de gestion des historiques de valeur
 *
**/
public interface HistoryServantPrx extends Ice.ObjectPrx
{
    /**
     * recuperer un historique de valeur
     *
     * @param getHistoryItemDataRequest requete de recuperation de l'historique de valeur
     *
     * @return resultat de la recuperation de l'historique de valeur
    **/
    GetHistoryItemDataResult GetHistoryItemData(GetHistoryItemDataRequest getHistoryItemDataRequest);
    /**
     * recuperer un historique de valeur
     *
     * @param getHistoryItemDataRequest requete de recuperation de l'historique de valeur
     *
     * @return resultat de la recuperation de l'historique de valeur
    **/
    GetHistoryItemDataResult GetHistoryItemData(GetHistoryItemDataRequest getHistoryItemDataRequest, java.util.Map<String, String> __ctx);

    /**
     * modifier un historique de valeur
     *
     * @param setHistoryItemDataRequest requete de modification de l'historique de valeur
     *
     * @return resultat de la modification de l'historique de valeur
    **/
    ResultContainer SetHistoryItemData(SetHistoryItemDataRequest setHistoryItemDataRequest);
    /**
     * modifier un historique de valeur
     *
     * @param setHistoryItemDataRequest requete de modification de l'historique de valeur
     *
     * @return resultat de la modification de l'historique de valeur
    **/
    ResultContainer SetHistoryItemData(SetHistoryItemDataRequest setHistoryItemDataRequest, java.util.Map<String, String> __ctx);

    /**
     * recuperer des historiques de valeur
     *
     * @param getHistoryItemsRequest requete de recuperation d'historiques de valeur
     *
     * @return resultat de la recuperation d'historiques de valeurs
    **/
    GetHistoryItemsResult GetHistoryItems(GetHistoryItemsRequest getHistoryItemsRequest);
    /**
     * recuperer des historiques de valeur
     *
     * @param getHistoryItemsRequest requete de recuperation d'historiques de valeur
     *
     * @return resultat de la recuperation d'historiques de valeurs
    **/
    GetHistoryItemsResult GetHistoryItems(GetHistoryItemsRequest getHistoryItemsRequest, java.util.Map<String, String> __ctx);

    /**
     * creer ou modifier un historique de valeur
     *
     * @param setHistoryItemRequest requete de creation ou de modification d'un historique de valeur
     *
     * @return resultat de la creation ou de la modification d'un historique de valeur
    **/
    ResultContainer SetHistoryItem(SetHistoryItemRequest setHistoryItemRequest);
    /**
     * creer ou modifier un historique de valeur
     *
     * @param setHistoryItemRequest requete de creation ou de modification d'un historique de valeur
     *
     * @return resultat de la creation ou de la modification d'un historique de valeur
    **/
    ResultContainer SetHistoryItem(SetHistoryItemRequest setHistoryItemRequest, java.util.Map<String, String> __ctx);

    /**
     * creer ou modifier des historiques de valeurs
     *
     * @param setHistoryItemsRequest requete de creation ou de modification d'historiques de valeur
     *
     * @return resultat de la creation ou de la modification d'historiques de valeur
    **/
    ResultContainer SetHistoryItems(SetHistoryItemsRequest setHistoryItemsRequest);
    /**
     * creer ou modifier des historiques de valeurs
     *
     * @param setHistoryItemsRequest requete de creation ou de modification d'historiques de valeur
     *
     * @return resultat de la creation ou de la modification d'historiques de valeur
    **/
    ResultContainer SetHistoryItems(SetHistoryItemsRequest setHistoryItemsRequest, java.util.Map<String, String> __ctx);

    /**
     * Methode asynchrone de fonction GetHistoryItemData
     *
     * @param getHistoryItemDataRequest requete 
    **/
    Ice.AsyncResult begin_GetHistoryItemData(GetHistoryItemDataRequest getHistoryItemDataRequest);
    /**
     * Methode asynchrone de fonction GetHistoryItemData
     *
     * @param getHistoryItemDataRequest requete 
     * @param __ctx contexte
    **/
    Ice.AsyncResult begin_GetHistoryItemData(GetHistoryItemDataRequest getHistoryItemDataRequest, java.util.Map<String, String> __ctx);

    /**
     * Methode asynchrone de fonction GetHistoryItemData
     *
     * @param getHistoryItemDataRequest requete 
     * @param __cb instance de callback
    **/
    Ice.AsyncResult begin_GetHistoryItemData(GetHistoryItemDataRequest getHistoryItemDataRequest, Callback_HistoryServant_GetHistoryItemData __cb);
    /**
     * Methode asynchrone de fonction GetHistoryItemData
     *
     * @param getHistoryItemDataRequest requete 
     * @param __ctx contexte
     * @param __cb instance de callback
    **/
    Ice.AsyncResult begin_GetHistoryItemData(GetHistoryItemDataRequest getHistoryItemDataRequest, java.util.Map<String, String> __ctx, Callback_HistoryServant_GetHistoryItemData __cb);

    /**
     * Methode asynchrone de fonction GetHistoryItemData
     *
     * @param getHistoryItemDataRequest requete 
     * @param __response fonction appelee quand la methode est terminee
    **/
    Ice.AsyncResult begin_GetHistoryItemData(GetHistoryItemDataRequest getHistoryItemDataRequest, Callback __response);
    /**
     * Methode asynchrone de fonction GetHistoryItemData
     *
     * @param getHistoryItemDataRequest requete 
     * @param __ctx contexte
     * @param __response fonction appelee quand la methode est terminee
    **/
    Ice.AsyncResult begin_GetHistoryItemData(GetHistoryItemDataRequest getHistoryItemDataRequest, java.util.Map<String, String> __ctx, Callback __response);

    /**
     * Methode asynchrone de fonction GetHistoryItemData
     *
     * @param __result instance de retour de la demande asynchrone
     *
     * @return resultat de la demande
    **/
    GetHistoryItemDataResult end_GetHistoryItemData(Ice.AsyncResult __result);

    /**
     * Methode asynchrone de fonction SetHistoryItemData
     *
     * @param setHistoryItemDataRequest requete 
    **/
    Ice.AsyncResult begin_SetHistoryItemData(SetHistoryItemDataRequest setHistoryItemDataRequest);
    /**
     * Methode asynchrone de fonction SetHistoryItemData
     *
     * @param setHistoryItemDataRequest requete 
     * @param __ctx contexte
    **/
    Ice.AsyncResult begin_SetHistoryItemData(SetHistoryItemDataRequest setHistoryItemDataRequest, java.util.Map<String, String> __ctx);

    /**
     * Methode asynchrone de fonction SetHistoryItemData
     *
     * @param setHistoryItemDataRequest requete 
     * @param __cb instance de callback
    **/
    Ice.AsyncResult begin_SetHistoryItemData(SetHistoryItemDataRequest setHistoryItemDataRequest, Callback_HistoryServant_SetHistoryItemData __cb);
    /**
     * Methode asynchrone de fonction SetHistoryItemData
     *
     * @param setHistoryItemDataRequest requete 
     * @param __ctx contexte
     * @param __cb instance de callback
    **/
    Ice.AsyncResult begin_SetHistoryItemData(SetHistoryItemDataRequest setHistoryItemDataRequest, java.util.Map<String, String> __ctx, Callback_HistoryServant_SetHistoryItemData __cb);

    /**
     * Methode asynchrone de fonction SetHistoryItemData
     *
     * @param setHistoryItemDataRequest requete 
     * @param __response fonction appelee quand la methode est terminee
    **/
    Ice.AsyncResult begin_SetHistoryItemData(SetHistoryItemDataRequest setHistoryItemDataRequest, Callback __response);
    /**
     * Methode asynchrone de fonction SetHistoryItemData
     *
     * @param setHistoryItemDataRequest requete 
     * @param __ctx contexte
     * @param __response fonction appelee quand la methode est terminee
    **/
    Ice.AsyncResult begin_SetHistoryItemData(SetHistoryItemDataRequest setHistoryItemDataRequest, java.util.Map<String, String> __ctx, Callback __response);

    /**
     * Methode asynchrone de fonction SetHistoryItemData
     *
     * @param __result instance de retour de la demande asynchrone
     *
     * @return resultat de la demande
    **/
    ResultContainer end_SetHistoryItemData(Ice.AsyncResult __result);

    /**
     * Methode asynchrone de fonction GetHistoryItems
     *
     * @param getHistoryItemsRequest requete 
    **/
    Ice.AsyncResult begin_GetHistoryItems(GetHistoryItemsRequest getHistoryItemsRequest);
    /**
     * Methode asynchrone de fonction GetHistoryItems
     *
     * @param getHistoryItemsRequest requete 
     * @param __ctx contexte
    **/
    Ice.AsyncResult begin_GetHistoryItems(GetHistoryItemsRequest getHistoryItemsRequest, java.util.Map<String, String> __ctx);

    /**
     * Methode asynchrone de fonction GetHistoryItems
     *
     * @param getHistoryItemsRequest requete 
     * @param __cb instance de callback
    **/
    Ice.AsyncResult begin_GetHistoryItems(GetHistoryItemsRequest getHistoryItemsRequest, Callback_HistoryServant_GetHistoryItems __cb);
    /**
     * Methode asynchrone de fonction GetHistoryItems
     *
     * @param getHistoryItemsRequest requete 
     * @param __ctx contexte
     * @param __cb instance de callback
    **/
    Ice.AsyncResult begin_GetHistoryItems(GetHistoryItemsRequest getHistoryItemsRequest, java.util.Map<String, String> __ctx, Callback_HistoryServant_GetHistoryItems __cb);

    /**
     * Methode asynchrone de fonction GetHistoryItems
     *
     * @param getHistoryItemsRequest requete 
     * @param __response fonction appelee quand la methode est terminee
    **/
    Ice.AsyncResult begin_GetHistoryItems(GetHistoryItemsRequest getHistoryItemsRequest, Callback __response);
    /**
     * Methode asynchrone de fonction GetHistoryItems
     *
     * @param getHistoryItemsRequest requete 
     * @param __ctx contexte
     * @param __response fonction appelee quand la methode est terminee
    **/
    Ice.AsyncResult begin_GetHistoryItems(GetHistoryItemsRequest getHistoryItemsRequest, java.util.Map<String, String> __ctx, Callback __response);

    /**
     * Methode asynchrone de fonction GetHistoryItems
     *
     * @param __result instance de retour de la demande asynchrone
     *
     * @return resultat de la demande
    **/
    GetHistoryItemsResult end_GetHistoryItems(Ice.AsyncResult __result);

    /**
     * Methode asynchrone de fonction SetHistoryItems
     *
     * @param setHistoryItemsRequest requete 
    **/
    Ice.AsyncResult begin_SetHistoryItems(SetHistoryItemsRequest setHistoryItemsRequest);
    /**
     * Methode asynchrone de fonction SetHistoryItems
     *
     * @param setHistoryItemsRequest requete 
     * @param __ctx contexte
    **/
    Ice.AsyncResult begin_SetHistoryItems(SetHistoryItemsRequest setHistoryItemsRequest, java.util.Map<String, String> __ctx);

    /**
     * Methode asynchrone de fonction SetHistoryItems
     *
     * @param setHistoryItemsRequest requete 
     * @param __cb instance de callback
    **/
    Ice.AsyncResult begin_SetHistoryItems(SetHistoryItemsRequest setHistoryItemsRequest, Callback_HistoryServant_SetHistoryItems __cb);
    /**
     * Methode asynchrone de fonction SetHistoryItems
     *
     * @param setHistoryItemsRequest requete 
     * @param __ctx contexte
     * @param __cb instance de callback
    **/
    Ice.AsyncResult begin_SetHistoryItems(SetHistoryItemsRequest setHistoryItemsRequest, java.util.Map<String, String> __ctx, Callback_HistoryServant_SetHistoryItems __cb);

    /**
     * Methode asynchrone de fonction SetHistoryItems
     *
     * @param setHistoryItemsRequest requete 
     * @param __response fonction appelee quand la methode est terminee
    **/
    Ice.AsyncResult begin_SetHistoryItems(SetHistoryItemsRequest setHistoryItemsRequest, Callback __response);
    /**
     * Methode asynchrone de fonction SetHistoryItems
     *
     * @param setHistoryItemsRequest requete 
     * @param __ctx contexte
     * @param __response fonction appelee quand la methode est terminee
    **/
    Ice.AsyncResult begin_SetHistoryItems(SetHistoryItemsRequest setHistoryItemsRequest, java.util.Map<String, String> __ctx, Callback __response);

    /**
     * Methode asynchrone de fonction SetHistoryItems
     *
     * @param __result instance de retour de la demande asynchrone
     *
     * @return resultat de la demande
    **/
    ResultContainer end_SetHistoryItems(Ice.AsyncResult __result);

    /**
     * Methode asynchrone de fonction SetHistoryItem
     *
     * @param setHistoryItemRequest requete 
    **/
    Ice.AsyncResult begin_SetHistoryItem(SetHistoryItemRequest setHistoryItemRequest);
    /**
     * Methode asynchrone de fonction SetHistoryItem
     *
     * @param setHistoryItemRequest requete 
     * @param __ctx contexte
    **/
    Ice.AsyncResult begin_SetHistoryItem(SetHistoryItemRequest setHistoryItemRequest, java.util.Map<String, String> __ctx);

    /**
     * Methode asynchrone de fonction SetHistoryItem
     *
     * @param setHistoryItemRequest requete 
     * @param __cb instance de callback
    **/
    Ice.AsyncResult begin_SetHistoryItem(SetHistoryItemRequest setHistoryItemRequest, Callback_HistoryServant_SetHistoryItem __cb);
    /**
     * Methode asynchrone de fonction SetHistoryItem
     *
     * @param setHistoryItemRequest requete 
     * @param __ctx contexte
     * @param __cb instance de callback
    **/
    Ice.AsyncResult begin_SetHistoryItem(SetHistoryItemRequest setHistoryItemRequest, java.util.Map<String, String> __ctx, Callback_HistoryServant_SetHistoryItem __cb);

    /**
     * Methode asynchrone de fonction SetHistoryItem
     *
     * @param setHistoryItemRequest requete 
     * @param __response fonction appelee quand la methode est terminee
    **/
    Ice.AsyncResult begin_SetHistoryItem(SetHistoryItemRequest setHistoryItemRequest, Callback __response);
    /**
     * Methode asynchrone de fonction SetHistoryItem
     *
     * @param setHistoryItemRequest requete 
     * @param __ctx contexte
     * @param __response fonction appelee quand la methode est terminee
    **/
    Ice.AsyncResult begin_SetHistoryItem(SetHistoryItemRequest setHistoryItemRequest, java.util.Map<String, String> __ctx, Callback __response);

    /**
     * Methode asynchrone de fonction SetHistoryItem
     *
     * @param __result instance de retour de la demande asynchrone
     *
     * @return resultat de la demande
    **/
    ResultContainer end_SetHistoryItem(Ice.AsyncResult __result);
}
