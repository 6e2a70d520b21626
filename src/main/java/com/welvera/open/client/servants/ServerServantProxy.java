package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ConnectMediaCouplerRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ControllerStatusData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ControllerStatusResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Criteria;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.EphemerideChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.EphemerideInfoData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.EphemerideInfoResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetEphemeridesRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetEphemeridesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetJournalResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.JournalFiltersRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.JournalItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MediaCouplerStateChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataV5;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerServantPrx;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerServantPrxHelper;

import Ice.ObjectPrx;

import com.welvera.open.client.IServantProxy;
import com.welvera.open.client.enumerations.FieldBusConnectionState;
import com.welvera.open.client.enumerations.JournalItemCategory;
import com.welvera.open.client.enumerations.JournalItemSeverity;
import com.welvera.open.client.enumerations.JournalItemType;
import com.welvera.open.client.event.EventListenerList;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.ExceptionManager;
import com.welvera.open.client.exceptions.JournalItemsException;
import com.welvera.open.client.serializer.GenericSerializer;
import com.welvera.open.client.serializer.SerializationException;

import java.util.Date;

/**
 * La classe ServerServantProxy fournit des n√©thodes permettant de d√©marrer et d'interagir avec un serveur sp√©cifi√©. Les n√©thodes de cette classe permettent de :
 * <ul>
 * <li>Connecter le m√©dia coupleur au bus</li>
 * <li>Recevoir des informations concernant le serveur</li>
 * <li>Recevoir le statut du bus</li>
 * <li>R√©cup√©rer les informations d'ephemeride</li>
 * <li>R√©cup√©rer les ephemerides suivant une date ou une plage de dates</li>
 * <li>R√©cup√©rer le journal du serveur</li>
 * <li>Filtrer le journal du serveur</li>
 * <li>Vider le journal du serveur</li>
 * <li>Red√©marrer le serveur</li>
 * </ul>
 */
public class ServerServantProxy implements IServantProxy {

    /**
     * One serializer instance is shared by every proxy. It turns the enum and Date arguments into
     * the value form carried by Criteria and GetEphemeridesRequest.
     */
    private static final GenericSerializer SERIALIZER = new GenericSerializer();

    /**
     * Liste des listeners handlers relatifs aux fonctionnalit√©s associ√©es au serveur
     */
    private final EventListenerList listeners = new EventListenerList();
    /**
     * This field is not final because clean() clears it. Every request method dereferences it
     * without a check, so any call made after clean() throws NullPointerException.
     */
    private ServerServantPrx iceServerServantPrx;

    /**
     * Constructeur de la classe ServerServantProxy.
     *
     * @param idlServantProxy proxy Ice du servant serveur
     */
    public ServerServantProxy(ServerServantPrx idlServantProxy) {
        this.iceServerServantPrx = idlServantProxy;
    }

    /**
     * checkedCast asks the remote object whether it supports the ServerServant interface and
     * yields null if it does not. That null is stored as is, so the first request on this proxy
     * would then fail.
     */
    public ServerServantProxy(ObjectPrx prx) {
        this(ServerServantPrxHelper.checkedCast(prx));
    }

    /**
     * Ajoute un listener handler
     *
     * @param listener listener handler a ajouter
     */
    public final void addEventListener(IServerServantEventListener listener) {
        // Listeners are stored under the IServerServantEventListener class key. getEventListeners
        // and removeEventListener must use the same key, or the listener is never found.
        listeners.add(IServerServantEventListener.class, listener);
    }

    /**
     * Libere la reference au proxy Ice du servant
     */
    @Override
    public final void clean() {
        // This only drops the local reference and does not touch the remote object or its
        // connection. No request method may be called afterwards.
        this.iceServerServantPrx = null;
    }

    /**
     * Permet de vider tout le journal du serveur.
     *
     * @throws CommunicationException Une exception est leve si une erreur de communication a lieu pendant l'execution de
     *                                la methode
     */
    public final void clearAllJournal()
            throws CommunicationException {
        // Execution de la requete sans filtre
        final ResultContainer result = iceServerServantPrx.ClearJournal(null);
        // Verification des resultats de la requete
        if (result.ErrorCode != 0) {
            // A zero ErrorCode means success. Any other value is passed to ExceptionManager as the
            // bare code, without the rest of the ResultContainer.
            ExceptionManager.fireCommunicationException(result.ErrorCode);
        }
    }

