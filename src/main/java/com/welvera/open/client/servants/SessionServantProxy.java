package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.CreateSessionProxyResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetServantVersionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSessionsDataResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionProxyRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionServantV2Prx;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionServantV2PrxHelper;

import Ice.Communicator;
import Ice.Connection;
import Ice.ObjectAdapter;
import Ice.ObjectPrx;

import com.welvera.open.client.IServantProxy;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.ExceptionManager;

/**
 * La classe SessionServantProxy permet de gérer la connexion de l'application avec le serveur.
 */
public class SessionServantProxy implements IServantProxy {

    /**
     * Proxy Ice du servant de session
     */
    private SessionServantV2Prx sessionServantPrx;

    /**
     * Connexion Ice mise en cache lors de la construction
     */
    private Connection cachedConnection;

    /**
     * Constructeur de la classe SessionServantProxy. Cree le proxy du servant de session et y rattache l'adapter
     *
     * @param communicator Object communicator utilise pour la connexion au server par l'application
     * @param adapter      Object adapter utilise pour la gestion des processeurs de requetes du server
     * @param address      Adresse du serveur
     * @param port         port de communication a destination du serveur
     */
    public SessionServantProxy(Communicator communicator, ObjectAdapter adapter, String address, int port) {
        // This must match the identity the server exposes. It is the same string that
        // getServantIdentity returns.
        final String protocolString = "SessionServant";
        // For example, host "srv" and port 10000 give "SessionServant:tcp -h srv -p 10000".
        final String serverProxy = String.format("%s:tcp -h %s -p %d", protocolString, address, port);

        final ObjectPrx proxy = communicator.stringToProxy(serverProxy);
        // checkedCast contacts the server and yields null if the object does not support the
        // interface. The next line would then throw NullPointerException.
        this.sessionServantPrx = SessionServantV2PrxHelper.checkedCast(proxy);

        // Ajout de l'adapter à la connexion, afin de recevoir les callbacks
        this.sessionServantPrx.ice_getConnection().setAdapter(adapter);
        // ice_getConnection above has already opened the connection, so the cached connection is
        // available here. Read before that call, it could be null.
        cachedConnection = sessionServantPrx.ice_getCachedConnection();
    }

    /**
     * Libere les references au proxy et a la connexion Ice
     */
    @Override
    public final void clean() {
        // Both references are cleared together. Request methods and getIceConnection must not be
        // relied on afterwards.
        this.sessionServantPrx = null;
        this.cachedConnection = null;
    }

    /**
     * Permet de creer une session
     *
     * @param sessionProxyRequest Dto contenant les parametres de la session a  creer
     * @return Identifiant de la session
     */
    public final CreateSessionProxyResult createSessionProxy(SessionProxyRequest sessionProxyRequest) {
        return sessionServantPrx.CreateSessionProxy(sessionProxyRequest);
    }

    /**
     * Retourne la connexion ICE liée à la connexion TCP établie entre l'application et le serveur.
     *
     * @return Connexion ICE liée a la connexion au serveur
     */
    public final Connection getIceConnection() {
        // This returns the connection captured in the constructor, not a fresh lookup, so it is
        // null after clean().
        return cachedConnection;
    }

    @Override
    public final String getServantIdentity() {
        return "SessionServant";
    }

    /**
     * Recuperer la version du servant
     */
    public final GetServantVersionsResult getServantVersions() {
        return sessionServantPrx.GetServantVersions();
    }

    /**
     * Permet de recupérer une liste des informations sur l'ensemble des connexions ouvertes
     *
     * @return Information de l'ensemble des connexions ouvertes
     * @throws CommunicationException       En cas d'echec de communication
     * @throws CommunicationActionException En cas d'echec de la lecture d'information
     */
    public final SessionData[] getSessionsData()
            throws CommunicationException, CommunicationActionException {
        final GetSessionsDataResult result = sessionServantPrx.GetSessionsData();
        SessionData[] sessionDatas;

        // A zero ErrorCode means success. Otherwise the result is handed to ExceptionManager, and
        // null is returned only if that call does not throw.
        if (result.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireResultException(result.RequestResult);
            sessionDatas = null;
        } else {
            sessionDatas = result.SessionsDataResponse;
        }
        return sessionDatas;
    }

    @Override
    public void processServerEvents(ServerEvent[] events) {
        //No event
    }

}
