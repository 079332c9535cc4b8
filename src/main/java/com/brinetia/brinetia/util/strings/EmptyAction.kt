/*
 * A no-argument callback that does nothing, for any required () -> Unit.
 */
package com.brinetia.brinetia.util.strings

internal class EmptyAction : () -> Unit {

    override fun invoke() {}
}
