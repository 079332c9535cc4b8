package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs a migration's SQL statements in order.
 */
public final class SqlHelper {
    private SqlHelper() {
    }

    public static void execAll(SupportSQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }
}
