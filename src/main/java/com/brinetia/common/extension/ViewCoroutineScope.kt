package com.brinetia.common.extension

import android.view.View
import com.brinetia.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * The scope of [viewScope]: runs on the main thread and is cancelled, and dropped from the view's
 * tag, when the view is detached.
 */
class ViewCoroutineScope : CoroutineScope, View.OnAttachStateChangeListener {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        cancel()
        v.removeOnAttachStateChangeListener(this)
        v.setTag(R.id.COMMON_VIEW_COROUTINE_SCOPE_TAG, null)
    }
}
