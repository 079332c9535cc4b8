/*
 * Flags strings of four or fewer characters as invalid login input.
 */
@file:JvmName("LoginActivityKt")

package com.brinetia.brinetia

internal fun String.isInvalid(): Boolean {
    return this.length <= 4
}
