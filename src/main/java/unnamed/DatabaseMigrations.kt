package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase as SupportSqliteDb
import androidx.room.migration.Migration as SchemaMigration

@JvmField
public val MIGRATION_2_3: SchemaMigration = object : SchemaMigration(2, 3) {
    // Moving from version 2 to 3 drops the user table and all its rows.
    override fun migrate(database: SupportSqliteDb) {
        database.execSQL("DROP TABLE user")
    }
}
