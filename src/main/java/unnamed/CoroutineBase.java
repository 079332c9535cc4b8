/*
 * Final subclass of DefaultPlaceholder that adds no members of its own.
 */
package unnamed;

public final class CoroutineBase extends DefaultPlaceholder {}
