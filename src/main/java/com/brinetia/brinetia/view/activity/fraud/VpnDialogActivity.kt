/*
 * Shows the fraud dialog used when a VPN is detected, in portrait except on Build.VERSION_CODES.O.
 * It logs two analytics events, then renders FraudDialog with a dismiss handler and a support
 * handler bound to this activity. Its FraudDialogConfig reports the domain "Fraud" and the codes
 * in blockedCodes.
 */
package com.brinetia.brinetia.view.activity.fraud

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.brinetia.ui.style.ThemeSurface
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.DialogConfig
import androidx.annotation.Keep

@Keep
class VpnDialogActivity : ComponentActivity() {

    companion object {
        val companion = FraudDialogConfig()
        /**
         * getBlockedCodes returns this same mutable set of three codes.
         */
        val blockedCodes = hashSetOf(537, 556, 558)
    }

    class FraudDialogConfig : DialogConfig {
        override fun getDomain(): String = "Fraud"
        override fun getBlockedCodes(): HashSet<Int> = blockedCodes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            @SuppressLint("SourceLockedOrientationActivity")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val analyticsLogger = Analytics
        analyticsLogger.logEvent("VpnDetectedDialog", "_DIALOG_SHOW", applicationContext)
        analyticsLogger.logEvent("VPN_SIGNUP", applicationContext)

        // The handler is created once here, not on each recomposition.
        val dismissHandler = DismissHandler(this)
        setContent {
            ThemeSurface {
                FraudDialog(dismissHandler, SupportClickHandler(this@VpnDialogActivity))
            }
        }
    }
}
