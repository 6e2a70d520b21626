/*
 * Checked exception with no message or state; callers must catch or declare it.
 */
package com.welvera.android.domovea.tablet.services;

/**
 * Exception en connexion.
 *
 */
public class NotConnectedException extends Exception {

    private static final long serialVersionUID = -3022227457444952125L;

}
