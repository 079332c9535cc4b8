/*
 * Sets up the Leanplum SDK for the whole application in a fixed order. The context, variable
 * parsing, lifecycle callbacks, production keys from resources, screen tracking and the push
 * customizer are all set before start is called.
 */
package com.brinetia.brinetia.notification.singleton.leanplum

import android.app.Application
import com.leanplum.Leanplum
import com.leanplum.LeanplumActivityHelper
import com.leanplum.annotations.Parser
import com.brinetia.brinetia.R

class LeanplumWrapper {
    fun init(app: Application) {
        Leanplum.setApplicationContext(app)
        Parser.parseVariables(app)
        LeanplumActivityHelper.enableLifecycleCallbacks(app)
        Leanplum.setAppIdForProductionMode(app.getString(R.string.leanplum_app_id), app.getString(R.string.leanplum_prod_key))
        Leanplum.trackAllAppScreens()
        LeanplumUtils.customizeLeanplumPushNotification()
        Leanplum.start(app)
    }
}
