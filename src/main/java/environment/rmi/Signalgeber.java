package environment.rmi;

import environment.event.FehlerListener;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This class is the remote interface of a signaling unit. Another application
 * can get a reference to this remote interface by calling {@link environment.rmi.Verkehrsleitsystem#getSignalgeber Verkehrsleitsystem.getSignalgeber}.
 * If one wants to set a new signal, {@link #setLichtsignal setLichtsignal}
 * can be called. On the other hand, the current signal can be known by calling
 * {@link #getLichtsignal getLichtsignal}.
 * In order to be informed about possible failures of the signaling unit,
 * a listener has to be registered through {@link #addFehlerListener addFehlerListener}. Should the signaling unit have failed (that is to say, the current
 * signal is dark), then the light can be repaired by calling {@link #repairLichtsignal repairLichtsignal}.
 * @see environment.rmi.Verkehrsleitsystem#getSignalgeber
 * @see environment.rmi.Signalgeber#setLichtsignal
 * @see environment.rmi.Signalgeber#getLichtsignal
 * @see environment.rmi.Signalgeber#repairLichtsignal
 * @see environment.rmi.Signalgeber#addFehlerListener
 */

public interface Signalgeber extends Remote {
/**
* red
*/
public static final int ROT = 0;
/**
*	red/yellow
*/
public static final int ROTGELB = 1;
/**
* green
*/
public static final int GRUEN = 2;
/**
* yellow
*/
public static final int GELB = 3;
/**
* dark
*/
public static final int DUNKEL = 4;


	/**
	* sets the current signal
	* @param signal must be one of the Signalgeber constants: Signalgeber.ROT 
	* Signalgeber.ROTGELB Signalgeber.GRUEN Signalgeber.GELB 	 or Signalgeber.DUNKEL
	*/
	void setLichtsignal(int signal) 
		throws RemoteException;

	/**
	* gets the current signal
	* @return current signal: Signalgeber.ROT Signalgeber.ROTGELB Signalgeber.GRUEN 	 Signalgeber.GELB or Signalgeber.DUNKEL
	*/
	int getLichtsignal() 
		throws RemoteException;

	/**
	* allow to add a failure listener.The listener will be informed in case of 
	* a signaling unit failure an can repair the unit with repairLichtsignal
	* @see environment.rmi.Signalgeber#repairLichtsignal
	*/
	void addFehlerListener(FehlerListener listener) 
		throws RemoteException;

	/**
	* allow to remove a failure listener.
	* @see environment.rmi.Signalgeber#addFehlerListener
	*/
	void removeFehlerListener(FehlerListener listener) 
		throws RemoteException;

	/**
	* repairs the signaling unit
	*/
	void repairLichtsignal() 
		throws RemoteException;
}
