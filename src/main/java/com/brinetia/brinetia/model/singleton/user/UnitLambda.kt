/*
 * A function with no arguments that does nothing.
 */
package com.brinetia.brinetia.model.singleton.user

internal object UnitLambda : Function0<Unit> {
    override fun invoke() {

    }
}
