/*
 * Room migration from schema version 2 to 3 that drops the user table.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

@JvmField
public val MIGRATION_2_3: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE user")
    }
}
