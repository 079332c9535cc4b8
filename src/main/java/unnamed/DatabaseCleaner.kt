package unnamed

/**
 * Empties the mixlist module's tables (LocalCleaner): the layout alone, or every table in one
 * transaction.
 */
interface DatabaseCleaner {
    suspend fun clearTables()

    suspend fun runInTransaction()
}
