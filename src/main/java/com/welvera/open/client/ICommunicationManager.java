package com.welvera.open.client;

/**
 *
 *
 * Interface for the Communication Manager.
 *
 */
public interface ICommunicationManager
{
}
