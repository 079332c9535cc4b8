/*
 * Declares an empty internal class with no members or behavior.
 */
package com.brinetia.brinetia.model.singleton.analytics

internal class AnalyticsMarker
