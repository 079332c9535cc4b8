/*
 * InputStreamReader subclass whose protected constructor passes a null stream to its superclass.
 */
package unnamed;

import java.io.InputStreamReader;

public final class ReaderStub extends InputStreamReader {
	protected ReaderStub() {
		super(null);
	}
}
