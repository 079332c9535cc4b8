/*
 * Four constant policies with no fields or methods of their own.
 */
package unnamed;

public enum ConflictPolicy {
	REPLACE,
	KEEP,
	APPEND,
	APPEND_OR_REPLACE
}
