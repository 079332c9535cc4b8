/*
 * EventHandler implementation that declares no members of its own.
 */
package unnamed;

public class NoopHandler2 implements EventHandler {
}
