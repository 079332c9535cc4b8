/*
 * Final subclass of SessionBase that adds nothing of its own.
 */
package unnamed;

public final class DefaultSession extends SessionBase {
}
