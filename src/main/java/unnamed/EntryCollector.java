/*
 * Holds a raw list of CacheEntry objects and flattens a run of them into boxed character codes,
 * each entry's key characters before its value characters.
 */
package unnamed;

import java.util.ArrayList;

public class EntryCollector {
	public ArrayList entries;

	public EntryCollector() {
		this.entries = new ArrayList();
	}

	/**
	 * Reads entries from offset to the end; an entry with key "ab" and value "c" adds [97, 98,
	 * 99]. It returns null when the list is null or empty, and an empty list when offset is at or
	 * past the end.
	 */
	public final ArrayList collectChars(int offset) {
		if (this.count() == 0) {
			return null;
		}

		int count = this.entries.size() - offset;
		boolean enabled = EntryCollector.enabled;
		ArrayList result = new ArrayList();
		int i = 0;

		while (i < count) {
			CacheEntry entry = (CacheEntry) this.entries.get(offset + i);

			String keyStr = entry.key;
			int j = 0;
			while (j < keyStr.length()) {
				result.add(new Integer(keyStr.charAt(j)));
				j++;
				if (enabled) {
					Atom.counter++;
					break;
				}
			}

			String valueStr = entry.value;
			int k = 0;
			while (k < valueStr.length()) {
				result.add(new Integer(valueStr.charAt(k)));
				k++;
				if (enabled) {
					break;
				}
			}

			i++;
			if (enabled) {
				return result;
			}
		}

		return result;
	}

	public final int count() {
		return this.entries == null ? 0 : this.entries.size();
	}

	public final CacheEntry getEntry(int index) {
		if (this.entries.size() > index) {
			return (CacheEntry) this.entries.get(index);
		}
		return null;
	}

	/**
	 * While set, collectChars keeps only the first key char, the first value char and the first
	 * entry.
	 */
	public static boolean enabled;
	public static int[] EMPTY;

	static {
		EMPTY = new int[0];
	}
}