    /**
     * Vide le journal correspondant aux criteres specifies
     *
     * @param category tableau des criteres de filtrage des entrees a supprimer
     * @throws CommunicationException Une exception est leve si une erreur de communication a lieu pendant l'execution de
     *                                la methode
     */
    public final void clearJournal(Criteria[] category)
            throws CommunicationException {
        // Creation de la requete
        final JournalFiltersRequest query = new JournalFiltersRequest(category);
        // Execution de la requete
        final ResultContainer result = iceServerServantPrx.ClearJournal(query);
        // Verification des resultats de la requete
        if (result.ErrorCode != 0) {
            // The criteria array is wrapped as given, including null or empty. That is a different
            // request from the null request sent by clearAllJournal.
            ExceptionManager.fireCommunicationException(result.ErrorCode);
        }
    }

    /**
     * Vide le journal correspondant a une categorie specifiee
     *
     * @param category Categorie a vider
     * @throws SerializationException Une exception est levee si une erreur se produit pendant la serialisation de la requete
     * @throws CommunicationException Une exception est leve si une erreur de communication a lieu pendant l'execution de
     *                                la methode
     */
    public final void clearJournalByCategory(JournalItemCategory category)
            throws SerializationException, CommunicationException {
        // Creation de la requete
        final JournalFiltersRequest query = new JournalFiltersRequest(new Criteria[]{new Criteria("Category", SERIALIZER.serialize(category.getValue()))});
        // Execution de la requete
        final ResultContainer result = iceServerServantPrx.ClearJournal(query);
        // Verification des resultats de la requete
        if (result.ErrorCode != 0) {
            ExceptionManager.fireCommunicationException(result.ErrorCode);
        }
    }

    /**
     * Vide le journal correspondant a une severite specifiee
     *
     * @param severity Severite a vider
     * @throws SerializationException Une exception est levee si une erreur se produit durant la serialisation de la requete
     * @throws CommunicationException Une exception est leve si une erreur de communication a lieu pendant l'execution de la methode
     */
    public final void clearJournalBySeverity(JournalItemSeverity severity)
            throws SerializationException, CommunicationException {
        // Creation de la requete
        final JournalFiltersRequest query = new JournalFiltersRequest(new Criteria[]{new Criteria("Severity", SERIALIZER.serialize(severity.getValue()))});
        // Execution de la requete
        final ResultContainer result = iceServerServantPrx.ClearJournal(query);
        // Verification des resultats de la requete
        if (result.ErrorCode != 0) {
            ExceptionManager.fireCommunicationException(result.ErrorCode);
        }
    }

    /**
     * Vide le journal correspondant a un type specifie
     *
     * @param type Type a vider
     * @throws SerializationException Une exception est levee si une erreur se produit pendant la serialisation de la requete
     * @throws CommunicationException Une exception est leve si une erreur de communication a lieu pendant l'execution de
     *                                la methode
     */
    public final void clearJournalByType(JournalItemType type)
            throws SerializationException, CommunicationException {
        // Creation de la requete
        final JournalFiltersRequest query = new JournalFiltersRequest(new Criteria[]{new Criteria("Type", SERIALIZER.serialize(type.getValue()))});
        // Execution de la requete
        final ResultContainer result = iceServerServantPrx.ClearJournal(query);
        // Verification des resultats de la requete
        if (result.ErrorCode != 0) {
            ExceptionManager.fireCommunicationException(result.ErrorCode);
        }
    }

    /**
     * Vide le journal correspondant aux entrees plus anciennes qu'une certaine date
     *
     * @param date Date avant laquelle les entrees sont a vider
     * @throws SerializationException Une exception est levee si une erreur se produit pendant la serialisation de la requete
     * @throws CommunicationException Une exception est leve si une erreur de communication a lieu pendant l'execution de
     *                                la methode
     */
    public final void clearJournalOlderThan(Date date)
            throws SerializationException, CommunicationException {
        // Creation de la requete
        final JournalFiltersRequest query = new JournalFiltersRequest(new Criteria[]{new Criteria("DateOlder", SERIALIZER.serialize(date))});
        // Execution de la requete
        final ResultContainer result = iceServerServantPrx.ClearJournal(query);
        // Verification des resultats de la requete
        if (result.ErrorCode != 0) {
            ExceptionManager.fireCommunicationException(result.ErrorCode);
        }
    }

