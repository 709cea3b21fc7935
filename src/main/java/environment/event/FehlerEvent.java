package environment.event;

/**
 * The event object which is delivered to the listeners whenever the traffic
 * system control center encounters a certain error.
 * @see environment.event.FehlerListener
 */
public class FehlerEvent extends NamedEventObject {
	/** The constructor.
	 * Calls the constructor of the superclass
	 * @see environment.event.NamedEventObject
	 */
	public FehlerEvent(Object source, String name) {
		// Source and name are passed up unchanged; no fields are added here.
		super(source, name);
	}
}
