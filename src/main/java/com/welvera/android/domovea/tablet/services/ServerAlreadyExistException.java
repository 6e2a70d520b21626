package com.welvera.android.domovea.tablet.services;

/**
 * Exception si envoi par l'utilisateur d'un uuid deja present.
 *
 */
public class ServerAlreadyExistException extends Exception {

}
