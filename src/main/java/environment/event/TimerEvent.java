package environment.event;

/**
 * The event object which is created and delivered by a timer, whenever it
 * expires. Applications can set the source of this event, as well as an
 * additional name, which can describe the type of timer.
 * @see environment.timer.Timer
 */
public class TimerEvent extends NamedEventObject {
	/** The constructor.
	 * Calls the constructor of the superclass
	 * @see environment.event.NamedEventObject
	 */
	public TimerEvent(Object source, String name) {
		// Timer creates these with itself as source and its own name, by default Tx.
		super(source, name);
	}
}
