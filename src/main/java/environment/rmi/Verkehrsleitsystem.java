package environment.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;


/**
 * This is the main class of the remote interface of the traffic system control
 * center. An application which wants to be connected to this control center has
 * to get a reference to this remote interface. Normally, this class is used by
 * the "intersection program", which usually wants to connect to a certain
 * intersection. Therefore {@link #getSignalgeber getSignalgeber} and
 * {@link #getDetektor getDetektor} are called in order to get references. But the
 * reference to this control center has to be obtained before, by calling the
 * RMI registry method {@link java.rmi.Naming#lookup Naming.lookup}.
 * 
 * @see environment.rmi.Signalgeber
 * @see environment.rmi.Detektor
 * @see environment.rmi.ObjectNotFoundException
 * @see java.rmi.Naming
 * @see java.rmi.Naming#lookup
 * @see environment.rmi.Verkehrsleitsystem#getSignalgeber
 * @see environment.rmi.Verkehrsleitsystem#getDetektor
 */

public interface Verkehrsleitsystem extends Remote {
/**
* @param key - the name of the signaling unit which the caller wants to be connected to  
* @return the remote interface of the requested signaling unit, if additionally 
* the name of a known crossroad is provided; meaning that those names are provided "BotKreuzung/Sued".
* If those requirements are not met, an ObjectNotFoundException() is thrown. 
* @see environment.rmi.ObjectNotFoundException
*/

	Signalgeber getSignalgeber(String key) 
	      throws RemoteException, ObjectNotFoundException;

/**
* @param key - the name of the detector which the caller wants to be connected to
* @return the remote interface of the requested detector, if additionally 
* the name of a known crossroad is provided; e.g.: BotKreuzung. If additionally a crossroad direction (Nord,Sued,Ost,West) is provided, the detector in the corresponding direction of the crossroad is returned. If those requirements are not met, an ObjectNotFoundException() is thrown.
* @see environment.rmi.ObjectNotFoundException
*/
	Detektor getDetektor(String key) 
	      throws RemoteException, ObjectNotFoundException;

}
