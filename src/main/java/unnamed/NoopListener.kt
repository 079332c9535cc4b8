/*
 * Overrides nothing, so every Listener member keeps the interface's own default implementation.
 */
package unnamed

class NoopListener : EventSource.Listener {}
