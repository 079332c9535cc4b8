/*
 * Implements DisposableResource with an empty dispose, so any number of calls has no effect.
 */
package unnamed

class NoOpDisposable : DisposableResource {
	override fun dispose() { }
}
