/*
 * Deprecated public implementation of the empty SwazzlingRulesMarker interface, with no members.
 */
package io.embrace.android.gradle.swazzler.plugin.rules;

@Deprecated
public class SwazzlingRulesMarkerImpl implements SwazzlingRulesMarker {

}
