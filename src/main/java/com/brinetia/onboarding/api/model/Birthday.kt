/*
 * Holds a signup birthday as day, month and year numbers.
 */
package com.brinetia.onboarding.api.model

data class Birthday(
    val day: Int,
    val month: Int,
    val year: Int
)
