package environment.event;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This is the listener interface through which clients of the timer are
 * notified whenever the timer has expired.
 */
public interface TimerListener extends Remote{
	/**
	 * This method is called, whenever a timer, from which the interface user 
	 * is registered as a listener has expired.
	 * @param timerEvent - The event created by the timer
	 */
	void timerExpired(TimerEvent timerEvent) throws RemoteException;
}
