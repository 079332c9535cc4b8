/*
 * Concrete Callback with no members of its own.
 */
package unnamed;

public class SimpleCallback implements Callback {
}
