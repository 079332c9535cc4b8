/*
 * Shortens stack traces longer than 1024 frames by trying each configured TraceFilter in order
 * until one result fits, then handing anything still too long to a FallbackTrimmer.
 */
package unnamed;

public class StackTraceLimiter implements TraceFilter {
	public final TraceFilter[] filters;
	public final FallbackTrimmer fallback;
	public final int maxDepth = 1024;

	public StackTraceLimiter(TraceFilter... filters) {
		this.filters = filters;
		this.fallback = new FallbackTrimmer();
	}

	@Override
	public final StackTraceElement[] filter(StackTraceElement[] original) {
		if (original.length <= this.maxDepth) {
			return original;
		}

		StackTraceElement[] current = original;
		TraceFilter[] array = this.filters;
		int len = array.length;
		int i = 0;

		while (i < len) {
			TraceFilter filter = array[i];
			if (current.length <= this.maxDepth) {
				break;
			}
			// Each filter gets the untouched original, not the previous filter's output, so only
			// the latest result is checked against the limit.
			current = filter.filter(original);
			i++;
		}

		if (current.length <= this.maxDepth) {
			return current;
		}

		return this.fallback.filter(current);
	}
}
