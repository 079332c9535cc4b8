/*
 * Implements Callback without declaring any fields or methods of its own.
 */
package unnamed;

public final class EmptyDecoder3 implements Callback {
}
