/*
 * Character set built from a string: ASCII code points are flagged in a 128-entry table, and all
 * others are kept in a string that is searched on lookup. contains answers whether a given code
 * point belongs to the set.
 */
package unnamed;

import java.util.Arrays;

public final class SafeCharMatcher {
	public boolean[] asciiMask;
	public boolean hasNonAscii;
	public String nonAsciiChars;

	public SafeCharMatcher(String str) {
		this.asciiMask = new boolean[128];
		this.hasNonAscii = false;
		Arrays.fill(this.asciiMask, false);
		StringBuilder sb = new StringBuilder();
		// The loop steps by char rather than by code point, so for a surrogate pair the low
		// surrogate at i+1 is also appended as its own value.
		for (int i = 0; i < str.length(); i++) {
			int codePointAt = str.codePointAt(i);
			if (codePointAt < 128) {
				this.asciiMask[codePointAt] = true;
			} else {
				sb.appendCodePoint(codePointAt);
			}
		}
		if (sb.length() > 0) {
			this.hasNonAscii = true;
			this.nonAsciiChars = sb.toString();
		}
	}

	static {
		new SafeCharMatcher("");
		NONE = new SafeCharMatcher("");
		new SafeCharMatcher("");
		new SafeCharMatcher("");
		new SafeCharMatcher("");
		new SafeCharMatcher("");
		new SafeCharMatcher("abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-_");
	}

	public final boolean contains(int i) {
		if (i < 128) {
			return this.asciiMask[i];
		}
		// The non-ASCII string is searched only when at least one such character was given;
		// indexOf with an int also finds supplementary code points.
		return this.hasNonAscii && this.nonAsciiChars.indexOf(i, 0) != -1;
	}

	public static final SafeCharMatcher NONE;
}