    /**
     * Connecte ou deconnecte le media coupleur du bus
     *
     * @param isConnect Etat a mettre sur le media coupleur
     * @throws CommunicationException       Une exception est levee en cas d'erreur de communication
     * @throws CommunicationActionException Une exception est levee en cas d'erreur pandant l'action de changements de
     *                                      l'etat
     */
    public final void connectMediaCoupler(boolean isConnect)
            throws CommunicationException, CommunicationActionException {
        // Construction et remplissage de la requete
        final ConnectMediaCouplerRequest request = new ConnectMediaCouplerRequest();
        // true asks the server to connect the coupler to the bus, and false to disconnect it.
        request.Connect = isConnect;
        // Execution de la requete
        final ResultContainer result = iceServerServantPrx.ConnectMediaCoupler(request);
        // Verification des resultats de la requete
        if (result.ErrorCode != 0) {
            // The whole ResultContainer is passed here, not just the code, unlike the journal
            // clears that report by code alone.
            ExceptionManager.fireResultException(result);
        }
    }

    /**
     * Event de changement d'etat de l'ephemeride
     *
     * @param ephemeride Donnees de l'ephemeride
     */
    public final void fireEphemerideChanged(EphemerideInfoData ephemeride) {
        // Listeners run synchronously on the calling thread, in the order getEventListeners
        // returns them. An exception thrown by one listener stops delivery to the ones after it.
        for (IServerServantEventListener handler : getEventListeners()) {
            handler.onEphemerideChanged(ephemeride);
        }
    }

    /**
     * The state arrives already mapped by FieldBusConnectionState.findState in
     * processServerEvents.
     */
    public final void fireMediaCouplerStateChanged(FieldBusConnectionState state) {
        for (IServerServantEventListener handler : getEventListeners()) {
            handler.onMediaCouplerStateChanged(state);
        }
    }

    /**
     * Event de changement d'etat du serveur
     *
     * @param serverInfo Les nouvelles donnees concernant le serveur
     */
    public final void fireServerInfoDataChanged(ServerInfoDataV5 serverInfo) {
        // The data arrives already converted by Converter, so listeners see the same
        // ServerInfoDataV5 form that getServerInfo returns.
        for (IServerServantEventListener handler : getEventListeners()) {
            handler.onServerInfoDataChanged(serverInfo);
        }
    }

    /**
     * Recupere le journal du serveur
     *
     * @return Journal complet du serveur
     * @throws CommunicationException   Une exception est levee en cas d'erreur de communication
     * @throws JournalItemsException Une exception est levee en cas d'erreur lors de la recuperation du journal
     */
    public final JournalItem[] getAllJournal()
            throws CommunicationException, JournalItemsException {
        // Creation d'un objet contenant des JournalItems utilise comme valeur de retour
        JournalItem[] results = null;

        // Execution de la requete sans filtre
        final GetJournalResult result = iceServerServantPrx.GetJournal(null);

        // Verification des resultats de la requete
        if (result.RequestResult.ErrorCode != 0) {
            // The full GetJournalResult is passed, not just the code. results stays null only if
            // this call returns instead of throwing.
            ExceptionManager.fireJournalItemsException(result);
        } else {
            results = result.JournalItems;
        }
        return results;
    }

    /**
     * Recupere les informations sur un controleur
     *
     * @return Statut d'un controleur
     * @throws CommunicationException       Une exception est levee en cas d'erreur de communication
     * @throws CommunicationActionException Une exception est levee en cas d'erreur lors de l'action de recuperation du
     *                                      statut du controleur
     */
    public final ControllerStatusData getControllerStatus()
            throws CommunicationException, CommunicationActionException {
        ControllerStatusResult statusResult = iceServerServantPrx.GetControllerStatus();

        ControllerStatusData result;
        // Verification des resultats de la requete
        if (statusResult.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireResultException(statusResult.RequestResult);
            // This is reached only if fireResultException returns without throwing, in which case
            // callers get null.
            result = null;
        } else {
            result = statusResult.ControllerStatus;
        }
        return result;
    }

