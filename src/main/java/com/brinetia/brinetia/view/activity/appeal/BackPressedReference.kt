/*
 * Wraps a SubmitAppealActivity as a no-argument function reference; invoking it calls that
 * activity's onBackPressed.
 */
package com.brinetia.brinetia.view.activity.appeal

import kotlin.jvm.internal.FunctionReferenceImpl

class BackPressedReference(
    activity: SubmitAppealActivity
) : FunctionReferenceImpl(0, activity, SubmitAppealActivity::class.java, "onBackPressed", "onBackPressed()V", 0), Function0<Unit> {
    override fun invoke(): Unit = (receiver as SubmitAppealActivity).onBackPressed()
}
