/*
 * Marker listener type for session servant events; declares no callbacks.
 */
package com.welvera.open.client.servants;

import java.util.EventListener;

public interface ISessionServantEventListener extends EventListener {}
