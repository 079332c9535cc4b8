/*
 * Declares a single operation that builds a ContentResult from a style and a migration source, and
 * is marked @Stable for Compose.
 */
package unnamed

import androidx.compose.runtime.Stable

@Stable
interface ContentFactory {
    fun create(style: ContentStyle, migrateFrom: MigrationSource): ContentResult
}
