/*
 * Empty deprecated class; any use of it raises a compiler deprecation warning.
 */
package unnamed;

@Deprecated
public class DeprecatedPlaceholder {
}
