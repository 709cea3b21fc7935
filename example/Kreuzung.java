// Example intersection program: runs one crossroad of the traffic system control center. A vehicle
// turns its direction green for a few seconds, a failed signaling unit is repaired. Start it after
// the build, with the control center (or its stand-in, stubs/Leitzentrale.java) running:
//     java -cp target/classes example/Kreuzung.java [crossroad [host]]

import environment.event.DetektorEvent;
import environment.event.DetektorListener;
import environment.event.FehlerEvent;
import environment.event.FehlerListener;
import environment.event.TimerEvent;
import environment.event.TimerListener;
import environment.rmi.Detektor;
import environment.rmi.ObjectNotFoundException;
import environment.rmi.Signalgeber;
import environment.rmi.Verkehrsleitsystem;
import environment.timer.Timer;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each direction of one crossroad is keyed "crossroad/direction", and the three maps and the names
 * of the received events all use that key.
 */
public class Kreuzung implements DetektorListener, FehlerListener, TimerListener {
	static final String[] RICHTUNGEN = {"Nord", "Sued", "Ost", "West"};
	static final String[] SIGNALE = {"ROT", "ROTGELB", "GRUEN", "GELB", "DUNKEL"};
	/**
	 * Green phase length in milliseconds, passed to Timer.setTimeout.
	 */
	static final int GRUENPHASE = 5000;

	/**
	 * main fills these maps, and listener calls that may arrive on other threads read them.
	 */
	private final Map<String, Signalgeber> signalgeber = new ConcurrentHashMap<>();
	private final Map<String, Detektor> detektoren = new ConcurrentHashMap<>();
	private final Map<String, Timer> timer = new ConcurrentHashMap<>();

	/**
	 * Turns the direction green and arms its timer. A vehicle that comes during a running phase
	 * re-arms the same timer.
	 */
	public void vehicleDetected(DetektorEvent detektorEvent) throws RemoteException {
		String key = detektorEvent.getName();
		signalgeber.get(key).setLichtsignal(Signalgeber.GRUEN);
		timer.get(key).setTimeout(GRUENPHASE);
		report("vehicle", key);
	}

	public void timerExpired(TimerEvent timerEvent) throws RemoteException {
		String key = timerEvent.getName();
		signalgeber.get(key).setLichtsignal(Signalgeber.ROT);
		report("timer", key);
	}

	public void errorDetected(FehlerEvent fehlerEvent) throws RemoteException {
		String key = fehlerEvent.getName();
		// The timer is stopped first so that a pending green phase cannot expire later and set a
		// signal on the repaired unit.
		timer.get(key).stopTimer();
		signalgeber.get(key).repairLichtsignal();
		report("failure", key);
	}

	private void report(String what, String key) throws RemoteException {
		// The signal value indexes SIGNALE, so it must lie between 0 and 4.
		System.out.println(what + " " + key + ": " + SIGNALE[signalgeber.get(key).getLichtsignal()]);
	}

	/** Deregisters from the control center and the timers when the program is ended. */
	private void stop() {
		for (String key : timer.keySet()) {
			timer.get(key).stopTimer();
			timer.get(key).removeTimerListener(this);
			// Remote deregistration is caught per key, so one unreachable unit does not stop the
			// other directions from being deregistered.
			try {
				detektoren.get(key).removeDetektorListener(this);
				signalgeber.get(key).removeFehlerListener(this);
			} catch (RemoteException e) {
				System.out.println(key + ": " + e.getMessage());
			}
		}
	}

	public static void main(String[] args) throws Exception {
		String kreuzung = args.length > 0 ? args[0] : "BotKreuzung";
		String host = args.length > 1 ? args[1] : "localhost";
		Verkehrsleitsystem leitsystem = (Verkehrsleitsystem) Naming.lookup("rmi://" + host + "/Verkehrsleitsystem");
		Kreuzung programm = new Kreuzung();
		// The object is exported on an anonymous port so that detectors and signaling units can
		// call the listener methods back over RMI.
		UnicastRemoteObject.exportObject(programm, 0);
		try {
			for (String richtung : RICHTUNGEN) {
				String key = kreuzung + "/" + richtung;
				Signalgeber signal = leitsystem.getSignalgeber(key);
				Detektor detektor = leitsystem.getDetektor(key);
				signal.setLichtsignal(Signalgeber.ROT);
				Timer gruenphase = new Timer(key);
				gruenphase.addTimerListener(programm);
				// The maps are filled before the listeners are added, so any event for this key
				// finds its entries.
				programm.signalgeber.put(key, signal);
				programm.detektoren.put(key, detektor);
				programm.timer.put(key, gruenphase);
				signal.addFehlerListener(programm);
				detektor.addDetektorListener(programm);
			}
		} catch (ObjectNotFoundException e) {
			System.out.println(e.getMessage());
			System.exit(1);
		}
		// main returns after this, and the exported listener keeps the program running until it is
		// ended; the hook then deregisters it.
		Runtime.getRuntime().addShutdownHook(new Thread(programm::stop));
		System.out.println(kreuzung + " is running");
	}
}
