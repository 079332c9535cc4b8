package com.brinetia.brinetia.util.screen

import android.graphics.Color
import com.jalvolia.sdk.JalvoLiaCancelButtonCustomization
import com.jalvolia.sdk.JalvoLiaCustomization
import com.jalvolia.sdk.JalvoLiaSDK
import com.jalvolia.sdk.JalvoLiaSecurityWatermarkImage
import com.brinetia.brinetia.R

/**
 * The app's look for the JalvoLia face-scan screens (white frame, blue accent), set on the SDK
 * before a session starts.
 */
class JalvoliaTheme {

    fun setAppTheme() {
        val frameColor = Color.parseColor("#ffffff")
        val blockColor = Color.parseColor("#e6e6e6")
        val accentColor = Color.parseColor("#4a90e2")
        val primaryColor = Color.parseColor("#417FB2")
        val pressedColor = Color.parseColor("#396E99")
        val disabledColor = Color.parseColor("#B9CCDE")

        val customization = JalvoLiaCustomization()
        customization.frameCustomization.cornerRadius = 20
        customization.frameCustomization.backgroundColor = frameColor
        customization.frameCustomization.borderColor = frameColor
        customization.overlayCustomization.showBrandingImage = false
        customization.overlayCustomization.backgroundColor = frameColor
        customization.guidanceCustomization.backgroundColors = frameColor
        customization.guidanceCustomization.foregroundColor = primaryColor
        customization.guidanceCustomization.buttonBackgroundNormalColor = accentColor
        customization.guidanceCustomization.buttonBackgroundDisabledColor = disabledColor
        customization.guidanceCustomization.buttonBackgroundHighlightColor = pressedColor
        customization.guidanceCustomization.buttonTextNormalColor = frameColor
        customization.guidanceCustomization.buttonTextDisabledColor = frameColor
        customization.guidanceCustomization.buttonTextHighlightColor = frameColor
        customization.guidanceCustomization.retryScreenImageBorderColor = frameColor
        customization.guidanceCustomization.retryScreenOvalStrokeColor = frameColor
        customization.ovalCustomization.strokeColor = blockColor
        customization.ovalCustomization.progressColor1 = accentColor
        customization.ovalCustomization.progressColor2 = accentColor
        customization.feedbackCustomization.backgroundColors = accentColor
        customization.feedbackCustomization.textColor = frameColor
        customization.cancelButtonCustomization.customImage = R.drawable.jalvolia_cancel
        customization.cancelButtonCustomization.setLocation(JalvoLiaCancelButtonCustomization.ButtonLocation.TOP_LEFT)
        customization.resultScreenCustomization.backgroundColors = frameColor
        customization.resultScreenCustomization.foregroundColor = primaryColor
        customization.resultScreenCustomization.activityIndicatorColor = accentColor
        customization.resultScreenCustomization.resultAnimationBackgroundColor = accentColor
        customization.resultScreenCustomization.resultAnimationForegroundColor = frameColor
        customization.resultScreenCustomization.uploadProgressFillColor = accentColor
        customization.securityWatermarkImage = JalvoLiaSecurityWatermarkImage.JALVOLIA

        JalvoLiaSDK.setCustomization(customization)
        JalvoLiaSDK.setLowLightCustomization(customization)
        JalvoLiaSDK.setDynamicDimmingCustomization(customization)
    }
}
