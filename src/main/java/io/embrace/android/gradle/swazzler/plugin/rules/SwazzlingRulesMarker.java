/*
 * Deprecated empty marker interface that declares no methods or constants.
 */
package io.embrace.android.gradle.swazzler.plugin.rules;

@Deprecated
interface SwazzlingRulesMarker {

}
