// Stand-in for the traffic system control center, which is not part of this library: a plain
// replacement that serves the remote interfaces of environment.rmi on this machine so that an
// intersection program can run against it. It commands no devices; vehicles and failures are
// typed on its standard input. Start it after the build:
//     java -cp target/classes stubs/Leitzentrale.java [crossroad ...]

import environment.event.DetektorEvent;
import environment.event.DetektorListener;
import environment.event.FehlerEvent;
import environment.event.FehlerListener;
import environment.rmi.Detektor;
import environment.rmi.ObjectNotFoundException;
import environment.rmi.Signalgeber;
import environment.rmi.Verkehrsleitsystem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Leitzentrale extends UnicastRemoteObject implements Verkehrsleitsystem {
	static final String[] RICHTUNGEN = {"Nord", "Sued", "Ost", "West"};
	static final String[] SIGNALE = {"ROT", "ROTGELB", "GRUEN", "GELB", "DUNKEL"};

	private final Map<String, SignalgeberImpl> signalgeber = new HashMap<>();
	private final Map<String, DetektorImpl> detektoren = new HashMap<>();

	Leitzentrale(String[] kreuzungen) throws RemoteException {
		for (String kreuzung : kreuzungen) {
			detektoren.put(kreuzung, new DetektorImpl());
			for (String richtung : RICHTUNGEN) {
				String key = kreuzung + "/" + richtung;
				signalgeber.put(key, new SignalgeberImpl(key));
				detektoren.put(key, new DetektorImpl());
			}
		}
	}

	public Signalgeber getSignalgeber(String key) throws ObjectNotFoundException {
		return find(signalgeber, key);
	}

	public Detektor getDetektor(String key) throws ObjectNotFoundException {
		return find(detektoren, key);
	}

	static <T> T find(Map<String, T> objects, String key) throws ObjectNotFoundException {
		T object = objects.get(key);
		if (object == null) throw new ObjectNotFoundException("no such object: " + key);
		return object;
	}

	/** A vehicle at "crossroad/direction" reaches the detectors of that direction and of the crossroad. */
	void fahrzeug(String key) throws ObjectNotFoundException {
		find(signalgeber, key);
		find(detektoren, key).detect(key);
		find(detektoren, key.substring(0, key.indexOf('/'))).detect(key);
	}

	void ausfall(String key) throws ObjectNotFoundException {
		find(signalgeber, key).fail();
	}

	interface Call<L> {
		void on(L listener) throws RemoteException;
	}

	/** Calls each listener without holding a lock; one that cannot be reached is skipped. */
	static <L> void inform(List<L> listeners, Call<L> call) {
		for (L listener : listeners) {
			try {
				call.on(listener);
			} catch (RemoteException e) {
				System.out.println("listener skipped: " + e.getMessage());
			}
		}
	}

	static class DetektorImpl extends UnicastRemoteObject implements Detektor {
		private final List<DetektorListener> listeners = new CopyOnWriteArrayList<>();

		DetektorImpl() throws RemoteException {
		}

		public void addDetektorListener(DetektorListener listener) {
			listeners.add(listener);
		}

		public void removeDetektorListener(DetektorListener listener) {
			listeners.remove(listener);
		}

		void detect(String place) {
			DetektorEvent event = new DetektorEvent(this, place);
			inform(listeners, listener -> listener.vehicleDetected(event));
		}
	}

	static class SignalgeberImpl extends UnicastRemoteObject implements Signalgeber {
		private final List<FehlerListener> listeners = new CopyOnWriteArrayList<>();
		private final String key;
		private int signal;
		private boolean failed;

		SignalgeberImpl(String key) throws RemoteException {
			this.key = key;
			show(ROT);
		}

		private void show(int signal) {
			System.out.println(key + ": " + SIGNALE[signal]);
			this.signal = signal;
		}

		public synchronized void setLichtsignal(int signal) {
			// a failed unit stays dark until it is repaired
			if (!failed) show(signal);
		}

		public synchronized int getLichtsignal() {
			return signal;
		}

		public void addFehlerListener(FehlerListener listener) {
			listeners.add(listener);
		}

		public void removeFehlerListener(FehlerListener listener) {
			listeners.remove(listener);
		}

		public synchronized void repairLichtsignal() {
			if (!failed) return;
			failed = false;
			show(ROT);
		}

		void fail() {
			synchronized (this) {
				show(DUNKEL);
				failed = true;
			}
			FehlerEvent event = new FehlerEvent(this, key);
			inform(listeners, listener -> listener.errorDetected(event));
		}
	}

	public static void main(String[] args) throws Exception {
		Leitzentrale zentrale = new Leitzentrale(args.length > 0 ? args : new String[] {"BotKreuzung"});
		LocateRegistry.createRegistry(Registry.REGISTRY_PORT).rebind("Verkehrsleitsystem", zentrale);
		System.out.println("Verkehrsleitsystem bound; commands: fahrzeug KEY, ausfall KEY");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words.length == 2 && words[0].equals("fahrzeug")) zentrale.fahrzeug(words[1]);
				else if (words.length == 2 && words[0].equals("ausfall")) zentrale.ausfall(words[1]);
				else System.out.println("unknown command: " + line + " (fahrzeug KEY, ausfall KEY)");
			} catch (ObjectNotFoundException e) {
				System.out.println(e.getMessage());
			}
		}
		// the registry and the exported objects keep serving until the process is ended
	}
}