    /**
     * Recupere les informations de l'ephemeride
     *
     * @return Donnees de l'ephemeride
     * @throws CommunicationException       Une exception est levee en cas d'erreur de communication
     * @throws CommunicationActionException Une exception est levee en cas d'erreur pendant la recuperation de
     *                                      l'ephemeride
     */
    public final EphemerideInfoData getEphemerideInfo()
            throws CommunicationException, CommunicationActionException {
        final EphemerideInfoResult infoResult = iceServerServantPrx.GetEphemerideInfo();

        EphemerideInfoData result;
        // Verification des resultats de la requete
        if (infoResult.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireResultException(infoResult.RequestResult);
            result = null;
        } else {
            result = infoResult.EphemerideInfo;
        }
        return result;
    }

    /**
     * Recupere l'ephemeride d'une date
     *
     * @param date Date dont les informations doivent etre recuperees
     * @return Statut de l'ephemeride
     * @throws CommunicationException       Une exception est levee en cas d'erreur de communication
     * @throws CommunicationActionException Une exception est levee en cas d'erreur lors de la recuperation de
     *                                      l'ephemeride
     * @throws SerializationException       Une exception est levee en cas d'erreur durant la serialisation de la requete
     */
    public EphemerideInfoData getEphemerides(Date date)
            throws CommunicationException, CommunicationActionException, SerializationException {
        // Construction et remplissage de la requete
        final GetEphemeridesRequest request = new GetEphemeridesRequest();
        // The same date is sent as both start and end, so the requested range covers a single day.
        request.StartDate = SERIALIZER.serialize(date);
        request.EndDate = SERIALIZER.serialize(date);
        final GetEphemeridesResult ephemeridesResult = iceServerServantPrx.GetEphemerides(request);

        EphemerideInfoData result;
        // Verification des resultats de la requete
        if (ephemeridesResult.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireResultException(ephemeridesResult.RequestResult);
            result = null;
        } else {
            // Only the first returned entry is kept and any further entries are ignored. This
            // relies on a successful reply carrying at least one element.
            result = ephemeridesResult.EphemerideInfos[0];
        }
        return result;
    }

    /**
     * Recupere les ephemerides sur une suite de dates
     *
     * @param startDate Premiere date a recuperer
     * @param endDate   Derniere date a recuperer
     * @return Statut de l'ephemeride
     * @throws CommunicationException       Une exception est levee en cas d'erreur de communication
     * @throws CommunicationActionException Une exception est levee en cas d'erreur lors de la recuperation des dates
     *                                      entre les deux dates
     * @throws SerializationException       Une exception est levee en cas d'erreur durant la serialisation de la requete
     */
    public EphemerideInfoData[] getEphemerides(Date startDate, Date endDate)
            throws CommunicationException, CommunicationActionException, SerializationException {
        // Construction et remplissage de la requete
        final GetEphemeridesRequest request = new GetEphemeridesRequest();
        request.StartDate = SERIALIZER.serialize(startDate);
        request.EndDate = SERIALIZER.serialize(endDate);
        final GetEphemeridesResult ephemeridesResult = iceServerServantPrx.GetEphemerides(request);

        EphemerideInfoData[] result;
        // Verification des resultats de la requete
        if (ephemeridesResult.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireResultException(ephemeridesResult.RequestResult);
            result = null;
        } else {
            // The array from the reply is returned as received, with no copy, filtering or sorting
            // done here.
            result = ephemeridesResult.EphemerideInfos;
        }
        return result;
    }

    /**
     * The fire methods iterate over this result, so what EventListenerList returns for this key
     * decides who is notified.
     */
    public final IServerServantEventListener[] getEventListeners() {
        return this.listeners.getListeners(IServerServantEventListener.class);
    }

