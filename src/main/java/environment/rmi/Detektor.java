package environment.rmi;

import environment.event.DetektorListener;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This class is the remote interface of a detector. Another application can get
 * a reference to this remote interface by calling {@link environment.rmi.Verkehrsleitsystem#getDetektor Verkehrsleitsystem.getDetektor}.
 * In order to get informed when a vehicle is detected by this
 * detector, a listener has to be added through {@link #addDetektorListener addDetektorListener}.
 * @see environment.rmi.Verkehrsleitsystem#getDetektor
 * @see environment.rmi.Detektor#addDetektorListener
 * @see environment.event.DetektorEvent
 * @see environment.event.DetektorListener
 */

public interface Detektor extends Remote {
	/**
	* Allows a user of this detector to add a new listener. While the
	* listener is registered, the source of the listener will be notified,
	* whenever a vehicle is detected by the detector.
	* @param listener - The listener which wants to be notified about the
	* detector
	*/
	void addDetektorListener(DetektorListener listener) 
		throws RemoteException;

	/**
	* Allows a user to remove a listener which has previously been
	* registered with @see #addDetektorListener addDetektorListener. As long
	* as it was registered, it received the notifications sent by the
	* detector.
	* @param listener - The listener which wants to be removed from the
	* detector
	*/
	void removeDetektorListener(DetektorListener listener) 
		throws RemoteException;
}
