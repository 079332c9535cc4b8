/*
 * Final subclass of EmptyStateBase that adds no members of its own.
 */
package unnamed;

public final class ContentEmptyState extends EmptyStateBase {
}
