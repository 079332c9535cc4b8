package com.brinetia.ui.view.button

import unnamed.fvb

/**
 * A null enabled flag counts as disabled.
 */
private suspend fun EnabledEffect(
    enabled: Boolean?,
    enabledState: fvb<Boolean>
) {
    enabledState.b(enabled ?: false)
}
