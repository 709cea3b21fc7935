package environment.event;

/**
 * The event object which is delivered to the listeners whenever a vehicle is
 * detected by a certain detector.
 * @see environment.event.DetektorListener
 */
public class DetektorEvent extends NamedEventObject {

	/** The constructor.
	 * Calls the constructor of the superclass
	 * @see environment.event.NamedEventObject
	 */
	public DetektorEvent(Object source, String name) {
		// Source and name go to the superclass unchanged; this class adds no state.
		super(source, name);
	}
}
