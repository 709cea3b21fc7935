package environment.event;

import java.util.EventObject;

/**
 * The superclass of the events of this package. Besides its source, each event
 * carries a name, which describes where it comes from: the timer, the detector
 * or the signaling unit. Unlike the source, the name is kept when the event is
 * delivered to a remote listener.
 * @see environment.event.DetektorEvent
 * @see environment.event.FehlerEvent
 * @see environment.event.TimerEvent
 */
public class NamedEventObject extends EventObject {
	private String name;

	/** The constructor.
	 * @param source - The object on which the event initially occurred
	 * @param name - The name describing the origin of the event
	 */
	public NamedEventObject(Object source, String name) {
		super(source);
		this.name = name;
	}

	/**
	 * @return the name of this event
	 */
	public String getName() {
		return name;
	}
}
