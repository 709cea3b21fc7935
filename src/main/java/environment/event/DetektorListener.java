package environment.event;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This is the remote listener interface through which the user of detectors is
 * notified, whenever a vehicle is detected by the detector.
 */
public interface DetektorListener extends Remote {
    /**
     * This method is called whenever a vehicle is detected by the detector
     * event source.
     * @param detectorEvent - The event describing the detection which has just
     * occured
    */
    void vehicleDetected(DetektorEvent detectorEvent) throws RemoteException;
}
