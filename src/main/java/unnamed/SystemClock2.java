/*
 * Clock returning wall-clock milliseconds since the epoch; can jump with system time.
 */
package unnamed;

public class SystemClock2 implements Clock {
	@Override
	final public long now() {
		return System.currentTimeMillis();
	}
}
