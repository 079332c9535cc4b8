/*
 * Treats any string of four or fewer characters as too short.
 */
@file:JvmName("LoginActivityKt")

package com.brinetia.brinetia.view.activity.signUp

internal fun String.isTooShort(): Boolean = this.count() <= 4
