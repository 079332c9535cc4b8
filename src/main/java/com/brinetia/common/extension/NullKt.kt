package com.brinetia.common.extension

/** The value, or [default] when it is null. */
infix fun <T : Any> T?.orDefault(default: T): T = this ?: default

/** Whether the value is null. */
fun Any?.isNull(): Boolean = this == null

/** Whether [value] is null. */
@JvmName("isNullValue")
fun isNull(value: Any?): Boolean = value == null
