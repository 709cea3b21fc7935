package environment.event;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This is the remote listener interface through which the user of the traffic
 * system control center is notified, whenever the control center encounters a
 * certain error.
 */
public interface FehlerListener extends Remote {
    /**
     * This method is called, whenever the traffic system control center
     * encounters an error.
     * @param fehlerEvent - The event describing the error which has just
     * occured
   */
    void errorDetected(FehlerEvent fehlerEvent) throws RemoteException;
}
