/*
 * A callback that takes a Long, ignores it and does nothing.
 */
package com.brinetia.brinetia.util.strings

internal class EmptyLongAction : (Long) -> Unit {

    override fun invoke(value: Long) {}
}
