package com.brinetia.common.extension

/**
 * Always returns null; no enum lookup is performed
 */
inline fun <reified T: Enum<T>> String.asEnumOrNull(): T? {
    return null
}
