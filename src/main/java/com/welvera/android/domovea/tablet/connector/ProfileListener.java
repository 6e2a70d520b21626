package com.welvera.android.domovea.tablet.connector;

/**
 * Marks the receiver of profile events of a connector.
 */
public interface ProfileListener {
}
