/*
 * Pairs each gender choice with the string value held in type.
 */
package com.brinetia.onboarding.api.model

enum class Gender(val type: String) {
    MALE("male"),
    FEMALE("female"),
    OTHER("other"),
    UNDEFINED("")
}
