/*
 * Abstract holder of two fixed int bounds, start and end, which subclasses apply to a
 * SupportSQLiteDatabase through bind.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class IndexRange {
    public final int start;
    public final int end;

    public IndexRange(int maxEntryIndex, int minExitIndex) {
        this.start = maxEntryIndex;
        this.end = minExitIndex;
    }

    public abstract void bind(SupportSQLiteDatabase database);
}
