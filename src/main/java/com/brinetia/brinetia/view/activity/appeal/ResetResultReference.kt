/*
 * Binds an AppealViewModel as a no-argument function reference, so invoking it as a plain callback
 * calls resetResult.
 */
package com.brinetia.brinetia.view.activity.appeal

import com.brinetia.brinetia.viewModel.viewModels.appeal.AppealViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ResetResultReference(
    viewModel: AppealViewModel
) : FunctionReferenceImpl(0, viewModel, AppealViewModel::class.java, "resetResult", "resetResult()V", 0), Function0<Unit> {
    override fun invoke() = (receiver as AppealViewModel).resetResult()
}
