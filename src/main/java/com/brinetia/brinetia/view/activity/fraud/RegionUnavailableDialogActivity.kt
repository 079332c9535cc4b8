/*
 * Shows a dialog telling the user the service is unavailable to them. The activity requests
 * portrait orientation on every version except Build.VERSION_CODES.O and logs a show event. It
 * then renders RegionUnavailableDialog in the theme with the optional backend message from the
 * launching intent, plus handler objects for dismiss, Facebook and Twitter. The companion's
 * FraudDialogConfig reports the domain "Fraud" and the codes held in blockedCodes.
 */
package com.brinetia.brinetia.view.activity.fraud

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.brinetia.brinetia.R
import com.brinetia.ui.dialog.DialogContentWithButtons
import com.brinetia.ui.style.ThemeSurface
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.text.onAnnotatedStringClick
import com.brinetia.ui.view.text.StyledText
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.DialogConfig
import androidx.annotation.Keep

@Keep
class RegionUnavailableDialogActivity : ComponentActivity() {

    companion object {
        val companion = FraudDialogConfig()
        /**
         * A mutable set holding the single code 564. getBlockedCodes returns this same instance,
         * so any change to the set is seen through the config.
         */
        val blockedCodes = hashSetOf(564)
    }

    class FraudDialogConfig : DialogConfig {
        override fun getDomain(): String = "Fraud"
        override fun getBlockedCodes(): HashSet<Int> = blockedCodes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lock is skipped only when SDK_INT equals O; on every other version portrait is
        // requested.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            @SuppressLint("SourceLockedOrientationActivity")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Logged once per creation, before any content is drawn.
        Analytics.logEvent("BRINETIA_UNAVAILABLE", "_DIALOG_SHOW", applicationContext)

        setContent {
            ThemeSurface {
                // A missing extra leaves the message null, which selects the default text.
                RegionUnavailableDialog(
                    intent.getStringExtra("backendErrorMessage"),
                    DismissRegionAction(this),
                    FacebookClickHandler(this),
                    TwitterClickHandler(this)
                )
            }
        }
    }
}

/**
 * Dialog with the unavailable image and either the default text, whose "facebook" and "twitter"
 * links call the handlers, or the backend's message as plain text. The button and outside taps
 * dismiss.
 */
@Composable
fun RegionUnavailableDialog(message: String?, onDismiss: () -> Unit, onFacebook: () -> Unit, onTwitter: () -> Unit) {
    // Back presses and taps outside go to the same onDismiss as the button.
    Dialog(onDismissRequest = onDismiss) {
        DialogContentWithButtons(getAnnotatedString(R.string.unavailable_dialog_title), getAnnotatedString(R.string.got_it_caps), onDismiss) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painterResource(R.drawable.brinetia_unavailable_image), null, Modifier.width(240.dp))
                Spacer(Modifier.height(18.dp))
                // A null message selects the default resource text with its links; any non-null
                // message, even empty, is shown instead.
                if (message == null) {
                    val text = getAnnotatedString(R.string.unavailable_dialog_message)
                    ClickableText(
                        text,
                        style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground),
                        onClick = onAnnotatedStringClick(text) { if (it == "facebook") onFacebook() else if (it == "twitter") onTwitter() }
                    )
                } else {
                    // The backend text is wrapped as a plain AnnotatedString, so it carries no
                    // annotations and nothing in it is clickable.
                    StyledText(AnnotatedString(message))
                }
            }
        }
    }
}