    /**
     * Recupere le journal du serveur en fonction d'un ou plusieurs filtres
     *
     * @param category tableau contenant les criteres de filtrage des entrees a recuperer
     * @return Journal du serveur complet ou filtre (selon les criteres specifies en parametre)
     * @throws CommunicationException   Une exception est levee en cas d'erreur de communication
     * @throws JournalItemsException Une exception est levee en cas d'erreur lors de la recuperation du journal
     */
    public final JournalItem[] getJournal(Criteria[] category)
            throws CommunicationException, JournalItemsException {

        JournalItem[] results = null;
        // Construction et remplissage de la requete
        final JournalFiltersRequest query = new JournalFiltersRequest(category);
        // A null criteria array still produces a request object, which differs from getAllJournal,
        // where the request itself is null.
        final GetJournalResult result = iceServerServantPrx.GetJournal(query);

        // Verification des resultats de la requete
        if (result.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireJournalItemsException(result);
        } else {
            results = result.JournalItems;
        }

        return results;
    }

    /**
     * Recupere le journal du serveur par categorie
     *
     * @param category Categorie d'entrees a specifier
     * @return Entrees du journal du serveur de la categorie specifiee
     * @throws SerializationException Une exception est levee en cas d'erreur lors de la serialisation de la requete
     * @throws CommunicationException Une exception est levee en cas d'erreur de communication
     * @throws JournalItemsException  Une exception est levee en cas d'erreur lors de la recuperation du journal
     */
    public final JournalItem[] getJournalByCategory(JournalItemCategory category)
            throws SerializationException, CommunicationException, JournalItemsException {

        JournalItem[] results = null;
        // The criterion key is sent verbatim with the serialized value. Renaming "Category"
        // changes what the server is asked to match.
        final JournalFiltersRequest query = new JournalFiltersRequest(new Criteria[]{new Criteria("Category", SERIALIZER.serialize(category.getValue()))});
        final GetJournalResult result = iceServerServantPrx.GetJournal(query);

        // Verification des resultats de la requete
        if (result.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireJournalItemsException(result);
        } else {
            results = result.JournalItems;
        }

        return results;
    }

    /**
     * Recupere le journal du serveur par severite
     *
     * @param severity Severite des entrees a specifier
     * @return Entrees du journal du serveur avec la severite specifiee
     * @throws SerializationException Une exception est levee en cas d'erreur lors de la serialisation de la requete
     * @throws CommunicationException Une exception est levee en cas d'erreur de communication
     * @throws JournalItemsException  Une exception est levee en cas d'erreur lors de la recuperation du journal
     */
    public final JournalItem[] getJournalBySeverity(JournalItemSeverity severity)
            throws SerializationException, CommunicationException, JournalItemsException {

        JournalItem[] results = null;
        final JournalFiltersRequest query = new JournalFiltersRequest(new Criteria[]{new Criteria("Severity", SERIALIZER.serialize(severity.getValue()))});
        final GetJournalResult result = iceServerServantPrx.GetJournal(query);

        // Verification des resultats de la requete
        if (result.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireJournalItemsException(result);
        } else {
            results = result.JournalItems;
        }

        return results;
    }

    /**
     * Recupere le journal du serveur par type
     *
     * @param type Type des entrees a specifier
     * @return Entrees du journal du serveur avec le type specifie
     * @throws SerializationException Une exception est levee en cas d'erreur lors de la serialisation de la requete
     * @throws CommunicationException Une exception est levee en cas d'erreur de communication
     * @throws JournalItemsException  Une exception est levee en cas d'erreur lors de la recuperation du journal
     */
    public final JournalItem[] getJournalByType(JournalItemType type)
            throws SerializationException, CommunicationException, JournalItemsException {

        JournalItem[] results = null;
        // Same pattern as the category filter, with the "Type" key.
        final JournalFiltersRequest query = new JournalFiltersRequest(new Criteria[]{new Criteria("Type", SERIALIZER.serialize(type.getValue()))});
        final GetJournalResult result = iceServerServantPrx.GetJournal(query);

        // Verification des resultats de la requete
        if (result.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireJournalItemsException(result);
        } else {
            results = result.JournalItems;
        }

        return results;
    }

