/*
 * Holds paging load states for refresh, prepend and append, compared by value across all three.
 */
package unnamed

public class LoadStates2(
	@JvmField public val refresh: PageLoadState,
	@JvmField public val prepend: PageLoadState,
	@JvmField public val append: PageLoadState,
) {
	public companion object {
		/**
		 * Shared starting value in which all three states are Idle.INITIAL.
		 */
		@JvmField
		public val DEFAULT: LoadStates2 = LoadStates2(
			refresh = PageLoadState.Idle.INITIAL,
			prepend = PageLoadState.Idle.INITIAL,
			append = PageLoadState.Idle.INITIAL,
		)
	}

	public override fun toString(): kotlin.String {
		return "LoadStates(refresh=$refresh, prepend=$prepend, append=$append)"
	}

	public override fun equals(other: Any?): kotlin.Boolean {
		if (this === other) return true
		if (other !is LoadStates2) return false
		val that = other
		// Each return false exits equals itself, so comparison stops at the first field that
		// differs.
		return run {
			if (refresh != that.refresh) {
				return false
			}
			if (prepend != that.prepend) {
				return false
			}
			if (append != that.append) {
				return false
			}
			true
		}
	}

	public override fun hashCode(): Int {
		// Equals (refresh * 31 + prepend) * 31 + append, the usual base-31 combination in field
		// order; for example, hashes 1, 2, 3 give 36.
		return append.hashCode() + (prepend.hashCode() + refresh.hashCode() * 31) * 31
	}
}
