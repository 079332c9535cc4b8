/*
 * Callback that opens NavigationManager's terms-decline dialog with the given context, exposed
 * through one shared instance.
 */
package com.brinetia.brinetia.model.singleton.user

import android.content.Context

internal class TermsDeclineAction : (Context) -> Unit {
    override fun invoke(composeContext: Context) {
        NavigationManager.showTermsDeclineDialog(composeContext)
    }

    companion object {
        val instance = TermsDeclineAction()
    }
}