    /**
     * Recupere le journal du serveur depuis une date specifiee
     *
     * @param date Date depuis laquelle les entrees doivent etre recuperees
     * @return Entrees du journal du serveur depuis la date specifiee
     * @throws SerializationException Une exception est levee en cas d'erreur lors de la serialisation de la requete
     * @throws CommunicationException Une exception est levee en cas d'erreur de communication
     * @throws JournalItemsException  Une exception est levee en cas d'erreur lors de la recuperation du journal
     */
    public final JournalItem[] getJournalNewerThan(Date date)
            throws SerializationException, CommunicationException, JournalItemsException {

        JournalItem[] results = null;
        // "DateNewer" here mirrors "DateOlder" in clearJournalOlderThan. The date is serialized by
        // the shared SERIALIZER before being sent.
        final JournalFiltersRequest query = new JournalFiltersRequest(new Criteria[]{new Criteria("DateNewer", SERIALIZER.serialize(date))});
        final GetJournalResult result = iceServerServantPrx.GetJournal(query);

        // Verification des resultats de la requete
        if (result.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireJournalItemsException(result);
        } else {
            results = result.JournalItems;
        }

        return results;
    }

    @Override
    public final String getServantIdentity() {
        // This is a fixed identity string and does not depend on the proxy state, so it still
        // answers after clean().
        return "ServerServant";
    }

    /**
     * Recupere les informations du serveur
     *
     * @return Informations du serveur
     * @throws CommunicationException       Une exception est levee en cas d'erreur de communication
     * @throws CommunicationActionException Une exception est levee en cas d'erreur lors de la recuperation des donnees
     *                                      du serveur
     */
    public final ServerInfoDataV5 getServerInfo()
            throws CommunicationException, CommunicationActionException {
        // Execution de la requete
        final ServerInfoDataResult dataResult = iceServerServantPrx.GetServerInfoData();

        // On success, the wire ServerInfo goes through Converter.convertServerInfoData.
        // processServerEvents applies the same mapping to change events, so both paths yield the
        // same shape.
        ServerInfoDataV5 result;
        // Verification des resultats de la requete
        if (dataResult.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireResultException(dataResult.RequestResult);
            result = null;
        } else {
            // Creation du retour de la fonction
            result = Converter.convertServerInfoData(dataResult.ServerInfo);
        }
        return result;
    }

    @Override
    public final void processServerEvents(ServerEvent[] events) {
        // Events are dispatched one by one in array order. A null array throws
        // NullPointerException, and events of any other type are skipped without notice.
        for (ServerEvent event : events) {
            // EVENT OnMediaCouplerStateChanged
            if (event instanceof MediaCouplerStateChangedServerEvent) {
                // The raw State of the event is mapped to the client enum before listeners see it.
                fireMediaCouplerStateChanged(FieldBusConnectionState.findState(((MediaCouplerStateChangedServerEvent) event).State));
            } else if (event instanceof EphemerideChangedServerEvent) {
                // EVENT OnEphemerideChanged
                fireEphemerideChanged(((EphemerideChangedServerEvent) event).EphemerideInfo);
            } else if (event instanceof ServerInfoDataChangedServerEvent) {
                // EVENT ServerInfoDataChanged
                fireServerInfoDataChanged(Converter.convertServerInfoData(((ServerInfoDataChangedServerEvent) event).ServerInfo));
            }
        }
    }

    /**
     * Enleve un listener handler a la liste des listeners
     *
     * @param listener Listener handler a enlever
     */
    public final void removeEventListener(IServerServantEventListener listener) {
        // The same class key as addEventListener must be used here.
        this.listeners.remove(IServerServantEventListener.class, listener);
    }

    /**
     * Redemarre le serveur
     *
     * @throws CommunicationException Une exception est levee en cas d'erreur de communication
     */
    public final void restartServer()
            throws CommunicationException {
        // Only the error code is checked here. Whether the reply arrives before the server goes
        // down depends on the server.
        final ResultContainer result = iceServerServantPrx.RestartServer();
        // Verification des resultats de la requete
        if (result.ErrorCode != 0) {
            ExceptionManager.fireCommunicationException(result.ErrorCode);
        }
    }
}
