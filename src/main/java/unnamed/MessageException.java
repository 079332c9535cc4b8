/*
 * DetailedException subclass that only passes its description string to the superclass.
 */
package unnamed;

public class MessageException extends DetailedException {
    public MessageException(String description) {
        super(description);
    }
}
