/*
 * Shows a KakaoPromotionDialog for a promotion result, with a redeem listener bound to that result
 * and a cancel listener.
 */
package com.brinetia.brinetia.view.activity.user

import unnamed.KakaoCancelListener
import unnamed.KakaoPromotionDialog
import unnamed.KakaoPromotionResult
import unnamed.KakaoRedeemListener

class KakaoPromotionDialogHandler(
    private val activity: MainActivity
) : (KakaoPromotionResult?) -> Unit {
    override fun invoke(value: KakaoPromotionResult?) {
        val result = value
        val dialogData = value?.dialogData
        // A null result or missing dialog data shows nothing.
        if (result != null && dialogData != null) {
            val handler = KakaoRedeemListener(activity, result, 0)
            // A null title or positive text becomes an empty string; the other fields are passed
            // as they are.
            KakaoPromotionDialog(
                activity,
                "KAKAO_PROMOTION_REDEEM", dialogData.title ?: "", dialogData.body,
                dialogData.positiveText ?: "", dialogData.negativeText, handler,
                KakaoCancelListener(activity, 0), null, dialogData.imageUrl
            ).show()
        }
    }
}
