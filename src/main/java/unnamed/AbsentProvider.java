/*
 * Provider whose get always returns null, alongside a shared SENTINEL object.
 */
package unnamed;

public final class AbsentProvider<T> implements DatabaseProvider<T> {
	public static final Object SENTINEL = new Object();

	@Override
	public final Object get() {
		return null;
	}
}
