/*
 * Carries an artifact GUID; copy() builds from the GUID only, so a copy's counter restarts at 0.
 */
package com.brinetia.mixlist.data.local.entity.data

import unnamed.TypeOnlyAnnotation

@TypeOnlyAnnotation
data class AnalyticsMetadata (
    @JvmField val artifactGuid: String
) {
    // Not part of equals/hashCode/toString
    @JvmField var counter: Int = 0
}
