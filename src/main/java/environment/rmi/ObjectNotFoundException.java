package environment.rmi;

/**
 * The exception which will be thrown by the methods of the class {@link environment.rmi.Verkehrsleitsystem Verkehrsleitsystem},
 * if an object with a certain name cannot be found.
 */
public class ObjectNotFoundException extends Exception {
    /** The constructor.
    * @param msg - Describes the mentioned error in a more detailed way
    */
    public ObjectNotFoundException(String msg) {
        // Checked exception, so callers of the lookup methods must catch or declare it.
        super(msg);
    }
}
