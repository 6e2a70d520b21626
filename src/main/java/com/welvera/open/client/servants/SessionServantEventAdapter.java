package com.welvera.open.client.servants;

/**
 * La classe SessionServantEventAdapter permet de recevoir les notifications d'evenements relatifs à la connexion établie au serveur
 */
public abstract class SessionServantEventAdapter implements ISessionServantEventListener {
}
