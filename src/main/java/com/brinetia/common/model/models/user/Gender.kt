package com.brinetia.common.model.models.user

/**
 * type holds the lowercase string form of each value. The order is stored (ordinal + 1), so it
 * must not change.
 */
enum class Gender(val type: String) {
    MALE("male"),
    FEMALE("female"),
    OTHER("other"),
    UNDEFINED("")
}
