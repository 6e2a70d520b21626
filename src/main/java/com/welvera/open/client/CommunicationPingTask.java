package com.welvera.open.client;

import Ice.TimeoutException;

import com.welvera.open.client.enumerations.SessionState;
import com.welvera.open.client.exceptions.CommunicationException;

import java.util.TimerTask;

/**
 * Run by the manager's timer every TIMER_DELAY; pings every session that is not disconnected.
 */
public class CommunicationPingTask extends TimerTask
{

	// Manager whose sessions are pinged
	private CommunicationManager manager;

	public CommunicationPingTask(final CommunicationManager managerIn)
	{
		super();

		manager = managerIn;
	}

	// Public method to perform the ping on each session
	public final void run()
	{
		if (manager != null)
		{
			for (ClientSession session : manager.getSessions().values())
			{
				try
				{
					// Check if session is in a proper state to ping the server
					if (session.getConnectionState() != SessionState.Disconnected)
					{
						session.ping();
						manager.getLogger().print(String.format("Ping for session %s", session.getServerAddress()));
					}
				}
				catch (TimeoutException e)
				{
					manager.getLogger().error(String.format("Ping for session %s has failed : timeout", session.getServerAddress()));
					// A timeout or communication error closes the session; any other exception
					// leaves run and stops the timer thread, ending all later pings.
					manager.closeSession(session);
				}
				catch (CommunicationException e)
				{
					manager.getLogger().error(String.format("Ping for session %s has failed : error %d", session.getServerAddress(), e.getErrorCode()));
					manager.closeSession(session);
				}
			}
		}
	}
}
