package com.brinetia.brinetia.extension

/**
 * Check for non-null & non-empty list
 */
fun <T> List<T>?.hasContents(): Boolean {
    // Null and empty both count as no contents.
    return !(this == null || this.isEmpty())
}
