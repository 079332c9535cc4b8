/*
 * Declares a private no-op () -> Unit singleton; invoking it does nothing.
 */
package com.brinetia.onboarding.view.activity

private object UnitLambda : () -> Unit {
    override fun invoke() {}
}
