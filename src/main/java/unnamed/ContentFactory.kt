package unnamed

import androidx.compose.runtime.Stable as StableType

@StableType
interface ContentFactory {
    /**
     * Implementations build content from a style and a migration source.
     */
    fun create(style: ContentStyle, migrateFrom: MigrationSource): ContentResult
}
