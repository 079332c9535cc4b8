/*
 * Implements Sink2 without declaring any members of its own.
 */
package unnamed;

public final class DefaultSink implements Sink2 {
}
