/*
 * Implements Callback and declares no fields or methods of its own.
 */
package unnamed;

public final class EmptyDecoder2 implements Callback {
}
