/*
 * Value type whose equals returns false for anything that is not a ValueStub and throws a
 * NullPointerException otherwise; hashCode and toString always throw.
 */
package unnamed;

public class ValueStub extends ValueBase {
	@Override
	public final boolean equals(final Object other) {
		if (other instanceof ValueStub) {
			((ValueStub) other).getClass();
			throw null;
		}

		return false;
	}

	@Override
	public final int hashCode() {
		throw null;
	}

	@Override
	public final String toString() {
		throw null;
	}

	protected ValueStub() {
		super(null, false);
	}
}
