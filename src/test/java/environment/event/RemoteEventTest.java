/*
 * Checks that a DetektorEvent sent through an exported RMI stub reaches the listener as a copy
 * that still carries its name.
 */
package environment.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.rmi.server.UnicastRemoteObject;

import org.junit.jupiter.api.Test;

class RemoteEventTest {

	static class LastEvent implements DetektorListener {
		DetektorEvent event;

		public void vehicleDetected(DetektorEvent detectorEvent) {
			event = detectorEvent;
		}
	}

	@Test
	void nameSurvivesTheTripToARemoteListener() throws Exception {
		LastEvent listener = new LastEvent();
		DetektorListener stub = (DetektorListener) UnicastRemoteObject.exportObject(listener, 0);
		try {
			DetektorEvent sent = new DetektorEvent(this, "BotKreuzung/Nord");
			stub.vehicleDetected(sent);
			// The listener holds a deserialized copy rather than the sent object, so the name must
			// have travelled with the event.
			assertNotSame(sent, listener.event);
			assertEquals("BotKreuzung/Nord", listener.event.getName());
		} finally {
			UnicastRemoteObject.unexportObject(listener, true);
		}
	}
}
