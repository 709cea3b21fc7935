/*
 * Tests Timer with Recorder listeners, which store each expiry, note whether it ran on the Swing
 * event thread and release a latch on the first one. Each test arms timers with short timeouts and
 * waits on the latches. It then settles, so that any late or duplicate expiry is recorded before
 * the counts are checked.
 */
package environment.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import environment.event.TimerEvent;
import environment.event.TimerListener;

import java.rmi.RemoteException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TimerTest {

	/** Records every expiry it gets and whether it came on the Swing event thread. */
	static class Recorder implements TimerListener {
		final List<TimerEvent> events = new CopyOnWriteArrayList<>();
		/**
		 * The latch opens on the first expiry only, but every later expiry is still added to
		 * events, which is how a duplicate shows up.
		 */
		final CountDownLatch expired = new CountDownLatch(1);
		volatile boolean onEventThread;

		public void timerExpired(TimerEvent timerEvent) {
			onEventThread = SwingUtilities.isEventDispatchThread();
			events.add(timerEvent);
			expired.countDown();
		}

		void awaitExpiry() throws InterruptedException {
			assertTrue(expired.await(10, TimeUnit.SECONDS), "timer did not expire");
		}
	}

	/** Waits well past any timeout used here, then lets the event thread run what it has queued. */
	static void settle() throws Exception {
		Thread.sleep(1000);
		// The empty task runs after everything the event thread queued before it, so pending
		// deliveries are finished once this returns.
		SwingUtilities.invokeAndWait(() -> { });
	}

	@Test
	void expiryReachesEveryListenerOnceOnTheEventThread() throws Exception {
		Timer timer = new Timer();
		Recorder first = new Recorder();
		Recorder second = new Recorder();
		timer.addTimerListener(first);
		timer.addTimerListener(second);
		timer.setTimeout(50);
		first.awaitExpiry();
		second.awaitExpiry();
		settle();
		for (Recorder recorder : List.of(first, second)) {
			assertEquals(1, recorder.events.size());
			assertTrue(recorder.onEventThread);
			assertSame(timer, recorder.events.get(0).getSource());
			// A Timer built without a name gives its events the name "Tx".
			assertEquals("Tx", recorder.events.get(0).getName());
		}
		Recorder named = new Recorder();
		Timer namedTimer = new Timer("BotKreuzung/Nord");
		namedTimer.addTimerListener(named);
		namedTimer.setTimeout(10);
		named.awaitExpiry();
		assertEquals("BotKreuzung/Nord", named.events.get(0).getName());
	}

	@Test
	void setTimeoutAgainLeavesOneExpiryAndStopTimerLeavesNone() throws Exception {
		Timer rearmed = new Timer();
		Recorder rearmedRecorder = new Recorder();
		rearmed.addTimerListener(rearmedRecorder);
		rearmed.setTimeout(200);
		// Re-arming before the first timeout ends must replace that timeout, not add a second one,
		// so exactly one expiry is expected after settling.
		rearmed.setTimeout(300);
		rearmedRecorder.awaitExpiry();

		Timer stopped = new Timer();
		Recorder stoppedRecorder = new Recorder();
		stopped.addTimerListener(stoppedRecorder);
		// stopTimer on a timer that was never armed must be harmless, and after arming it must
		// prevent any expiry.
		stopped.stopTimer();
		stopped.setTimeout(200);
		stopped.stopTimer();
		settle();
		assertEquals(1, rearmedRecorder.events.size());
		assertEquals(0, stoppedRecorder.events.size());
	}

	@Test
	void removedListenerGetsNothingAndAFailingOneIsSkipped() throws Exception {
		Timer timer = new Timer();
		// This listener always fails, and the listeners added after it must still be called.
		timer.addTimerListener(timerEvent -> {
			throw new RemoteException("unreachable");
		});
		Recorder removed = new Recorder();
		Recorder oneShot = new Recorder() {
			public void timerExpired(TimerEvent timerEvent) {
				super.timerExpired(timerEvent);
				// The listener removes itself during delivery, which must not keep the expiry from
				// reaching kept.
				timer.removeTimerListener(this);
			}
		};
		Recorder kept = new Recorder();
		timer.addTimerListener(removed);
		timer.addTimerListener(oneShot);
		timer.addTimerListener(kept);
		// The listener is removed before the timer is armed, so it must receive nothing.
		timer.removeTimerListener(removed);
		timer.setTimeout(50);
		oneShot.awaitExpiry();
		settle();
		assertEquals(1, kept.events.size());
		assertEquals(0, removed.events.size());
	}
}
