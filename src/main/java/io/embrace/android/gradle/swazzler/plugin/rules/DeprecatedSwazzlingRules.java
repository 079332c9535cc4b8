/*
 * Deprecated subclass that adds no fields or behaviour to SwazzlingRules.
 */
package io.embrace.android.gradle.swazzler.plugin.rules;

@Deprecated
class DeprecatedSwazzlingRules extends SwazzlingRules {

}
