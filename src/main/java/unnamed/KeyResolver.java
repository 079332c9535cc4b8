/*
 * Declares one method that maps a string key to a ResolvedEntry.
 */
package unnamed;

public interface KeyResolver {

    ResolvedEntry resolve(String key);
}
