/*
 * ParseBaseException subtype that only forwards its message to the superclass.
 */
package unnamed;

public class MessageException3 extends ParseBaseException {
    private static final long serialVersionUID = 1;

    public MessageException3(String str) {
        super(str);
    }
}
