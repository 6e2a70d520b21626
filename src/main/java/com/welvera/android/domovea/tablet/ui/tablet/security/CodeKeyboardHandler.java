/*
 * Callback that lets a code keyboard ask its host to close it.
 */
package com.welvera.android.domovea.tablet.ui.tablet.security;

public interface CodeKeyboardHandler {
    void closeRequested();
}
