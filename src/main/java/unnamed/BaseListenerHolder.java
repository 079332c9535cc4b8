/*
 * Abstract Listener implementation that declares nothing itself, leaving Listener's methods to
 * subclasses.
 */
package unnamed;

public abstract class BaseListenerHolder implements Listener {
}
