/*
 * FeatureFlags is declared as an empty class with no members.
 */
package unnamed

class FeatureFlags
