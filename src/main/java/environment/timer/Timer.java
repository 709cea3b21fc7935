package environment.timer;

import environment.event.TimerEvent;
import environment.event.TimerListener;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Timer class. Each instance of this class has a timer thread that wakes up after a
 * specific number of milliseconds has elapsed. Applications can set the time, when
 * the timer should wake up, and set its name.
 * The application programmer can register to or deregister from timer events by
 * calling {@link #addTimerListener addTimerListener} or {@link #removeTimerListener removeTimerListener}
 * respectively.
 */

public class Timer {
	private Vector timerListenerList = null;
	private TimerThread tt = null;
	private String name;

	static class TimerThread extends Thread {

		private int timeout;
		Timer timer;

		public TimerThread(int timeout, Timer timer) {
			this.timeout = timeout;
			this.timer = timer;
		}

		public void run() {
			try {
				// An interrupt during the sleep ends the thread without notifying, which is how
				// setTimeout and stopTimer cancel. A negative timeout also lands here, so it never
				// fires.
				sleep(timeout);
			} catch (Exception ie) {
				return;
			}
			// listeners are notified on the Swing event dispatch thread
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					timer.fireTimerExpired();
				}
			});
		}
	}

	/**
	 * The default constructor creates a timer named "Tx".
	 */
	public Timer() {
		timerListenerList = new Vector();
		name = "Tx";
	}

	/**
	 * A constructor that allows the caller to provide a specific name for this timer.
	 */
	public Timer(String name) {
		timerListenerList = new Vector();
		this.name = name;
	}

	/**
	 * Allows a user to start or reset the timer, whereby the expiration period
	 * is set to the given value.
	 */
	public void setTimeout(int timeout) {
		// Cancel the pending thread first so only the latest timeout fires; each call arms a
		// single expiry.
		if (tt != null) tt.interrupt();
		tt = new TimerThread(timeout, this);
		tt.start();
	}

	/**
	 * Allows a user to stop the timer.
	 */
	public void stopTimer() {
		// No-op before the first setTimeout; an expiry already queued on the event thread is still
		// delivered.
		if (tt != null) tt.interrupt();
	}

	/**
	 * Allows a user to register a new listener to this timer. Whenever the timer
	 * expires, the source of the listener will get a notification.
	 * @param listener - the remote listener to be registered
	 * @see environment.event.TimerListener
	 */
	public void addTimerListener(TimerListener listener) {
		// Duplicates are kept, so a listener added twice is notified twice.
		timerListenerList.addElement(listener);
	}

	/**
	* This method is used to remove a given listener from this timer object. After
	* this has happened, the previous listener will no longer receive any
	* notifications from this timer.
	* @param listener - the remote listener to be removed
	* @see environment.event.TimerListener
	*/
	public void removeTimerListener(TimerListener listener) {
		timerListenerList.removeElement(listener);
	}

	/**
	* This sends a notification to every registered listener. It is used
	* internally and not accessible from outside of the timer package
	*/
	final void fireTimerExpired() {
		Enumeration enumeration = ((Vector) timerListenerList.clone()).elements();
		while (enumeration.hasMoreElements()) {
			TimerListener listener = (TimerListener) enumeration.nextElement();
			try {
				listener.timerExpired(new TimerEvent(this, name));
			} catch (RemoteException e) {
				// A failing remote listener is skipped so the rest still get the expiry.
				continue;
			}
		}
	}
}
