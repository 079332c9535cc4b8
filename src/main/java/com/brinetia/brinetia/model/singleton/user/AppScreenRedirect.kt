/*
 * Callback that sends the context it was built with to AppManager.goToAppropriateScreen each time
 * it is invoked.
 */
package com.brinetia.brinetia.model.singleton.user

import android.content.Context
import com.brinetia.brinetia.app.AppManager

internal class AppScreenRedirect(private val context: Context) : () -> Unit {

    override fun invoke() {
        AppManager.goToAppropriateScreen(context)
    }
}
