/*
 * An unchecked exception carrying only a message supplied by the caller, with no cause.
 */
package unnamed;

public class ValidationException3 extends RuntimeException {

   public ValidationException3(String message) {
      super(message);
   }
}
